/*
 * Drives the flight city-selection page, which is a FlightCityListFragment. It locates the user,
 * fills listData and indexList, and turns picks and search results into selectCity calls. A geo
 * result either reuses a city from LocationCityProvider or, for a named city in a supported
 * country that FlightDBUtils does not list under type 3, sends a near-airport request; the
 * request's callback clears isLoadingNearAirport and refreshes the list. buildListData always
 * places an optional current section first, then history, then the alphabetic city list for list
 * type 4113 (tab 8193) or 4117 (any other tab). getSectionPosition and getCurrentRowCount repeat
 * that layout to map index-bar sections back to list positions.
 */
package ctrip.android.view.flight.common.view.city.page;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.location.CTLocation;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationManager2;
import ctrip.android.location.LocationUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.base.logical.component.commonview.citylist.util.CityListUtil;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.city.LocationCityProvider;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.NearAirportModel;
import ctrip.sender.flight.common.sender.FlightCommonSender;
import ctrip.sender.flight.inland.bean.NearAirportCacheBean;
import ctrip.viewcache.util.CitySelectUtil;

import java.util.ArrayList;
import java.util.List;

public class CityListForFlight extends FlightCityListFragment {
    private String cityName;
    private NearAirportCacheBean nearAirportCache;
    /**
     * Success and failure are handled the same way. Either way the loading row has to give way to
     * the near-airport rows or to nothing.
     */
    private ActionCallback nearAirportCallback = new ActionCallback() {

        @Override
        public void onSuccess(String sendJobTag, ResponseModel responseModel, boolean isSuccess) {
            // The flag is cleared before the refresh because buildListData and getCurrentRowCount
            // read it to choose between the loading row and the near-airport rows.
            CityListForFlight.this.isLoadingNearAirport = false;
            CityListForFlight.this.refreshCityList();
        }

        @Override
        public void onFail(String sendJobTag, ResponseModel responseModel, boolean isSuccess) {
            CityListForFlight.this.isLoadingNearAirport = false;
            CityListForFlight.this.refreshCityList();
        }
    };
    /**
     * True from the moment a near-airport request is sent until its callback runs.
     */
    boolean isLoadingNearAirport;

