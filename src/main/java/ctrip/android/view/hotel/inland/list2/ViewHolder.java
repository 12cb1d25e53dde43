/*
 * Keeps the two cell views of a two-model row so bindModels can fill them.
 */
package ctrip.android.view.hotel.inland.list2;

import android.view.View;

/**
 * Holder of one row of {@link ImageListAdapter}: a row shows two models side by side, in
 * firstItemView and secondItemView. onViewCreated finds the two cells once; bindModels shows the
 * one or two models of the row (second is null when the row has one).
 */
public abstract class ViewHolder<T> {

    protected View firstItemView;

    protected View secondItemView;

    /**
     * Must run before bindModels, which works on the cells stored here.
     */
    public abstract void onViewCreated(View itemView);

    public abstract void bindModels(T first, T second);
}
