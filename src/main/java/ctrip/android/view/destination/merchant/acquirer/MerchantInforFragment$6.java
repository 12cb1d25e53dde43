package ctrip.android.view.destination.merchant.acquirer;

import android.content.Intent;

import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.business.viewmodel.CityModel;

/**
 * Result of the district picker.
 */
class MerchantInforFragment$6 implements ActivityStarter.OnActivityResultCallback {
    final MerchantInforFragment fragment;

    MerchantInforFragment$6(final MerchantInforFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // -1 is RESULT_OK. A cancelled pick or missing extras changes nothing, and collectInput
        // may then fall back to its default district.
        if (resultCode == -1 && intent.getExtras() != null) {
            // Expects a CityModel under "cityModel". If it is absent, the next line throws.
            final CityModel cityModel = (CityModel)intent.getExtras().getSerializable("cityModel");
            this.fragment.merchant.merchantsModel.districtName = cityModel.cityName;
            this.fragment.merchant.merchantsModel.districtId = cityModel.districtID;
            this.fragment.districtView.setText(cityModel.cityName);
        }
    }
}
