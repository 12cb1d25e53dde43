/*
 * Amusement list that fixes the POI type to FUNNY. It opens the sight-style filter screen with
 * amusement themes and the rule engine's current ticket filter, and it opens the detail page for a
 * tapped item.
 */
package ctrip.android.view.destination.poi.list;

import android.widget.AdapterView;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.poi.list.adapter.JoyFilterType;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.poi.list.adapter.SightTicketFilterModel;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.util.TraceCode;

public class AmusementJoyListFragment extends AbsJoyListFragment {
	@Override
	public PoiType getPoiType() {
		return PoiType.FUNNY;
	}

	@Override
	protected FilterFragment createFilterFragment() {
		return SightJoyFilterFragment.newInstance(districtId, keyword,
				isOversea, JoyFilterType.AmusementTheme,
				(SightTicketFilterModel) ruleEngine.getFilterModel(getPoiType()),
				isHighQuality, ruleEngine.getFromChannel());
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, int position) {
		// Subtracts the header rows because the list position counts the search header while the
		// adapter does not; e.g. with the header shown, position 1 is adapter item 0.
		PoiItem item = adapter.getItem(position
				- listView.getHeaderViewsCount());
		ClickTracker.track(TraceCode.yltm_G10409);
		PoiDetailActivity.start(getActivity(),  item.getPoiId(),
				item.getTitle(), PoiType.FUNNY);
	}
}
