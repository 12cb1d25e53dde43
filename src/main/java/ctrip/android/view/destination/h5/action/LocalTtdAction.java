/*
 * Opens the JoyTabFragment list for a district. With no keyword it shows the full eat, drink, play
 * and shop tab list, flagged for global cities from the local database. Otherwise it runs a
 * keyword search from the Local channel, scoped as internal or not. In both cases the fragment is
 * built only for its arguments bundle, which the generic activity receives.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.poi.list.JoyTabFragment;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.business.database.DestinationDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

public class LocalTtdAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        // districtId is required and must be numeric; keyword defaults to empty, and type may be
        // null.
        int districtId = Integer.parseInt(map.get("districtId"));
        String keyword = map.containsKey("keyword") ? map.get("keyword") : "";
        String type = map.get("type");

        boolean isInternal = true;
        // isLocal defaults to 1, meaning internal; any other number clears the flag, e.g. isLocal
        // 0 gives false. A non-numeric value throws NumberFormatException.
        int isInternalInt = map.containsKey("isLocal") ? Integer.parseInt(map.get("isLocal")) : 1;
        if (isInternalInt == 1) {
            isInternal = true;
        } else {
            isInternal = false;
        }

        // 没有关键字时打开吃喝玩乐购列表
        if (StringUtil.isEmpty(keyword)) {
            // The global flag comes from the local city record; a district with no record is
            // treated as not global.
            CityModel cityModel = DestinationDBUtils.getCityModelByDistrictId(districtId);
            boolean isGlobalCity = (cityModel != null) ? CityModelHelper.isGlobal(cityModel) : false;

            // Here the type string goes through JoyTabFragment.parseType, while the keyword branch
            // passes it raw. isInternal is used only on the keyword branch.
            JoyTabFragment fragment = JoyTabFragment.newInstance(JoyTabFragment.parseType(type), districtId, true, "吃喝玩乐购", isGlobalCity);
            GSGenericFragmentActivity.start(activity, JoyTabFragment.class, fragment.getArguments());
        } else {
            JoyTabFragment fragment = JoyTabFragment.newInstance(type, districtId, keyword, FromChannel.Local, isInternal);
            GSGenericFragmentActivity.start(activity, JoyTabFragment.class, fragment.getArguments());
        }
    }

}
