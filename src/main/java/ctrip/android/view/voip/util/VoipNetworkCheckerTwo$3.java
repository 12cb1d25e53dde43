package ctrip.android.view.voip.util;

import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.android.view.voip.manager.CtripCallStatusManager.ServiceStatus;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Sends UDP_packet_count probe packets to the address learned from the TCP reply, pausing
 * sendPacketSleep before each one.
 */
class VoipNetworkCheckerTwo$3
  implements Runnable
{
  final VoipNetworkCheckerTwo checker;
  
  VoipNetworkCheckerTwo$3(VoipNetworkCheckerTwo checker)
  {
    this.checker = checker;
  }
  
  public void run()
  {
    try
    {
      int i = 0;
      VoipNetworkCheckerTwo.datagramSocket = new DatagramSocket();
      // The listener starts before the first send so no early reply is missed.
      this.checker.startListenerUDP();
      byte[] buffer = new byte[this.checker.UDP_packet_length];
      InetSocketAddress address = new InetSocketAddress(this.checker.UDP_IP, this.checker.UDP_Port);
      DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
      packet.setSocketAddress(address);
      while (i < this.checker.UDP_packet_count)
      {
        Thread.sleep(VoipNetworkCheckerTwo.sendPacketSleep);
        // Each packet carries its index i, from 0 to UDP_packet_count minus 1.
        packet.setData(this.checker.buildUDPPacket(i));
        VoipNetworkCheckerTwo.datagramSocket.send(packet);
        i += 1;
      }
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
      CtripCallStatusManager.changeVCheckServiceStatus(CtripCallStatusManager.ServiceStatus.exception);
      this.checker.removeCallBack();
    }
  }
}
