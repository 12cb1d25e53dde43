/*
 * Expands a section's group-buy list when its "more" view is tapped. It logs the click and hides
 * the tapped view, then builds an item view, with its own GroupItemClickListener, for each
 * groupList entry from groupStartIndex up to the smaller of the list size and groupMaxCount, and
 * appends it to the section's layout.
 */
package ctrip.android.view.destination.poi.detail;

import android.view.View;

import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.model.DistrictGroupItemModel;

class MoreGroupClickListener implements android.view.View.OnClickListener {
	final PoiDescriptionSection section;

	MoreGroupClickListener(PoiDescriptionSection descriptionSection) {
		super();
		section = descriptionSection;
	}

	public void onClick(View view) {
		ClickTracker.logClick("c_more-groupon");
		// The tapped view is hidden first, so the expansion can only be triggered once from it.
		view.setVisibility(View.GONE);
		int groupCount = section.detailModel.groupList.size();
		int maxCount = section.groupMaxCount;
		int end;
		// end is the smaller of the two counts; e.g. 8 groups with a maximum of 5 and a start of 2
		// appends indexes 2, 3 and 4. If start is already at or past end, nothing is added.
		if (groupCount >= maxCount) {
			end = section.groupMaxCount;
		} else {
			end = section.detailModel.groupList.size();
		}
		for (int index = section.groupStartIndex; index < end; index++) {
			DistrictGroupItemModel groupItem = section.detailModel.groupList.get(index);
			View itemView = PoiDescriptionSection.createGroupItemView(section, groupItem);
			itemView.setOnClickListener(new GroupItemClickListener(section, groupItem));
			section.groupLayout.addView(itemView);
		}

	}
}
