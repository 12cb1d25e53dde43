/*
 * Single-list picker that reuses the flight status picker's list building, section lookup and
 * selection. It pins the list type to 4132, so both the history and the list come from that one
 * type. Searched overseas cities are rejected.
 */
package ctrip.android.view.flight.common.view.city.page;

import android.os.Bundle;

import ctrip.android.view.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.viewcache.util.CitySelectUtil;

/**
 * 低价订阅的城市选择：只有国内机票城市（4132，出发和到达共用一份查询历史），不分栏。
 */
public class CityListForLowPrice extends CityListForFlightBoard {

    public static CityListForLowPrice newInstance(Bundle args) {
        CityListForLowPrice fragment = new CityListForLowPrice();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getListType() {
        // Every inherited step that calls getListType, including buildListData, getSectionPosition
        // and onCitySelected, now uses 4132 whatever the tab.
        return 4132;
    }

    @Override
    protected void initCityListEntity() {
        if (cityListEntity == null) {
            cityListEntity = new CityListEntity();
        }
        cityListEntity.setmTitle(this.isDepart ? CtripBaseApplication.getInstance().getString(R.string.flight_city_list_depart_title) : CtripBaseApplication.getInstance().getString(R.string.flight_city_list_arrive_title));
        cityListEntity.setmBusinessType(this.businessType);
        cityListEntity.setmIsDepart(this.isDepart);
        // Top layout 4097 is set without the left and right tab texts that the parent's 4099
        // layout gets.
        cityListEntity.setmTopLayoutType(4097).setmSearchHint(CtripBaseApplication.getInstance().getString(R.string.flight_city_search_hint));
        cityListEntity.setmTabType(8195);
    }

    @Override
    protected void preloadCityData() {
        CitySelectUtil.getInstance().getCityList(4132);
    }

    @Override
    public void onCitySearched(CityModel model) {
        // A Global search result is dropped without calling selectCity, so nothing is returned and
        // the activity is not finished.
        if (model != null && -1 != model.cityID && model.countryEnum != CityModel.CountryEnum.Global) {
            CityModelForCityList city = new CityModelForCityList();
            city.cityModel = model.clone();
            selectCity(4132, city, false);
        }
    }

    @Override
    public String getDisplayName(int index) {
        return this.listData.get(index).cityModel.cityName;
    }
}
