package ctrip.android.view.voip.util;

import java.net.DatagramPacket;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Receives UDP replies into one reused buffer of UDP_packet_length bytes until waitForUDP is
 * cleared.
 */
class VoipNetworkCheckerTwo$4
  implements Runnable
{
  final VoipNetworkCheckerTwo checker;
  
  VoipNetworkCheckerTwo$4(VoipNetworkCheckerTwo checker)
  {
    this.checker = checker;
  }
  
  public void run()
  {
    try
    {
      byte[] data = new byte[this.checker.UDP_packet_length];
      DatagramPacket packet = new DatagramPacket(data, data.length);
      // A timeout of 0 blocks with no limit, so the loop only ends after a packet arrives or the
      // socket throws.
      VoipNetworkCheckerTwo.datagramSocket.setSoTimeout(0);
      while (this.checker.waitForUDP)
      {
        VoipNetworkCheckerTwo.datagramSocket.receive(packet);
        ByteBuffer receivedBuffer = ByteBuffer.wrap(data, 0, data.length);
        ByteBuffer packetBuffer = ByteBuffer.wrap(receivedBuffer.array());
        this.checker.readUDPPacket(packetBuffer);
        ((Buffer) packetBuffer).clear();
        ((Buffer) receivedBuffer).clear();
      }
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
