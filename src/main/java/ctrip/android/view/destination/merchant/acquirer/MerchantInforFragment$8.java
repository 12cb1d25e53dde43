package ctrip.android.view.destination.merchant.acquirer;

import android.content.Intent;

import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.business.viewmodel.CityModel;

/**
 * Result of the phone-country picker.
 */
class MerchantInforFragment$8 implements ActivityStarter.OnActivityResultCallback {
    final MerchantInforFragment fragment;

    MerchantInforFragment$8(final MerchantInforFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Only RESULT_OK (-1) applies, and there is no extras check, unlike the district picker.
        if (resultCode == -1) {
            final CityModel cityModel = (CityModel)intent.getSerializableExtra("cityModel");
            this.fragment.merchant.merchantsModel.countryId = cityModel.districtID;
            // Uses the same "name\n+code" label format as applyCountry.
            this.fragment.countryCodeView.setText(cityModel.cityName_Combine + "\n" + "+" + cityModel.cityCode);
        }
    }
}
