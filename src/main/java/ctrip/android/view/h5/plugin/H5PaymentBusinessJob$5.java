package ctrip.android.view.h5.plugin;

import org.json.JSONObject;

class H5PaymentBusinessJob$5
  implements Runnable
{
  final H5PaymentBusinessJob job;
  final JSONObject result;
  final H5BusinessJob.BusinessResultListener listener;
  
  H5PaymentBusinessJob$5(H5PaymentBusinessJob paramH5PaymentBusinessJob, JSONObject paramJSONObject, H5BusinessJob.BusinessResultListener paramBusinessResultListener)
  {
    this.job = paramH5PaymentBusinessJob;
    this.result = paramJSONObject;
    this.listener = paramBusinessResultListener;
  }
  
  @Override
  public void run()
  {
    try
    {
      this.job.getGuid(this.result);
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
