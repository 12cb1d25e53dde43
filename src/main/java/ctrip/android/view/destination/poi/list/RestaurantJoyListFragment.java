/*
 * Restaurant kind of the POI list: it reports RESTAURANT as its type, builds a single-choice
 * cuisine filter page from the rule engine's filter model for that type, and on a tap opens the
 * detail page of the tapped restaurant by its POI id and title.
 */
package ctrip.android.view.destination.poi.list;

import android.widget.AdapterView;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.poi.list.adapter.JoyFilterType;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;

/**
 * Restaurant list, filtered by cuisine; a tap opens the restaurant.
 */
public class RestaurantJoyListFragment extends AbsJoyListFragment {
	@Override
	public PoiType getPoiType() {
		return PoiType.RESTAURANT;
	}

	@Override
	protected FilterFragment createFilterFragment() {
		return ChoiceFilterFragment.newInstance(districtId, JoyFilterType.RestaurantCuisine,
				ruleEngine.getFilterModel(getPoiType()));
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, int position) {
		// Header rows sit before the adapter's items in the list's positions, so they are
		// subtracted; with one header row, list position 3 is adapter item 2.
		PoiItem item = adapter.getItem(position - listView.getHeaderViewsCount());
		PoiDetailActivity.start(getActivity(), item.getPoiId(), item.getTitle(), PoiType.RESTAURANT);
	}
}
