package ctrip.android.view.voip.util;

import ctrip.android.view.myctrip.fragment.SettingCtripIpFragment;
import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.android.view.voip.manager.CtripCallStatusManager.ServiceStatus;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * Opens the TCP check: resolves the check host once, connects to port 8080 and sends the type 1
 * request.
 */
class VoipNetworkCheckerTwo$2
  implements Runnable
{
  final VoipNetworkCheckerTwo checker;
  
  VoipNetworkCheckerTwo$2(VoipNetworkCheckerTwo checker)
  {
    this.checker = checker;
  }
  
  public void run()
  {
    VoipNetworkCheckerTwo.socket = new Socket();
    // The resolved address is static and kept, so lookup happens only on the first run.
    if (VoipNetworkCheckerTwo.inetAddress == null) {
      try
      {
        // With callOutEnabled the fixed address is used both here and for the connect below.
        if (!SettingCtripIpFragment.callOutEnabled) {
          VoipNetworkCheckerTwo.inetAddress = InetAddress.getByName("vcheck.voice.example");
        } else {
          VoipNetworkCheckerTwo.inetAddress = InetAddress.getByName("10.253.11.233");
        }
      }
      catch (UnknownHostException unknownHostException)
      {
        CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
        CtripCallStatusManager.changeVCheckServiceStatus(CtripCallStatusManager.ServiceStatus.exception);
        this.checker.removeCallBack();
        return;
      }
    }
    try
    {
      if (!SettingCtripIpFragment.callOutEnabled) {
        // Connect timeout is twice TCP_timeout, in milliseconds; for example 3000 gives 6000.
        VoipNetworkCheckerTwo.socket.connect(new InetSocketAddress(VoipNetworkCheckerTwo.inetAddress.getHostAddress(), 8080), this.checker.TCP_timeout * 2);
      } else {
        VoipNetworkCheckerTwo.socket.connect(new InetSocketAddress("10.253.11.233", 8080), this.checker.TCP_timeout * 2);
      }
      OutputStream outputStream = VoipNetworkCheckerTwo.socket.getOutputStream();
      outputStream.write(this.checker.buildOutTCPPacket(1));
      outputStream.flush();
      // The reply is read by getResponse after the request is flushed.
      this.checker.getResponse();
    }
    catch (IOException ioException)
    {
      ioException.printStackTrace();
      CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
      CtripCallStatusManager.changeVCheckServiceStatus(CtripCallStatusManager.ServiceStatus.exception);
      this.checker.removeCallBack();
    }
  }
}
