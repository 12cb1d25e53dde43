/*
 * Searches a locally loaded list of phone country entries as the user types and shows the matches
 * in a DistrictSuggestAdapter, with no network request. Each match becomes a suggest item whose
 * name carries the country name and its dialing code.
 */
package ctrip.android.view.destination.search;

import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import ctrip.android.view.destination.citylist.PhoneCountryLoader;
import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.android.view.destination.util.AdapterHelper;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;

public class PhoneCountrySearchFragment extends DestSearchFragment {

	private ArrayList<CityModelForCityList> cityList;

	public PhoneCountrySearchFragment() {
		super();
		// The list is loaded once per fragment instance, in the constructor, and reused by every
		// search.
		cityList = PhoneCountryLoader.loadPhoneCountries().second;
	}

	@Override
	public void onSearchStart(EditText editText, ListView listView) {
		String keyword 		= editText.getEditableText().toString();

		DistrictSuggestAdapter adapter	= AdapterHelper.getAdapter(getListView());
		adapter.clear();
		ArrayList<DistrictSuggestSearchItemModel> result = new ArrayList<DistrictSuggestSearchItemModel>();
		if (StringUtil.isEmpty(keyword)) {
			adapter.addAll(ItemWrapper.wrapAll(result));
			return;
		}

		// Match by Chinese or English country name prefix
		for (CityModelForCityList city : cityList) {
			// Matching is a case-sensitive prefix test against either name; an entry named "China"
			// with code "86" becomes the item "China +86" with countryId 86.
			if (city.cityModel.cityName_Combine.startsWith(keyword) || city.cityModel.cityNameEn.startsWith(keyword)) {
				DistrictSuggestSearchItemModel item = new DistrictSuggestSearchItemModel();
				item.name = city.cityModel.cityName_Combine + " +" + city.cityModel.cityCode;
				item.countryName = city.cityModel.cityName_Combine;
				// cityCode must be a decimal integer, since Integer.parseInt throws otherwise.
				item.countryId = Integer.parseInt(city.cityModel.cityCode);
				item.resourceType = -1;
				result.add(item);
			}
		}

		adapter.addAll(ItemWrapper.wrapAll(result));
	}

	@Override
	public ArrayAdapter<?> createAdapter() {
		return new DistrictSuggestAdapter(getActivity());
	}
}
