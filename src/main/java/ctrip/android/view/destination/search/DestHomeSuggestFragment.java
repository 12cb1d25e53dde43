/*
 * Runs the destination-home search box. It sends each typed keyword to the district suggest
 * service and fills the list only if the box still holds that keyword when the reply comes back. A
 * tap opens one of two things: an H5 page for a district, or for a keyword that carries an action
 * value; otherwise a POI tab list pushed on top of this fragment. Plain keywords are saved to the
 * keyword table under key 3. getHistoryKeywords reads that same key back, and clearHistory wipes
 * it. getHistoryKeywords also accepts entries stored as JSON, splitting them into a display name
 * and an action value.
 */
package ctrip.android.view.destination.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.activity.helper.KeyboardHelper;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.poi.list.JoyTabFragment;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.support.CityModelHelper;
import ctrip.android.view.destination.support.DistanceHelper;
import ctrip.android.view.destination.util.AdapterHelper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.util.ErrorHandler;
import ctrip.business.database.DestinationDBUtils;
import ctrip.business.districtEx.DistrictSuggestSearchResponse;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.hotel.model.AutoCompleteKeywordModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.destination.core.DataEvent;
import ctrip.sender.destination.inter.ModuleManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 目的地首页搜索Fragment。
 * 
 */

public class DestHomeSuggestFragment extends AbsGlobalSuggestFragment {

	/**
	 * PageInfo
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// These are assigned before super.onCreate runs, so they are already in place for anything
		// the base class reads during creation.
		PageCode = "raiders_community_search";
		hintText = "目的地/酒店/景点/关键字";
		cancelText = "搜索";
		super.onCreate(savedInstanceState);
	}

	/**
	 * 搜索关键词
	 */
	private void searchKeyword(String keyword, String value) {
		// The keyboard is hidden first, on both branches, so it does not cover the list or the
		// page that opens next.
		KeyboardHelper.hideSoftInput(getSearchInput());
		// An empty value marks a plain keyword: it is saved to history and the POI list opens with
		// district 0. A non-empty value is used as the page address, and nothing is saved to
		// history.
		if (StringUtil.isEmpty(value)) {
			// 进入POI搜索列表
			saveSearchHistory(keyword);
			JoyTabFragment 
					fragment = JoyTabFragment.newInstance(0, keyword, FromChannel.HomeSearch);
			// The list is added on top of this fragment rather than replacing it, under the tag
			// JoyPagerFragment.
			FragmentTransactionHelper.addFragment(getFragmentManager(), fragment, "JoyPagerFragment");
		} else {
			// 带跳转动作的关键词，直接打开对应页面
			JSONObject json = new JSONObject();
			json.put("name", keyword);
			json.put("action", value);
			H5Launcher.openGSH5(getActivity(), value, "");
		}
	}

	/**
	 * 保存查询关键词
	 */
	private void saveSearchHistory(String keyword) {
		// Key 3 is the same key that getHistoryKeywords reads and clearHistory wipes, so keywords
		// saved here come back as history rows.
		DestinationDBUtils.saveKeyword( 3 ,keyword , 0);
	}

	@Override
	public void onCancelClick(View v) {
		// The tap is ignored if needBreak reports the page unusable, or if it comes too soon after
		// the previous click.
		if (Checker.needBreak(getActivity()) || Checker.isFastDoubleClick()) {
			return;
		}

		ClickTracker.log("c_search");
		// Text is trimmed before the check, so input of only spaces is ignored, and " beijing "
		// searches for "beijing".
		String keyword = getSearchInput().getEditableText().toString().trim();
		if (!TextUtils.isEmpty(keyword)) {
			searchKeyword(keyword, "");
		}
	}

