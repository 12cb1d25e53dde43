package ctrip.android.view.flight.showboard;

import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.model.FocusFlightModel;

import java.util.ArrayList;

/**
 * 旧版航班看板：航班状态文字，以及本地关注航班的未读消息总数。
 */
public class FlightShowboardHelper {

    /** 到达 */
    public static final String STATUS_ARRIVED = FlightStatus.ARRIVED;
    /** 取消 */
    public static final String STATUS_CANCELLED = FlightStatus.CANCELLED;
    /** 备降 */
    public static final String STATUS_DIVERTED = "备降";

    private static FlightShowboardHelper instance = new FlightShowboardHelper();

    private FlightShowboardHelper() {
    }

    public static FlightShowboardHelper getInstance() {
        return instance;
    }

    /**
     * 本地关注的每个航班的未读消息数之和
     */
    public int getTotalUnreadCount() {
        int count = 0;
        ArrayList<FocusFlightModel> focusFlights = FlightDBUtils.getAllFocusFlights();
        if (focusFlights != null) {
            for (FocusFlightModel focusFlightModel : focusFlights) {
                count += FlightDBUtils.focusMessageListGetUnread(focusFlightModel);
            }
        }
        return count;
    }
}
