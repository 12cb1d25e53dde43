/*
 * Joins groups of ImageInfo into one list and shows it in a zoomable pager with an index line and
 * a caption. start packs the groups, the group index and the photo index into arguments and opens
 * GSGenericFragmentActivity with this fragment. onCreate joins the groups and works out the start
 * position in the joined list. createContentView builds the pager over that list and keeps the
 * texts in step with the page shown. The single-list start wraps its list as group 0.
 */
package ctrip.android.view.destination.common.pic.viewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.view.R;
import ctrip.android.view.destination.base.GSBaseFragment;
import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.support.imageload.ImageViewHelper;
import ctrip.android.view.destination.widget.ZoomImageView;
import ctrip.android.view.destination.widget.ZoomViewPager;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

/**
 * Full-screen photo viewer: the photos of all groups one after another (swipe, pinch to zoom),
 * opened at one photo of one group, with "n/total" and the photo's caption and author.
 */
public class ImageListFragment extends GSBaseFragment {

    public static final String KEY_GROUPS = "KEY_GROUPS";
    public static final String KEY_GROUP_INDEX = "KEY_GROUP_INDEX";
    public static final String KEY_INDEX = "KEY_INDEX";

    final ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
    int startPosition;
    TextView indexText;
    TextView captionText;

    /** Opens the photos of groups at photo index of group groupIndex. */
    public static void start(Context context, int groupIndex, int index, ArrayList<ArrayList<ImageInfo>> groups) {
        Bundle args = new Bundle();
        // The nested lists travel serialized inside the Bundle, so ImageInfo must stay
        // Serializable.
        args.putSerializable(KEY_GROUPS, groups);
        args.putInt(KEY_GROUP_INDEX, groupIndex);
        args.putInt(KEY_INDEX, index);
        // From an Activity the shared launcher is used. Any other Context needs
        // FLAG_ACTIVITY_NEW_TASK to start an activity, so the intent is built here, with the class
        // name under KEY_FRAGMENT_CLASS and the arguments under KEY_FRAGMENT_ARGS.
        if (context instanceof Activity) {
            GSGenericFragmentActivity.start((Activity) context, ImageListFragment.class, args);
        } else {
            Intent intent = new Intent(context, GSGenericFragmentActivity.class);
            intent.putExtra("KEY_FRAGMENT_CLASS", ImageListFragment.class.getCanonicalName());
            intent.putExtra("KEY_FRAGMENT_ARGS", args);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Opens one list of photos at index. */
    public static void start(Context context, int index, ArrayList<ImageInfo> images) {
        ArrayList<ArrayList<ImageInfo>> groups = new ArrayList<ArrayList<ImageInfo>>();
        // With a single group at index 0, the start position equals index.
        groups.add(images);
        start(context, 0, index, groups);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the list stays empty; the pager then has no pages and both texts are
        // blank.
        if (args == null) {
            return;
        }
        ArrayList<ArrayList<ImageInfo>> groups = (ArrayList<ArrayList<ImageInfo>>) args.getSerializable(KEY_GROUPS);
        int groupIndex = args.getInt(KEY_GROUP_INDEX);
        int index = args.getInt(KEY_INDEX);
        if (groups != null) {
            // startPosition is the count of photos in earlier groups plus index, taken before
            // group groupIndex is appended. For example, groups of sizes 3, 5 and 2 with
            // groupIndex 1 and index 2 give 3 + 2 = 5. A null group adds no photos but still takes
            // up an index. If groupIndex matches no group, startPosition stays 0.
            for (int i = 0; i < groups.size(); i++) {
                if (i == groupIndex) {
                    startPosition = images.size() + index;
                }
                if (groups.get(i) != null) {
                    images.addAll(groups.get(i));
                }
            }
        }
    }

    @Override
    public View createContentView(View outerView, ViewGroup container, Bundle savedInstanceState) {
        View root = getInflater().inflate(R.layout.gs_fragment_image_list, null);
        final ZoomViewPager pager = (ZoomViewPager) root.findViewById(R.id.gs_image_list_pager);
        indexText = (TextView) root.findViewById(R.id.gs_image_list_index);
        captionText = (TextView) root.findViewById(R.id.gs_image_list_caption);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key is its view itself, the same object instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new zoomable view is made for each page. The pager keeps only the pages around
                // the current one, and destroyItem removes the rest.
                ZoomImageView imageView = new ZoomImageView(container.getContext());
                ImageViewHelper.displayLargeImage(imageView, images.get(position).allPath, null);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pager.resetZoom();
                showCaption(position);
            }
        });
        // An index past its group's end but still inside the joined list lands in a later group.
        // Only positions outside the whole list are ignored, and then the pager stays on page 0.
        if (startPosition >= 0 && startPosition < images.size()) {
            pager.setCurrentItem(startPosition);
        }
        // The texts are set directly so the start page has them even when no page-change callback
        // runs, for example when the pager stays on page 0.
        showCaption(pager.getCurrentItem());
        return root;
    }

    void showCaption(int position) {
        // Outside the list, for example position 0 of an empty list, both texts are cleared.
        if (position < 0 || position >= images.size()) {
            indexText.setText("");
            captionText.setText("");
            return;
        }
        // The index is one-based over the joined list: position 4 of 10 shows 5/10.
        indexText.setText((position + 1) + "/" + images.size());
        ImageInfo info = images.get(position);
        StringBuilder caption = new StringBuilder();
        // The caption is the description and the author joined by a line break. If one is empty
        // only the other shows, and if both are empty the caption is blank.
        if (!StringUtil.isEmpty(info.desp)) {
            caption.append(info.desp);
        }
        if (!StringUtil.isEmpty(info.nickName)) {
            if (caption.length() > 0) {
                caption.append("\n");
            }
            caption.append(info.nickName);
        }
        captionText.setText(caption.toString());
    }
}
