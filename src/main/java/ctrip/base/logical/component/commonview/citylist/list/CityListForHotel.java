/*
 * Builds and drives the hotel city picker, which has a domestic tab (8193) and an overseas tab
 * (8194) backed by the 4128 and 4151 city data sets. setupEntity fills the shared entity with
 * titles and tab labels, chooses the starting tab from the previously selected city, and loads the
 * cached "hotelLocation" city. onCreateView then binds the list and starts locating if no valid
 * city is known. Each location outcome calls loadCityList to rebuild cityList, historyList and
 * indexList, and the result is pushed into listView. getItemPosition maps index sections back to
 * rows, so it must agree with the row layout loadCityList produces.
 */
package ctrip.base.logical.component.commonview.citylist.list;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.location.CTLocation.CTLocationFailType;
import ctrip.android.location.LocationListener;
import ctrip.android.location.LocationInfo;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationManager2;
import ctrip.android.unicom.R;
import ctrip.android.view.hotel.common.widget.HotelCityListView;
import ctrip.city.LocationCityProvider;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.commonview.citylist.search.CitySearchForHotel;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.base.logical.component.commonview.citylist.util.CityListUtil;
import ctrip.base.logical.component.widget.CtripTitleClickListener;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.viewcache.util.CitySelectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店城市列表 城市选择器
 */
public class CityListForHotel extends CityListFragmentV2 {

	/**
	 * 创建实例
	 */
	public static CityListForHotel newInstance(Bundle args){
		CityListForHotel listForHotel = new CityListForHotel();
		listForHotel.setArguments(args);
		return listForHotel;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// onCreateView reads entity, businessType and isDepart, so these must already be set
		// before the view is built.
		View rootView = inflater.inflate(R.layout.hotel_city_list_layout, null);
		CtripTitleView ctripTitleView = (CtripTitleView) rootView.findViewById(R.id.title_view);
		ctripTitleView.setOnTitleClickListener(new CtripTitleClickListener() {
			@Override
			public void onLogoClick(View v) {
				CityListUtil.onLogoClicked(businessType, isDepart);
			}
		});		
		
		listView = (HotelCityListView) rootView.findViewById(R.id.citylist_view);
		listView.setmActionListener(this);
		listView.setmEntity(entity);
		// Without service only the no-service view is added; the list is still bound below.
		if(!entity.ismHasService()){
			((HotelCityListView)listView).showNoServiceView();

		}
		ctripTitleView.setTitleText(entity.getmTitle());
		
		bindListViews();
		
		// A cached city with cityID 0 or less counts as no location, so locating starts again.
		if(locationCity == null || locationCity.cityID <= 0){
			requestLocation();
		}
		return rootView;
	}

	// 8193: 国内tab, 8194: 海外tab
	private void updateTabType(){
		// The tab defaults to domestic and stays there when nothing was selected before.
		int tab = 8193;
		if(selectedItem != null){
			// Global cities reopen on the overseas tab unless they were marked with
			// Integer.MIN_VALUE. handleCityItemSelected sets that mark when such a city is picked
			// from the domestic tab.
			if (CountryEnum.Global == selectedItem.cityModel.countryEnum){
				if(selectedItem.selectTab==Integer.MIN_VALUE){
					tab = 8193;
				}else {
					tab = 8194;
				}
			}else if(CountryEnum.Domestic == selectedItem.cityModel.countryEnum){
				tab = 8193;
			}else { // 港澳台
				// Cities that are neither Global nor Domestic open on the overseas tab only when
				// marked with Integer.MAX_VALUE. handleCityItemSelected sets that mark for
				// SpecialRegion cities picked on the overseas tab.
				if (selectedItem.selectTab != Integer.MAX_VALUE) {
					tab = 8193;
				} else {
					tab = 8194;
				}
			}

		}
		entity.setmTabType(tab);
	}
	
	@Override
	public String getItemTitle(int position) {
		// The combined name is preferred and the plain cityName is the fallback. Rows that came
		// from positioning get the "当前城市：" prefix.
		String title = cityList.get(position).cityModel.cityName_Combine;
		if(TextUtils.isEmpty(title)){
			title = cityList.get(position).cityModel.cityName;
		}
		return cityList.get(position).isFromPositionLocation ? "当前城市：" + title : title;
	}

	protected void requestLocation() {
		// 15000 is passed as the locating limit; callbacks arrive on the listener below.
		LocationManager2.getInstance(CtripBaseApplication.getInstance()).startLocating(15000, new LocationListener() {
			
			
			@Override
			public void onCoordinateSuccess(LocationInfo t) {
				
			}

			@Override
			public void onLocationFail(CTLocationFailType errType) {
				// Location failure rebuilds the data without the location row and hands it to
				// listView (refreshData, which also takes a city located meanwhile).
				refreshData();
			}

			@Override
			public void onGeoAddressSuccess(GeoAddress t) {
				super.onGeoAddressSuccess(t);
				// The geo result is not read directly; the city is taken from LocationCityProvider
				// under the "hotelLocation" key.
				CityModel cityModel = LocationCityProvider.getCity("hotelLocation");
				
				locationCity = cityModel;
				
				loadCityList(false);
				
				// The index is refreshed before the current positions are set, and the list is
				// redrawn last.
				listView.setmListData(cityList);
				listView.setmIndexData(indexList);
				listView.refreshIndex();
				listView.setmCurrentIndexs(findCurrentPositions());
				listView.refreshList();
			}
			
		});
	}

