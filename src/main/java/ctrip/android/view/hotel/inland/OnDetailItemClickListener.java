/*
 * Callback fired when the close button of OrderProcessInfoView is tapped.
 */
package ctrip.android.view.hotel.inland;

public interface OnDetailItemClickListener {
    void onDetailItemClick();
}
