/*
 * Builds the list's context menu with a header title and icon from resources and a single item, id
 * 1 in group 0, that carries an icon.
 */
package ctrip.android.view.hotel.inland;

import android.view.ContextMenu;
import android.view.View;

class HotelListFragment2$5 implements View.OnCreateContextMenuListener {
	final HotelListFragment2 outer;

	HotelListFragment2$5(HotelListFragment2 fragment) {
		outer = fragment;
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		menu.setHeaderTitle(this.outer.getActivity().getResources().getString(2131561896)).setHeaderIcon(2130840422);
		menu.add(0, 1, 0, this.outer.getActivity().getResources().getString(2131561895)).setIcon(2130837528);
	}
}
