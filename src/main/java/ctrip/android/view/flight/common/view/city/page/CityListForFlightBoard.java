/*
 * City picker for flight status whose list switches between two city list types by tab.
 * getListType maps the current tab to 4115 or 4116, and buildListData, getSectionPosition and
 * selection all use that type. Each rebuild puts that type's query history first, under a 历史 index
 * entry, then the type's alphabetic list. A pick is saved to the matching history and returned
 * through selectCity. The search page opens on top and reports back through onCitySearched.
 */
package ctrip.android.view.flight.common.view.city.page;

import android.os.Bundle;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.base.logical.component.commonview.citylist.util.CityListUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.viewcache.util.CitySelectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 航班动态（看板）的机场城市选择：左栏国内关注城市（4115），右栏国际关注城市（4116），各有自己的查询历史；不定位。
 */
public class CityListForFlightBoard extends FlightCityListFragment {

    public static CityListForFlightBoard newInstance(Bundle args) {
        CityListForFlightBoard fragment = new CityListForFlightBoard();
        fragment.setArguments(args);
        return fragment;
    }

    /** 当前栏对应的城市列表类型 */
    protected int getListType() {
        // 8194 is the tab that initCityListEntity picks for a Global selected city; every other
        // tab maps to 4115.
        return cityListEntity.getmTabType() == 8194 ? 4116 : 4115;
    }

    @Override
    protected void initCityListEntity() {
        if (cityListEntity == null) {
            cityListEntity = new CityListEntity();
        }
        cityListEntity.setmTitle(this.isDepart ? CtripBaseApplication.getInstance().getString(R.string.flight_city_list_depart_title) : CtripBaseApplication.getInstance().getString(R.string.flight_city_list_arrive_title));
        cityListEntity.setmBusinessType(this.businessType);
        cityListEntity.setmIsDepart(this.isDepart);
        cityListEntity.setmTopLayoutType(4099).setmLeftText(CtripBaseApplication.getInstance().getString(R.string.flight_city_list_left_text)).setmRightText(CtripBaseApplication.getInstance().getString(R.string.flight_city_list_right_text)).setmSearchHint(CtripBaseApplication.getInstance().getString(R.string.flight_city_search_hint));
        // 选中的是国际城市时打开右栏
        if (this.selectedCity != null && this.selectedCity.cityModel != null && this.selectedCity.cityModel.countryEnum == CityModel.CountryEnum.Global) {
            cityListEntity.setmTabType(8194);
        } else {
            cityListEntity.setmTabType(8193);
        }
    }

    @Override
    protected void preloadCityData() {
        // Requests both lists, since either tab may be shown; the returned lists are not used
        // here.
        CitySelectUtil.getInstance().getCityList(4115);
        CitySelectUtil.getInstance().getCityList(4116);
    }

    @Override
    protected void startLocation() {
        // 看板选的是机场所在城市，列表不带定位栏
    }

    @Override
    protected void buildListData(boolean isDefaultLocation) {
        int listType = getListType();
        // This picker never has a location section; the base's refreshData reads this flag when it
        // rebuilds.
        this.hasCurrentSection = false;
        this.historyList = CitySelectUtil.getInstance().getHistoryCityList(listType);
        this.indexList.clear();
        if (this.historyList.size() > 0) {
            // The 历史 entry exists only when history is non-empty, which is why getSectionPosition
            // shifts sections by one in that case.
            this.indexList.add("历史");
        }
        this.indexList.addAll(CitySelectUtil.getInstance().getIndexList(listType));
        this.listData.clear();
        // Rows are the history first and then the full list, so a city that is in the history
        // appears twice.
        this.listData.addAll(this.historyList);
        this.listData.addAll(CitySelectUtil.getInstance().getCityList(listType));
    }

    @Override
    protected List<Integer> getCurrentIndexes() {
        List<Integer> currentIndexs = new ArrayList<Integer>();
        if (this.selectedCity != null && this.selectedCity.cityModel != null) {
            for (int i = 0; i < this.listData.size(); i++) {
                CityModel m = this.listData.get(i).cityModel;
                // Matches by cityID over all rows. Example: a selected city that is history row 0
                // and list row 37 yields [0, 37].
                if (m != null && this.selectedCity.cityModel.cityID == m.cityID) {
                    currentIndexs.add(Integer.valueOf(i));
                }
            }
        }
        return currentIndexs;
    }

    /**
     * 与 buildListData 的顺序一致：有历史时历史的全部条目在前，其后是按字母的各段。
     */
    @Override
    public int getSectionPosition(int section) {
        if (section == 0) {
            return 0;
        }
        int listType = getListType();
        if (historyList.size() > 0) {
            // Worked example: with 3 history rows, section 2 is the second letter section and is
            // looked up as index 1. If that section starts at position 10 and getHeaderHeight is
            // 4, the result is 3 + 10 - 4 = 9.
            int position = CitySelectUtil.getInstance().getPosition(listType, section - 1);
            return historyList.size() + position + (position > 0 ? -getHeaderHeight() : 0);
        }
        int position = CitySelectUtil.getInstance().getPosition(listType, section);
        // A position of 0 is the first row and takes no header shift.
        return position + (position > 0 ? -getHeaderHeight() : 0);
    }

    @Override
    public void onCitySearched(CityModel model) {
        if (model != null && -1 != model.cityID) {
            CityModelForCityList city = new CityModelForCityList();
            city.cityModel = model.clone();
            // The history type follows the searched city's country, not the current tab, so an
            // overseas result found from the domestic tab is saved under 4116.
            selectCity(city.cityModel.countryEnum == CityModel.CountryEnum.Global ? 4116 : 4115, city, false);
        }
    }

    @Override
    public void onCitySelected(CityModelForCityList information) {
        CityModel m = information.cityModel;
        // Rows with cityID -1, or with a name containing CityListUtil.TITLE_MARK, cannot be
        // chosen; the others go to the history of the current tab's type.
        if (m != null && m.cityID != -1 && !m.cityName.contains(CityListUtil.TITLE_MARK)) {
            information.cityModel = m.clone();
            selectCity(getListType(), information, false);
        }
    }

    @Override
    public String getDisplayName(int index) {
        CityModel m = this.listData.get(index).cityModel;
        // The overseas tab shows cityName_Combine; the domestic tab shows cityName.
        if (cityListEntity.getmTabType() == 8194) {
            return m.cityName_Combine;
        }
        return m.cityName;
    }

    @Override
    public void onSearchClick() {
        if (getActivity() != null) {
            // The search page gets no arguments, so it searches with its default type, and it
            // reports picks back to this fragment as its select listener.
            CitySearchForFlightV2 citySearchFragment = CitySearchForFlightV2.newInstance((Bundle) null);
            citySearchFragment.setSelectListener(this);
            FragmentTransactionHelper.addFragment(getActivity().getSupportFragmentManager(), citySearchFragment, citySearchFragment.getTagName());
        }
    }
}