	@Override
	public void onCitySelected(CityModel city) {
	}

	/**
	 * Rows are the top items (locating, nearby, then a location row when shown), then history,
	 * then every city of the tab. indexList mirrors this as "当前", then "历史" if any history exists,
	 * then the letter sections.
	 */
	@Override
	protected void loadCityList(boolean locationFailed) {
		// 海外tab取4151的城市数据，否则取4128
		int tab = entity.getmTabType() == 8194 ? 4151
				: 4128;
		
		CityModelForCityList nbItem = CityListUtil.getNearbyItem();
		CityModelForCityList locatingItem = CityListUtil.getLocatingItem(true);
		
		if(!locationFailed){
			if(locationCity == null){
				 // With location disabled only the locating and nearby rows lead the list, so
				 // hasLocationItem is false and sections start two rows in.
				 if(AppConfigUtil.isLocationDisabled()){
					 hasLocationItem = false;
					 historyList = CitySelectUtil.getInstance().getHistoryCityList(tab);
					 indexList.clear();
					 
					 indexList.add("当前");
					 if (historyList.size() > 0) {
						 indexList.add("历史");
					 }
					 indexList.addAll(CitySelectUtil.getInstance().getIndexList(tab));
					 cityList.clear();
					 cityList.addAll(historyList);
					 cityList.addAll(CitySelectUtil.getInstance().getCityList(tab));
					 cityList.add(0, nbItem);
					 cityList.add(0, locatingItem);
				 }else{
					 hasLocationItem = true;
					 historyList = CitySelectUtil.getInstance().getHistoryCityList(tab);
					 cityList.clear();
					 cityList.addAll(historyList);
					 cityList.addAll(CitySelectUtil.getInstance().getCityList(tab));

					 indexList.clear();
					 indexList.add("当前");
					 if (historyList.size() > 0) {
						 indexList.add("历史");
					 }
					 

					 indexList.addAll(CitySelectUtil.getInstance().getIndexList(tab));
						
					 // Items are inserted at 0 in reverse order, so the final order is locating,
					 // nearby, default location row.
					 cityList.add(0, CityListUtil.getDefaultLocationItem());
					 cityList.add(0, nbItem);
					 cityList.add(0, locatingItem);
				 }
			}else{
					hasLocationItem = true;
					historyList = CitySelectUtil.getInstance().getHistoryCityList(tab);
					cityList.clear();
					cityList.addAll(historyList);
					cityList.addAll(CitySelectUtil.getInstance().getCityList(tab));

					indexList.clear();
					indexList.add("当前");
					if (historyList.size() > 0) {
						indexList.add("历史");
					}
					
					indexList.addAll(CitySelectUtil.getInstance().getIndexList(tab));
					
					// A city without a positive cityID gets no location row, even though
					// hasLocationItem is true.
					if(locationCity.cityID > 0){
						cityList.add(0, CityListUtil.toLocationItem(locationCity));
					}
					
					cityList.add(0, nbItem);
					cityList.add(0, locatingItem);
			}
		}else{
			hasLocationItem = false;
			historyList = CitySelectUtil.getInstance().getHistoryCityList(tab);
			cityList.clear();
			cityList.addAll(historyList);
			cityList.addAll(CitySelectUtil.getInstance().getCityList(tab));
			cityList.add(0, nbItem);
			cityList.add(0, locatingItem);

			// On failure the "当前" index entry is kept, so section 0 still maps to the top rows.
			indexList.clear();
			indexList.add("当前");
			if (historyList.size() > 0) {
				indexList.add("历史");
			}
			
			indexList.addAll(CitySelectUtil.getInstance().getIndexList(tab));
		}
	}
	
	/**
	 * Section 0 ("当前") always maps to row 0. Later sections skip the top rows, which are 3 with a
	 * location item and 2 without. Example: a location item and 2 history cities give section 1 →
	 * row 3 and section 2 → 3 + getPosition(tab, 0) + 2. The letter index passed to getPosition is
	 * section - 2 when history exists and section - 1 otherwise.
	 */
	@Override
	public int getItemPosition(int section) {
		if(section == 0) return 0;
		
		int tab = entity.getmTabType() == 8193 ? 4128
				: 4151;
		int result = 0;
		
		if(hasLocationItem){
			if(historyList.size() > 0){
				if(section == 1){
					result = 3;
				}else{
					result = 3 + CitySelectUtil.getInstance().getPosition(tab, section - 2) +  historyList.size();
				}
			}else{
				result = 3 + CitySelectUtil.getInstance().getPosition(tab, section - 1);
			}
		}else{
			if(historyList.size() > 0){
				if(section == 1){
					result = 2;
				}else{
					result = 2 + CitySelectUtil.getInstance().getPosition(tab, section - 2) +  historyList.size();
				}
			}else{
				result = 2 + CitySelectUtil.getInstance().getPosition(tab, section - 1);
			}
		}
	
		return result;
	}
	
