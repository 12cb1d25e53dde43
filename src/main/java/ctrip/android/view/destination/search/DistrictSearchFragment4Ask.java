/*
 * City picker for the Q&A flow. It is started for a result with request code 5050, and a tapped
 * suggestion with a non-negative district id finishes the host activity with that id.
 */
package ctrip.android.view.destination.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;

/**
 * 问答选择城市页面。
 * 
 * @see AbsDistrictSearchFragment
 * 
 */
public class DistrictSearchFragment4Ask extends AbsDistrictSearchFragment {

	public static void start(Fragment fragment) {
		// Uses request code 5050 and an empty argument bundle.
		GSGenericFragmentActivity.startFromFragmentNoImageLoad(fragment, 5050, DistrictSearchFragment4Ask.class,
				new Bundle());
	}

	/**
	 * PageInfo
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// PageCode is set after super.onCreate, so it holds only once the base creation has run.
		PageCode = "ask_search";
	}

	@Override
	public void onCancelClick(View v) {
		// Cancel finishes the whole host activity without setting a result.
		getActivity().finish();
	}

	@Override
	public void onSuggestSelected(ItemWrapper<DistrictSuggestSearchItemModel> suggestItem) {
		// Rows that carry no value, such as placeholder rows, are ignored.
		if (!suggestItem.hasValue()) {
			return;
		}
		DistrictSuggestSearchItemModel item = suggestItem.getValue();

		// Items with a negative districtId leave the page open. Any other id is returned under
		// "districtID" with RESULT_OK.
		if (item == null || item.districtId >= 0) {
			Intent data = new Intent();
			data.putExtra("districtID", item.districtId);
			getActivity().setResult(Activity.RESULT_OK, data);
			getActivity().finish();
		}
	}
}
