/*
 * The check runs as a chain of short threads. setUpTcpConnect starts TcpConnectTask, which sends
 * the type 1 request and starts TcpResponseTask; that reads the UDP target and starts UdpSendTask,
 * which opens the datagram socket and starts UdpReceiveTask before sending. The receive thread
 * counts echoes through readUDPPacket, while the TCP reply thread waits for the type 3 packet,
 * whose parsing calls finishCheck. The sockets and checkCallBack are static and shared by every
 * thread, and the counters are guarded by delayTimeList's monitor. setNetworkParam must run before
 * setUpTcpConnect, and any failure ends in removeCallBack.
 */
package ctrip.android.view.voip.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import ctrip.android.view.myctrip.fragment.SettingCtripIpFragment;
import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.android.view.voip.manager.CtripVoIPChecker;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.VoipInfoViewModel;
import ctrip.sender.voice.VoiceSender;
import ctrip.sender.voice.VoiceSender.DetermineServiceListener;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * Network check before a VoIP call (second version). A TCP request to the check server (type 1)
 * gets back the address of a UDP echo target (type 2); UDP_packet_count probes of
 * UDP_packet_length bytes are sent to it, and the echoes give loss, disorder, delay and jitter.
 * The server ends the test with a type 3 packet carrying what it counted. The figures are judged
 * by CtripVoIPChecker; with isServerCheck the server judges them (VoiceSender.sendServerCheckInfo).
 * The outcome reaches checkCallBack once, and is kept in CtripCallStatusManager.
 *
 * TCP packets: 4-byte type, 4-byte body length, body (UTF-8). The type 1 body is the SIP id, the
 * type 2 body "ip:port", the type 3 body "lost,error". UDP probes: 4-byte index, 8-byte send time
 * in ms, the rest zero.
 */
public class VoipNetworkCheckerTwo {

    /** The one checker; CtripCallProcessManager starts the check through it. */
    public static VoipNetworkCheckerTwo voipNetworkCheckerTwo;
    /** Gets the outcome of the running check once, then is cleared. */
    public static NetWorkCheckCallBack checkCallBack = null;
    /** Client figures sent to the server check: a JSON object built by CtripDeviceInfoManager and CtripVoIPChecker. */
    public static String clientInfo = "";
    /** Held while the TCP reply is read. */
    public static final Object lock = new Object();
    /** Pause before each UDP probe, in ms. */
    static long sendPacketSleep = 20;

    /**
     * Socket of the current check; each TcpConnectTask replaces it, and closeSockets closes it to
     * end the blocked reply read.
     */
    static Socket socket;
    /**
     * Resolved on the first check and kept for the life of the process; nothing here clears it, so
     * later checks reuse the first address.
     */
    static InetAddress inetAddress;
    /**
     * Created by UdpSendTask and shared with UdpReceiveTask, which receives on the same socket so
     * echoes come back to the port the probes left from.
     */
    static DatagramSocket datagramSocket;

    /**
     * Milliseconds; the connect waits twice this long.
     */
    int TCP_timeout = 3000;
    /**
     * Probes per test; also the upper bound on a valid echo index and the count the lost figure
     * starts from.
     */
    int UDP_packet_count = 50;
    /**
     * Bytes per probe; the first 12 carry the index and the send time.
     */
    int UDP_packet_length = 172;
    /**
     * Host and port from the type 2 reply, set before UdpSendTask starts.
     */
    String UDP_IP = "";
    int UDP_Port = 0;
    /** The UDP receive loop runs while this is set. */
    volatile boolean waitForUDP = true;

    /**
     * Echoes counted as good, meaning in order and from this test. This counter, errorCount,
     * lastIndex, delayTotal and finished are only changed while holding delayTimeList's monitor.
     */
    private int receivedCount = 0;
    private int errorCount = 0;
    /**
     * Index of the last good echo; it starts at -1 so index 0 is accepted first.
     */
    private int lastIndex = -1;
    /**
     * Sum of the good echoes' delays, in ms.
     */
    private long delayTotal = 0;
    private final ArrayList<Long> delayTimeList = new ArrayList<Long>();
    /**
     * Set by the first finishCheck of a test, so a second type 3 packet doesn't judge again.
     */
    private boolean finished = false;

    /**
     * Built with the no-argument Handler constructor, so its messages go to the looper of the
     * thread that created the checker.
     */
    private final android.os.Handler toastHandler = new ToastHandler(this);

