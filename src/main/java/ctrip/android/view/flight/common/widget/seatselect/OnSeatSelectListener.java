package ctrip.android.view.flight.common.widget.seatselect;

/**
 * 座位图上点了一个座位：x、y 是该座位在屏幕上的位置（座位中心、座位上沿），layer 是座位图的业务标记（上层/下层）。
 */
public interface OnSeatSelectListener
{
    public void onSeatSelected(SeatInfo seat, int x, int y, String layer);
}
