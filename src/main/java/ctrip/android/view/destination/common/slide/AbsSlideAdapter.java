/*
 * Adds tap handling to SlidePageAdapter. Each page view built by the subclass's createItemView
 * gets a click listener that reports the page's item and index to the listener set through
 * setOnItemClickListener. The listener field is read at tap time, so it can be set or changed
 * after pages are built.
 */
package ctrip.android.view.destination.common.slide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Slide adapter with one item per page; a tapped page goes to the item click listener.
 */
public abstract class AbsSlideAdapter<T> extends SlidePageAdapter<T> {

    private OnSlideItemClickListener<T> onItemClickListener;

    public AbsSlideAdapter(ArrayList<T> dataList) {
        super(dataList);
    }

    /**
     * Builds the view of the item at the position.
     */
    public abstract View createItemView(LayoutInflater inflater, int positionInPage, ViewGroup parent);

    public void setOnItemClickListener(OnSlideItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public View createPageView(LayoutInflater inflater, final int pageIndex, ViewGroup container) {
        // positionInPage receives the page index, since each page holds exactly one item.
        View view = createItemView(inflater, pageIndex, container);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored. This click listener replaces any the
                // item view set on itself.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getItem(pageIndex), pageIndex);
                }
            }
        });
        return view;
    }
}
