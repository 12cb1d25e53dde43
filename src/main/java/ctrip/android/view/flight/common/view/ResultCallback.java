/*
 * Reports a confirm action or a chosen index with a string.
 */
package ctrip.android.view.flight.common.view;

public abstract interface ResultCallback
{
  public abstract void onConfirm();

  public abstract void onSelect(int paramInt, String paramString);
}
