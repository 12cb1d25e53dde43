/*
 * Hosts a location-scoped search screen where typed text triggers a district suggest request. A
 * submitted query, a history keyword or a load-more action all open a JoyTabFragment result page
 * after the query is saved in keyword history slot 8. Arguments written by the two factory methods
 * are read back in onCreate into fields that shape both the suggest request and the result page.
 * Picking a suggestion instead saves its name and opens a POI detail or destination page chosen by
 * its resource type.
 */
package ctrip.android.view.destination.search;

import ctrip.android.view.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.base.GSBaseActivity;
import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.android.view.destination.dest.DestinationLauncher;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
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

public class LocalHomeSuggestFragment extends AbsSuggestFragment {

	private int districtId;
	
	private String cityName;
	
	/**
	 * Shared by both factories and onCreate, so the flag is written and read under the same key.
	 */
	private static String realLocalKey = "KEY_IS_REAL_LOCAL";
	
	private boolean realLocal;
	
	private boolean isGlobal;
	
	private double latitude;
	
	private double longitude;
	
	private String value;
	
	/**
	 * Stays false unless the fragment was built by newInstanceWithLocation, which always stores
	 * true.
	 */
	private boolean cityListSelect = false;
	
	public static LocalHomeSuggestFragment newInstance(int districtId, String cityName, boolean realLocal, boolean isGlobal) {
		
		Bundle args = new Bundle();
		args.putInt("KEY_DISTRICT_ID", districtId);
		args.putString("KEY_CITY_NAME", cityName);
		args.putBoolean(realLocalKey, realLocal);
		args.putBoolean("KEY_IS_GLOBAL", isGlobal);
		
		LocalHomeSuggestFragment fragment = new LocalHomeSuggestFragment();
		fragment.setArguments(args);
		
		return fragment;
	}
	
	/**
	 * Unlike newInstance, also stores a location and value for the result page and marks the
	 * fragment as opened from a city list selection.
	 */
	public static LocalHomeSuggestFragment newInstanceWithLocation(int districtId, String cityName, boolean realLocal, boolean isGlobal, String value,
			double latitude, double longitude) {
		
		Bundle args 			= new Bundle();
		args.putInt("KEY_DISTRICT_ID", districtId);
		args.putString("KEY_CITY_NAME", cityName);
		args.putBoolean(realLocalKey, realLocal);
		args.putBoolean("KEY_IS_GLOBAL", isGlobal);
		args.putDouble("KEY_LATITUDE", latitude);
		args.putDouble("KEY_LONGITUDE", longitude);
		args.putString("KEY_VALUE", value);
		args.putBoolean("CityListSelect", true);
		LocalHomeSuggestFragment fragment = new LocalHomeSuggestFragment();
		fragment.setArguments(args);
		
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    PageCode		= "location_search";
		hintText 		= getString(R.string.local_search_hint);
		cancelText 		= "搜索";
		super.onCreate(savedInstanceState);
		Bundle args		= getArguments();
		if (args != null) {
			districtId 	= args.getInt("KEY_DISTRICT_ID");
			cityName 	= args.getString("KEY_CITY_NAME");
			realLocal 	= args.getBoolean(realLocalKey);
			isGlobal 	= args.getBoolean("KEY_IS_GLOBAL");
			// Location is read only when both coordinates were stored; otherwise latitude and
			// longitude stay 0.0 and value stays null when passed to the result page.
			if (args.containsKey("KEY_LATITUDE") && args.containsKey("KEY_LONGITUDE")) {
				latitude = args.getDouble("KEY_LATITUDE");
				longitude = args.getDouble("KEY_LONGITUDE");
				value = args.getString("KEY_VALUE");
			}
			if (args.containsKey("CityListSelect")) {
				cityListSelect = args.getBoolean("CityListSelect");
			}
		}
	}
	
	@Override
	public boolean shouldCloseOnItemClick() {
		return false;
	}

	/**
	 * History slot 8 must match the one used by clearHistory and getHistoryKeywords, or saved
	 * keywords will not appear.
	 */
	private void saveHistory(String keyword) {
		DestinationDBUtils.saveKeyword(8, keyword, 0);
	}
	
	/**
	 * Every entry point that shows results goes through here, so keyboard hiding and history
	 * saving happen for each of them.
	 */
	private void openResultPage(String query) {
		hideKeyboard();
		saveHistory(query);
		JoyTabFragment fragment = JoyTabFragment.newInstance(districtId, query, FromChannel.Local, isGlobal, value, latitude, longitude, cityListSelect);
		FragmentTransactionHelper.showFragment(getFragmentManager(), fragment, "JoyPagerFragment");
	}
	
