/*
 * Searches cities as the user types and returns the chosen one to the calling activity.
 * searchCities fills the list from the local hotel database. For keywords of two or more bytes it
 * also sends a request for overseas cities and shows a loading row; on success, mergeCityResults
 * rebuilds the list from the database plus the server's overseas cities. Header, empty and loading
 * rows carry cityID 0, -1 and -2, and selectCity ignores them. A real pick is cloned, passed to
 * the CityPickerCallback for history, and returned with tabType as the activity result.
 */
package ctrip.android.view.schedule.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.commonview.citylist.search.CitySearchServiceFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.MyTravelListSender;
import ctrip.viewcache.widget.CitySearchWidgetCacheBean;

import java.util.ArrayList;

public class ScheduleCitySearchFragment extends CitySearchServiceFragment<CityModelForCityList> {

	protected int textHeight;
	protected int indexHeight;

	CitySearchWidgetCacheBean cacheBean = new CitySearchWidgetCacheBean();

	/**
	 * Set by the picker before the fragment is added; when true, mergeCityResults puts overseas
	 * results above domestic ones.
	 */
	public boolean overseasFirst = false;

	/**
	 * The last keyword acted on; onKeywordChanged skips a keyword equal to it.
	 */
	public String currentKeyword = "";

	/**
	 * Returned under key_city_type and kept across recreation through the saved-state Bundle.
	 */
	private int tabType;

	private CityPickerCallback listener;

	public ScheduleCitySearchFragment(int tabType, CityPickerCallback listener) {
		this.tabType = tabType;
		searchByService = true;
		this.listener = listener;
	}

	/**
	 * Used when the system recreates the fragment. tabType comes back in onCreate, but listener
	 * stays null, so picks made after recreation skip onCityChosen.
	 */
	public ScheduleCitySearchFragment() {
		this(0, null);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			tabType = savedInstanceState.getInt("key_city_type", tabType);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("key_city_type", tabType);
	}

	/**
	 * Domestic database hits get a 国内城市 header. Server cities whose cityID matches a database
	 * global hit are removed from overSeasCities itself, and the rest are appended. For example,
	 * database [10, 20] and server [10, 30] give 10, 20, 30 under a 海外城市 header. With no hits at
	 * all, a single 没有结果 row is returned.
	 */
	final ArrayList<CityModelForCityList> mergeCityResults(String keyword, boolean emptyIfNotAvailable,
			ArrayList<CityModelForCityList> overSeasCities) {
		ArrayList<CityModelForCityList> cities = new ArrayList<CityModelForCityList>();

		ArrayList<CityModelForCityList> domesticCities = new ArrayList<CityModelForCityList>();
		ArrayList<CityModelForCityList> globalCitiesCities = new ArrayList<CityModelForCityList>();

		domesticCities = HotelDBUtils.searchCityList(keyword, 4128);
		if (domesticCities.size() > 0)
			domesticCities.add(0, createHeaderItem("国内城市"));
		globalCitiesCities = HotelDBUtils.searchCityList(keyword, 4151);

		ArrayList<CityModelForCityList> removingCities = new ArrayList<CityModelForCityList>();
		for (CityModelForCityList temp : globalCitiesCities) {
			for (CityModelForCityList subTemp : overSeasCities) {
				if (subTemp.cityModel.cityID == temp.cityModel.cityID) {
					removingCities.add(subTemp);
				}
			}
		}
		overSeasCities.removeAll(removingCities);
		globalCitiesCities.addAll(overSeasCities);

		ArrayList<CityModelForCityList> realGlobalCities = globalCitiesCities;
		if (realGlobalCities.size() > 0)
			realGlobalCities.add(0, createHeaderItem("海外城市"));

		if (overseasFirst) {
			cities.addAll(realGlobalCities);
			cities.addAll(domesticCities);
		} else {
			cities.addAll(domesticCities);
			cities.addAll(realGlobalCities);
		}

		if (cities.size() <= 0)
			cities.add(createEmptyItem());
		return cities;
	}

	private static CityModelForCityList createLoadingItem() {
		CityModelForCityList tempforcity = new CityModelForCityList();
		tempforcity.cityModel = new CityModel();
		tempforcity.cityModel.cityName_Combine = "加载中……";
		tempforcity.cityModel.cityID = -2;
		tempforcity.cityModel.cityName = "加载中……";
		return tempforcity;
	}

	private static CityModelForCityList createHeaderItem(String sectionName) {
		CityModelForCityList tempforcity = new CityModelForCityList();
		tempforcity.cityModel = new CityModel();
		tempforcity.cityModel.cityName_Combine = sectionName;
		tempforcity.cityModel.cityID = 0;
		tempforcity.cityModel.cityName = sectionName;
		return tempforcity;
	}

	private static CityModelForCityList createEmptyItem() {
		CityModelForCityList tempforcity = new CityModelForCityList();
		tempforcity.cityModel = new CityModel();
		tempforcity.cityModel.cityName_Combine = "没有结果";
		tempforcity.cityModel.cityID = -1;
		tempforcity.cityModel.cityName = "没有结果";
		return tempforcity;
	}

	@Override
	public BaseAdapter createAdapter() {
		return new ScheduleCityListAdapter(this);
	}