	@Override
	protected void requestSuggestions(final EditText editText, final ListView listView, final String keyword) {
		// The request is asynchronous. Its reply may arrive after the user has typed more or left
		// the page, so both callbacks check state before touching views.
		ModuleManager.getTtdSender().sendDistrictSuggestSearchRequest(new 
				DataEvent<DistrictSuggestSearchResponse>() {

			public void onResult(DistrictSuggestSearchResponse response) {
				// Bails out if the activity, the input or the list is no longer usable, so a late
				// reply never writes into a torn-down page.
				if (Checker.needBreak(getActivity(), editText, listView)) {
					return;
				}

				// Compares with the raw, untrimmed box text. A reply for "bei" is dropped once the
				// box reads "beij", so only the newest request can fill the list.
				if (keyword.equals(editText.getEditableText().toString())) {
					DistrictSuggestAdapter2 adapter = (DistrictSuggestAdapter2) AdapterHelper.getAdapter(listView);
					adapter.clear();
					// The list is cleared first. No items in history mode adds a single
					// placeholder row tagged EXTRA_EMPTY; no items otherwise leaves the list
					// empty. With items, the keyword is given to the adapter before the wrapped
					// items are added.
					showResults();
					// 展示搜索联想词和地点
					if (response.itemList.size() == 0 && adapter.isHistoryMode())
						adapter.add(new ItemWrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_EMPTY"));
					else if (response.itemList.size() > 0) {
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

				// On failure the list is emptied and the error shown, but only while the box still
				// matches the keyword of this request.
				if (keyword.equals(editText.getEditableText().toString())) {
					((DistrictSuggestAdapter2) AdapterHelper.getAdapter(listView)).clear();
					showResults();
					ErrorHandler.showError(error);
				}
			}

			@Override
			public void onSuccess(DistrictSuggestSearchResponse t) {
				// Success takes the same path as onResult, including the stale-reply check.
				onResult(t);
			}
		}, CityModelHelper.getLocalDistrictId(), keyword, 1855, DistanceHelper.getLatitude(""), DistanceHelper.getLongitude(""),
				0, 5, 3);

	}

	@Override
	public void selectDistrict(DistrictSuggestSearchItemModel district) {
		// 目的地搜索列表表,点击完成事件

		// UBT事件
		Map<String, Object> trace = new HashMap<String, Object>();
		// The click is logged under c_search_item with the tapped name as its value.
		trace.put("c_search_item", district.name);
		ClickTracker.log("c_search_item", trace);

		// Name and district are joined with " , ", so name "Bund" with districtName "Shanghai"
		// gives "Bund , Shanghai"; an empty districtName leaves just the name.
		String result = district.name;
		if (!StringUtil.isEmpty(district.districtName)) {
			result += " , " + district.districtName;
		}

		JSONObject json = new JSONObject();
		json.put("name", result);
		json.put("action", district.address);

		// 隐藏键盘
		hideKeyboard();
		// The page opens at the item's address with the bare name as the second argument, not the
		// combined text.
		H5Launcher.openGSH5(getActivity(), district.address, district.name);
	}

	@Override
	public void selectKeyword(AutoCompleteKeywordModel keyword) {
		// 点击热门关键词或关键词历史记录,进入查询关键词列表

		if (keyword.keywordType == 10) {
			Map<String, Object> traceKeywords = new HashMap<String, Object>();
			traceKeywords.put("c_search_item", keyword.keyword);
			// Only keywordType 10 is logged as a hot-keyword click; every other type is logged as
			// a history click.
			ClickTracker.log("c_search_hot");
		} else {
			ClickTracker.log("c_search_history");
		}
		// A keyword with a non-empty keyvalue opens that page. Otherwise it is searched and saved
		// to history again.
		searchKeyword(keyword.keyword, keyword.keyvalue);
	}

	@Override
	public void loadMore(String keyWord) {
		// More results always go to the POI list, because an empty value is passed.
		ClickTracker.log("c_search_more");
		// 进入POI搜索列表
		searchKeyword(keyWord, "");
	}

	@Override
	public ArrayList<AutoCompleteKeywordModel> getHistoryKeywords() {
		// Rows come from key 3, the same key that saveSearchHistory writes.
		ArrayList<AutoCompleteKeywordModel> models = DestinationDBUtils.getKeywords( 3);
			
		for (AutoCompleteKeywordModel model : models)
			try {
				// A row holding a JSON object with a "name" key is split into display text and an
				// action value. JSON without "name" is left unchanged, and text that fails to
				// parse is kept as it is by the empty catch.
				JSONObject json = JSONObject.parseObject(model.keyword);
				if (json.containsKey("name")){
					model.keyword = json.getString("name");
					model.keyvalue = json.getString("action");
				}
			} catch (Exception ex) {
				// 非JSON格式的关键词保持原样
			}

		return models;
	}

	@Override
	public void clearHistory() {
		ClickTracker.log("c_clean_search_history");
		// The adapter is fetched, the key 3 rows are deleted and the list is emptied; hot
		// districts are then shown in place of the history.
		DistrictSuggestAdapter2 adapter = (DistrictSuggestAdapter2) AdapterHelper.getAdapter(getListView());
		DestinationDBUtils.clearKeywords( 3);
		adapter.clear();
		showHotDistricts();
	}

	@Override
	public boolean shouldCloseOnItemClick() {
		// Returns false. Keyboard hiding is instead handled directly in selectDistrict and
		// searchKeyword.
		return false;
	}
}
