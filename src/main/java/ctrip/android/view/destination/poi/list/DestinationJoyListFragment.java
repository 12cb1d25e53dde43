package ctrip.android.view.destination.poi.list;

import android.widget.AdapterView;

import ctrip.android.view.destination.dest.DestinationLauncher;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;

/**
 * Destination list; it has no filter page and opens the destination page on tap.
 */
public class DestinationJoyListFragment extends AbsJoyListFragment {
	@Override
	public PoiType getPoiType() {
		return PoiType.DEST;
	}

	@Override
	protected FilterFragment createFilterFragment() {
		// No filter page for destinations, so the bottom bar must stay hidden for DEST.
		return null;
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, int position) {
		// The parent's adapter already accounts for header rows, so the tapped position maps to the item.
		PoiItem item = (PoiItem) parent.getAdapter().getItem(position);
		DestinationLauncher.start(getActivity(), item.getPoiId(),
				item.getTitle(), item.isInChina());
	}

}
