/*
 * Callback that AbsSlideAdapter calls with the tapped page's item and its index.
 */
package ctrip.android.view.destination.common.slide;

/**
 * A tapped item of a slide, with its position in the adapter's list.
 */
public interface OnSlideItemClickListener<T> {
    void onItemClick(T item, int itemPosition);
}
