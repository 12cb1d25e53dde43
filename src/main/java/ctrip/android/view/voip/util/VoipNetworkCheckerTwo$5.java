package ctrip.android.view.voip.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import ctrip.base.logical.component.CtripBaseApplication;

/**
 * Main thread handler; message 1 shows message.obj as a long toast over the current activity.
 */
class VoipNetworkCheckerTwo$5
  extends Handler
{
  final VoipNetworkCheckerTwo checker;
  
  VoipNetworkCheckerTwo$5(VoipNetworkCheckerTwo checker)
  {
    this.checker = checker;
  }
  
  public void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1: 
      Toast.makeText(CtripBaseApplication.getInstance().getCurrentActivity(), message.obj.toString(), 1).show();
      break;
    default: 
      break;
    }
  }
}
