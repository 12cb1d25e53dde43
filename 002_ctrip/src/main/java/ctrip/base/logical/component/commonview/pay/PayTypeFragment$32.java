package ctrip.base.logical.component.commonview.pay;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.common.EventCenter;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Callback that clears the app flag and then notifies listeners through event 4167 on success.
 */
class PayTypeFragment$32
  extends BusinessCallback
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$32(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onSuccess(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
  {
    AppConfigUtil.setRequestedBankData(false);
    // Posted after the flag is cleared so that listeners see the updated flag.
    EventCenter.getInstance().post(4167);
  }
}
