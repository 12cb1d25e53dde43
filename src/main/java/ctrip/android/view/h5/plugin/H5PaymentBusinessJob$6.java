package ctrip.android.view.h5.plugin;

import ctrip.base.logical.component.commonview.pay.fingeridentify.FingerIdentifyListener;

import org.json.JSONException;
import org.json.JSONObject;

class H5PaymentBusinessJob$6
  implements FingerIdentifyListener
{
  final H5PaymentBusinessJob job;
  final JSONObject result;
  final H5BusinessJob.BusinessResultListener listener;
  
  H5PaymentBusinessJob$6(H5PaymentBusinessJob paramH5PaymentBusinessJob, JSONObject paramJSONObject, H5BusinessJob.BusinessResultListener paramBusinessResultListener)
  {
    this.job = paramH5PaymentBusinessJob;
    this.result = paramJSONObject;
    this.listener = paramBusinessResultListener;
  }
  
  @Override
  public void onFailed(int paramInt)
  {
    try
    {
      this.result.put("resultCode", 1);
      this.job.callBackToH5(this.result, this.listener);
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
  
  @Override
  public void onSuccess(int paramInt)
  {
    try
    {
      this.result.put("resultCode", 0);
      this.job.callBackToH5(this.result, this.listener);
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
  
  @Override
  public void onWarning(int paramInt)
  {
    try
    {
      this.result.put("resultCode", 2);
      this.job.callBackToH5(this.result, this.listener);
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
