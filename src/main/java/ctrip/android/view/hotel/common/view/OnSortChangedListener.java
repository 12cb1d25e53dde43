/*
 * Callback that receives the SortTypeItem the user picked from a sort menu.
 */
package ctrip.android.view.hotel.common.view;

/**
 * A sort order was chosen in a {@link HotelSortPopWindow}.
 */
public interface OnSortChangedListener {

    void onSortChanged(SortTypeItem item);
}