    private VoipNetworkCheckerTwo() {
    }

    public static synchronized VoipNetworkCheckerTwo getInstance() {
        // Lazy single instance; the static field is public, so other code can also read it
        // directly.
        if (voipNetworkCheckerTwo == null) {
            voipNetworkCheckerTwo = new VoipNetworkCheckerTwo();
        }
        return voipNetworkCheckerTwo;
    }

    /**
     * Takes the test settings from the VoIP settings the server sent; a setting of 0 keeps the
     * value before. Clears the figures of the last test.
     */
    public void setNetworkParam() {
        VoipInfoViewModel model = ApplicationCache.getInstance().getVoipViewModel();
        if (model != null) {
            // A tCPDelay of 5000 makes the connect wait 10000 ms; 0 or a negative value keeps
            // 3000, or whatever an earlier check set.
            if (model.tCPDelay > 0) {
                TCP_timeout = model.tCPDelay;
            }
            if (model.uDPCount > 0) {
                UDP_packet_count = model.uDPCount;
            }
            // A length of 8 becomes 12 so the header still fits; 200 stays 200.
            if (model.uDPLength > 0) {
                // Index and send time take 12 bytes.
                UDP_packet_length = Math.max(12, model.uDPLength);
            }
            if (model.uDPInterval > 0) {
                // sendPacketSleep is static, so the interval set here also holds for every later
                // check.
                sendPacketSleep = model.uDPInterval;
            }
        }
        // Cleared on every call so figures from the previous test can't carry into this one; a
        // check started without this call adds to the old counts.
        receivedCount = 0;
        errorCount = 0;
        lastIndex = -1;
        delayTotal = 0;
        delayTimeList.clear();
        // Reopens finishCheck and the UDP loop for the new test.
        finished = false;
        waitForUDP = true;
    }

    /**
     * Starts the check: the Wi-Fi signal first (it opens the client figures), then the TCP
     * request on its own thread.
     */
    public void setUpTcpConnect() {
        // Marked waiting before any thread starts, so VoipCheckFragment sees the check as running
        // and waits for checkCallBack.
        CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.waiting;
        CtripCallStatusManager.changeVCheckServiceStatus(CtripCallStatusManager.ServiceStatus.waiting);
        // Without usable Wi-Fi the check fails at once, with no network traffic.
        if (!CtripVoIPChecker.getInstance().isWifiAvailable()) {
            CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
            CtripCallStatusManager.changeVCheckServiceStatus(CtripCallStatusManager.ServiceStatus.fail);
            // A waiting listener hears false right away.
            removeCallBack();
            return;
        }
        // All socket work runs on new threads, never on the caller's.
        new Thread(new TcpConnectTask(this), "VoipCheckTCP").start();
    }

    /** Reads the TCP reply on its own thread. */
    void getResponse() {
        // Called from TcpConnectTask after the request has been flushed.
        new Thread(new TcpResponseTask(this), "VoipCheckTCPReply").start();
    }

    /** Sends the UDP probes on their own thread. */
    void setUpUDPConnect() {
        // Called from TcpResponseTask once the UDP target is known.
        new Thread(new UdpSendTask(this), "VoipCheckUDP").start();
    }

    /** Receives the UDP echoes on their own thread. */
    void startListenerUDP() {
        // Called from UdpSendTask after the datagram socket exists and before the first probe.
        new Thread(new UdpReceiveTask(this), "VoipCheckUDPReply").start();
    }

    byte[] buildOutTCPPacket(int type) {
        VoipInfoViewModel model = ApplicationCache.getInstance().getVoipViewModel();
        // Without VoIP settings or an id, the request goes out with an empty body.
        String sipID = model == null || model.voipID == null ? "" : model.voipID;
        byte[] body;
        try {
            body = sipID.getBytes("UTF-8");
        } catch (IOException e) {
            // getBytes("UTF-8") can only throw UnsupportedEncodingException, an IOException; the
            // platform charset is then used instead.
            body = sipID.getBytes();
        }
        // ByteBuffer writes big-endian, matching DataInputStream on the reading side; an id "abc"
        // gives 11 bytes: type 1, length 3, then the three bytes.
        ByteBuffer buffer = ByteBuffer.allocate(8 + body.length);
        buffer.putInt(type);
        buffer.putInt(body.length);
        buffer.put(body);
        return buffer.array();
    }

