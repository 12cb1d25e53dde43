/*
 * Routes a web-page request, given as a string map, to a list screen of points of interest.
 * doAction picks one of three routes in a fixed order. If there is a type and a district name but
 * no keyword or districtId, it opens by district name. If there is a districtId, it resolves a
 * CityModel and hands it to goJoyTabByCityModel, which opens either the shopping screen or the
 * JoyTabFragment list. Otherwise, if there is a keyword or district name, it runs a keyword
 * search. When none of these match, nothing is opened.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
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

import java.util.Map;

public class TtdListAction implements ActionHolder{
    public final static String KEY_IS_GLOBAL = "KEY_IS_GLOBAL";
    public final static String KEY_DISTRICT_ID = "KEY_DISTRICT_ID";
    public final static String KEY_CITY_NAME = "KEY_CITY_NAME";
    public final static String KEY_FROM_CHANNEL = "KEY_FROM_CHANNEL";

    /**
     * The PoiType resolved from the type string decides both the screen title and, for shopping,
     * which screen is started.
     */
    private void goJoyTabByCityModel(Activity activity, String type, CityModel cityModel)
    {
        PoiType poiType = JoyTabFragment.getPoiType(type);
        String title = poiType.getPageTitle();
        // For SIGHT, FOOD and RESTAURANT, a fixed title replaces the one from getPageTitle; any
        // other type keeps its page title.
        if(poiType == PoiType.SIGHT) title = "景点";
        else if(poiType == PoiType.FOOD || poiType == PoiType.RESTAURANT) title = "美食";
        else if(poiType == PoiType.SHOPPING)
        {
            // Shopping returns here, so it never reaches the JoyTabFragment launch below.
            goShoppingGuideFragment(activity, cityModel.districtID, cityModel.cityName, cityModel.countryEnum == CityModel.CountryEnum.Global);
            return;
        }

        int districtId = cityModel.districtID;
        boolean isGlobal = cityModel.countryEnum == CityModel.CountryEnum.Global;
        // Every launch from this method is tagged with the Guide channel and the Grid8 entrance,
        // whichever doAction branch led here.
        Bundle bd = JoyTabFragment.createDistrictArguments(poiType, districtId, title, isGlobal, FromChannel.Guide, FromEntrance.Grid8);
        GSGenericFragmentActivity.start(activity, JoyTabFragment.class, bd);
    }

    /**
     * The public KEY_ constants name the extras handed to ShoppingHomeFragment.
     */
    private void goShoppingGuideFragment(Activity activity, int cityId, String cityName, boolean isGlobal)
    {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_DISTRICT_ID, cityId);
        bundle.putString(KEY_CITY_NAME, cityName);
        bundle.putBoolean(KEY_IS_GLOBAL, isGlobal);

        bundle.putBoolean(KEY_IS_GLOBAL, isGlobal);
        // The channel travels as the enum's ordinal int, so it maps back only by its position in
        // FromChannel.
        bundle.putInt(KEY_FROM_CHANNEL, FromChannel.Guide.ordinal());

        GSGenericFragmentActivity.start(activity, ShoppingHomeFragment.class, bundle);
    }

    // Only the number 1 counts as true; anything else, including unparsable input, is false
    private boolean toBoolean(String value)
    {
        boolean isNum;
        try {
            Integer.parseInt(value);
            isNum = true;
        }
        catch (Exception e) {
            isNum = false;
            e.printStackTrace();
        }
        // The second parse runs only after the first succeeded, because && short-circuits. So "1"
        // gives true, "2" gives false, and null or "yes" gives false.
        return isNum && Integer.parseInt(value) == 1;
    }
    /**
     * @param bundle       key: keyword, type, districtId, districtName, isOverSea
     */
    @Override
    public void doAction(Activity activity, Map<String, String> bundle) {
        String keyword = bundle.get("keyword");
        String districtName = bundle.get("districtName");
        String type = bundle.get("type");

        // This branch needs both type and districtName present as keys and neither keyword nor
        // districtId. The district name is passed for two arguments.
        if (!bundle.containsKey("keyword")
                && !bundle.containsKey("districtId")
                && bundle.containsKey("type")
                && bundle.containsKey("districtName")) {
            Bundle _bundle = JoyTabFragment.createByDistrictName(type, districtName, districtName, toBoolean(bundle.get("isOverSea")), FromChannel.PoiDetail_AllDest, FromEntrance.Keyword).getArguments();
            GSGenericFragmentActivity.start(activity, JoyTabFragment.class, _bundle);
        }
        else if (bundle.containsKey("districtId")) {
            int cityId      = StringUtil.toInt(bundle.get("districtId"));
            boolean isGlobal = toBoolean(bundle.get("isOverSea"));

            CityModel cityModel = DestinationDBUtils.getCityModelById(cityId);
            // If the database has no city for the id, a CityModel is built from the id and name.
            // isOverSea only matters on this path, since goJoyTabByCityModel reads isGlobal from
            // the model's countryEnum.
            if(cityModel == null)
            {
                cityModel = CityModelHelper.createCityModel(cityId, StringUtil.emptyOrNull(districtName) ? "" : districtName, !isGlobal);
            }

            goJoyTabByCityModel(activity, type, cityModel);
        }
        else if (!TextUtils.isEmpty(keyword) || !TextUtils.isEmpty(districtName)) {
            districtName = (districtName == null) ? "" : districtName;
            keyword = (keyword == null) ? "" : keyword;
            Bundle _bundle = JoyTabFragment.createByKeyword(type, districtName + keyword, districtName + keyword).getArguments();
            GSGenericFragmentActivity.start(activity, JoyTabFragment.class, _bundle);
        }
    }
}
