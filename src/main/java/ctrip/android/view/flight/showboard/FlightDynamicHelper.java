/*
 * Eagerly created process-wide singleton with two unrelated lookups: the unread count read
 * straight from the session cache, and a push intent's serialized flight model copied into the
 * board cache bean.
 */
package ctrip.android.view.flight.showboard;

import android.content.Intent;

import ctrip.business.cache.SessionCache;
import ctrip.business.flight.model.FocusFlightModel;
import ctrip.sender.flight.board.bean.FlightBoardCacheBean;

/**
 * 新版航班动态：关注航班的未读消息数（会话缓存里服务端下发的机票动态计数），以及航班推送带进来的关注航班。
 */
public class FlightDynamicHelper {

    private static FlightDynamicHelper instance = new FlightDynamicHelper();

    private FlightDynamicHelper() {
    }

    public static FlightDynamicHelper getInstance() {
        return instance;
    }

    /**
     * 关注航班的未读消息数，取自推送消息清理/查询返回后写入会话缓存的机票动态计数
     */
    public int getUnreadCount() {
        return SessionCache.getInstance().getUnReadInfoViewModel().unReadFlightBoardNum;
    }

    /**
     * 航班推送打开动态页时，推送所指的关注航班作为当前要展示的航班
     */
    public void updateFromIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Without the extra, the current indexFocusModel is kept; the cast expects the extra, when
        // present, to be a FocusFlightModel.
        FocusFlightModel focusFlightModel = (FocusFlightModel) intent.getSerializableExtra("message_showboard_model");
        if (focusFlightModel != null) {
            FlightBoardCacheBean.getInstance().indexFocusModel = focusFlightModel;
        }
    }
}
