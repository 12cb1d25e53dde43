/*
 * Finds drawable resource ids for airline logos by building a resource name from an airline code.
 * It tries a bare global name first and falls back to the domestic "icon_airline_" name.
 */
package ctrip.viewcache.util;

import ctrip.business.controller.BusinessController;
import ctrip.foundation.util.StringUtil;

public class AirlineLogo {

    public static int getDomesticLogoId(String AirCode) {
        // A null code throws here. getIdentifier returns 0 when nothing matches; for example, "MU"
        // looks up "icon_airline_mu".
        AirCode = AirCode.toLowerCase();
        int id = BusinessController.getApplication().getBaseContext().getResources()
                .getIdentifier("icon_airline_" + AirCode, "drawable", "ctrip.android.unicom");
        return id;
    }

    public static int getGlobalAirLogoIdByAirCode(String airCode) {
        int id = 0;
        if (!StringUtil.emptyOrNull(airCode)) {
            airCode = airCode.toLowerCase();
            byte[] bytes = airCode.getBytes();
            if (bytes[0] >= '0' && bytes[0] <= '9') {// android R.drawable 下面开头为数字的图片名称必须要加个前缀
                airCode = "a" + airCode;
            }

            id = BusinessController.getApplication().getBaseContext().getResources()
                    .getIdentifier(airCode, "drawable", "ctrip.android.unicom");
            // 如果没有，则用国内的LogoId
            if (id == 0) {
                // The fallback receives the already lowered and possibly prefixed code, so "3U"
                // ends up as "icon_airline_a3u".
                id = getDomesticLogoId(airCode);
            }
        }

        return id;

    }
}
