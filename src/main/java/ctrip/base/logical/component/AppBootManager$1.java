/*
 * Handles boot-stage messages on a Handler tied to the boot manager. Each message code sets
 * readiness flags in AppConfigUtil, and some codes also start later steps on the manager. Several
 * codes remove the sync task's first or second execution name from the list returned by
 * ThreadPool's getNowExeNames. Messages are handled one at a time on the handler's looper thread.
 */
package ctrip.base.logical.component;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import ctrip.android.view.h5.activity.H5ResourceCallback;
import ctrip.android.view.h5.activity.H5ResourceManager;
import ctrip.base.logical.component.AppConfigUtil;
import ctrip.base.logical.component.CallOverlayManager;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.util.ThreadPool;
import ctrip.foundation.util.NetworkUtil2;

class AppBootManager$1 extends Handler
{
  final AppBootManager manager;

  AppBootManager$1(AppBootManager manager)
  {
    this.manager = manager;
  }

  public void handleMessage(Message message)
  {
    // Every case returns on its own, so the two calls after the switch run only for code 65556; an
    // unknown code hits the default branch and changes nothing.
    switch (message.what)
    {
    default:
      return;
    case 1:
      AppConfigUtil.setBootInProgress(true);
      AppConfigUtil.resetAppState();
      return;
    case 17:
      AppConfigUtil.setNetworkReady(true);
      AppConfigUtil.setServiceReady(true);
      // The null check stops remove from being called with a null name when the sync task has not
      // set one.
      if (this.manager.syncTask.getFirstExeName() != null)
        ThreadPool.getInstance().getNowExeNames().remove(this.manager.syncTask.getFirstExeName());
      return;
    case 4:
      AppConfigUtil.setDataReady(true);
      AppConfigUtil.setConfigReady(true);
      if (this.manager.syncTask.getFirstExeName() != null)
        ThreadPool.getInstance().getNowExeNames().remove(this.manager.syncTask.getFirstExeName());
      return;
    // Same as code 4 except that config is marked not ready; codes 17 and 4113 differ from each
    // other in the same way for service readiness.
    case 4100:
      AppConfigUtil.setDataReady(true);
      AppConfigUtil.setConfigReady(false);
      if (this.manager.syncTask.getFirstExeName() != null)
        ThreadPool.getInstance().getNowExeNames().remove(this.manager.syncTask.getFirstExeName());
      return;
    case 4113:
      AppConfigUtil.setNetworkReady(true);
      AppConfigUtil.setServiceReady(false);
      if (this.manager.syncTask.getFirstExeName() != null)
        ThreadPool.getInstance().getNowExeNames().remove(this.manager.syncTask.getFirstExeName());
      return;
    // Code 5 also syncs server time and sets up the action log environment; code 4101 runs the
    // rest of this path without those two steps.
    case 5:
      AppConfigUtil.setUiReady(true);
      this.manager.syncServerTime();
      if (this.manager.syncTask.getSecondExeName() != null)
        ThreadPool.getInstance().getNowExeNames().remove(this.manager.syncTask.getSecondExeName());
      this.manager.startServices();
      CtripActionLogUtil.initAppEnvironment(this.manager.app);
      return;
    case 4101:
      AppConfigUtil.setUiReady(true);
      if (this.manager.syncTask.getSecondExeName() != null)
        ThreadPool.getInstance().getNowExeNames().remove(this.manager.syncTask.getSecondExeName());
      this.manager.startServices();
      return;
    case 19:
      this.manager.syncServerTime();
      return;
    case 20:
      AppConfigUtil.setAdShowing(false);
      CallOverlayManager.getInstance().dismissOverlay();
      AppConfigUtil.setLaunchDone(true);
      return;
    case 21:
      if ("WIFI".equalsIgnoreCase(NetworkUtil2.getNetworkType()))
        H5ResourceManager.getInstance((H5ResourceCallback) null).refresh();
      return;
    case 22:
      Intent intent = new Intent("CTRIP_AD_UPDATE");
      this.manager.app.sendBroadcast(intent);
      return;
    case 65556:
    }
    AppConfigUtil.setAdShowing(false);
    AppConfigUtil.setLaunchDone(true);
  }
}
