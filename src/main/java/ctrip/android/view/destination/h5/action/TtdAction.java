/*
 * Routes a things-to-do request to one of several screens, chosen by which map keys are present.
 * Type "2" opens an H5 food page. Otherwise, the branches are tried in order: a type and district
 * name with no keyword or districtId, then a districtId, then a keyword or district name. For a
 * districtId, a CityModel is found or built, and goJoyTabByCityModel picks either the shopping
 * guide or a JoyTabFragment list by PoiType. If no branch matches, nothing opens.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.JoyTabFragment;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.poi.list.adapter.FromEntrance;
import ctrip.android.view.destination.poi.shopping.ShoppingHomeFragment;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.business.database.DestinationDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;

import java.util.Locale;
import java.util.Map;

public class TtdAction implements ActionHolder {

    /**
     * These bundle keys name ShoppingHomeFragment's arguments.
     */
    public static final String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";
    public static final String KEY_CITY_NAME = "KEY_CITY_NAME";
    public static final String KEY_IS_GLOBAL = "KEY_IS_GLOBAL";
    public static final String KEY_FROM_CHANNEL = "KEY_FROM_CHANNEL";

    /**
     * Works like the shopping guide action but tags the Guide channel instead of ShoppingGuide.
     */
    private void goShoppingGuideFragment(Activity activity, int districtId, String cityName, boolean isGlobal) {
        Bundle args = new Bundle();
        args.putInt(KEY_DISTRICT_ID, districtId);
        args.putString(KEY_CITY_NAME, cityName);
        args.putBoolean(KEY_IS_GLOBAL, isGlobal);
        args.putBoolean(KEY_IS_GLOBAL, isGlobal);
        args.putInt(KEY_FROM_CHANNEL, FromChannel.Guide.ordinal());

        GSGenericFragmentActivity.start(activity, ShoppingHomeFragment.class, args);
    }

    /**
     * Only a value that parses to 1 gives true; null or a non-numeric value is printed and gives
     * false.
     */
    private boolean toBoolean(String value) {
        try {
            return Integer.parseInt(value) == 1;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        // Any of these may be null when its key is absent.
        String keyword = map.get("keyword");
        String districtName = map.get("districtName");
        String type = map.get("type");

        // Type "2" always takes the H5 food page and returns first. For example, districtId 7
        // gives the path "food/index.html#foods/gsfood/7".
        if("2".equals(type)) {
            int districtId = StringUtil.toInt(map.get("districtId"));
            H5Launcher.openGSH5Page(activity, String.format(Locale.getDefault(), "food/index.html#foods/gsfood/%d", districtId), "", true);
            return;
        }

        // The fragment is built only for its arguments bundle, which is passed to the generic host
        // together with the class.
        Fragment fragment = null;
        if (!map.containsKey("keyword") && !map.containsKey("districtId")
                && map.containsKey("type") && map.containsKey("districtName")) {
            // districtName is passed twice. The overseas flag is read from the key "isOverSea".
            fragment = JoyTabFragment.newKeywordInstance(type, districtName, districtName, toBoolean(map.get("isOverSea")),
                    FromChannel.PoiDetail_AllDest, FromEntrance.Keyword);
            GSGenericFragmentActivity.start(activity, JoyTabFragment.class, fragment.getArguments());
            return;
        } else if (map.containsKey("districtId")) {
            // 有最优先 CityName
            int districtId = StringUtil.toInt(map.get("districtId"));
            // A districtId wins over keyword and districtName whenever the first branch does not
            // apply.
            boolean isGlobal = toBoolean(map.get("isOverSea"));
            // The database is tried first; a CityModel is built only when the lookup returns null.
            CityModel cityModel = DestinationDBUtils.getCityModelByDistrictId(districtId); // 如果DB里有就用
            if (cityModel == null) {
                // 没有则拼一个
                cityModel = CityModelHelper.createCityModel(districtId, StringUtil.isEmpty(districtName)?"":districtName, !isGlobal);
            }
            goJoyTabByCityModel(activity, type , cityModel);
            return;
        } else if (!TextUtils.isEmpty(keyword) || !TextUtils.isEmpty(districtName)) {

            // Reached only without a districtId and with a non-empty keyword or district name.
            // Nulls become "" so the concatenation never contains "null". For example, "Tokyo"
            // plus "sushi" searches "Tokyosushi".
            districtName = districtName == null ? "" : districtName;
            keyword = keyword == null ? "" : keyword;

            fragment = JoyTabFragment.newSearchInstance(type, districtName + keyword, districtName + keyword);
            GSGenericFragmentActivity.start(activity, JoyTabFragment.class, fragment.getArguments());
        }
    }

    /**
     * Maps the type name to a PoiType. SIGHT gets the title "景点", FOOD and RESTAURANT get "美食",
     * and SHOPPING leaves for the shopping guide. Other types keep getPageTitle.
     */
    private void goJoyTabByCityModel(Activity activity, String type , CityModel cityModel) {
        PoiType poiType = JoyTabFragment.getPoiTypeByName(type);
        String title = poiType.getPageTitle();

        if (poiType == PoiType.SIGHT) {
            title = "景点";
        }else if (poiType == PoiType.FOOD || poiType == PoiType.RESTAURANT) {
            title = "美食";
        }else if (poiType == PoiType.SHOPPING){
            goShoppingGuideFragment(activity, cityModel.districtID, cityModel.cityName, cityModel.countryEnum == CityModel.CountryEnum.Global );
            return;
        }

        int districtID = cityModel.districtID;
        // The global flag comes from the city model's countryEnum, not from the request map.
        boolean isGlobal = cityModel.countryEnum == CityModel.CountryEnum.Global;

        Bundle bundle = JoyTabFragment.buildCityArguments(poiType, districtID, title, isGlobal, FromChannel.Guide, FromEntrance.Grid8);
        GSGenericFragmentActivity.start(activity, JoyTabFragment.class, bundle);
    }
}
