/*
 * Slide fragment for banner items. newInstance packs the items and the picture flag into the
 * arguments, and createAdapter builds a TextSlideAdapter from the base class's data list.
 * onViewCreated sets the view height from TextBanner.getBannerHeight with the same flag, so the
 * pager matches the banner's height.
 */
package ctrip.android.view.destination.local.ad;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.view.destination.common.slide.AbsSlideAdapter;
import ctrip.android.view.destination.common.slide.AbsSlideFragment;

import java.util.ArrayList;
import java.util.List;

public class SlideTextFragment extends AbsSlideFragment {
    public static SlideTextFragment newInstance(List<TextItem> dataList, boolean hasPicture) {
        // Null or empty input throws IllegalArgumentException, so callers must check the list
        // first, as TextBanner.show does.
        if (dataList == null || dataList.isEmpty()) {
            throw new IllegalArgumentException("imageList should not be null or empty");
        }
        SlideTextFragment fragment = new SlideTextFragment();
        Bundle args = new Bundle();
        // Copied into an ArrayList because Bundle.putParcelableArrayList requires one.
        args.putParcelableArrayList("KEY_LIST", new ArrayList(dataList));
        args.putBoolean("KEY_HAS_PICTURE", hasPicture);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AbsSlideAdapter<?> createAdapter() {
        return new TextSlideAdapter(new ArrayList(getDataList()), getArguments().getBoolean("KEY_HAS_PICTURE"));
    }

    @Override
    public void onViewCreated(View view, Bundle state) {
        super.onViewCreated(view, state);
        // The height is left unchanged when the view has no layout params yet.
        if (view != null && view.getLayoutParams() != null) {
            if (getArguments().getBoolean("KEY_HAS_PICTURE")) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = TextBanner.getBannerHeight(true);
                view.setLayoutParams(params);
                return;
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = TextBanner.getBannerHeight(false);
            view.setLayoutParams(params);
        }
    }
}
