/*
 * Runs when the user confirms the claim success dialog. For a local merchant it first opens an H5
 * page whose path is formatted from the district's English city name joined with its district id;
 * it then finishes the activity in every case.
 */
package ctrip.android.view.destination.merchant.acquirer;

import android.view.View;

import ctrip.android.view.destination.external.DestinationUrls;
import ctrip.android.view.destination.external.H5Launcher;
import ctrip.android.view.destination.support.CityModelHelper;

class ClaimSuccessClickListener
  implements View.OnClickListener
{
  final ClaimSubmitCallback submitCallback;

  ClaimSuccessClickListener(ClaimSubmitCallback submitCallback)
  {
    this.submitCallback = submitCallback;
  }
  
  public void onClick(View view)
  {
    if (this.submitCallback.owner.merchant.isLoalMerchant) {
      // For example, an English city name "abc" and district id 12 give the string "abc12", which
      // is passed into the format.
      H5Launcher.openGSH5(this.submitCallback.owner.activity, String.format(DestinationUrls.dangdirenPath, CityModelHelper.getCityModelByName(this.submitCallback.owner.merchant.merchantsModel.districtName).cityNameEn + this.submitCallback.owner.merchant.merchantsModel.districtId), "");
    }
    this.submitCallback.owner.activity.finish();
  }
}
