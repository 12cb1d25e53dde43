/*
 * Routes a merchant tap the same way as PreferentialClickListener, to an H5 shopping page for
 * shopping POIs and to the merchant-shop screen otherwise. The difference is that its click key
 * and analytics event are logged only on the non-shopping branch, so shopping taps record nothing.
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

class PreferentialMerchantClickListener implements android.view.View.OnClickListener {
	final PoiDescriptionSection section;
	final PreferentialDetailItemModel model;

	PreferentialMerchantClickListener(PoiDescriptionSection descriptionSection,
			PreferentialDetailItemModel preferentialItem) {
		super();
		section = descriptionSection;
		model = preferentialItem;
	}

	public void onClick(View view) {
		if (section.detailModel.joyType == PoiType.SHOPPING) {
			H5Launcher.openH5Formatted(section.fragment.getActivity(), "", "shopping/index.html#detail?shopid=%d",
					new Object[] { Integer.valueOf(model.preferentialId) });
		} else {
			ClickTracker.logClick("c_package3");
			AnalyesUtil.logEvent(AnalyesType.POI_MERCHANT);
			Intent intent = TopShopLauncher.createMerchantShopIntent(section.fragment.getActivity(), model.preferentialId);
			section.fragment.getActivity().startActivity(intent);
		}
	}
}