    /**
     * Reads one packet. A type 2 reply gives the UDP target; a type 3 packet ends the test with
     * the server's counts. Returns null when the stream ends first.
     */
    TCPResponseModel readTCPPacket(InputStream inputStream) throws IOException {
        // A fresh wrapper on each call; it adds no buffering, so no bytes are held back between
        // the two reads on the same stream.
        DataInputStream input = new DataInputStream(inputStream);
        int type;
        int length;
        try {
            type = input.readInt();
            length = input.readInt();
        } catch (java.io.EOFException e) {
            // The stream ended before an 8-byte header, so the server closed without sending a
            // packet.
            return null;
        }
        // A negative length reads as an empty body; readFully blocks until the whole body arrives
        // and throws EOFException if the stream ends first.
        byte[] body = new byte[Math.max(0, length)];
        input.readFully(body);
        String text = new String(body, "UTF-8");
        TCPResponseModel model = new TCPResponseModel(this, type);
        if (type == 2) {
            // Split at the last colon: "host:9000" gives ip "host" and port "9000"; text without a
            // colon becomes the ip with an empty port, which then fails to parse in
            // TcpResponseTask.
            int colon = text.lastIndexOf(':');
            model.ip = colon < 0 ? text : text.substring(0, colon);
            model.port = colon < 0 ? "" : text.substring(colon + 1);
        } else if (type == 3) {
            // "3,1" gives lostCount 3 and errorCount 1; a missing second field gives 0, and a
            // non-number throws NumberFormatException to the caller.
            String[] counts = text.split(",");
            model.lostCount = counts.length > 0 ? Integer.parseInt(counts[0].trim()) : 0;
            model.errorCount = counts.length > 1 ? Integer.parseInt(counts[1].trim()) : 0;
            // finishCheck runs on the thread that read this packet, the TCP reply thread.
            finishCheck(model);
        }
        return model;
    }

    byte[] buildUDPPacket(int index) {
        // A new zero-filled buffer for each probe; with 172 bytes, 12 carry data and 160 stay
        // zero.
        ByteBuffer buffer = ByteBuffer.allocate(UDP_packet_length);
        buffer.putInt(index);
        // The send time comes from this device's clock and the echo carries it back, so the delay
        // is measured on one clock only.
        buffer.putLong(System.currentTimeMillis());
        return buffer.array();
    }

    /** Counts one echo: its delay, and an error when it is out of order or not one of ours. */
    void readUDPPacket(ByteBuffer packet) {
        // Reads from position 0 of the echo, big-endian, the same layout buildUDPPacket wrote.
        int index = packet.getInt();
        long sendTime = packet.getLong();
        // Round-trip time, from the send to the moment this echo is read.
        long delay = System.currentTimeMillis() - sendTime;
        synchronized (delayTimeList) {
            // Echoes 0, 1, 3, 2 give three good ones and one error, because 2 arrives after 3 and
            // fails index <= lastIndex. A repeated index, an index outside 0..UDP_packet_count-1
            // or a negative delay also counts as an error.
            if (index < 0 || index >= UDP_packet_count || delay < 0 || index <= lastIndex) {
                errorCount++;
                return;
            }
            // Only good echoes move lastIndex, so an out-of-order echo never lowers it.
            lastIndex = index;
            receivedCount++;
            delayTotal += delay;
            delayTimeList.add(Long.valueOf(delay));
        }
    }

