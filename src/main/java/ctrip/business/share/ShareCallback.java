/*
 * Receives a share's outcome: result, channel type and message.
 */
package ctrip.business.share;

public abstract interface ShareCallback
{
  public abstract void onShareResult(CTShare.CTShareResult result, CTShare.CTShareType type, String msg);
}
