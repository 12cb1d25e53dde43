/*
 * FlightHelper.confirmSelect calls this after it marks the chosen row.
 */
package ctrip.android.view.flight.helper;

/**
 * 往返程列表：去程航班选定后，由 FlightHelper 通知去程列表打开返程列表
 */
public interface ReturnSelectListener {

    public void onReturn();
}
