/*
 * Logs a request bean and a response bean as JSON through fastjson, only while FLAG_OPEN is set.
 * Long text is split into fixed-size log lines. Any exception during conversion or logging is
 * caught and printed instead of being thrown.
 */
package ctrip.business.util;

import com.alibaba.fastjson.JSON;

import ctrip.business.CtripBusinessBean;

public class BusinessBeanLogUtil {

    private static final String TAG = "print_bean";

    private static final int MAX_COUNT = 80;

    public static boolean FLAG_OPEN = false;  // 默认关闭，不打印

    /**
     * Writes full 80-character slices, then the remainder. Example: 170 characters are logged as
     * 0-80, 80-160, then 160-170; exactly 160 characters end with an empty line.
     */
    private static void print(String msg) {
        int i;
        for (i = 0; msg.length() >= i + (MAX_COUNT); i = i + (MAX_COUNT)) {
            LogUtil.x(TAG, msg.substring(i, i + (MAX_COUNT)));
        }
        LogUtil.x(TAG, msg.substring(i, msg.length()));
    }

    public static void printBusinessBean(CtripBusinessBean requestBean, CtripBusinessBean responseBean) {
        try {
            if (FLAG_OPEN) {
                String json = JSON.toJSON(requestBean).toString();
                String response = JSON.toJSON(responseBean).toString();

                print("ServiceCode : " + requestBean.getRealServiceCode() + " , RequestBean : " + json);
                print("ServiceCode : " + responseBean.getRealServiceCode() + " , ResponseBean : " + response);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
