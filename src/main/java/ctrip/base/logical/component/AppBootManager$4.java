/*
 * Background warm-up: lowers the calling thread's priority, prepares H5 resources through the
 * shared H5ResourceManager and refreshes the train dictionaries.
 */
package ctrip.base.logical.component;

import ctrip.android.view.h5.activity.H5ResourceCallback;
import ctrip.android.view.h5.activity.H5ResourceManager;
import ctrip.android.view.train.util.TrainConfigUtil;

class AppBootManager$4
  implements Runnable
{
  final AppBootManager manager;

  AppBootManager$4(AppBootManager manager)
  {
    this.manager = manager;
  }

  public void run()
  {
    android.os.Process.setThreadPriority(16);
    H5ResourceManager.getInstance((H5ResourceCallback) null).prepare();
    TrainConfigUtil.refreshDictionaries();
  }
}
