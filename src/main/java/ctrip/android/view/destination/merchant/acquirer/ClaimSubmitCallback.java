/*
 * Handles the server reply to the claim submission. Message 2 is sent first in every case; a
 * status of 1 then shows a success dialog whose button is handled by ClaimSuccessClickListener,
 * while any other status or a failure shows a retry message.
 */
package ctrip.android.view.destination.merchant.acquirer;

import ctrip.android.view.destination.support.DialogHelper;
import ctrip.business.districtEx.DistrictMerchantsClaimResponse;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.destination.core.DataEvent;

class ClaimSubmitCallback
  implements DataEvent<DistrictMerchantsClaimResponse>
{
  final MerchantClaimClickListener owner;

  ClaimSubmitCallback(MerchantClaimClickListener owner)
  {
    this.owner = owner;
  }
  
  public void onClaimResponse(DistrictMerchantsClaimResponse response)
  {
    this.owner.handler.obtainMessage(2).sendToTarget();
    // Only resultStatus 1 counts as success; local merchants get a different success text.
    if (response.resultStatus == 1)
    {
      String message = "认领提交成功，请等待审核";
      if (this.owner.merchant.isLoalMerchant) {
        message = "你的信息已提交成功\n我们会在一个工作日内审核";
      }
      // Passing this callback lets the listener reach the owner's activity and merchant.
      DialogHelper.showInfo(this.owner.activity, message, "确定", new ClaimSuccessClickListener(this), false);
      return;
    }
    DialogHelper.showInfo(this.owner.activity, "提交失败\n请重试");
  }
  
  public void onFail(int errorCode, ResponseModel responseModel)
  {
    this.owner.handler.obtainMessage(2).sendToTarget();
    DialogHelper.showInfo(this.owner.activity, "提交失败\n请重试");
  }
  
  public void onSuccess(DistrictMerchantsClaimResponse result)
  {
    onClaimResponse(result);
  }
}
