/*
 * Lets the user pick a ticket and then opens it. Unless ClickUtil reports a fast double click, a
 * tap logs its key and adds a PoiTicketItemFragment over the detail model's ttdTicketList to the
 * activity's support fragment manager. When an index is chosen there, the listener logs the ticket
 * event and starts the ticket activity built from that ticket's id.
 */
package ctrip.android.view.destination.poi.detail;

import android.view.View;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.external.AnalyesUtil;
import ctrip.android.view.destination.external.AnalyesUtil.AnalyesType;
import ctrip.android.view.destination.external.TicketActivityLauncher;
import ctrip.android.view.destination.poi.PoiTicketItemFragment;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.view.IndexSelectListener;
import ctrip.base.core.util.ClickUtil;
import ctrip.business.districtEx.model.NewSightTicketItemModel;
import android.content.Intent;

class TicketClickListener implements android.view.View.OnClickListener {
	final NewSightTicketItemModel model;
	final PoiDescriptionSection section;

	TicketClickListener(PoiDescriptionSection descriptionSection, NewSightTicketItemModel ticketItem) {
		super();
		section = descriptionSection;
		model = ticketItem;
	}

	public void onClick(View view) {
		// A rapid second tap is ignored, so the picker fragment is not added twice.
		if (!ClickUtil.isFastDoubleClick()) {
			ClickTracker.logClick("c_TTDlist");
			PoiTicketItemFragment ticketFragment;
			ticketFragment = new PoiTicketItemFragment(section.detailModel.ttdTicketList, new IndexSelectListener() {

				@Override
				public void onIndexSelected(int index) {
					AnalyesUtil.logEvent(AnalyesType.POI_TICKET);
					// The ticket opened is the one at the selected index of the list.
					NewSightTicketItemModel selected = section.detailModel.ttdTicketList.get(index);
					Intent intent = TicketActivityLauncher.createActivityIntent(section.fragment.getActivity(), selected.ticketId);
					section.fragment.getActivity().startActivity(intent);
				}
			});
			// The picker is added under its own tag name.
			FragmentTransactionHelper.addFragment(section.fragment.getActivity().getSupportFragmentManager(), ticketFragment,
					ticketFragment.getTagName());
		}
	}
}
