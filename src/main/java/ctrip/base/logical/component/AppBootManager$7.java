/*
 * Receives the result of the app update check and, when it succeeds, shows either a forced or a
 * normal update notice.
 */
package ctrip.base.logical.component;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.util.LogUtil;
import ctrip.sender.commonality.httpsender.system.CtripAppUpdateManager;

class AppBootManager$7
  implements CtripAppUpdateManager.AppUpdateCallBack
{
  final AppBootManager manager;

  AppBootManager$7(AppBootManager manager)
  {
    this.manager = manager;
  }

  public void appUpdateDelegate(int result, String message)
  {
    LogUtil.d("sendCheckAppUpdate callback...rest=" + result);
    // Only result 0 is acted on. isForceUpdate matters only when isNeedUpdate is true; if
    // needUpdate is false, nothing is shown.
    if (result == 0)
    {
      boolean needUpdate = ApplicationCache.getInstance().getBootServiceDataModel().isNeedUpdate;
      boolean forceUpdate = ApplicationCache.getInstance().getBootServiceDataModel().isForceUpdate;
      if (needUpdate)
      {
        if (forceUpdate)
          this.manager.showForceUpdateNotice();
        else
          this.manager.showNewVersionNotice();
      }
    }
  }
}
