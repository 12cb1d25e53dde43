/*
 * A ListView that creates its own DispatchSingleChoiceAdapter and passes itself to it, so the
 * adapter can read addressList, selectedPosition and the layout fields. setAddressList fills the
 * list and marks the current place; a tap moves the mark, redraws and reports the place.
 */
package ctrip.base.logical.component.commonview.dispatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ctrip.model.DispatchAddressModel;

import java.util.ArrayList;

/**
 * Single-choice list of pick-up places (DispatchSingleChoiceAdapter draws the rows); a tap checks
 * the row and hands its place to the DispatchAddressListener.
 */
public class DispatchSingleChoiceListView extends ListView {

	ArrayList<DispatchAddressModel> addressList = new ArrayList<DispatchAddressModel>();
	LayoutInflater inflater;
	int itemLayoutRes = android.R.layout.simple_list_item_single_choice;
	/**
	 * -1 means no row is checked.
	 */
	int selectedPosition = -1;
	boolean roundedCorners = true;
	int itemPadding;
	/** Rows are limited to sendSites only when both flags are on. */
	boolean limitBySendSite = false;
	boolean sendSiteLimitEnabled = false;
	String[] sendSites;
	private DispatchAddressListener addressListener;
	private final DispatchSingleChoiceAdapter adapter;

	public DispatchSingleChoiceListView(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		// 10 dp in pixels: density 2.0 gives 20, 1.5 gives 15, and the cast drops any fraction.
		itemPadding = (int) (10 * context.getResources().getDisplayMetrics().density);
		adapter = new DispatchSingleChoiceAdapter(this);
		setAdapter(adapter);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Set before the redraw so the tapped row shows checked, then the listener gets
				// the place; with no listener only the mark moves.
				selectedPosition = position;
				adapter.notifyDataSetChanged();
				if (addressListener != null) {
					addressListener.onAddressSelected(addressList.get(position));
				}
			}
		});
	}

	/**
	 * Lists the places and checks the one whose name equals the selected place's.
	 */
	public void setAddressList(ArrayList<DispatchAddressModel> list, DispatchAddressModel selected) {
		// A null list becomes empty; a given list is kept as the same object.
		addressList = list == null ? new ArrayList<DispatchAddressModel>() : list;
		selectedPosition = -1;
		for (int i = 0; i < addressList.size(); i++) {
			// Matching is by name, so when names repeat the last such row is checked; a null
			// selected or a null name leaves no row checked.
			if (selected != null && selected.addressName != null && selected.addressName.equals(addressList.get(i).addressName)) {
				selectedPosition = i;
			}
		}
		adapter.notifyDataSetChanged();
	}

	public void setAddressListener(DispatchAddressListener addressListener) {
		this.addressListener = addressListener;
	}
}