    public static CityListForFlight newInstance(Bundle args) {
        CityListForFlight fragment = new CityListForFlight();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void startLocation() {
        LocationManager2.getInstance(getActivity()).startLocating(new LocationListener() {

            @Override
            public void onCoordinateSuccess(LocationInfo locationInfo2) {
            }

            @Override
            public void onLocationFail(CTLocation.CTLocationFailType errorType) {
                // isDefaultLocation true builds the list with no current section, only history and
                // cities. The new data, index labels and check positions are then pushed to the
                // view in that order before both refreshes.
                CityListForFlight.this.buildListData(true);
                CityListForFlight.this.cityListView.setmListData(CityListForFlight.this.listData);
                CityListForFlight.this.cityListView.setmIndexData(CityListForFlight.this.indexList);
                CityListForFlight.this.cityListView.setmCurrentIndexs(CityListForFlight.this.getCurrentIndexes());
                CityListForFlight.this.cityListView.refreshList();
                CityListForFlight.this.cityListView.refreshIndex();
            }

            @Override
            public void onGeoAddressSuccess(GeoAddress cityInfo) {
                // A city already held by LocationCityProvider wins over the geo result. Its
                // combined name is set to the plain name and its airport code is cleared, so the
                // location row stands for the whole city.
                if (LocationCityProvider.getCity("flightLlocation") != null) {
                    CityListForFlight.this.locationCity = LocationCityProvider.getCity("flightLlocation");
                    CityListForFlight.this.locationCity.cityName_Combine = CityListForFlight.this.locationCity.cityName;
                    CityListForFlight.this.locationCity.airportCode = "";
                    CityListForFlight.this.buildListData(false);
                } else if (cityInfo != null) {
                    // handleLocation does not rebuild listData itself, so the push below shows the
                    // current contents. Near-airport rows arrive through the callback's refresh.
                    handleLocation(cityInfo);
                } else {
                    CityListForFlight.this.buildListData(true);
                }
                CityListForFlight.this.cityListView.setmListData(CityListForFlight.this.listData);
                CityListForFlight.this.cityListView.setmIndexData(CityListForFlight.this.indexList);
                CityListForFlight.this.cityListView.setmCurrentIndexs(CityListForFlight.this.getCurrentIndexes());
                CityListForFlight.this.cityListView.refreshList();
                CityListForFlight.this.cityListView.refreshIndex();
            }

            private void handleLocation(GeoAddress cityInfo) {
                CityListForFlight.this.cityName = cityInfo.city;
                if (!StringUtil.isEmpty(CityListForFlight.this.cityName)) {
                    // A trailing 市 is removed, so a name ending in that character loses only its
                    // last character. An empty or null city becomes an empty string.
                    if (CityListForFlight.this.cityName.endsWith("市")) {
                        CityListForFlight.this.cityName = CityListForFlight.this.cityName.substring(0, CityListForFlight.this.cityName.length() - 1);
                    }
                } else {
                    CityListForFlight.this.cityName = "";
                }
                // cities without an airport of their own get nearby airports suggested
                if (!StringUtil.isEmpty(CityListForFlight.this.cityName) && LocationUtil.isSupportedCountry(cityInfo.country) && !FlightDBUtils.isContainCity(3, CityListForFlight.this.cityName)) {
                    // A new bean is created for each request, and getCurrentRowCount and
                    // buildListData read its airportInfoList once the request completes.
                    CityListForFlight.this.nearAirportCache = new NearAirportCacheBean();
                    SenderResultModel netResult = FlightCommonSender.getIns().sendNearAirportService(CityListForFlight.this.nearAirportCache);
                    if (netResult != null) {
                        // The loading flag is set only when the sender returned a request. If it
                        // returns null, the page never shows a loading row.
                        CityListForFlight.this.isLoadingNearAirport = true;
                        CtripBussinessExchangeModel.BussinessSendModelBuilder sendBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(netResult);
                        sendBuilder.setActionCallback(CityListForFlight.this.nearAirportCallback);
                        // The host activity must be a CtripBaseActivityV2, because the cast fails
                        // otherwise.
                        BusinessDialogHelper.sendBusiness(sendBuilder.build(), CityListForFlight.this, (CtripBaseActivityV2) CityListForFlight.this.getActivity());
                    }
                }
            }
        });
    }

    @Override
    protected void preloadCityData() {
        // Both list types are requested, whichever tab is shown. The returned lists are not kept
        // here.
        CitySelectUtil.getInstance().getCityList(4113);
        CitySelectUtil.getInstance().getCityList(4117);
    }

    @Override
    protected List<Integer> getCurrentIndexes() {
        // Every position whose cityID equals the selected city's ID is collected. A city listed
        // both in history and in its alphabetic section gets two entries and two check marks. With
        // no selection the result is empty.
        List<Integer> currentIndexs = new ArrayList<>();
        if (this.selectedCity != null) {
            for (int i = 0; i < this.listData.size(); i++) {
                CityModel m = this.listData.get(i).cityModel;
                if (m != null && this.selectedCity.cityModel != null && this.selectedCity.cityModel.cityID == m.cityID) {
                    currentIndexs.add(Integer.valueOf(i));
                }
            }
        }
        return currentIndexs;
    }

    /**
     * Maps an index-bar section to a list position, so it must follow the order buildListData
     * produces: the current section (title plus its rows), then history (title plus one row), then
     * the alphabetic sections.
     */
    @Override
    public int getSectionPosition(int section) {
        // Section 0 is always the first row, whichever section comes first.
        if (section == 0) {
            return 0;
        }
        int tabType;
        if (cityListEntity.getmTabType() == 8193) {
            tabType = 4113;
        } else {
            tabType = 4117;
        }
        if (this.hasCurrentSection) {
            int currentRows = getCurrentRowCount();
            if (historyList.size() > 0) {
                if (section == 1) {
                    // The history section starts after the current rows.
                    return currentRows;
                }
                // The current rows are added. Every section after the first is shifted back by
                // the header height.
                int catalogHeight = CitySelectUtil.getInstance().getPosition(tabType, section - 2) + currentRows;
                // Inside this branch the history test always yields 2, the title plus its single
                // row. For example, with 2 current rows, section 3 and a catalog position p = 10
                // from getPosition(tabType, 1), the result is 10 + 2 + 2 minus the header height,
                // since p is above zero.
                return (historyList.size() <= 0 ? 0 : 2) + catalogHeight + getHeaderOffset(CitySelectUtil.getInstance().getPosition(tabType, section - 2));
            }
            // With no history, sections after the current one shift back by one, and the current
            // rows are added.
            return CitySelectUtil.getInstance().getPosition(tabType, section - 1) + currentRows + getHeaderOffset(CitySelectUtil.getInstance().getPosition(tabType, section - 1));
        }
        if (historyList.size() > 0) {
            int position = CitySelectUtil.getInstance().getPosition(tabType, section - 1);
            return (historyList.size() <= 0 ? 0 : 2) + position + getHeaderOffset(CitySelectUtil.getInstance().getPosition(tabType, section - 1));
        }
        // With neither a current section nor history, the section index maps straight to a catalog
        // position.
        return CitySelectUtil.getInstance().getPosition(tabType, section) + getHeaderOffset(CitySelectUtil.getInstance().getPosition(tabType, section));
    }

    private int getHeaderOffset(int section) {
        // The argument is a catalog position despite its name. Any position above zero is shifted
        // back by the header height, and position 0 is left as it is.
        return section > 0 ? -getHeaderHeight() : 0;
    }

    /**
     * Number of list rows in the current section, matching the order buildListData produces.
     */
    private int getCurrentRowCount() {
        // Near-airport rows count only when no location city exists, the request has finished and
        // at least one airport came back. They count as one title row plus one row per airport.
        // Every other case counts the title plus one location or loading row.
        if (this.locationCity == null && !this.isLoadingNearAirport && this.nearAirportCache != null && this.nearAirportCache.airportInfoList != null && !this.nearAirportCache.airportInfoList.isEmpty()) {
            return this.nearAirportCache.airportInfoList.size() + 1;
        }
        return 2;
    }

    @Override
    public void onCitySearched(CityModel model) {
        CityModelForCityList l = new CityModelForCityList();
        // Null results and title models (cityID -1) are dropped. The model is cloned before
        // displayNameForFlight is set, so the search result itself is left unchanged.
        if (model != null && -1 != model.cityID) {
            l.cityModel = model.clone();
            l.cityModel.displayNameForFlight = l.cityModel.cityName;
            if (CityModel.CountryEnum.Global == l.cityModel.countryEnum) {
                selectCity(4117, l, false);
            } else {
                selectCity(4113, l, false);
            }
        }
    }

    @Override
    public void onCitySelected(CityModelForCityList information) {
        int tabType;
        CityModel m = information.cityModel;
        if (information instanceof NearAirportModel) {
            NearAirportModel nearAirport = (NearAirportModel) information;
            CityModel nearCity = null;
            if (!StringUtil.isEmpty(nearAirport.airportCode)) {
                // An airport code picks that airport (type 4). Without one, the city code picks
                // the whole city (type 3) and its airport code is cleared. If neither lookup finds
                // a city, nothing is selected.
                nearCity = FlightDBUtils.getWorldFlightCityModelByStr(4, nearAirport.airportCode);
            } else {
                CityModel wholeCity = FlightDBUtils.getWorldFlightCityModelByStr(3, nearAirport.cityCode);
                if (wholeCity != null) {
                    wholeCity.airportCode = "";
                    nearCity = wholeCity;
                }
            }
            if (nearCity != null) {
                // An airport name that already contains the city name is used alone, to avoid a
                // repeat. For example, city A with airport B机场 gives AB机场, which becomes AB once
                // 机场 and 国际 are removed.
                if (nearAirport.airportName.contains(nearAirport.cityName)) {
                    nearCity.displayNameForFlight = nearAirport.airportName;
                } else {
                    nearCity.displayNameForFlight = nearAirport.cityName + nearAirport.airportName;
                }
                nearCity.displayNameForFlight = nearCity.displayNameForFlight.replace("机场", "");
                nearCity.displayNameForFlight = nearCity.displayNameForFlight.replace("国际", "");
                if ("TPE".equals(nearCity.airportCode)) {
                    nearCity.displayNameForFlight = nearCity.displayNameForFlight.replace("中正", "");
                }
                CityModelForCityList l = new CityModelForCityList();
                l.cityModel = nearCity;
                if (CityModel.CountryEnum.Global != nearCity.countryEnum) {
                    tabType = 4113;
                } else {
                    tabType = 4117;
                }
                selectCity(tabType, l, false);
            }
        } else if (m != null && m.cityID != -1 && !m.cityName.contains(CityListUtil.TITLE_MARK)) {
            CityModel clone = m.clone();
            // The list entry now points to a clone, so setting displayNameForFlight leaves the
            // model it held before unchanged.
            information.cityModel = clone;
            information.cityModel.displayNameForFlight = clone.cityName;
            if (cityListEntity.getmTabType() == 8193) {
                if (clone.countryEnum == CityModel.CountryEnum.SpecialRegion) {
                    // On tab 8193 a special-region city gets selectTab 0, which updateTabType
                    // later reads to keep tab 8193.
                    information.selectTab = 0;
                }
                selectCity(4113, information, false);
                return;
            }
            if (clone.countryEnum == CityModel.CountryEnum.SpecialRegion) {
                // Integer.MIN_VALUE is any value other than 0, so updateTabType maps this city to
                // tab 8194.
                information.selectTab = Integer.MIN_VALUE;
            }
            selectCityInTab(4117, information);
        }
    }

    @Override
    protected void buildListData(boolean isDefaultLocation) {
        int tabType;
        if (cityListEntity.getmTabType() == 8193) {
            tabType = 4113;
        } else {
            tabType = 4117;
        }
        // There are three layouts. A default location gives no current section. A missing location
        // city gives a current section only while loading or when airports came back. A location
        // city gives a current title plus one location row.
        if (!isDefaultLocation) {
            if (this.locationCity == null) {
                this.historyList = CitySelectUtil.getInstance().getHistoryCityList(tabType);
                this.indexList.clear();
                if (this.historyList.size() > 0) {
                    this.indexList.add("历史");
                }
                this.indexList.addAll(CitySelectUtil.getInstance().getIndexList(tabType));
                this.listData.clear();
                if (this.isLoadingNearAirport) {
                    this.hasCurrentSection = true;
                    // 当前 is inserted at index 0 after the other labels are added, so it still
                    // comes before 历史 and the alphabetic labels.
                    this.indexList.add(0, "当前");
                    this.listData.add(CityListUtil.createCurrentTitle());
                    this.listData.add(CityListUtil.createLoadingItem());
                } else if (!(this.nearAirportCache == null || this.nearAirportCache.airportInfoList == null || this.nearAirportCache.airportInfoList.isEmpty())) {
                    this.hasCurrentSection = true;
                    this.indexList.add(0, "当前");
                    this.listData.add(CityListUtil.createTitle(this.cityName + ", 为您推荐邻近机场"));
                    this.listData.addAll(this.nearAirportCache.airportInfoList);
                }
                // History is fetched again on each build, so its size matches the "历史" label and
                // the two-row offset that getSectionPosition assumes.
                this.listData.addAll(this.historyList);
                this.listData.addAll(CitySelectUtil.getInstance().getCityList(tabType));
                return;
            }
            this.hasCurrentSection = true;
            this.historyList = CitySelectUtil.getInstance().getHistoryCityList(tabType);
            this.indexList.clear();
            this.indexList.add("当前");
            if (this.historyList.size() > 0) {
                this.indexList.add("历史");
            }
            this.indexList.addAll(CitySelectUtil.getInstance().getIndexList(tabType));
            this.listData.clear();
            this.listData.add(CityListUtil.createCurrentTitle());
            this.listData.add(CityListUtil.createLocationItem(this.locationCity));
            this.listData.addAll(this.historyList);
            this.listData.addAll(CitySelectUtil.getInstance().getCityList(tabType));
            return;
        }
        this.hasCurrentSection = false;
        this.historyList = CitySelectUtil.getInstance().getHistoryCityList(tabType);
        this.indexList.clear();
        if (this.historyList.size() > 0) {
            this.indexList.add("历史");
        }
        this.indexList.addAll(CitySelectUtil.getInstance().getIndexList(tabType));
        this.listData.clear();
        this.listData.addAll(this.historyList);
        this.listData.addAll(CitySelectUtil.getInstance().getCityList(tabType));
    }

    @Override
    public String getDisplayName(int index) {
        CityModelForCityList model = this.listData.get(index);
        if (model instanceof NearAirportModel) {
            NearAirportModel nearAirport = (NearAirportModel) model;
            // A distance of exactly "0" drops the suffix. For example, distance "15" gives name --
            // 15公里.
            return nearAirport.dispayName + ("0".equals(nearAirport.distance) ? "" : " -- " + nearAirport.distance + "公里");
        } else if (cityListEntity.getmTabType() == 8193) {
            return this.listData.get(index).cityModel.cityName;
        } else {
            return this.listData.get(index).cityModel.cityName_Combine;
        }
    }

    @Override
    public void onSearchClick() {
        // This is skipped when the fragment has no activity, since the search fragment needs the
        // activity's fragment manager. The new fragment gets this page as its select listener.
        if (getActivity() != null) {
            CitySearchForFlightV2 inlandCitySearchNewFragment = CitySearchForFlightV2.newInstance((Bundle) null);
            inlandCitySearchNewFragment.setSelectListener(this);
            FragmentTransactionHelper.addFragment(getActivity().getSupportFragmentManager(), inlandCitySearchNewFragment, inlandCitySearchNewFragment.getTagName());
        }
    }

    private void updateTabType() {
        if (this.selectedCity != null) {
            CityModel m = this.selectedCity.cityModel;
            // Global cities always use tab 8194, and special regions follow the selectTab set in
            // onCitySelected. Other cities use 8193, and no selection gives 8195, which the
            // list-type checks here treat like any tab other than 8193, that is as type 4117.
            if (m.countryEnum == CityModel.CountryEnum.Global) {
                cityListEntity.setmTabType(8194);
            } else if (m.countryEnum == CityModel.CountryEnum.SpecialRegion) {
                cityListEntity.setmTabType(this.selectedCity.selectTab == 0 ? 8193 : 8194);
            } else {
                cityListEntity.setmTabType(8193);
            }
        } else {
            cityListEntity.setmTabType(8195);
        }
    }

    @Override
    protected void initCityListEntity() {
        // The entity is created only once and then reused. Every call resets its title, business
        // type, depart flag and top-bar texts.
        if (cityListEntity == null) {
            cityListEntity = new CityListEntity();
        }
        cityListEntity.setmTitle(this.isDepart ? CtripBaseApplication.getInstance().getString(2131558743) : CtripBaseApplication.getInstance().getString(2131558751));
        cityListEntity.setmBusinessType(this.businessType);
        cityListEntity.setmIsDepart(this.isDepart);
        cityListEntity.setmTopLayoutType(4099).setmLeftText(CtripBaseApplication.getInstance().getString(2131558736)).setmRightText(CtripBaseApplication.getInstance().getString(2131558735)).setmSearchHint(CtripBaseApplication.getInstance().getString(2131559640));
        // The tab type is set last, from the selected city, so it reflects the current selection.
        updateTabType();
    }
}
