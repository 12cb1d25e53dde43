/*
 * Runs the claim flow's progress messages on the handler's thread and acts on the owner's
 * activity; message 1 comes from onClick, and message 2 comes from the callbacks.
 */
package ctrip.android.view.destination.merchant.acquirer;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 shows the submitting progress dialog, any other message dismisses it.
 */
class MerchantClaimHandler
  extends Handler
{
  final MerchantClaimClickListener owner;

  /**
   * Built without a Looper argument, so it binds to the looper of the thread that creates the
   * listener.
   */
  MerchantClaimHandler(MerchantClaimClickListener owner)
  {
    this.owner = owner;
  }
  
  public void handleMessage(Message message)
  {
    // onClick sets the owner's activity before it sends any message, so the activity is available
    // here.
    if (message.what == 1)
    {
      this.owner.activity.showProgressDialog(false, "", false, false, "提交中...", null);
      return;
    }
    this.owner.activity.dismissProgressDialog();
  }
}
