/*
 * Hands out, through one shared instance, the Class objects of seven flight activities and three
 * values read from helper singletons. Each method is either a fixed class lookup or a direct
 * delegation, so nothing is stored here beyond the instance itself.
 */
package ctrip.android.view.flight;

import ctrip.android.view.flight.global.GlobalListActivityForGo;
import ctrip.android.view.flight.global.MyGlobalOrderDetailActivity;
import ctrip.android.view.flight.inland.FlightFocusHelper;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.android.view.flight.inland.FlightOrderDetailActivity;
import ctrip.android.view.flight.showboard.FlightDynamicDetailActivity;
import ctrip.android.view.flight.showboard.FlightShowboardHelper;
import ctrip.android.view.flight.showboard.ShowBoardDetailActivity;
import ctrip.android.view.flight.showboard.ShowBoardTypeHelper;

public class FlightActivityProvider {

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static FlightActivityProvider instance = new FlightActivityProvider();

    public static FlightActivityProvider getInstance(){
        return instance;
    }

    public Class<?> getFlightDynamicDetailActivityClass(){
        return FlightDynamicDetailActivity.class;
    }


    public Class<?> getShowBoardDetailActivityClass(){
        return ShowBoardDetailActivity.class;
    }

    public Class<?> getFlightListActivityClass(){
        return FlightListActivity.class;
    }

    public Class<?> getGlobalListActivityClass(){
        return GlobalListActivityForGo.class;
    }

    public Class<?> getFlightInquireActivityClass(){
        return FlightInquireActivity.class;
    }

    public Class<?> getMyGlobalOrderDetailActivityClass(){
        return MyGlobalOrderDetailActivity.class;
    }

    public Class<?> getFlightOrderDetailActivityClass(){
        return FlightOrderDetailActivity.class;
    }

    /**
     * Read from the helper on every call rather than cached, so the result follows that helper's
     * current state.
     */
    public int getShowBoardTypeId(){
        return ShowBoardTypeHelper.getInstance().getTypeId();
    }

    /**
     * Returns the total unread count held by FlightShowboardHelper, read fresh on each call.
     */
    public int getShowBoardDetailTypeId(){
        return FlightShowboardHelper.getInstance().getTotalUnreadCount();
    }

    /**
     * Returns the inquire activity name supplied by FlightFocusHelper as the inland type code.
     */
    public String getInlandTypeCode(){
        return FlightFocusHelper.getInquireActivityName();
    }
}
