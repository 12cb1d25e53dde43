/*
 * Loads two saved-view XML resources and calls AirPortInfoUtil.getInstance for its first-call
 * setup, discarding the result. It runs on a thread the boot task starts.
 */
package ctrip.base.logical.component;

import ctrip.android.unicom.R;
import ctrip.business.util.AirPortInfoUtil;
import ctrip.viewcache.save.utils.ViewDataActionUtils;

class AppBootManager$3$1
  implements Runnable
{
  final AppBootManager$3 bootTask;

  AppBootManager$3$1(AppBootManager$3 bootTask)
  {
    this.bootTask = bootTask;
  }

  public void run()
  {
    ViewDataActionUtils.getInstance().readXmlRes(new int[] { R.raw.save_flight, R.raw.save_train });
    AirPortInfoUtil.getInstance();
  }
}
