/*
 * Opens the package search for the POI. A tap logs its click key and the sight-hotel event, then
 * passes a city id and the POI name to GuideLauncher.
 */
package ctrip.android.view.destination.poi.detail;

import android.view.View;

import ctrip.android.view.destination.external.AnalyesUtil;
import ctrip.android.view.destination.external.AnalyesUtil.AnalyesType;
import ctrip.android.view.destination.external.GuideLauncher;
import ctrip.android.view.destination.util.ClickTracker;

class TourVacationClickListener implements android.view.View.OnClickListener {
	final PoiDescriptionSection section;

	TourVacationClickListener(PoiDescriptionSection descriptionSection) {
		super();
		section = descriptionSection;
	}

	public void onClick(View view) {
		ClickTracker.logClick("c_tour_vacation_package");
		AnalyesUtil.logEvent(AnalyesType.POI_SIGHTHOTEL);
		// When the section has no city model, the fixed id 2 is passed instead.
		GuideLauncher.openTaocanSearch(section.fragment.getActivity(),
				section.cityModel != null ? section.cityModel.cityID : 2, section.detailModel.name);
	}
}