	@Override
	public void onCancelClick(View v) {
		
		// Returns before the click is logged when Checker.needBreak reports true for the activity
		// or the tap is a fast double click.
		if (Checker.needBreak(getActivity()) || Checker.isFastDoubleClick()) {
			return;
		}
		
		ClickTracker.logClick("c_search");
		
		EditText editText		= getSearchInput();
		// The trimmed input is used, so a query made only of spaces does nothing.
		String query 			= editText.getEditableText().toString().trim();
		if (!TextUtils.isEmpty(query)) {
			openResultPage(query);
		}
	}
	
	@Override
	public void clearHistory() {
		ClickTracker.logClick("c_clean_search_history");
		// Both the keywords saved in slot 8 and the rows already on screen are cleared, so the
		// list empties without a reload.
		DistrictSuggestAdapter2 adapter	= AdapterHelper.getAdapter(getListView());
		DestinationDBUtils.clearKeywords(8);
		adapter.clear();
	}
	
	@Override
	public void loadMore(String query) {
		
		ClickTracker.logClick("c_search_more");
		openResultPage(query);
	}

	@Override
	public void searchHistoryKeyword(String query) {
		ClickTracker.logClick("c_search_history");
		openResultPage(query);
	}
	
	@Override
	public ArrayAdapter<?> createAdapter() {
		DistrictSuggestAdapter2 adapter = new DistrictSuggestAdapter2(getActivity());
		adapter.setLocationInfo(true, false, cityName);
		return adapter;
	}
	
	@Override
	public ArrayList<AutoCompleteKeywordModel> getHistoryKeywords() {
		
		return DestinationDBUtils.getKeywords(8);
	}

	@Override
	public void selectDistrict(DistrictSuggestSearchItemModel item) {
		
		ClickTracker.logClick("c_search_entry");
		saveHistory(item.name);
		hideKeyboard();
		// Resource types not mapped to one of the five handled cases fall to default and leave the
		// screen unchanged, though history has already been saved and the keyboard hidden.
		PoiType type = PoiType.getBySuggestResourceType(item.resourceType);
		switch (type) {
            case RESTAURANT:
            	PoiDetailActivity.start(getActivity(), item.resourceId, item.name ,PoiType.RESTAURANT);
                break;
            case SIGHT:
            	PoiDetailActivity.start(getActivity(),item.resourceId, item.name, PoiType.SIGHT);
                break;
            case DEST:
            	// This cast requires the host activity to be a GSBaseActivity.
            	DestinationLauncher.open((GSBaseActivity)getActivity(), item.resourceId, item.name, item.isInChina);
                break;
            case SHOPPING:
            	PoiDetailActivity.start(getActivity(),item.resourceId, item.name, PoiType.SHOPPING);
                break;
            case FUNNY:
            	PoiDetailActivity.start(getActivity(),item.resourceId, item.name, PoiType.FUNNY);
                break;
            default:
                break;
        }
	}
	
	@Override
	protected void requestSuggestions(EditText editText, ListView listView, String keyword) {
		
		// Responses are dropped once the input no longer matches the requested keyword
		DataEvent<DistrictSuggestSearchResponse> event = new DataEvent<DistrictSuggestSearchResponse>() {

			@Override
			public void onSuccess(DistrictSuggestSearchResponse response) {
				// Success is routed through handleResponse so it gets the same activity and
				// staleness checks as onFail.
				handleResponse(response);
			}
			
			@Override
			public void onFail(int errorCode, ResponseModel responseModel) {
				// A failed request only clears the list and shows the error if the input still
				// reads exactly as the keyword sent, with no trimming.
				if (Checker.needBreak(getActivity(), editText, listView)) {
					return;
				} else if (keyword.equals(editText.getEditableText().toString())) {
					DistrictSuggestAdapter2	adapter	= AdapterHelper.getAdapter(listView);
					adapter.clear();
					showResults();
					ErrorHandler.showError(responseModel);
				}
			}

			public void handleResponse(DistrictSuggestSearchResponse response) {
				if (Checker.needBreak(getActivity(), editText, listView)) {
					return;
				} else if (keyword.equals(editText.getEditableText().toString())) {
					DistrictSuggestAdapter2	adapter	= AdapterHelper.getAdapter(listView);
					adapter.clear();
					showResults();
					// An empty item list still clears the old rows and calls showResults, so
					// earlier suggestions are removed rather than left on screen.
					if (response.itemList.size() > 0) {
						adapter.setKeyword(keyword);
						adapter.addAll(ItemWrapper.wrapAll(response.itemList));
					}
				}
			}
			
		};
		
		// Coordinates from DistanceHelper are sent only for a real-local search; otherwise both
		// are empty strings.
		ModuleManager.getTtdSender().sendDistrictSuggestSearchRequest(event, districtId, keyword, 11, 
				realLocal ? DistanceHelper.getLatitude("") : "", realLocal ? DistanceHelper.getLongitude("") : "", 0, 25, 0);
	}
	
}