	public ArrayList<CityModelForCityList> searchCities(String keyword) {
		ArrayList<CityModelForCityList> cities = new ArrayList<CityModelForCityList>();

		ArrayList<CityModelForCityList> domesticCitiesCities = new ArrayList<CityModelForCityList>();
		ArrayList<CityModelForCityList> globalCitiesCities = new ArrayList<CityModelForCityList>();

		domesticCitiesCities = HotelDBUtils.searchCityList(keyword, 4128);
		if (domesticCitiesCities.size() > 0)
			domesticCitiesCities.add(0, createHeaderItem("国内城市"));
		cities.addAll(domesticCitiesCities);

		// The byte length uses the platform charset, which is UTF-8 on Android. One Chinese
		// character already passes this check, while one Latin letter does not.
		if (keyword.getBytes().length >= 2) {
			globalCitiesCities = HotelDBUtils.searchCityList(keyword, 4151);
			SenderResultModel result = MyTravelListSender.getInstance().sendGetHotelCityListSearch(cacheBean, keyword,
					2);
			cancelOtherSession("GET_GLOBAL_CITY", result.getToken());
			BussinessSendModelBuilder builder = new BussinessSendModelBuilder(result);
			CtripBussinessExchangeModel build = builder
					.setShowProgress(true)
					.setCancelable(false)
					.setCallback(new BusinessCallback() {

						@Override
						public void onSearchSucceeded(String tag, ResponseModel responseModel, boolean isStopped) {
							// Rebuilds from the edit text at response time rather than from this
							// request's keyword; the loading row disappears because the whole list
							// is replaced.
							searchResults = mergeCityResults(searchEditText.getText().toString(), true,
									cacheBean.overSeasCityList);
							resultAdapter.notifyDataSetChanged();
						}

						@Override
						public void onSearchFailed(String tag, ResponseModel responseModel, boolean isStopped) {
							// Failure leaves an empty list with no 没有结果 row.
							searchResults = new ArrayList<CityModelForCityList>();
							resultAdapter.notifyDataSetChanged();
						}
					}).build();
			BusinessDialogHelper.sendRequest(build, this, (CtripBaseActivityV2) getActivity());
			// The loading row follows the domestic results until a callback replaces the list.
			cities.add(createLoadingItem());
		} else {
			cancelOtherSession("GET_GLOBAL_CITY", "");
		}

		// Only a short keyword with no domestic hits reaches this, because the longer branch
		// always adds the loading row.
		if (cities.size() <= 0)
			cities.add(createEmptyItem());
		return cities;
	}

	@Override
	protected void onListItemClick(int position) {
		selectCity((CityModelForCityList) resultAdapter.getItem(position));
	}

	protected void selectCity(CityModelForCityList clickCityForCityList) {
		int curBusinessType = 4128;
		// Header (0), loading (-2) and empty (-1) rows keep their models unchanged and are never
		// persisted, chosen or returned.
		boolean isCity = clickCityForCityList.cityModel != null && clickCityForCityList.cityModel.cityID != 0
				&& clickCityForCityList.cityModel.cityID != -2 && clickCityForCityList.cityModel.cityID != -1;
		if (isCity) {
			CityModel clickCity = clickCityForCityList.cityModel.clone();
			if (clickCityForCityList.cityModel.countryEnum == CountryEnum.Domestic) {
				clickCityForCityList.cityModel = clickCity;
			} else if (clickCityForCityList.cityModel.countryEnum == CountryEnum.Global) {
				clickCityForCityList.cityModel = clickCity;
				curBusinessType = 4151;
			} else {
				// Kinds other than Domestic and Global, such as SpecialRegion, get MIN_VALUE,
				// which makes the picker's refreshTabType choose the 8193 tab for them.
				clickCityForCityList.cityModel = clickCity;
				clickCityForCityList.selectTab = Integer.MIN_VALUE;
			}
		}

		if (curBusinessType != -1 && clickCityForCityList != null && isCity && listener != null) {
			listener.onCityChosen(clickCityForCityList);
		}

		if (getActivity() != null && isCity) {
			Intent intent = new Intent();
			intent.putExtra("key_city_data", clickCityForCityList);
			// This is the type the picker passed in, not the type of the chosen city.
			intent.putExtra("key_city_type", tabType);
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity().finish();
		}
	}

	@Override
	protected void initDimensions() {
		searchHint = CtripBaseApplication.getInstance().getString(R.string.travel_schedule_city_choice_hint);

		// getDimension returns pixels as a float; the cast drops the fraction.
		textHeight = (int) getResources().getDimension(R.dimen.hotel_city_select_text_height);
		indexHeight = (int) getResources().getDimension(R.dimen.city_select_index_height);
	}

	/**
	 * Acts only when the keyword differs from currentKeyword. Clearing the text hides the results
	 * and cancels the pending overseas request; any other text runs a new search. The adapter is
	 * notified either way.
	 */
	@Override
	protected void onKeywordChanged(String keyword) {
		if ("".equals(keyword)) {
			// 1)重置逻辑
			if (!currentKeyword.equals(keyword)) {
				currentKeyword = keyword;
				resultLayout.setVisibility(View.GONE);
				searchResults.clear();
				cancelOtherSession("GET_GLOBAL_CITY", "");
			}
		} else {
			// 2)搜索逻辑
			if (!currentKeyword.equals(keyword)) {
				currentKeyword = keyword;
				resultLayout.setVisibility(View.VISIBLE);
				searchResults = searchCities(keyword);
				if (searchResults == null)
					searchResults = new ArrayList<CityModelForCityList>();
			}
		}
		resultAdapter.notifyDataSetChanged();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results for request code 100 are handled like a list pick through selectCity; other
		// codes go to the base class.
		if (requestCode == 100) {
			if (resultCode == Activity.RESULT_OK) {
				CityModelForCityList tempforcity = (CityModelForCityList) data.getSerializableExtra(
						"key_city_data");
				selectCity(tempforcity);
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

}
