/*
 * Shows a city list with domestic and overseas tabs and returns the picked city to the calling
 * activity. preloadCityCache loads the recent picks for 4128 and 4151 from ScheduleCityCache.
 * loadCityList builds the rows for the current tab: optional location rows, then history, then
 * cached cities, with an index list that getItemPosition maps back to rows. Picks from the list go
 * through handleCityItemSelected to returnSelection, and picks on the search screen come back
 * through onCityChosen; both move the city to the front of its history and save it.
 */
package ctrip.android.view.schedule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.location.LocationListener;
import ctrip.android.location.GeoAddress;
import ctrip.android.location.LocationManager2;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.util.ScheduleCityCache;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.list.CityListFragmentV2;
import ctrip.base.logical.component.commonview.citylist.util.CityListEntity;
import ctrip.base.logical.component.commonview.citylist.util.CityListUtil;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.city.LocationCityProvider;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCityPickerFragment extends CityListFragmentV2 implements CityPickerCallback {

	/**
	 * loadCityList assigns one of these lists to historyList by reference, so addToHistory also
	 * changes the history rows being shown.
	 */
	protected ArrayList<CityModelForCityList> domesticCities = new ArrayList<CityModelForCityList>();
	protected ArrayList<CityModelForCityList> globalCities = new ArrayList<CityModelForCityList>();

	public static ScheduleCityPickerFragment newInstance(Bundle args) {
		ScheduleCityPickerFragment fragment = new ScheduleCityPickerFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void preloadCityCache() {
		// 这里读取缓存的时候，把所有可能用到的数据实现确定
		ScheduleCityCache.getInstance().getCityList(4128);
		ScheduleCityCache.getInstance().getCityList(4151);

		domesticCities = ScheduleCityCache.getInstance().loadHistoryCities(4128);
		globalCities = ScheduleCityCache.getInstance().loadHistoryCities(4151);
	}

	private ArrayList<CityModelForCityList> getCityList(int businessType) {
		return businessType == 4151 ? globalCities : domesticCities;
	}

	/**
	 * History is saved only when businessType is not -1, the model is non-null and cityID is not
	 * 0. The history list and its saved type follow the city's countryEnum, not the argument, so a
	 * SpecialRegion city passed with 4151 goes into the 4128 history. The result is set and the
	 * activity finished whenever it is attached, even if saving was skipped.
	 */
	@Override
	protected void returnSelection(int businessType, CityModelForCityList cityForCityList) {
		// 这里持久化数据
		if (businessType != -1 && cityForCityList != null && cityForCityList.cityModel != null
				&& cityForCityList.cityModel.cityID != 0) {

			// 1).持久化
			if (historyList == null)
				historyList = new ArrayList<CityModelForCityList>();

			ArrayList<CityModelForCityList> curcities;
			if (cityForCityList.cityModel.countryEnum == CountryEnum.Global)
				curcities = globalCities;
			else
				curcities = domesticCities;

			addToHistory(curcities, cityForCityList);
			int curType = cityForCityList.cityModel.countryEnum == CountryEnum.Global ? 4151 : 4128;
			ScheduleCityCache.getInstance().saveHistoryCities(curcities, curType);
		}

		if (getActivity() != null) {
			Intent intent = new Intent();
			intent.putExtra("key_city_data", cityForCityList);
			// The result carries this.businessType, the picker's own type, not the type of the chosen
			// city.
			intent.putExtra("key_city_type", this.businessType);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}

	}

	/**
	 * 更新当前的tab类型
	 */
	private void refreshTabType() {
		// With no selected city the tab falls back to 8193, the same tab the domestic branch uses.
		if (selectedItem != null) {
			if (selectedItem.cityModel.countryEnum == CountryEnum.Global) {
				// Global cities open the overseas tab unless selectTab was set to
				// Integer.MIN_VALUE, which handleCityItemSelected sets when a non-domestic city is picked
				// from the domestic tab.
				entity.setmTabType(selectedItem.selectTab != Integer.MIN_VALUE ? 8194 : 8193);
			} else if (selectedItem.cityModel.countryEnum == CountryEnum.Domestic) {
				entity.setmTabType(8193);
			} else {
				// For other kinds, such as SpecialRegion, the tab is domestic unless selectTab is
				// Integer.MAX_VALUE, the mark handleCityItemSelected sets when picking from the overseas tab.
				entity.setmTabType(selectedItem.selectTab != Integer.MAX_VALUE ? 8193 : 8194);
			}
		} else {
			entity.setmTabType(8193);
		}
	}

	@Override
	protected void setupEntity() {
		// Only the 4128 picker calls prepareCityData; an existing entity is reused and its fields
		// are overwritten.
		if (businessType == 4128) {
			prepareCityData();
		}

		if (entity == null)
			entity = new CityListEntity();
		entity.setmTitle(CtripBaseApplication.getInstance().getString(R.string.citylist_title_hotel));
		entity.setmBusinessType(businessType);
		entity.setmTopLayoutType(4099)
				.setmLeftText(CtripBaseApplication.getInstance().getString(R.string.citylist_tab_inland))
				.setmRightText(CtripBaseApplication.getInstance().getString(R.string.citylist_tab_oversea))
				.setmSearchHint(
						CtripBaseApplication.getInstance().getString(R.string.travel_schedule_city_choice_hint));

		// This must come after entity is created, because it writes the tab type into it.
		refreshTabType();
	}

	@Override
	public String getItemTitle(int section) {
		// Prefers cityName_Combine and falls back to cityName when it is empty; a located row for
		// city X reads 当前城市：X.
		String itemName = cityList.get(section).cityModel.cityName_Combine;
		if (TextUtils.isEmpty(itemName))
			itemName = cityList.get(section).cityModel.cityName;

		if (cityList.get(section).isFromPositionLocation)
			itemName = "当前城市：" + itemName;
		return itemName;
	}

	@Override
	protected List<Integer> findCurrentPositions() {
		List<Integer> selectedPositions = new ArrayList<Integer>();
		// A city that sits in both the history and the main list yields two positions; rows marked
		// neverChoosed never match.
		if (selectedItem != null) {
			for (int i = 0; i < cityList.size(); i++) {
				CityModel curCityModel = cityList.get(i).cityModel;
				if (curCityModel != null && selectedItem.cityModel.cityID == curCityModel.cityID
						&& selectedItem.cityModel.districtID == curCityModel.districtID
						&& selectedItem.cityModel.cityName.equals(curCityModel.cityName)
						&& !curCityModel.hotelAdditionInfoModel.neverChoosed) {
					selectedPositions.add(i);
				}
			}
		}
		return selectedPositions;
	}

	@Override
	public int getItemPosition(int section) {
		// Returns a row offset for an index section. The base offset is 3 with a location item and
		// 2 without. When history exists, section 1 is the history block, and later sections add
		// its size plus the cached value for section - 2. With a location item, two history cities
		// and section 3, this gives 3 + 2 + getCityIdAt(type, 1).
		if (section == 0)
			return 0;

		int businessType = entity.getmTabType() == 8193 ? 4128 : 4151;

		int rowCount = 0;
		if (hasLocationItem) {
			if (historyList.size() > 0) {
				if (section == 1)
					rowCount = 3;
				else
					rowCount = 3 + historyList.size()
							+ ScheduleCityCache.getInstance().getCityIdAt(businessType, section - 2);
			} else {
				rowCount = 3 + ScheduleCityCache.getInstance().getCityIdAt(businessType, section - 1);
			}

		} else {
			if (historyList.size() > 0) {
				if (section == 1)
					rowCount = 2;
				else
					rowCount = 2 + historyList.size()
							+ ScheduleCityCache.getInstance().getCityIdAt(businessType, section - 2);
			} else {
				rowCount = 2 + ScheduleCityCache.getInstance().getCityIdAt(businessType, section - 1);
			}
		}
		return rowCount;
	}

	/**
	 * clickCity is the row object itself, so its cloned model and any selectTab mark are set on
	 * that row before it is returned. On the 8193 tab every pick returns as 4128, with
	 * non-domestic cities marked MIN_VALUE. On the other tab, domestic cities return as 4128,
	 * SpecialRegion ones are marked MAX_VALUE, and all non-domestic ones return as 4151.
	 * refreshTabType reads these marks back.
	 */
	@Override
	public void handleCityItemSelected(CityModelForCityList clickCity) {
		CityModel clickCityModel = clickCity.cityModel;
		if (clickCityModel != null && clickCityModel.cityID == 0) {
		}
		if (clickCityModel == null || clickCityModel.cityID == -1
				|| clickCityModel.cityName.contains(CityListUtil.UNSELECTABLE_MARK))
			return;

		if (clickCity.isFromPositionLocation) {
		}

		clickCity.cityModel = clickCityModel.clone();

		if (entity.getmTabType() == 8193) {
			if (clickCity.cityModel.countryEnum != CountryEnum.Domestic) {
				clickCity.selectTab = Integer.MIN_VALUE;
			}

			returnSelection(4128, clickCity);
		} else {
			if (clickCity.cityModel.countryEnum == CountryEnum.Domestic) {
				returnSelection(4128, clickCity);
			} else {
				if (clickCity.cityModel.countryEnum == CountryEnum.SpecialRegion) {
					clickCity.selectTab = Integer.MAX_VALUE;
				}
				returnSelection(4151, clickCity);
			}
		}
	}

	@Override
	protected void loadCityList(boolean ignoreLocation) {
		int curType;
		if (entity.getmTabType() == 8194) {
			curType = 4151;
		} else {
			curType = 4128;
		}

		// 这里确定定位城市数据的获取
		CityModelForCityList curLocationCity = ScheduleCityCache.createCurrentLocationItem(true);
		// ignoreLocation drops location rows even when locationCity is known. Otherwise, a known
		// locationCity gives two location rows and a 当前 index entry. Without one, disabled
		// location gives no location rows, and anything else gives a single locating row with no
		// index entry.
		if (!ignoreLocation) {
			if (locationCity == null) {
				if (AppConfigUtil.isLocationDisabled()) {
					hasLocationItem = false;
					historyList = getCityList(curType);
					indexList.clear();
					if (historyList.size() > 0)
						indexList.add("历史");
					indexList.addAll(ScheduleCityCache.getInstance().getCityNames(curType));

					cityList.clear();
					cityList.addAll(historyList);
					cityList.addAll(ScheduleCityCache.getInstance().getCityList(curType));
				} else {
					hasLocationItem = true;
					historyList = getCityList(curType);
					cityList.clear();
					cityList.addAll(historyList);
					cityList.addAll(ScheduleCityCache.getInstance().getCityList(curType));
					indexList.clear();
					if (historyList.size() > 0)
						indexList.add("历史");
					indexList.addAll(ScheduleCityCache.getInstance().getCityNames(curType));

					// 增加第一项：正在定位
					cityList.add(0, ScheduleCityCache.createLocatingCity());
				}
			} else {
				hasLocationItem = true;

				historyList = getCityList(curType);
				cityList.clear();
				cityList.addAll(historyList);
				cityList.addAll(ScheduleCityCache.getInstance().getCityList(curType));
				indexList.clear();
				indexList.add("当前");
				if (historyList.size() > 0)
					indexList.add("历史");
				indexList.addAll(ScheduleCityCache.getInstance().getCityNames(curType));

				// 增加前两项：当前城市项、定位城市
				cityList.add(0, ScheduleCityCache.wrapCityModel(locationCity));
				// Both inserts go to index 0, so curLocationCity ends up first and the wrapped
				// locationCity second.
				cityList.add(0, curLocationCity);
			}
		} else {
			hasLocationItem = false;
			historyList = getCityList(curType);
			cityList.clear();
			cityList.addAll(historyList);
			cityList.addAll(ScheduleCityCache.getInstance().getCityList(curType));

			indexList.clear();
			if (historyList.size() > 0)
				indexList.add("历史");
			indexList.addAll(ScheduleCityCache.getInstance().getCityNames(curType));
		}
	}

	@Override
	public void openSearch() {
		if (getActivity() != null) {
			// The search screen returns this picker's businessType as key_city_type and reports
			// picks back through onCityChosen; overseasFirst follows the current tab.
			ScheduleCitySearchFragment searchFragment = new ScheduleCitySearchFragment(businessType, this);
			searchFragment.overseasFirst = entity.getmTabType() == 8194;
			FragmentUtil.addFragment(getActivity().getSupportFragmentManager(), searchFragment,
					searchFragment.getTagName());
		}
	}

	// 最多保留3条历史
	private void addToHistory(List<CityModelForCityList> searchHistories, CityModelForCityList city) {
		// Keeps the list most recent first and at most three long, after dropping a leading cityID
		// -1 row. From [A, B, C], picking D gives [D, A, B] and picking B gives [B, A, C].
		if (city == null || city.cityModel == null) {
			return;
		}
		if (!searchHistories.isEmpty() && searchHistories.get(0) != null
				&& searchHistories.get(0).cityModel.cityID == -1)
			searchHistories.remove(0);

		boolean hasItem = false;
		int removingPosition = -1;
		for (int i = searchHistories.size() - 1; i >= 0; i--) {
			if (searchHistories.get(i).cityModel == null)
				continue;
			if (city.cityModel.equals(searchHistories.get(i).cityModel)) {
				hasItem = true;
				removingPosition = i;
				break;
			}
		}

		if (hasItem) {
			// 如果已经存在了
			searchHistories.remove(removingPosition);
			searchHistories.add(0, city);
		} else {
			// 如果不存在
			if (searchHistories.size() < 3) {
				searchHistories.add(0, city);
			} else {
				searchHistories.add(0, city);
				searchHistories.remove(searchHistories.size() - 1);
			}
		}
		// A list that was already longer than three before this call is cut to its first three
		// entries here.
		if (searchHistories.size() > 3) {
			CityModelForCityList city1 = searchHistories.get(0);
			CityModelForCityList city2 = searchHistories.get(1);
			CityModelForCityList city3 = searchHistories.get(2);
			searchHistories.clear();
			searchHistories.add(city1);
			searchHistories.add(city2);
			searchHistories.add(city3);
		}
	}

	/**
	 * 监听定位完成事件
	 */
	private LocationListener locationListener = new LocationListener() {
		// refreshData updates listView, so it is posted to the UI thread; nothing runs once the
		// fragment is detached.
		@Override
		public void onGeoAddressSuccess(GeoAddress locationInfo) {
			if (getActivity() != null)
				getActivity()
						.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								refreshData();
							}

						});
		}
	};

	@Override
	public void refreshData() {
		// A stored hotelLocation city becomes locationCity with cityName_Combine reset to
		// cityName, so its label is the plain name. Without one, the list is built with no
		// location rows, even if an earlier locationCity is still held.
		if (LocationCityProvider.getCity("hotelLocation") != null) {
			locationCity = LocationCityProvider.getCity("hotelLocation");
			locationCity.cityName_Combine = locationCity.cityName;
			loadCityList(false);
		} else {
			loadCityList(true);
		}
		listView.setmListData(cityList);
		listView.setmIndexData(indexList);
		listView.setmCurrentIndexs(findCurrentPositions());
		listView.refreshList();
		listView.refreshIndex();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The listener is removed in onDestroy rather than onPause, so location updates keep
		// refreshing the list while the fragment is paused.
		LocationManager2.getInstance(getActivity()).addLocationListener(locationListener);
	}

	@Override
	public void onDestroy() {
		LocationManager2.getInstance(getActivity()).removeLocationListener(locationListener);
		super.onDestroy();
	}

	@Override
	public void onCitySelected(CityModel cityModel) {
	}

	/**
	 * Saves history like returnSelection but without its guard and without finishing, because the
	 * search screen sets the result and finishes the activity itself.
	 */
	@Override
	public void onCityChosen(CityModelForCityList cityForCityList) {
		// 1).持久化
		ArrayList<CityModelForCityList> curcities;
		if (cityForCityList.cityModel.countryEnum == CountryEnum.Global)
			curcities = globalCities;
		else
			curcities = domesticCities;

		addToHistory(curcities, cityForCityList);
		int curType = cityForCityList.cityModel.countryEnum == CountryEnum.Global ? 4151 : 4128;
		ScheduleCityCache.getInstance().saveHistoryCities(curcities, curType);
	}

}
