/*
 * Opens the schedule page from another business page and logs where the jump came from.
 * openSchedule reads the schedule type from the bundle and logs one source code for types 1 to 5.
 * It then builds the schedule URI and passes it to UriRouter. A null context or bundle does
 * nothing.
 */
package ctrip.android.view.schedule.util;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.view.urihandle.UriRouter;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * 日程页跳转与来源埋点
 */
public class ScheduleRouter {

    public static void openSchedule(Context context, Bundle bundle) {
        if (context != null) {
            if (bundle != null) {
                // A missing key gives -1, which logs nothing and forces the bare URI below.
                int scheduleType = bundle.getInt("key_schedule_type", -1);
                switch (scheduleType) {
                    case -1:
                    default:
                        break;
                    case 1:
                        CtripActionLogUtil.logCode("c_jump_from_flight_order_completion_page");
                        break;
                    case 2:
                        CtripActionLogUtil.logCode("c_jump_from_hotel_order_completion_page");
                        break;
                    case 3:
                        CtripActionLogUtil.logCode("c_jump_from_train_order_completion_page");
                        break;
                    case 4:
                        CtripActionLogUtil.logCode("c_jump_from_car_order_completion_page");
                        break;
                    case 5:
                        CtripActionLogUtil.logCode("c_jump_from_poi_order_completion_page");
                        break;
                }

                String orderNum = bundle.getString("key_order_id");
                String key = bundle.getString("key_key_word");
                StringBuilder sb = new StringBuilder();
                String url;
                // Parameters are added only when order id and keyword are both non-empty and the
                // type is not -1. For example, order 123, keyword abc and type 2 give
                // ?c1=123&c2=abc&c3=2 after the path. A type outside 1 to 5 still adds parameters.
                if (!TextUtils.isEmpty(orderNum)
                        && !TextUtils.isEmpty(key)
                        && scheduleType != -1) {
                    sb.append("exampleapp://wireless.example/schedule")
                            .append("?c1=").append(orderNum)
                            .append("&c2=").append(key)
                            .append("&c3=").append(scheduleType);
                    url = sb.toString();
                } else {
                    // In every other case, the bare schedule URI is used.
                    url = "exampleapp://wireless.example/schedule";
                }

                UriRouter.handleOutsideUri(url);
            }
        }
    }
}
