/*
 * Callback contract for a single click on a view.
 */
package ctrip.android.view.myctrip;

import android.view.View;

public abstract interface ItemClickListener
{
  public abstract void onClick(View view);
}
