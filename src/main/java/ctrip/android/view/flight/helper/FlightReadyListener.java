/*
 * The return list receives this call on the main thread, through FlightHelper.setReadyListener.
 */
package ctrip.android.view.flight.helper;

/**
 * 往返程列表：返程列表页就绪（页面已显示）时由 FlightHelper 通知，返程列表据此显示数据
 */
public interface FlightReadyListener {

    public void onReady();
}
