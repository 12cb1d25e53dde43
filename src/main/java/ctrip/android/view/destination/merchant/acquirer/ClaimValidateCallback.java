/*
 * Handles the name check that runs before a local merchant's claim. A resultStatus of 0 starts the
 * picture uploads at index 0. A null response, any other status, or a failure sends message 2 to
 * dismiss progress, and the last two also show a toast that the name is already in use.
 */
package ctrip.android.view.destination.merchant.acquirer;

import android.widget.Toast;

import ctrip.business.districtEx.DistrictClaimMerchantsValidResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

class ClaimValidateCallback
  implements DataEvent<DistrictClaimMerchantsValidResponse>
{
  final MerchantClaimClickListener owner;

  ClaimValidateCallback(MerchantClaimClickListener owner)
  {
    this.owner = owner;
  }
  
  /**
   * onFail shows the same name-in-use toast as a rejected status, whatever the errorCode is.
   */
  public void onFail(int errorCode, ResponseModel responseModel)
  {
    this.owner.handler.obtainMessage(2).sendToTarget();
    Toast.makeText(this.owner.activity, "此昵称已有人使用", Toast.LENGTH_SHORT).show();
  }
  
  public void onSuccess(DistrictClaimMerchantsValidResponse result)
  {
    onValidateResponse(result);
  }
  
  public void onValidateResponse(DistrictClaimMerchantsValidResponse response)
  {
    // A null response only dismisses progress and tells the user nothing.
    if (response == null) {
      this.owner.handler.obtainMessage(2).sendToTarget();
    } else if (response.resultStatus == 0) {
      // name is free, start uploading the pictures
      this.owner.uploadImageAt(0);
    } else {
      this.owner.handler.obtainMessage(2).sendToTarget();
      Toast.makeText(this.owner.activity, "此昵称已有人使用", Toast.LENGTH_SHORT).show();
    }
  }
}
