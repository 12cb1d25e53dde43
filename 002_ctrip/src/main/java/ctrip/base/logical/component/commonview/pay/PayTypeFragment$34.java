package ctrip.base.logical.component.commonview.pay;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.base.core.util.ToastUtil;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Callback that refreshes pay items after a request ends; the requesting flag is cleared before
 * views update.
 */
class PayTypeFragment$34
  extends BusinessCallback
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$34(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onSuccess(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
  {
    this.fragment.requesting = false;
    this.fragment.updateViews();
    this.fragment.reloadPayItems();
  }
  
  @Override
  public void onFailure(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
  {
    if (paramResponseModel != null) {
      // Error 90005 is handled like success but also marks the fragment for refresh; other errors
      // only show a toast; a null response is ignored.
      if (paramResponseModel.getErrorCode() == 90005)
      {
        this.fragment.needRefresh = true;
        this.fragment.requesting = false;
        this.fragment.updateViews();
        this.fragment.reloadPayItems();
      }
      else
      {
        ToastUtil.show(paramResponseModel.getErrorInfo());
      }
    }
  }
}
