package ctrip.android.view.voip.util;

import android.util.Log;

import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.android.view.voip.manager.CtripCallStatusManager.ServiceStatus;

import java.io.InputStream;

/**
 * Reads the TCP reply under the shared lock; a type 2 reply gives the UDP target and starts the
 * UDP test.
 */
class VoipNetworkCheckerTwo$6
  implements Runnable
{
  final VoipNetworkCheckerTwo checker;
  
  VoipNetworkCheckerTwo$6(VoipNetworkCheckerTwo checker)
  {
    this.checker = checker;
  }
  
  public void run()
  {
    synchronized (VoipNetworkCheckerTwo.lock)
    {
      try
      {
        InputStream inputStream = VoipNetworkCheckerTwo.socket.getInputStream();
        // No read timeout: this blocks until the server replies or the socket closes.
        VoipNetworkCheckerTwo.socket.setSoTimeout(0);
        VoipNetworkCheckerTwo$TCPResponseModel responseModel = this.checker.readTCPPacket(inputStream);
        if ((responseModel != null) && (responseModel.type == 2))
        {
          this.checker.UDP_IP = responseModel.ip;
          // The port string is trimmed before parsing; a non-number throws and ends in the failure
          // branch.
          this.checker.UDP_Port = Integer.valueOf(responseModel.port.trim()).intValue();
          Log.e("ss", "Start test to " + this.checker.UDP_IP + ":" + this.checker.UDP_Port);
          OutputRTCPThread rtcpThread = OutputRTCPThread.getInstance();
          // The thread is a shared instance, so it is started only if not already running.
          if (!rtcpThread.isAlive()) {
            rtcpThread.start();
          }
          this.checker.setUpUDPConnect();
          // A second TCP packet is read after the UDP test is set up; its result is not used here.
          this.checker.readTCPPacket(inputStream);
        }
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
        this.checker.removeCallBack();
        CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
        CtripCallStatusManager.changeVCheckServiceStatus(CtripCallStatusManager.ServiceStatus.exception);
      }
    }
  }
}
