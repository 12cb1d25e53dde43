package ctrip.android.view.h5.plugin;

import android.content.SharedPreferences;

import ctrip.business.controller.BusinessController;
import ctrip.foundation.util.StringUtil;

import java.util.Iterator;

import org.json.JSONObject;

class H5PaymentBusinessJob$2
  implements Runnable
{
  final H5PaymentBusinessJob job;
  final JSONObject params;
  
  H5PaymentBusinessJob$2(H5PaymentBusinessJob paramH5PaymentBusinessJob, JSONObject paramJSONObject)
  {
    this.job = paramH5PaymentBusinessJob;
    this.params = paramJSONObject;
  }
  
  @Override
  public void run()
  {
    if (this.params != null)
    {
      SharedPreferences.Editor localEditor = BusinessController.getApplication().getSharedPreferences("ctrip_payment_setting", 0).edit();
      Iterator localIterator = this.params.keys();
      if ((localIterator != null) && (localIterator.hasNext())) {
        while (localIterator.hasNext())
        {
          String str = (String)localIterator.next();
          if (!StringUtil.isEmpty(str)) {
            localEditor.putInt(str, this.params.optInt(str));
          }
        }
      }
      localEditor.commit();
    }
  }
}
