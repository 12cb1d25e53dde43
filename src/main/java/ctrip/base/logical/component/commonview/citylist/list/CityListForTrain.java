/*
 * Builds the train city picker backed by the 4121 data set; every selection, from the list or from
 * search, returns with 4121. setupEntity prepares the data, sets a title that depends on isDepart,
 * and loads the cached "trainLocation" city. Once the activity exists, locating starts if no city
 * is cached. Each rebuild fills cityList, historyList and indexList in the same order, and
 * getItemPosition relies on that order to map sections to rows.
 */
package ctrip.base.logical.component.commonview.citylist.list;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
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
import ctrip.city.LocationCityProvider;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.commonview.citylist.search.CitySearchForTrain;
import ctrip.base.logical.component.commonview.citylist.search.CitySearchFragmentV2;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.base.logical.component.commonview.citylist.util.CityListUtil;
import ctrip.business.controller.BusinessController;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.viewcache.util.CitySelectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择器 火车
 */
public class CityListForTrain extends CityListFragmentV2 {

	/**
	 * 创建实例
	 */
	public static CityListForTrain newInstance(Bundle args){
		CityListForTrain listForTrain = new CityListForTrain();
		listForTrain.setArguments(args);
		return listForTrain;
	}
	
	@Override
	public String getItemTitle(int positon) {
		// Unlike the hotel list, only the plain cityName is shown, with no current-city prefix.
		return cityList.get(positon).cityModel.cityName;
	}

	protected void requestLocation() {
		LocationManager2.getInstance(getActivity()).startLocating(15000, new LocationListener() {
			
			
			@Override
			public void onCoordinateSuccess(LocationInfo t) {
			}

			// On failure nothing is rebuilt, so the list keeps its last layout.
			@Override
			public void onLocationFail(CTLocationFailType errType) {
			}

			@Override
			public void onGeoAddressSuccess(GeoAddress t) {
				super.onGeoAddressSuccess(t);
				// As in the hotel list, the city is read back from LocationCityProvider, here
				// under the "trainLocation" key.
				CityModel cityModel = LocationCityProvider.getCity("trainLocation");
				
				locationCity = cityModel;
				
				loadCityList(false);
				
				listView.setmListData(cityList);
				listView.setmIndexData(indexList);
				listView.refreshIndex();
				listView.setmCurrentIndexs(findCurrentPositions());
				listView.refreshList();
			}
			
		});
	}

	/**
	 * onCitySelected receives picks from the search fragment, which openSearch registers with
	 * setSelectListener(this). Null cities and cityID -1 are ignored, and the city is cloned and
	 * wrapped before being returned.
	 */
	@Override
	public void onCitySelected(CityModel city) {
		if(city != null && -1 != city.cityID){
			CityModelForCityList cityModelForCityList = new CityModelForCityList();
			cityModelForCityList.cityModel = city.clone();
			returnSelection(4121, cityModelForCityList);
		}	
	}

	@Override
	protected void loadCityList(boolean locationFailed) {
		 // When shown, the top part is exactly two rows: the locating item, then either the
		 // default row or the located city. History and all 4121 cities follow.
		 CityModelForCityList locatingItem = CityListUtil.getTrainCurrentItem();
		 cityList.clear();
		 indexList.clear();
			
		 if(!locationFailed){
			 hasLocationItem = true;
			 if(locationCity == null){
				 // With location disabled no top rows or "当前" entry are added.
				 if(AppConfigUtil.isLocationDisabled()){
					 hasLocationItem = false;
				 }else{	 
					indexList.add("当前");
					cityList.add(locatingItem);
					cityList.add(CityListUtil.getDefaultLocationItem());
				 }
			 }else{
					indexList.add("当前");

					cityList.add(locatingItem);
					cityList.add(CityListUtil.toLocationItem(locationCity));	
			 }
		 }else{
			 hasLocationItem = false;
		 }
		 
		 historyList = CitySelectUtil.getInstance().getHistoryCityList(4121);
		 cityList.addAll(historyList);
		 cityList.addAll(CitySelectUtil.getInstance().getCityList(4121));
		 
		 if (historyList.size() > 0) {
			indexList.add("历史");
		 }
		 indexList.addAll(CitySelectUtil.getInstance().getIndexList(4121));
	}
	
