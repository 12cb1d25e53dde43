/*
 * Location search page scoped to one city. It reads a district id, a city name, a use-location
 * flag and a global flag from its arguments, asks the district suggest service for matching
 * places, and returns a tapped place with its coordinates to the calling activity. Loading more
 * results, or tapping a history keyword, instead saves that keyword under key 8 and opens the POI
 * tab list for the district. Replies are applied only while the box still matches their keyword.
 * getHistoryKeywords always returns a new empty list.
 */
package ctrip.android.view.destination.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.android.view.destination.poi.list.JoyTabFragment;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.DistanceHelper;
import ctrip.android.view.destination.util.AdapterHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.util.ErrorHandler;
import ctrip.business.database.DestinationDBUtils;
import ctrip.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.hotel.model.AutoCompleteKeywordModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;

/**
 * POI|当地首页搜索Fragment。
 * 
 */

public class LocalHomePOIFragment extends AbsSuggestFragment {
	/**
	 * Argument key for whether the current coordinates are sent with suggestion requests.
	 */
	private static String realLocalKey = "KEY_IS_REAL_LOCAL";
	private int districtId;

	private String cityName;
	private boolean useLocation;
	private boolean isGlobal;

	/**
	 * PageInfo
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These are assigned before super.onCreate runs, so they are in place for anything the
		// base class reads during creation.
		PageCode = "location_search";
		hintText = "输入地点";
		cancelText = "取消";
		super.onCreate(savedInstanceState);

		// Without arguments, districtId stays 0, cityName stays null and both flags stay false.
		Bundle bundle = getArguments();
		if (bundle != null) {
			districtId = bundle.getInt("KEY_DISTRICT_ID");
			cityName = bundle.getString("KEY_CITY_NAME");
			useLocation = bundle.getBoolean(realLocalKey);
			isGlobal = bundle.getBoolean("KEY_IS_GLOBAL");
		}
	}

	@Override
	public void onCancelClick(View v) {
		getActivity().finish();
	}

	/**
	 * 保存关键词
	 */
	private void saveHistory(String keyword) {
		// Key 8 is also the key clearHistory wipes; nothing on this page reads it back.
		DestinationDBUtils.saveKeyword( 8, keyword, 0);
	}

	/**
	 * 进入poi列表
	 */
	private void openJoyTab(String keyword) {
		// The keyboard is hidden and the keyword saved before the list is added on top under the
		// tag JoyPagerFragment, scoped to districtId and isGlobal.
		hideKeyboard();
		// 保存关键词
		saveHistory(keyword);
		// 进入poi列表
		JoyTabFragment fragment = JoyTabFragment.newInstance(districtId, keyword, FromChannel.Local,
				isGlobal);
		FragmentTransactionHelper.addFragment(getFragmentManager(), fragment, "JoyPagerFragment");
	}

	@Override
	protected void requestSuggestions(final EditText editText, final ListView listView, final String keyword) {
		// Sends districtId, the keyword and 126, then coordinates only when useLocation is set
		// (empty strings otherwise), then 0, 25 and 100.
		ModuleManager.getTtdSender().sendDistrictSuggestSearchRequest(new DataEvent<DistrictSuggestSearchResponse>() {

			public void onResult(DistrictSuggestSearchResponse response) {
				if (Checker.needBreak(getActivity(), editText, listView)) {
					return;
				}

				// A reply is applied only while the raw box text still equals its keyword, so
				// older replies cannot overwrite newer ones.
				if (keyword.equals(editText.getEditableText().toString())) {
					DistrictSuggestAdapter2 adapter = (DistrictSuggestAdapter2) AdapterHelper.getAdapter(listView);
					adapter.clear();
					// An empty reply just leaves the list blank; no placeholder row is added on
					// this page.
					showResults();
					// 展示搜索联想词和地点
					if (response.itemList.size() > 0) {
						adapter.setKeyword(keyword);
						adapter.addAll(ItemWrapper.wrapAll(response.itemList));
					}
				}
			}

			@Override
			public void onFail(int errCode, ResponseModel error) {
				if (Checker.needBreak(getActivity(), editText, listView)) {
					return;
				}

				// On failure the list is emptied and the error shown, but only for a request that
				// still matches the box.
				if (keyword.equals(editText.getEditableText().toString())) {
					((DistrictSuggestAdapter2) AdapterHelper.getAdapter(listView)).clear();
					showResults();
					ErrorHandler.showError(error);
				}
			}

			@Override
			public void onSuccess(DistrictSuggestSearchResponse t) {
				// Success takes the same path as onResult.
				onResult(t);
			}
		}, districtId, keyword, 126, useLocation ? DistanceHelper.getLatitude("") : "", useLocation ? DistanceHelper
				.getLongitude("") : "", 0, 25, 100);
	}

	@Override
	public void selectDistrict(DistrictSuggestSearchItemModel district) {
		// 目的地搜索列表表,点击完成事件

		// UBT事件
		ClickTracker.log("c_search_entry");

		hideKeyboard();
		Intent i = new Intent();
		// Returns district id, districtName as KEY_CITY_NAME, the place name as KEY_VALUE,
		// latitude and longitude, and the inverse of isInChina as KEY_IS_GLOBAL.
		i.putExtra("KEY_DISTRICT_ID", district.districtId);
		i.putExtra("KEY_CITY_NAME", district.districtName);

		i.putExtra("KEY_LATITUDE", district.latitude);
		i.putExtra("KEY_LONGITUDE", district.lontitude);
		i.putExtra("KEY_VALUE", district.name);
		i.putExtra("KEY_IS_GLOBAL", !district.isInChina);
		getActivity().setResult(Activity.RESULT_OK, i);
		getActivity().finish();
	}

	@Override
	public void loadMore(String keyWord) {
		// More results always open the POI list rather than returning a single place.
		ClickTracker.log("c_search_more");
		// 进入POI搜索列表
		openJoyTab(keyWord);
	}

	@Override
	public ArrayList<AutoCompleteKeywordModel> getHistoryKeywords() {
		// A fresh empty list on every call; the key 8 rows are never loaded.
		return new ArrayList<AutoCompleteKeywordModel>();
	}

	@Override
	public void searchHistoryKeyword(String keyword) {
		ClickTracker.log("c_search_history");
		// 进入poi列表
		openJoyTab(keyword);
	}

	@Override
	public ArrayAdapter<?> createAdapter() {
		// Every suggestion callback casts the list adapter to DistrictSuggestAdapter2, so this
		// override must keep returning that type. The location info passes cityName, which is null
		// when no arguments were given.
		DistrictSuggestAdapter2 adapter = new DistrictSuggestAdapter2(getActivity(), false);
		adapter.setLocationInfo(true, true, cityName);
		return adapter;
	}

	@Override
	public void clearHistory() {
		ClickTracker.log("c_clean_search_history");
		DistrictSuggestAdapter2 adapter = (DistrictSuggestAdapter2) AdapterHelper.getAdapter(getListView());
		// Deletes key 8 and empties the list; unlike the destination home page, nothing is shown
		// in its place.
		DestinationDBUtils.clearKeywords(8);
		adapter.clear();
	}

	@Override
	public boolean shouldCloseOnItemClick() {
		// Returns false. selectDistrict and openJoyTab hide the keyboard themselves.
		return false;
	}
}
