/*
 * City picker for inserting a destination into an itinerary. A suggestion whose resourceType is 3
 * finishes the activity, returning its resourceId, its name and a global flag to the caller.
 */
package ctrip.android.view.destination.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;

/**
 * 插入行程的城市选择页面。
 * 
 * @see AbsDistrictSearchFragment
 * 
 */
public class DistrictSearchFragment4ItineraryList extends AbsDistrictSearchFragment {

	
	/**
	 * PageInfo
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "travelnotes_destination_filter_search";
	}

	@Override
	public void onSuggestSelected(ItemWrapper<DistrictSuggestSearchItemModel> suggestItem) {
		if (!suggestItem.hasValue()) {
			return;
		}

		// 城市联想词点击事件
		ClickTracker.log("c_association_entry");

		DistrictSuggestSearchItemModel model = suggestItem.getValue();
		// Any resourceType other than 3 throws IllegalStateException instead of returning a
		// result.
		if (model.resourceType == 3) {
			Intent data = new Intent();
			data.putExtra("KEY_DISTRICT_ID", model.resourceId);
			// KEY_CITY_NAME is added, holding name, only when districtName is non-empty.
			if (!TextUtils.isEmpty(model.districtName)) {
				data.putExtra("KEY_CITY_NAME", model.name);
			}
			// KEY_IS_GLOBAL is the inverse of isInChina, so a place in China returns false.
			data.putExtra("KEY_IS_GLOBAL", !model.isInChina);
			getActivity().setResult(Activity.RESULT_OK, data);
			getActivity().finish();
		} else {
			throw new IllegalStateException(model + "is not a district");
		}

	}
}
