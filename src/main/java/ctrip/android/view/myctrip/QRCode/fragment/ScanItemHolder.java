/*
 * Caches the four views of one history row, found once when the row is created, so the adapter's
 * getView can rebind recycled rows without searching the layout again.
 */
package ctrip.android.view.myctrip.QRCode.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import ctrip.android.unicom.R;

class ScanItemHolder  {
	final QRScanHistoryAdapter adapter;
	public CheckBox deleteCheckBox;
	public TextView urlTitleView;
	public TextView titleView;
	public ViewGroup holderView;

	ScanItemHolder(QRScanHistoryAdapter adapter, View view) {
		this.adapter = adapter;
		deleteCheckBox = (CheckBox) view.findViewById(R.id.isdelete);
		urlTitleView = (TextView) view.findViewById(R.id.urltitle);
		titleView = (TextView) view.findViewById(R.id.title);
		holderView = (ViewGroup) view.findViewById(R.id.holder);
	}
}
