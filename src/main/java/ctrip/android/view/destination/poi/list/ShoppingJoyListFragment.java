/*
 * Shopping kind of the POI list: it reports SHOPPING as its type, builds a single-choice shopping
 * theme filter page from the rule engine's filter model for that type, and on a tap opens the
 * detail page of the tapped shop by its POI id and title.
 */
package ctrip.android.view.destination.poi.list;

import android.widget.AdapterView;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.poi.list.adapter.JoyFilterType;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;

/**
 * Shopping list, filtered by shopping theme; a tap opens the shop.
 */
public class ShoppingJoyListFragment extends AbsJoyListFragment {
	@Override
	public PoiType getPoiType() {
		return PoiType.SHOPPING;
	}

	@Override
	protected FilterFragment createFilterFragment() {
		return ChoiceFilterFragment.newInstance(districtId, JoyFilterType.ShoppingTheme,
				ruleEngine.getFilterModel(getPoiType()));
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, int position) {
		PoiItem item = adapter.getItem(position - listView.getHeaderViewsCount());
		PoiDetailActivity.start(getActivity(), item.getPoiId(), item.getTitle(), PoiType.SHOPPING);
	}
}