    /**
     * Judges the figures once the server has ended the test. The server's lost and error counts
     * add to those seen here.
     */
    private void finishCheck(TCPResponseModel serverModel) {
        int lost;
        int error;
        long delay;
        ArrayList<Long> delays;
        synchronized (delayTimeList) {
            // A second end packet, or a second call, does nothing until setNetworkParam clears the
            // flag.
            if (finished) {
                return;
            }
            finished = true;
            // Out-of-order echoes are never counted as received, so they add to lost as well as to
            // error. With 50 probes, 45 good, 2 out of order and a server count of 1 lost and 0
            // errors, lost is 50 - 45 + 1 = 6 and error is 2.
            lost = UDP_packet_count - receivedCount + serverModel.lostCount;
            error = errorCount + serverModel.errorCount;
            delay = delayTotal;
            // Copied under the monitor and judged outside it, so the receive thread can keep
            // counting echoes without waiting on the judgment.
            delays = new ArrayList<Long>(delayTimeList);
        }
        // Closing the sockets makes the blocked UDP receive throw, which ends UdpReceiveTask
        // through its catch.
        closeSockets();
        boolean result = CtripVoIPChecker.getInstance().isVCheckSuccess(Math.max(0, lost), Math.max(0, error), delay,
                UDP_packet_count, UDP_packet_count, delays);
        // The toast is posted through toastHandler because this code runs on the TCP reply thread.
        if (SettingCtripIpFragment.callOutEnabled) {
            Message message = toastHandler.obtainMessage(1, CtripCallStatusManager.netWorkCheckParamString);
            toastHandler.sendMessage(message);
        }
        VoipInfoViewModel model = ApplicationCache.getInstance().getVoipViewModel();
        // When the server judges, checkCallBack stays set for ServerCheckListener and the local
        // result is not reported.
        if (model != null && model.isServerCheck) {
            // The server judges the figures; the UDP loop stops when it answers.
            CtripCallStatusManager.changeDetermineServiceStatus(CtripCallStatusManager.ServiceStatus.waiting);
            // The listener is set before the request is sent, so the answer always has a receiver.
            VoiceSender.getInstance().setDetermineServiceListener(new ServerCheckListener(this));
            VoiceSender.getInstance().sendServerCheckInfo(clientInfo);
            return;
        }
        // Local judgment: the loop flag is cleared and the result is reported once.
        waitForUDP = false;
        if (checkCallBack != null) {
            checkCallBack.networkCheckResult(result);
        }
        checkCallBack = null;
    }

    /** Ends the check as failed: the sockets close and the waiting callback hears false. */
    void removeCallBack() {
        // Can be reached from any of the check's threads; the first caller reports false and
        // clears checkCallBack, so later failures report nothing.
        waitForUDP = false;
        closeSockets();
        if (checkCallBack != null) {
            checkCallBack.networkCheckResult(false);
        }
        checkCallBack = null;
    }

