/*
 * Sight kind of the POI list. It reports SIGHT as its type, and a tap opens the sight's detail
 * page. Its filter page is the sight filter page rather than a single-choice page. It gets the
 * list's keyword, overseas flag and high-quality flag, together with the rule engine's sight
 * filter model and the rule engine's from-channel.
 */
package ctrip.android.view.destination.poi.list;

import android.widget.AdapterView;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiDetailActivity;
import ctrip.android.view.destination.poi.list.adapter.JoyFilterType;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.poi.list.adapter.SightTicketFilterModel;

/**
 * Sights list, filtered by sight theme, grade and ticket price; a tap opens the sight.
 */
public class SightJoyListFragment extends AbsJoyListFragment {
	@Override
	public PoiType getPoiType() {
		return PoiType.SIGHT;
	}

	@Override
	protected FilterFragment createFilterFragment() {
		// The rule engine's filter model for SIGHT is cast to SightTicketFilterModel, so the
		// engine must keep that type for sights or this cast throws.
		return SightJoyFilterFragment.newInstance(districtId, keyword,
				isOversea, JoyFilterType.SightTheme,
				(SightTicketFilterModel) ruleEngine.getFilterModel(getPoiType()),
				isHighQuality, ruleEngine.getFromChannel());
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, int position) {
		// List positions count the search header, so header rows are subtracted to index the
		// adapter.
		PoiItem item = adapter.getItem(position - listView.getHeaderViewsCount());
		PoiDetailActivity.start(getActivity(), item.getPoiId(), item.getTitle(), PoiType.SIGHT);
	}
}
