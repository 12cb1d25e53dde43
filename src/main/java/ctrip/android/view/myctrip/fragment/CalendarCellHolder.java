/*
 * Reads its rows from fragment.viewModels and writes the check state into
 * fragment.incrementModelsByType, so the adapter holds no list of its own. Each row's checked
 * state is worked out from that map on every bind, so recycled check boxes always show the right
 * state.
 */
package ctrip.android.view.myctrip.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import ctrip.model.IncrementDateViewModel;

/**
 * The list of {@link SettingDbUpdateFragment}: one check box per increment type (its name and
 * detail); a checked row is put into the fragment's incrementModelsByType, which "add" updates.
 */
class CalendarCellHolder extends BaseAdapter {
	final SettingDbUpdateFragment fragment;
	private final Context context;

	CalendarCellHolder(SettingDbUpdateFragment fragment, Context context) {
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null model list shows as an empty list.
		return fragment.viewModels == null ? 0 : fragment.viewModels.size();
	}

	@Override
	public IncrementDateViewModel getItem(int position) {
		return fragment.viewModels.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final IncrementDateViewModel model = getItem(position);
		// Only a CheckBox can be reused; any other view is replaced.
		CheckBox checkBox = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(context);
		// The old listener is removed before setChecked, so binding a recycled box does not fire
		// the previous row's listener and change the wrong model.
		checkBox.setOnCheckedChangeListener(null);
		checkBox.setText(model.showItemName + "\n" + model.showItemDetail);
		// Checked exactly when the map holds this row's incrementType.
		checkBox.setChecked(fragment.incrementModelsByType.containsKey(model.incrementType));
		checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The model flag and the map entry are kept in step, so the fragment can read
				// either one.
				model.isUpdateData = isChecked;
				if (isChecked) {
					fragment.incrementModelsByType.put(model.incrementType, model);
				} else {
					fragment.incrementModelsByType.remove(model.incrementType);
				}
			}
		});
		return checkBox;
	}
}
