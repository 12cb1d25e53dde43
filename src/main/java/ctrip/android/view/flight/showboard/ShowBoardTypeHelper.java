/*
 * Decides the board type from one feature flag, which is read on every call, so a change to the
 * flag takes effect the next time getTypeId is called. The helper has one eagerly created instance
 * and no other state.
 */
package ctrip.android.view.flight.showboard;

import ctrip.business.controller.FlightFeatureSwitch;

/**
 * Which kind of status board the flight home shows in its board tab: the old board with its
 * local focus list, or the new flight dynamic.
 */
public class ShowBoardTypeHelper {

    /** 看板与关注 */
    public static final int TYPE_SHOW_BOARD = 0;
    /** 新版航班动态 */
    public static final int TYPE_FLIGHT_DYNAMIC = 1;

    private static ShowBoardTypeHelper instance = new ShowBoardTypeHelper();

    private ShowBoardTypeHelper() {
    }

    public static ShowBoardTypeHelper getInstance() {
        return instance;
    }

    /**
     * 按当前开关给出看板类型
     */
    public int getTypeId() {
        return FlightFeatureSwitch.newDynamicEnabled ? TYPE_FLIGHT_DYNAMIC : TYPE_SHOW_BOARD;
    }
}
