/*
 * Finishes the given activity through ActivityFinishHelper with a JSON result that names the
 * channel for a POI type and carries a refresh flag.
 */
package ctrip.android.view.destination.external;

import android.app.Activity;

import ctrip.android.activity.helper.ActivityFinishHelper;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.foundation.util.StringUtil;

import org.json.JSONObject;

public class PoiChannelLauncher {
    private static String getBizName(PoiType type) {
        String bizName = "";
        // Only five types have names; any other PoiType leaves the empty string.
        switch (type) {
            case RESTAURANT:
                bizName = "food";
                break;
            case FUNNY:
                bizName = "life";
                break;
            case SHOPPING:
                bizName = "shopping";
                break;
            case SIGHT:
                bizName = "viewspot";
                break;
            case JOURNAL:
                bizName = "journal";
                break;
        }
        return bizName;
    }

    public static void openPoiChannel(Activity activity, PoiType type) {
        // The null check comes first because switching on a null enum throws NullPointerException.
        if (type != null) {
            try {
                String bizName = getBizName(type);
                JSONObject param = new JSONObject();
                param.putOpt("biz", bizName);
                // refresh is 1 for a named channel and 0 otherwise, so SIGHT gives biz viewspot
                // with refresh 1.
                param.putOpt("refresh", StringUtil.isEmpty(bizName) ? 0 : 1);
                ActivityFinishHelper.finishActivity(activity, param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
