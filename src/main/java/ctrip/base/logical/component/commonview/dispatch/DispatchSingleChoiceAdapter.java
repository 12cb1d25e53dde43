/*
 * Adapter behind DispatchSingleChoiceListView. It reads that view's address list, selected
 * position, item layout, padding, corner flag and send-site settings straight from its fields, so
 * it keeps no data of its own. Each row is a TextView showing the address's toString, checked when
 * its position is the selected one, with a background chosen by its place in the list. Rows are
 * disabled when send-site limiting is on and the address's sendSite is not among the allowed
 * sites.
 */
package ctrip.base.logical.component.commonview.dispatch;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.TextView;

import ctrip.android.unicom.R;
import ctrip.model.DispatchAddressModel;

/**
 * SingleChoiceAdapter
 * 
 */
class DispatchSingleChoiceAdapter extends BaseAdapter{

	final DispatchSingleChoiceListView listView;

	DispatchSingleChoiceAdapter(DispatchSingleChoiceListView mainListView) {
		listView = mainListView;
	}

	@Override
	public int getCount() {
		return listView.addressList.size();
	}

	/**
	 * An out-of-range position is caught here and yields null.
	 */
	@Override
	public Object getItem(int position) {

		try {

			return listView.addressList.get(position);

		} catch (IndexOutOfBoundsException ex) {

			ex.printStackTrace();
		}

		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		TextView textView = null;
		View view = null;
		// A new row is either the TextView itself or a layout whose text1 child is stored as the
		// tag. Recycled rows in the else branch then get the TextView without another lookup.
		if (convertView == null) {

			view = listView.inflater.inflate(listView.itemLayoutRes, parent, false);
			if (view instanceof TextView) {
				textView = (TextView) view;
				convertView = view;
			} else {
				textView = (TextView) view.findViewById(android.R.id.text1);
				view.setTag(textView);
				convertView = view;
			}
		} else {
			if (convertView instanceof TextView) {
				textView = (TextView) convertView;
			} else {
				textView = (TextView) convertView.getTag();
			}
		}

		DispatchAddressModel entity = listView.addressList.get(position);

		if (entity instanceof CharSequence) {
			textView.setText((CharSequence) entity);
		} else {
			textView.setText(entity.toString());
		}
		// Checked state is set both ways on every bind, because a recycled row may still carry
		// another position's state.
		if (textView instanceof Checkable) {
			if(listView.selectedPosition == position){
				((Checkable) textView).setChecked(true);
			}else{
				((Checkable) textView).setChecked(false);
			}
		}
		
		// In rounded mode a lone row gets all corners rounded, the first of several rows the top
		// shape, the last the bottom shape, and middle rows none. Example: three rows give top,
		// none, bottom.
		if (listView.roundedCorners) {

			if (position == 0) {
				if (listView.addressList.size() == 1) {
					convertView.setBackgroundResource(R.drawable.all_oval_angle_shape);
				} else {
					convertView.setBackgroundResource(R.drawable.top_rectangle_shape_background);
				}
			} else if (position == getCount() - 1) {
				convertView.setBackgroundResource(R.drawable.bottom_oval_angle_shape);
			} else {
				convertView.setBackgroundResource(R.drawable.no_angle_shape);
			}

		} else {
			convertView.setBackgroundResource(R.drawable.price_item);
		}
		// Only horizontal padding is applied; top and bottom padding are set to 0.
		convertView.setPadding(listView.itemPadding, 0, listView.itemPadding, 0);
		return convertView;
	}

	/**
	 * A row is disabled only when limitBySendSite and sendSiteLimitEnabled are both true and the
	 * address's sendSite, as a string, is not in sendSites. A null address stays enabled. Enabled
	 * rows still defer to BaseAdapter.isEnabled.
	 */
	@Override
    public boolean isEnabled(int position) {
		boolean isEnable = true;
		if(!listView.limitBySendSite){
			isEnable = true;
		}else if ( !listView.sendSiteLimitEnabled){
			isEnable = true;
		} else {
			DispatchAddressModel dispatchAddress = listView.addressList.get(position); 
			if ( dispatchAddress != null && !DispatchHelper.containsIgnoreCase(listView.sendSites, String.valueOf(dispatchAddress.sendSite)) ) {			
			 	isEnable = false;
			}else{
				isEnable = true;
			}
		}
        return isEnable ? super.isEnabled(position) : isEnable;
    }
	
}
