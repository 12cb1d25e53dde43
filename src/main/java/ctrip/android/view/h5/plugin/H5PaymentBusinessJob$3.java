package ctrip.android.view.h5.plugin;

import org.json.JSONObject;

class H5PaymentBusinessJob$3
  implements Runnable
{
  final H5PaymentBusinessJob job;
  final JSONObject result;
  final JSONObject params;
  final H5BusinessJob.BusinessResultListener listener;
  
  H5PaymentBusinessJob$3(H5PaymentBusinessJob paramH5PaymentBusinessJob, JSONObject paramJSONObject1, JSONObject paramJSONObject2, H5BusinessJob.BusinessResultListener paramBusinessResultListener)
  {
    this.job = paramH5PaymentBusinessJob;
    this.result = paramJSONObject1;
    this.params = paramJSONObject2;
    this.listener = paramBusinessResultListener;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.job.saveSecurityItems(this.result, this.params);
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      return;
    }
    finally
    {
      this.job.callBackToH5(this.result, this.listener);
    }
  }
}
