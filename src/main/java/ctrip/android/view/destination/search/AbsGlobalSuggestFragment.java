/*
 * Adds the hot destinations of the local city tables under the history rows as keyword rows, so
 * tapping one searches its city name.
 */
package ctrip.android.view.destination.search;

import ctrip.android.view.destination.common.ItemWrapper;
import ctrip.android.view.destination.util.AdapterHelper;
import ctrip.business.database.DestinationDBUtils;
import ctrip.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.hotel.model.AutoCompleteKeywordModel;
import ctrip.business.viewmodel.CityModelForCityList;

import java.util.ArrayList;

/**
 * Suggest page over all destinations: under the history it shows the hot destinations of the
 * local city tables, at home and abroad, as keywords of type 10.
 */
public abstract class AbsGlobalSuggestFragment extends AbsSuggestFragment {

	@Override
	public void showHistory() {
		// super.showHistory clears the list and adds the history, so the hot rows always come
		// after it; showHotDistricts itself clears nothing.
		super.showHistory();
		showHotDistricts();
	}

	/**
	 * Adds the hot destinations under their header to the list.
	 */
	public void showHotDistricts() {
		DistrictSuggestAdapter2 adapter = AdapterHelper.getAdapter(getListView());
		adapter.setHistoryMode(true);
		ArrayList<CityModelForCityList> cities = new ArrayList<CityModelForCityList>();
		// Primary hot cities come first, then the secondary ones; the header is added only when
		// the two lists together are not empty.
		cities.addAll(DestinationDBUtils.getHotCities());
		cities.addAll(DestinationDBUtils.getSecondaryHotCities());
		if (cities.size() > 0) {
			adapter.add(new ItemWrapper<DistrictSuggestSearchItemModel>(null, "EXTRA_SPAN_HOT"));
			for (CityModelForCityList city : cities) {
				AutoCompleteKeywordModel keyword = new AutoCompleteKeywordModel();
				keyword.keyword = city.cityModel.cityName;
				keyword.keywordType = 10;
				// The row has no value and a keyword as its extra, so
				// AbsSuggestFragment.onItemClicked sends it to selectKeyword and on to loadMore
				// with the city name.
				adapter.add(new ItemWrapper<DistrictSuggestSearchItemModel>(null, keyword));
			}
		}
	}
}
