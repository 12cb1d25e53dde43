/*
 * Keeps the last result code this receiver got, -1 until one arrives; a null handler means no
 * handler thread is used.
 */
package ctrip.android.fragment;

import android.os.Bundle;
import android.os.ResultReceiver;

public class IMMResult extends ResultReceiver
{
  public int resultCode = -1;

  public IMMResult() {
    super(null);
  }

  @Override
  public void onReceiveResult(int resultCode, Bundle resultData)
  {
    this.resultCode = resultCode;
  }

  public int getResultCode() {
    return this.resultCode;
  }
}
