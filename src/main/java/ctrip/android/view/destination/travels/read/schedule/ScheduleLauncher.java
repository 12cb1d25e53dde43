/*
 * Opens the schedule day-picker for a journal. show() returns without action when no built detail
 * data exists or on a fast repeat click; otherwise it builds a ScheduleSelectPopup from the groups
 * and the list's current position.
 */
package ctrip.android.view.destination.travels.read.schedule;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import ctrip.android.view.destination.travels.read.ItineraryBuildResult;
import ctrip.android.view.destination.widget.PinnedSectionListView;
import ctrip.base.core.util.ClickUtil;
import ctrip.business.districtEx.DistrictJournalDetailSearchResponse;

public class ScheduleLauncher {

	FragmentActivity activity;

	/**
	 * Kept so the popup can dismiss itself through its launcher after a day is picked.
	 */
	Dialog dialog;

	PinnedSectionListView listView;
	private ItineraryBuildResult detailData;
	private DistrictJournalDetailSearchResponse response;

	public ScheduleLauncher(FragmentActivity activity,
			PinnedSectionListView listView,
			ItineraryBuildResult detailData, DistrictJournalDetailSearchResponse response) {

		super();
		this.listView = listView;
		this.detailData = detailData;
		this.activity = activity;
		this.response = response;
	}

	public void show() {
		if (detailData == null){
			return;
		}
		if(ClickUtil.isFastDoubleClick()){
			return;
		}
		dialog =  new ScheduleSelectPopup(this,
				activity,
				response,
				detailData.groups, listView.getPoiPostion()).build() ;
		dialog.show();
	}

}
