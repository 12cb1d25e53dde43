/*
 * Shows the call overlay and then refreshes it; the boot handler's message code 20 is what
 * dismisses it.
 */
package ctrip.base.logical.component;

import ctrip.base.logical.component.CallOverlayManager;

class AppBootManager$6
  implements Runnable
{
  final AppBootManager manager;

  AppBootManager$6(AppBootManager manager)
  {
    this.manager = manager;
  }

  public void run()
  {
    CallOverlayManager.getInstance().showOverlay();
    CallOverlayManager.getInstance().refreshOverlay();
  }
}
