/*
 * Handles a tap on a preferential item. It always logs its click key, then routes on the section's
 * POI type. Shopping POIs open an H5 shopping detail page for the item's id. Other types log the
 * POI merchant event and start the merchant-shop screen from the fragment's activity.
 */
package ctrip.android.view.destination.poi.detail;

import android.content.Intent;
import android.view.View;

import ctrip.android.view.destination.external.AnalyesUtil;
import ctrip.android.view.destination.external.AnalyesUtil.AnalyesType;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.external.TopShopLauncher;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.model.PreferentialDetailItemModel;

class PreferentialClickListener implements android.view.View.OnClickListener {
	final PoiDescriptionSection section;
	final PreferentialDetailItemModel model;

	PreferentialClickListener(PoiDescriptionSection descriptionSection, PreferentialDetailItemModel preferentialItem) {
		super();
		section = descriptionSection;
		model = preferentialItem;
	}

	public void onClick(View view) {
		ClickTracker.logClick("c_package1");
		if (section.detailModel.joyType == PoiType.SHOPPING) {
			// The id replaces %d in the path, so id 1234 gives
			// "shopping/index.html#detail?shopid=1234"; no analytics event is logged on this
			// branch.
			H5Launcher.openH5Formatted(section.fragment.getActivity(), "", "shopping/index.html#detail?shopid=%d",
					new Object[] { Integer.valueOf(model.preferentialId) });
		} else {
			AnalyesUtil.logEvent(AnalyesType.POI_MERCHANT);
			Intent intent = TopShopLauncher.createMerchantShopIntent(section.fragment.getActivity(), model.preferentialId);
			section.fragment.getActivity().startActivity(intent);
		}
	}
}