    /**
     * Either socket may not exist yet, so each is closed only when set; a close error on the TCP
     * socket is dropped.
     */
    private void closeSockets() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
        }
        if (datagramSocket != null) {
            datagramSocket.close();
        }
    }

    /**
     * Listener for the service check; every outcome reports once to the static checkCallBack and then
     * clears it, so a later result finds it null and reports nothing.
     */
    static class ServerCheckListener
      implements DetermineServiceListener
    {
      final VoipNetworkCheckerTwo checker;

      ServerCheckListener(VoipNetworkCheckerTwo checker)
      {
        this.checker = checker;
      }

      public void onError(String error)
      {
        // An error marks the determine status as exception while the overall check result is recorded
        // as fail.
        CtripCallStatusManager.changeDetermineServiceStatus(CtripCallStatusManager.ServiceStatus.exception);
        CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
        if (VoipNetworkCheckerTwo.checkCallBack != null) {
          VoipNetworkCheckerTwo.checkCallBack.networkCheckResult(false);
        }
        VoipNetworkCheckerTwo.checkCallBack = null;
      }

      /**
       * Same outcome as onError, except that the determine status becomes fail instead of
       * exception.
       */
      public void onFail()
      {
        CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
        CtripCallStatusManager.changeDetermineServiceStatus(CtripCallStatusManager.ServiceStatus.fail);
        if (VoipNetworkCheckerTwo.checkCallBack != null) {
          VoipNetworkCheckerTwo.checkCallBack.networkCheckResult(false);
        }
        VoipNetworkCheckerTwo.checkCallBack = null;
      }

      public void onSuccess(boolean available)
      {
        // A false available records fail, both in the overall result and in the determine status.
        CtripCallStatusManager.isNetWorkCheckResultStatus = available ? CtripCallStatusManager.ServiceStatus.success : CtripCallStatusManager.ServiceStatus.fail;
        CtripCallStatusManager.changeDetermineServiceStatus(CtripCallStatusManager.isNetWorkCheckResultStatus);
        // Stops the UDP receive loop in the listener runnable, which checks this flag before each
        // receive.
        this.checker.waitForUDP = false;
        // Only a success status reports true; an unavailable service falls through and reports false.
        if (CtripCallStatusManager.isNetWorkCheckResultStatus == CtripCallStatusManager.ServiceStatus.success)
        {
          if (VoipNetworkCheckerTwo.checkCallBack != null) {
            VoipNetworkCheckerTwo.checkCallBack.networkCheckResult(true);
          }
          VoipNetworkCheckerTwo.checkCallBack = null;
          return;
        }
        if (VoipNetworkCheckerTwo.checkCallBack != null) {
          VoipNetworkCheckerTwo.checkCallBack.networkCheckResult(false);
        }
        VoipNetworkCheckerTwo.checkCallBack = null;
      }
    }

    /**
     * Opens the TCP check: resolves the check host once, connects to port 8080 and sends the type 1
     * request.
     */
    static class TcpConnectTask
      implements Runnable
    {
      final VoipNetworkCheckerTwo checker;

      TcpConnectTask(VoipNetworkCheckerTwo checker)
      {
        this.checker = checker;
      }

      public void run()
      {
        // A new socket on each run; the static field then names this check's socket for
        // getResponse and closeSockets.
        VoipNetworkCheckerTwo.socket = new Socket();
        // The resolved address is static and kept, so lookup happens only on the first run.
        if (VoipNetworkCheckerTwo.inetAddress == null) {
          try
          {
            // With callOutEnabled the fixed address is used both here and for the connect below.
            if (!SettingCtripIpFragment.callOutEnabled) {
              // The name is resolved on this worker thread; a failed lookup ends the check.
              VoipNetworkCheckerTwo.inetAddress = InetAddress.getByName("vcheck.voice.example");
            } else {
              VoipNetworkCheckerTwo.inetAddress = InetAddress.getByName("10.253.11.233");
            }
          }
          catch (UnknownHostException unknownHostException)
          {
            // The overall result becomes fail, the check service status exception, and the waiting
            // listener then hears false.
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
          // The request is the type 1 packet carrying this device's SIP id.
          OutputStream outputStream = VoipNetworkCheckerTwo.socket.getOutputStream();
          outputStream.write(this.checker.buildOutTCPPacket(1));
          outputStream.flush();
          // The reply is read by getResponse after the request is flushed.
          this.checker.getResponse();
        }
        catch (IOException ioException)
        {
          ioException.printStackTrace();
          // A connect timeout, a refused connection or a write error all end here.
          CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
          CtripCallStatusManager.changeVCheckServiceStatus(CtripCallStatusManager.ServiceStatus.exception);
          this.checker.removeCallBack();
        }
      }
    }

    /**
     * Sends UDP_packet_count probe packets to the address learned from the TCP reply, pausing
     * sendPacketSleep before each one.
     */
    static class UdpSendTask
      implements Runnable
    {
      final VoipNetworkCheckerTwo checker;

      UdpSendTask(VoipNetworkCheckerTwo checker)
      {
        this.checker = checker;
      }

      public void run()
      {
        try
        {
          int i = 0;
          // Bound to any free local port; the echo server replies to that port.
          VoipNetworkCheckerTwo.datagramSocket = new DatagramSocket();
          // The listener starts before the first send so no early reply is missed.
          this.checker.startListenerUDP();
          // Only a placeholder; setData below gives each send a fresh probe.
          byte[] buffer = new byte[this.checker.UDP_packet_length];
          // Built once from the type 2 reply; a port outside 0..65535 throws here and ends in the
          // catch below.
          InetSocketAddress address = new InetSocketAddress(this.checker.UDP_IP, this.checker.UDP_Port);
          DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
          packet.setSocketAddress(address);
          while (i < this.checker.UDP_packet_count)
          {
            // The pause comes before each send: 50 probes at 20 ms take at least one second.
            Thread.sleep(VoipNetworkCheckerTwo.sendPacketSleep);
            // Each packet carries its index i, from 0 to UDP_packet_count minus 1.
            packet.setData(this.checker.buildUDPPacket(i));
            VoipNetworkCheckerTwo.datagramSocket.send(packet);
            i += 1;
          }
          // The thread ends after sending; the results come through the receive thread and the
          // type 3 packet.
          return;
        }
        catch (Exception exception)
        {
          // Catches InterruptedException from the pause and address errors as well as I/O errors.
          exception.printStackTrace();
          CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
          CtripCallStatusManager.changeVCheckServiceStatus(CtripCallStatusManager.ServiceStatus.exception);
          this.checker.removeCallBack();
        }
      }
    }

    /**
     * Receives UDP replies into one reused buffer of UDP_packet_length bytes until waitForUDP is
     * cleared.
     */
    static class UdpReceiveTask
      implements Runnable
    {
      final VoipNetworkCheckerTwo checker;

      UdpReceiveTask(VoipNetworkCheckerTwo checker)
      {
        this.checker = checker;
      }

      public void run()
      {
        try
        {
          // Sized to UDP_packet_length; a longer datagram is cut to fit, which leaves the 12-byte
          // header intact.
          byte[] data = new byte[this.checker.UDP_packet_length];
          DatagramPacket packet = new DatagramPacket(data, data.length);
          // A timeout of 0 blocks with no limit, so the loop only ends after a packet arrives or the
          // socket throws.
          VoipNetworkCheckerTwo.datagramSocket.setSoTimeout(0);
          // Checked only between receives: a cleared flag ends the loop after the next echo, while
          // a closed socket ends it at once through the catch.
          while (this.checker.waitForUDP)
          {
            VoipNetworkCheckerTwo.datagramSocket.receive(packet);
            // Both buffers wrap the same array from position 0, so each echo is read from its
            // first byte; every receive writes over the previous echo.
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
          // This is also the normal way out when closeSockets closes the socket in the middle of a
          // receive.
          exception.printStackTrace();
        }
      }
    }

    /**
     * Main thread handler; message 1 shows message.obj as a long toast over the current activity.
     */
    static class ToastHandler
      extends Handler
    {
      final VoipNetworkCheckerTwo checker;

      ToastHandler(VoipNetworkCheckerTwo checker)
      {
        this.checker = checker;
      }

      public void handleMessage(Message message)
      {
        switch (message.what)
        {
        case 1: 
          // Shows the figures string, so message.obj must be non-null.
          Toast.makeText(CtripBaseApplication.getInstance().getCurrentActivity(), message.obj.toString(), Toast.LENGTH_LONG).show();
          break;
        default: 
          break;
        }
      }
    }

    /**
     * Reads the TCP reply under the shared lock; a type 2 reply gives the UDP target and starts the
     * UDP test.
     */
    static class TcpResponseTask
      implements Runnable
    {
      final VoipNetworkCheckerTwo checker;

      TcpResponseTask(VoipNetworkCheckerTwo checker)
      {
        this.checker = checker;
      }

      public void run()
      {
        // Held for both reads, so the whole TCP exchange of one check runs under lock.
        synchronized (VoipNetworkCheckerTwo.lock)
        {
          try
          {
            InputStream inputStream = VoipNetworkCheckerTwo.socket.getInputStream();
            // No read timeout: this blocks until the server replies or the socket closes.
            VoipNetworkCheckerTwo.socket.setSoTimeout(0);
            // The first packet is expected to be the type 2 reply; any other type, or a closed
            // stream, leaves the task without a report from here.
            TCPResponseModel responseModel = this.checker.readTCPPacket(inputStream);
            if ((responseModel != null) && (responseModel.type == 2))
            {
              // The target is stored before the UDP threads start, which read UDP_IP and UDP_Port
              // once.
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
              // Starts the probes; meanwhile this thread goes on to wait for the type 3 packet.
              this.checker.setUpUDPConnect();
              // A second TCP packet is read after the UDP test is set up; its result is not used here.
              this.checker.readTCPPacket(inputStream);
            }
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
            // The listener hears false first, and the status fields are set to fail and exception
            // right after.
            this.checker.removeCallBack();
            CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
            CtripCallStatusManager.changeVCheckServiceStatus(CtripCallStatusManager.ServiceStatus.exception);
          }
        }
      }
    }

    /**
     * Parsed TCP reply; ip and port start empty and are filled for type 2 replies.
     */
    public static class TCPResponseModel
    {
      final VoipNetworkCheckerTwo checker;
      /**
       * The server's counts, filled only for type 3.
       */
      public int errorCount = 0;
      /**
       * Filled only for type 2, together with port.
       */
      public String ip = "";
      public int lostCount = 0;
      public String port = "";
      public int type = 0;

      /**
       * type is the raw packet type; readTCPPacket parses the body and fills the other fields.
       */
      public TCPResponseModel(VoipNetworkCheckerTwo checker, int type)
      {
        this.checker = checker;
        this.type = type;
      }
    }

    /**
     * Gets the result of the check: four values on success, or a fail or error.
     */
    public abstract interface VCheckServiceListener
    {
      public abstract void onError(String message);

      public abstract void onFail();

      public abstract void onSuccess(double firstResult, double secondResult, double thirdResult, double fourthResult);
    }
}
