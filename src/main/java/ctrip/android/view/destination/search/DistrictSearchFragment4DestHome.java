/*
 * City picker for the destination home, with two modes chosen by the KEY_VALUE argument. When
 * started through startForResult, it returns the tapped city's id and name to the caller. When
 * started through start, it has no arguments and opens the destination page for the tapped city
 * instead.
 */
package ctrip.android.view.destination.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.android.view.destination.dest.DestinationLauncher;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;

/**
 * 目的地首页城市选择页面。
 * 
 * @see AbsDistrictSearchFragment
 * 
 */
public class DistrictSearchFragment4DestHome extends AbsDistrictSearchFragment {

	public static void start(Activity activity) {
		// Passes null arguments, so returnResult stays false and a tap launches the destination
		// page.
		GSGenericFragmentActivity.start(activity, DistrictSearchFragment4DestHome.class, null);
	}

	public static void startForResult(Fragment fragment) {
		Bundle bundle = new Bundle();
		// Setting this flag switches onSuggestSelected into result mode; the request code is 120.
		bundle.putBoolean("KEY_VALUE", true);
		GSGenericFragmentActivity.startFromFragment(fragment, 120, DistrictSearchFragment4DestHome.class,
				bundle);
	}

	/**
	 * Stays false unless the arguments carry KEY_VALUE set to true.
	 */
	boolean returnResult = false;
	/**
	 * PageInfo
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "destination_search";

		Bundle bundle = getArguments();
		if (bundle != null) {
			returnResult = bundle.getBoolean("KEY_VALUE");
		}
	}

	@Override
	public void onCancelClick(View v) {
		// Finishes without setting a result, so a caller started for a result receives the
		// cancelled code.
		getActivity().finish();
	}

	@Override
	public void onSuggestSelected(ItemWrapper<DistrictSuggestSearchItemModel> suggestItem) {
		// Rows without a value are ignored before any click is logged.
		if (!suggestItem.hasValue()) {
			return;
		}
		
		// 城市联想词点击事件
		ClickTracker.log("c_association_entry");

		DistrictSuggestSearchItemModel item = suggestItem.getValue();

		if (returnResult) {
			if (suggestItem != null) {
				Intent data = new Intent();
				// Result mode returns districtId and name under KEY_DISTRICT_ID and KEY_CITY_NAME.
				data.putExtra("KEY_DISTRICT_ID", item.districtId);
				data.putExtra("KEY_CITY_NAME", item.name);
				getActivity().setResult(Activity.RESULT_OK, data);
				getActivity().finish();
			}
		} else {
			DistrictSuggestSearchItemModel model = item;
			// Launch mode passes resourceId, not districtId, along with the name and isInChina.
			DestinationLauncher.launch(getActivity(), model.resourceId, model.name, model.isInChina);
		}

	}

}
