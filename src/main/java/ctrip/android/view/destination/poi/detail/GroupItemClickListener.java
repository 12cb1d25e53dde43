/*
 * Click handler for one groupon row built by the description section: it logs the tap twice, once
 * as a click trace and once as an analytics event, then opens that groupon's detail.
 */
package ctrip.android.view.destination.poi.detail;

import android.view.View;

import ctrip.android.view.destination.external.AnalyesUtil;
import ctrip.android.view.destination.external.AnalyesUtil.AnalyesType;
import ctrip.android.view.destination.external.GroupBuyLauncher;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.model.DistrictGroupItemModel;

/**
 * Opens the groupon detail of one group row of the description section.
 */
class GroupItemClickListener implements android.view.View.OnClickListener {
	/**
	 * Kept so the tap can reach the hosting fragment's activity when it opens the detail.
	 */
	final PoiDescriptionSection section;
	final DistrictGroupItemModel model;

	GroupItemClickListener(PoiDescriptionSection descriptionSection, DistrictGroupItemModel groupItem) {
		super();
		section = descriptionSection;
		model = groupItem;
	}

	public void onClick(View view) {
		ClickTracker.logClick("c_groupon");
		AnalyesUtil.logEvent(AnalyesType.POI_GROUP_PURCHASE);
		GroupBuyLauncher.openGroupDetail(section.fragment.getActivity(), model.groupId);
	}
}
