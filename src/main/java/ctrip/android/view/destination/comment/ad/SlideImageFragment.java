/*
 * Packs a non-empty image list into the fragment arguments, and when the slide base asks for its
 * adapter, hands a fresh copy of that list to an ImageSlideAdapter.
 */
package ctrip.android.view.destination.comment.ad;

import android.os.Bundle;

import ctrip.android.view.destination.common.slide.AbsSlideAdapter;
import ctrip.android.view.destination.common.slide.AbsSlideFragment;

import java.util.ArrayList;
import java.util.List;

public class SlideImageFragment extends AbsSlideFragment {

    public static SlideImageFragment newInstance(List<ImageItem> imageList) {
        // Null or empty input is rejected up front, so the fragment is never created with zero
        // slides.
        if (imageList == null || imageList.isEmpty()) {
            throw new IllegalArgumentException("imageList should not be null or empty");
        }
        SlideImageFragment frag = new SlideImageFragment();
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because putParcelableArrayList accepts only that
        // type. Later changes to the caller's list do not reach the fragment's arguments.
        args.putParcelableArrayList("KEY_LIST", new ArrayList<ImageItem>(imageList));
        frag.setArguments(args);
        return frag;
    }

    @Override
    public AbsSlideAdapter<?> createAdapter() {
        // Assumes getDataList() returns an ArrayList, which holds when the list came through
        // newInstance; another List type would throw ClassCastException here.
        return new ImageSlideAdapter(new ArrayList<ImageItem>((ArrayList<ImageItem>) getDataList()));
    }

}
