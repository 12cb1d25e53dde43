/*
 * Wraps one switch row's title and button so callers can read and set the switch without touching
 * the view; bindView must run before any other method, because each setter works on the views it
 * finds.
 */
package ctrip.android.view.hotel.inland.list2;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import ctrip.android.view.R;

/**
 * One on/off row at the foot of the filter page: a title and a switch button held by the row
 * view, so a listener can tell the rows apart by the button's parent.
 */
public class FilterSwitch {

	private TextView titleView;
	private CompoundButton switchButton;

	/**
	 * Looks up both views inside the given row; until this runs, setTitle, setOn, isOn and the
	 * listener setter all work on null fields.
	 */
	public void bindView(View row) {
		titleView = (TextView) row.findViewById(R.id.filter_switch_title);
		switchButton = (CompoundButton) row.findViewById(R.id.filter_switch_button);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setOn(boolean on) {
		switchButton.setChecked(on);
	}

	public boolean isOn() {
		return switchButton.isChecked();
	}

	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		switchButton.setOnCheckedChangeListener(listener);
	}
}
