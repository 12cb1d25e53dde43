/*
 * Opens the product group-purchase screen for one package. It logs a click key and the POI
 * merchant analytics event, builds an intent from the package id and the preferential id, and
 * starts it from the section fragment's activity. Both models must be non-null when tapped, since
 * their ids are read then.
 */
package ctrip.android.view.destination.poi.detail;

import android.content.Intent;
import android.view.View;

import ctrip.android.view.destination.external.AnalyesUtil;
import ctrip.android.view.destination.external.AnalyesUtil.AnalyesType;
import ctrip.android.view.destination.external.TopShopLauncher;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.business.districtEx.model.PackageDetailItemModel;
import ctrip.business.districtEx.model.PreferentialDetailItemModel;

class PackageClickListener implements android.view.View.OnClickListener {
	final PoiDescriptionSection section;
	final PackageDetailItemModel packageModel;
	final PreferentialDetailItemModel preferentialModel;

	PackageClickListener(PoiDescriptionSection descriptionSection, PackageDetailItemModel packageItem,
			PreferentialDetailItemModel preferentialItem) {
		super();
		section = descriptionSection;
		packageModel = packageItem;
		preferentialModel = preferentialItem;
	}

	public void onClick(View view) {
		ClickTracker.logClick("c_package2");
		AnalyesUtil.logEvent(AnalyesType.POI_MERCHANT);
		Intent intent = TopShopLauncher.createProductGrouponIntent(section.fragment.getActivity(), packageModel.packageId,
				preferentialModel.preferentialId);
		// The fragment must still be attached, as Fragment.getActivity returns null once it is
		// detached.
		section.fragment.getActivity().startActivity(intent);
	}
}
