package ctrip.android.view.h5.plugin;

import android.util.Base64;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.business.viewmodel.ResponseModel;

import org.json.JSONException;
import org.json.JSONObject;

class H5PaymentBusinessJob$1
  extends BusinessCallback
{
  final H5PaymentBusinessJob job;
  
  H5PaymentBusinessJob$1(H5PaymentBusinessJob paramH5PaymentBusinessJob)
  {
    this.job = paramH5PaymentBusinessJob;
  }
  
  @Override
  public void onSuccess(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
  {
    FragmentUtil.removeFragment(this.job.h5Container.getSupportFragmentManager(), "tag_custom_view_password");
    JSONObject localJSONObject = new JSONObject();
    try
    {
      localJSONObject.put("platform", 2);
      localJSONObject.put("resultCode", 0);
      localJSONObject.put("pwd", Base64.encodeToString(this.job.tmpPwd.getBytes(), 2));
      this.job.callBackToH5(localJSONObject, this.job.listener);
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
  
  @Override
  public void onFail(String paramString, ResponseModel paramResponseModel, boolean paramBoolean)
  {
    if (paramResponseModel != null)
    {
      String str = paramResponseModel.getErrorInfo();
      this.job.mPayPasswordDialog.showError(str);
    }
  }
}
