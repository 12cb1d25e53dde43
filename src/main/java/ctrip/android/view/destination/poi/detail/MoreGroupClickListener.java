package ctrip.android.view.destination.poi.detail;

import android.view.View;

import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.model.DistrictGroupItemModel;

/**
 * Expands the group list that was cut short, then hides the button that triggered it.
 */
class MoreGroupClickListener implements android.view.View.OnClickListener {
	final PoiDescriptionSection section;

	MoreGroupClickListener(PoiDescriptionSection poidescriptionsection) {
		super();
		section = poidescriptionsection;
	}

	public void onClick(View view) {
		ClickTracker.logClick("c_more-groupon");
		// Hiding the button means the expansion runs only once per button.
		view.setVisibility(View.GONE);
		int i = section.detailModel.groupList.size();
		int j = section.groupMaxCount;
		int k;
		// The upper bound is min(list size, groupMaxCount). For example, with size 8, max 5 and
		// start index 3, items 3 and 4 are added.
		if (i >= j) {
			k = section.groupMaxCount;
		} else {
			k = section.detailModel.groupList.size();
		}
		// If the start index is at or past the bound, no items are added.
		for (int l = section.groupStartIndex; l < k; l++) {
			DistrictGroupItemModel districtgroupitemmodel = section.detailModel.groupList.get(l);
			View itemView = PoiDescriptionSection.createGroupItemView(section, districtgroupitemmodel);
			itemView.setOnClickListener(new GroupItemClickListener(section, districtgroupitemmodel));
			section.groupLayout.addView(itemView);
		}

	}
}
