/*
 * Day-picker dialog that reports the chosen day back through its ScheduleLauncher, closing the
 * launcher's dialog and scrolling the launcher's list.
 */
package ctrip.android.view.destination.travels.read.schedule;

import android.content.Context;

import ctrip.android.view.destination.travels.read.JournalDetailDialog;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;

import java.util.List;

class ScheduleSelectPopup extends JournalDetailDialog {

	final ScheduleLauncher launcher;

	public ScheduleSelectPopup(ScheduleLauncher launcher, Context context,
			DistrictJournalDetailSearchResponse response, List list,
			int selectedItem) {
		super(context, response, list, selectedItem);
		this.launcher = launcher;
	}

	@Override
	public void onDaySelected(int i) {
		if (launcher.dialog != null)
			launcher.dialog.dismiss();

		// Day i is scrolled to list position i + 1 at the top edge, e.g. day 0 lands on position
		// 1.
		launcher.listView.setSelectionFromTop(i + 1, 0);
		// Drops the launcher's activity reference once a day is picked.
		launcher.activity = null;
	}

}
