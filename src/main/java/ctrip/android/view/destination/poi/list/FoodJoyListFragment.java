/*
 * List page for the FOOD type. It has no filter page, and tapping a dish opens a new
 * JoyTabFragment of restaurants in the same district, with the dish's title as the keyword.
 */
package ctrip.android.view.destination.poi.list;

import android.widget.AdapterView;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.list.adapter.FromChannel;
import ctrip.android.view.destination.poi.list.adapter.PoiItem;

/**
 * The city's dishes; it has no filter page. A dish opens the city's restaurants found for it.
 */
public class FoodJoyListFragment extends AbsJoyListFragment {
	@Override
	public PoiType getPoiType() {
		return PoiType.FOOD;
	}

	@Override
	protected FilterFragment createFilterFragment() {
		// No filter page for dishes, so the bottom bar stays hidden for FOOD.
		return null;
	}

	@Override
	protected void onListItemClick(AdapterView<?> parent, int position) {
		PoiItem item = (PoiItem) parent.getAdapter().getItem(position);
		// The restaurant type goes as the string of its h5CmtType, the tag form this builder
		// takes. The dish list's districtId and isOversea carry over, and the channel is always
		// Guide.
		JoyTabFragment fragment = JoyTabFragment.newInstance(String.valueOf(PoiType.RESTAURANT.h5CmtType), districtId,
				item.getTitle(), FromChannel.Guide, isOversea);
		// The restaurant list is added through the activity's fragment manager under the tag
		// JoyPagerFragment.
		FragmentTransactionHelper.addFragment(getActivity().getSupportFragmentManager(), fragment, "JoyPagerFragment");
	}
}
