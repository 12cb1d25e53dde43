/*
 * Builds the footer of a transport detail page: one tile per related transport in the model's
 * refTransportList. createView records the host and the screen width used to size each tile.
 * accept hides the related section when the list is null or empty, and otherwise shows it and
 * appends a tile per item. Each tile is a square frame holding a cover image with a single-line
 * name overlay at the bottom, and tapping a tile opens a new detail fragment for that transport.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;
import ctrip.android.view.destination.transport.callback.DataCallback;
import ctrip.android.view.destination.transport.callback.ViewCreator;
import ctrip.android.view.destination.transport.provider.DetailFragmentProvider;
import ctrip.android.view.destination.transport.factory.DetailFragment;
import ctrip.android.view.destination.transport.model.JumperModel;
import ctrip.android.view.destination.transport.model.TransportViewModel;
import ctrip.android.view.destination.transport.util.TransportType;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.model.DistrictTransportModelModel;

/**
 * 交通详情页底部view
 */
@SuppressLint("InflateParams")
public class TransportDetailFooterView implements DataCallback<TransportViewModel>, ViewCreator<View, DetailFragment> {

    DetailFragment fragment;
    private LinearLayout refContainerLayout;
    private LinearLayout itemContainer;

    /**
     * Static, so it is shared by all instances; it is set in createView and used to size tiles, so
     * createView must run before accept.
     */
    private static int screenWidth = 0;

    @Override
    public View createView(LayoutInflater layoutInflater, DetailFragment host) {
        this.fragment = host;
        // Display.getWidth gives the default display's width in pixels.
        screenWidth=this.fragment.getActivity().getWindowManager().getDefaultDisplay().getWidth();

        View view = layoutInflater.inflate(2130903762, null);
        bindViews(view);
        return view;
    }

    public void bindViews(View view) {
        refContainerLayout = (LinearLayout) view.findViewById(R.id.detail_footer_title_layout);
        itemContainer = (LinearLayout) view.findViewById(R.id.footer_container_layout);
    }

    @Override
    public void accept(TransportViewModel model) {
        if(Checker.needBreak(fragment)) {
            return;
        }

        if (model == null) {
            return;
        }

        // Null and empty lists are treated alike: the section is hidden and no tiles are added.
        if (model.refTransportList == null ||
                (model.refTransportList != null && model.refTransportList.size() <= 0)) {
            // 没有相关数据的时候，隐藏二级列表
            refContainerLayout.setVisibility(View.GONE);
            return;
        } else {
            refContainerLayout.setVisibility(View.VISIBLE);
        }


        // Any exception while building or adding tiles is logged and ends the loop; tiles added
        // before it stay in place.
        try {
            for (DistrictTransportModelModel transportItem : model.refTransportList) {
                // Tiles are appended without clearing itemContainer first, so each call adds to
                // whatever earlier calls put there.
                itemContainer.addView( createFooterItem(transportItem));
            }
        } catch(Exception e) {
            Log.e("TransportDetailFooterView", "footer view add error , context is null!");
        }

    }

    /**
     * 格式化创建poi子icon
     *
     * @param transportItem 要加载的poi对象
     * @return 当前poi布局
     */
    private View createFooterItem(final DistrictTransportModelModel  transportItem) {
        // Returns null when the fragment currently has no activity.
        FragmentActivity fragmentActivity = fragment.getActivity();
        if (fragmentActivity == null) {
            return null;
        }

        ImageView imageView = new ImageView(fragmentActivity);

        FrameLayout container = new FrameLayout(fragmentActivity);
        TextView titleText = new TextView(fragmentActivity);

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 默认样式
        titleText.setText(transportItem.transportName);
        titleText.setBackgroundColor(Color.parseColor("#77000000"));
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleText.setTextColor(Color.WHITE);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        titleParams.gravity = Gravity.BOTTOM;
        container.addView(titleText, titleParams);
        // Tile side is screen width divided by 3.5, truncated: on a 1080 px wide screen that is a
        // 308 px square.
        container.setLayoutParams(new LinearLayout.LayoutParams((int)(screenWidth/3.5), (int)(screenWidth/3.5)));


        int paddingDp = 2;
        // Two dp of padding on every side, for example 6 px at a display density of 3.0.
        int paddingPx = (int) dpToPx(paddingDp);
        container.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        // 加载图片
        ImageLoaderHelper.displaySmallImage(imageView, transportItem.coverImg);

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only transport type codes 0 to 3 open a detail page; any other code makes the
                // tap do nothing, not even tracking.
                if(!Checker.isFastDoubleClick() && transportItem.transportType >= 0 && transportItem.transportType <= 3) {
                    ClickTracker.track("c_traffic");
                    // JumperModel carries the item's id, its code mapped through
                    // TransportType.getResourceType, and its name; the new detail fragment is
                    // added under its own tag name.
                    DetailFragment TransportDetailFragment = DetailFragmentProvider.getInstance().createFragment(new JumperModel(transportItem.transportId, TransportType.getResourceType(transportItem.transportType), transportItem.transportName));
                    FragmentTransactionHelper.add(fragment.getFragmentManager(), TransportDetailFragment, TransportDetailFragment.getTagName());
                }
            }
        });

        // 点击效果
        container.setBackgroundResource(2130838408);
        return container;
    }

    /**
     * Converts dp to pixels by multiplying by the display density from the host fragment's
     * resources, so the fragment must be attached when this is called.
     */
    public float dpToPx(int dp) {
        DisplayMetrics metrics = this.fragment.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
