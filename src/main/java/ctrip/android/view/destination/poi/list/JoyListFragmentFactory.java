/*
 * Maps each list type to its page fragment, gives it the caller's arguments bundle and routes the
 * fragment's selection events into a FragmentCallback. The callback can then tell which page
 * fragment raised the change.
 */
package ctrip.android.view.destination.poi.list;

import android.os.Bundle;

import ctrip.android.view.destination.poi.PoiType;

class JoyListFragmentFactory {
	// 按类型创建对应的列表fragment，并把选中回调转给callback
	public static AbsJoyListFragment createFragment(final PoiType joyType, Bundle arguments, final FragmentCallback callback) {
		AbsJoyListFragment fragment = null;
		switch (joyType) {
		case SIGHT:
			fragment = new SightJoyListFragment();
			break;
		case SHOPPING:
			fragment = new ShoppingJoyListFragment();
			break;
		case FUNNY:
			fragment = new AmusementJoyListFragment();
			break;
		case FOOD:
			fragment = new FoodJoyListFragment();
			break;
		case RESTAURANT:
			fragment = new RestaurantJoyListFragment();
			break;
		case DEST:
			fragment = new DestinationJoyListFragment();
			break;
		case TRANSPORT:
			fragment = new TransportListFragment();
			break;
		default:
			break;
		}
		// The same Bundle object from the caller is handed to setArguments for each fragment built
		// here.
		fragment.setArguments(arguments);

		// The final copy lets the anonymous listener refer to this fragment, so the callback
		// receives the exact instance that raised the selection along with its position and user
		// flag.
		final AbsJoyListFragment created = fragment;
		created.setPageLoader(new SelectionListener() {
			@Override
			public void onSelected(int position, boolean isByUser) {
				callback.onFragmentChanged(created,position, isByUser);
			}
		});
		return fragment;
	}
}
