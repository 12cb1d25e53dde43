/*
 * Opens the ticket screen for the whole POI. A tap logs its click key and the ticket analytics
 * event, builds an intent from the detail model's id, and starts it from the section fragment's
 * activity.
 */
package ctrip.android.view.destination.poi.detail;

import android.content.Intent;
import android.view.View;

import ctrip.android.view.destination.external.AnalyesUtil;
import ctrip.android.view.destination.external.AnalyesUtil.AnalyesType;
import ctrip.android.view.destination.external.TicketActivityLauncher;
import ctrip.android.view.destination.util.ClickTracker;

class TicketListClickListener implements android.view.View.OnClickListener {
	final PoiDescriptionSection section;

	TicketListClickListener(PoiDescriptionSection descriptionSection) {
		super();
		section = descriptionSection;
	}

	public void onClick(View view) {
		ClickTracker.logClick("c_ticket");
		AnalyesUtil.logEvent(AnalyesType.POI_TICKET);
		Intent intent = TicketActivityLauncher.createTicketIntent(section.fragment.getActivity(), section.detailModel.id);
		section.fragment.getActivity().startActivity(intent);
	}
}