	@Override
	public void handleCityItemSelected(CityModelForCityList city) {
		CityModel selectedCity = city.cityModel;
		if(selectedCity != null && selectedCity.cityID == 0) {
		}
		
		// Rows whose model is null, whose cityID is -1 or whose name contains EXCLUDED_MARK are
		// not selectable.
		if(selectedCity != null&&selectedCity.cityID != -1&&!selectedCity.cityName.contains(CityListUtil.EXCLUDED_MARK)){
			
			if(city.isFromPositionLocation){

			}
			
			// The model is cloned before being returned, so the caller never holds the list's own
			// instance.
			city.cityModel = selectedCity.clone();
			
			// The domestic tab always answers with 4128 and tags non-domestic picks with
			// MIN_VALUE. The overseas tab answers with 4128 for domestic cities and 4151
			// otherwise, tagging SpecialRegion picks with MAX_VALUE. updateTabType reads these
			// tags to reopen the same tab.
			if(entity.getmTabType() == 8193){
				if (city.cityModel.countryEnum != CountryEnum.Domestic){
					city.selectTab = Integer.MIN_VALUE;
				} 
				returnSelection(4128, city);
			}else{
				if (city.cityModel.countryEnum == CountryEnum.Domestic){
					returnSelection(4128, city);
				}else {
					if (city.cityModel.countryEnum == CountryEnum.SpecialRegion){
						city.selectTab = Integer.MAX_VALUE;
					}
					returnSelection(4151, city);
				}
				
			}
		}
	}

	@Override
	protected void setupEntity() {
		// City data is prepared only for the 4128 business type; other types use whatever is
		// already loaded.
		if(businessType == 4128){
			prepareCityData();
		}
		if(entity == null){
			entity = new CityListEntity();
		}
		
		entity.setmTitle(CtripBaseApplication.getInstance().getString(R.string.citylist_title_hotel));
		entity.setmBusinessType(businessType);
		
		entity.setmTopLayoutType(4099)
			.setmLeftText(CtripBaseApplication.getInstance().getString(R.string.citylist_tab_inland))
			.setmRightText(CtripBaseApplication.getInstance().getString(R.string.citylist_tab_oversea))
			.setmSearchHint(CtripBaseApplication.getInstance().getString(R.string.hotel_city_hint));
		
		// The tab must be set before loadCityList, which picks the 4128 or 4151 data set from it.
		updateTabType();
		
		locationCity = LocationCityProvider.getCity("hotelLocation");		
	}

	/**
	 * Rows match the last selection by both cityID and districtID, and rows flagged neverChoosed
	 * are skipped. Because a city can sit in both history and the main list, several rows can be
	 * returned.
	 */
	@Override
	protected List<Integer> findCurrentPositions() {
		List<Integer> currentSections = new ArrayList<Integer>();
		if(selectedItem != null){
			for(int i = 0; i < cityList.size(); i++){
				CityModel mCityModel = cityList.get(i).cityModel;
				CityModel mSelectCityModel = selectedItem.cityModel;
				// 标记上次选择的城市
				if (mCityModel !=null && mSelectCityModel.cityID == mCityModel.cityID&&mSelectCityModel.districtID ==mCityModel.districtID&&!mCityModel.hotelAdditionInfoModel.neverChoosed){
					currentSections.add(i);
				}
			}
		}
		return currentSections;
	}

	@Override
	public void openSearch() {
		FragmentActivity faActivity = getActivity();
		if(faActivity == null) return;
		CitySearchForHotel citySearchForHotel = new CitySearchForHotel(businessType);
		// The search fragment searches overseas only when the overseas tab is showing.
		citySearchForHotel.overseas = entity.getmTabType() == 8194;
		FragmentUtil.addFragment(faActivity.getSupportFragmentManager(), citySearchForHotel,
				citySearchForHotel.getTagName());
	}

	@Override
	public void refreshData() {
		// 重试刷新一下数据
		CityModel cachedCity = LocationCityProvider.getCity("hotelLocation");
		// A cached city only counts when its cityID is positive; otherwise the list is rebuilt as
		// a location failure.
		if(cachedCity != null && cachedCity.cityID > 0){
			locationCity = cachedCity;
			// Copying cityName into cityName_Combine makes getItemTitle show the plain name for
			// the location row.
			locationCity.cityName_Combine = locationCity.cityName;
			loadCityList(false);
		}else{
			loadCityList(true);
		}
		listView.setmListData(cityList);
		listView.setmIndexData(indexList);
		listView.setmCurrentIndexs(findCurrentPositions());
		listView.refreshList();
		listView.refreshIndex();
	}

	@Override
	protected void preloadCityCache() {
		// Both data sets are loaded ahead of time so switching tabs needs no first load.
		CitySelectUtil.getInstance().getCityList(4128);
		CitySelectUtil.getInstance().getCityList(4151);
	}
	
}
