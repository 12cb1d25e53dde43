/*
 * Transport kind of the POI list. It reports TRANSPORT as its type and offers no filter page. A
 * tap builds a JumperModel from the item's POI id, ticket type and title, and hands it to
 * DetailFragmentFactory to open the place's page.
 */
package ctrip.android.view.destination.poi.list;

import android.widget.AdapterView;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;
import ctrip.android.view.destination.transport.factory.DetailFragmentFactory;
import ctrip.android.view.destination.transport.model.JumperModel;

/**
 * Airports, stations and ports; it has no filter page. A tap opens the place's transport page
 * (its transport type is the item's ticket type).
 */
public class TransportListFragment extends AbsJoyListFragment {
	@Override
	public PoiType getPoiType() {
		return PoiType.TRANSPORT;
	}

	@Override
	protected FilterFragment createFilterFragment() {
		// Null means this list has no filter page.
		return null;
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, int position) {
		// The item is read from the parent's own adapter at the raw position, not from this
		// fragment's adapter with the header rows subtracted.
		PoiItem item = (PoiItem) parent.getAdapter().getItem(position);
		DetailFragmentFactory.launch(getActivity(), new JumperModel(item.getPoiId(), item.getTicketType(), item.getTitle()));
	}
}
