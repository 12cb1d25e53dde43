package ctrip.base.logical.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;

import ctrip.business.comm.KeepAliveManager;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;

class AppBootManager$5 extends BroadcastReceiver
{
  final AppBootManager manager;

  AppBootManager$5(AppBootManager manager)
  {
    this.manager = manager;
  }

  public void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE"))
    {
      NetworkInfo networkInfo = (NetworkInfo)intent.getParcelableExtra("networkInfo");
      if (networkInfo != null)
      {
        int type = networkInfo.getType();
        NetworkInfo.State state = networkInfo.getState();
        // Connecting and connected states count; DISCONNECTING, DISCONNECTED and SUSPENDED are
        // ignored.
        if ((state != NetworkInfo.State.DISCONNECTING) && (state != NetworkInfo.State.DISCONNECTED) && (state != NetworkInfo.State.SUSPENDED))
        {
          // the network type changed: drop open connections and cached server addresses
          if ((this.manager.networkType != -2) && (!this.manager.isSameNetworkType(this.manager.networkType, type)))
          {
            KeepAliveManager.getInstance().closeAllAsync();
            // Clearing the cached IPs makes the next request look up the server again on the new
            // network.
            BusinessController.setAttribute(CacheKeyEnum.ip, "");
            BusinessController.setAttribute(CacheKeyEnum.ipForPayment, "");
            AppBootManager.access$1500(this.manager, type);
          }
          // Stored after the compare so the next event is checked against this network.
          this.manager.networkType = AppBootManager.access$1900(this.manager, type);
        }
      }
    }
  }
}