	/**
	 * Section 0 maps to row 0. With a location item and 3 history cities, section 1 → row 2 and
	 * section 4 → getPosition(4121, 2) + 2 + 3. Without a location item the two-row offset is
	 * dropped. The letter index is section - 1 when history exists and section otherwise.
	 */
	@Override
	public int getItemPosition(int section) {
		if(section == 0) return 0;
		if(hasLocationItem){
			return historyList.size() > 0 ? (section == 1 ? 2 : CitySelectUtil.getInstance().getPosition(4121, section - 2) + 2 + historyList.size()) : CitySelectUtil.getInstance().getPosition(4121, section - 1) + 2;
		}
		return historyList.size() > 0 ? CitySelectUtil.getInstance().getPosition(4121, section - 1) + historyList.size() : CitySelectUtil.getInstance().getPosition(4121, section);  
	}
	
	@Override
	public void handleCityItemSelected(CityModelForCityList city) {
		CityModel selectedCity = city.cityModel;
		
		// The filter matches the hotel list: null models, cityID -1 and names containing
		// EXCLUDED_MARK are not selectable.
		if(selectedCity != null&&selectedCity.cityID != -1&&!selectedCity.cityName.contains(CityListUtil.EXCLUDED_MARK)){
			city.cityModel = selectedCity.clone();
			returnSelection(4121, city);	
		}
		
	}

	@Override
	protected void setupEntity() {
		// Unlike the hotel list, data is prepared for every business type.
		prepareCityData();
		
		if(entity == null){
			entity = new CityListEntity();
		}
		
		entity.setmTitle(isDepart ? CtripBaseApplication.getInstance().getString(R.string.citylist_title_flight_depart) : CtripBaseApplication.getInstance().getString(R.string.citylist_title_flight_arrive));
		entity.setmBusinessType(businessType);
		entity.setmIsDepart(isDepart);
		
		entity.setmTopLayoutType(4097)
			.setmSearchHint(CtripBaseApplication.getInstance().getString(R.string.train_city_hint));
		
		locationCity = LocationCityProvider.getCity("trainLocation");
	}

	@Override
	protected List<Integer> findCurrentPositions() {
		List<Integer> currentSections = new ArrayList<Integer>();
		if(selectedItem != null){
			for(int i = 0; i < cityList.size(); i++){
				CityModel mCityModel = cityList.get(i).cityModel;
				// Rows match the last selection by stationID alone, and rows with a null model are
				// skipped.
				if (mCityModel != null && selectedItem.cityModel != null && selectedItem.cityModel.stationID == mCityModel.stationID) {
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
		CitySearchFragmentV2 citySearchForTrain = CitySearchForTrain.newInstance(CityListUtil.buildSearchBundle(businessType, isDepart));
		citySearchForTrain.setSelectListener(this);
		FragmentUtil.addFragment(faActivity.getSupportFragmentManager(), citySearchForTrain,
				citySearchForTrain.getTagName());
	}

	@Override
	public void refreshData() {
		// 重试刷新一下数据
		CityModel cachedCity = LocationCityProvider.getCity("trainLocation");
		// Any non-null cached city is accepted here, with no cityID check.
		if(cachedCity != null){
			locationCity = cachedCity;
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Locating starts only when setupEntity found no cached train city.
		if(locationCity == null){
			requestLocation();
		}
	}

	@Override
	protected void preloadCityCache() {
		// Only the 4121 data set is loaded ahead of time.
		CitySelectUtil.getInstance().getCityList(4121);
	}
}
