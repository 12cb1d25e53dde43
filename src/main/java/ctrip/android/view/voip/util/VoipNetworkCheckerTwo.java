package ctrip.android.view.voip.util;

import android.os.Message;

import ctrip.android.view.myctrip.fragment.SettingCtripIpFragment;
import ctrip.android.view.voip.manager.CtripCallStatusManager;
import ctrip.android.view.voip.manager.CtripVoIPChecker;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.viewmodel.VoipInfoViewModel;
import ctrip.sender.voice.VoiceSender;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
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

    static Socket socket;
    static InetAddress inetAddress;
    static DatagramSocket datagramSocket;

    int TCP_timeout = 3000;
    int UDP_packet_count = 50;
    int UDP_packet_length = 172;
    String UDP_IP = "";
    int UDP_Port = 0;
    /** The UDP receive loop runs while this is set. */
    volatile boolean waitForUDP = true;

    private int receivedCount = 0;
    private int errorCount = 0;
    private int lastIndex = -1;
    private long delayTotal = 0;
    private final ArrayList<Long> delayTimeList = new ArrayList<Long>();
    private boolean finished = false;

    private final android.os.Handler toastHandler = new VoipNetworkCheckerTwo$5(this);

    private VoipNetworkCheckerTwo() {
    }

    public static synchronized VoipNetworkCheckerTwo getInstance() {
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
            if (model.tCPDelay > 0) {
                TCP_timeout = model.tCPDelay;
            }
            if (model.uDPCount > 0) {
                UDP_packet_count = model.uDPCount;
            }
            if (model.uDPLength > 0) {
                // Index and send time take 12 bytes.
                UDP_packet_length = Math.max(12, model.uDPLength);
            }
            if (model.uDPInterval > 0) {
                sendPacketSleep = model.uDPInterval;
            }
        }
        receivedCount = 0;
        errorCount = 0;
        lastIndex = -1;
        delayTotal = 0;
        delayTimeList.clear();
        finished = false;
        waitForUDP = true;
    }

    /**
     * Starts the check: the Wi-Fi signal first (it opens the client figures), then the TCP
     * request on its own thread.
     */
    public void setUpTcpConnect() {
        CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.waiting;
        CtripCallStatusManager.changeVCheckServiceStatus(CtripCallStatusManager.ServiceStatus.waiting);
        if (!CtripVoIPChecker.getInstance().isWifiAvailable()) {
            CtripCallStatusManager.isNetWorkCheckResultStatus = CtripCallStatusManager.ServiceStatus.fail;
            CtripCallStatusManager.changeVCheckServiceStatus(CtripCallStatusManager.ServiceStatus.fail);
            removeCallBack();
            return;
        }
        new Thread(new VoipNetworkCheckerTwo$2(this), "VoipCheckTCP").start();
    }

    /** Reads the TCP reply on its own thread. */
    void getResponse() {
        new Thread(new VoipNetworkCheckerTwo$6(this), "VoipCheckTCPReply").start();
    }

    /** Sends the UDP probes on their own thread. */
    void setUpUDPConnect() {
        new Thread(new VoipNetworkCheckerTwo$3(this), "VoipCheckUDP").start();
    }

    /** Receives the UDP echoes on their own thread. */
    void startListenerUDP() {
        new Thread(new VoipNetworkCheckerTwo$4(this), "VoipCheckUDPReply").start();
    }

    byte[] buildOutTCPPacket(int type) {
        VoipInfoViewModel model = ApplicationCache.getInstance().getVoipViewModel();
        String sipID = model == null || model.voipID == null ? "" : model.voipID;
        byte[] body;
        try {
            body = sipID.getBytes("UTF-8");
        } catch (IOException e) {
            body = sipID.getBytes();
        }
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
    VoipNetworkCheckerTwo$TCPResponseModel readTCPPacket(InputStream inputStream) throws IOException {
        DataInputStream input = new DataInputStream(inputStream);
        int type;
        int length;
        try {
            type = input.readInt();
            length = input.readInt();
        } catch (java.io.EOFException e) {
            return null;
        }
        byte[] body = new byte[Math.max(0, length)];
        input.readFully(body);
        String text = new String(body, "UTF-8");
        VoipNetworkCheckerTwo$TCPResponseModel model = new VoipNetworkCheckerTwo$TCPResponseModel(this, type);
        if (type == 2) {
            int colon = text.lastIndexOf(':');
            model.ip = colon < 0 ? text : text.substring(0, colon);
            model.port = colon < 0 ? "" : text.substring(colon + 1);
        } else if (type == 3) {
            String[] counts = text.split(",");
            model.lostCount = counts.length > 0 ? Integer.parseInt(counts[0].trim()) : 0;
            model.errorCount = counts.length > 1 ? Integer.parseInt(counts[1].trim()) : 0;
            finishCheck(model);
        }
        return model;
    }

    byte[] buildUDPPacket(int index) {
        ByteBuffer buffer = ByteBuffer.allocate(UDP_packet_length);
        buffer.putInt(index);
        buffer.putLong(System.currentTimeMillis());
        return buffer.array();
    }

    /** Counts one echo: its delay, and an error when it is out of order or not one of ours. */
    void readUDPPacket(ByteBuffer packet) {
        int index = packet.getInt();
        long sendTime = packet.getLong();
        long delay = System.currentTimeMillis() - sendTime;
        synchronized (delayTimeList) {
            if (index < 0 || index >= UDP_packet_count || delay < 0 || index <= lastIndex) {
                errorCount++;
                return;
            }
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
    private void finishCheck(VoipNetworkCheckerTwo$TCPResponseModel serverModel) {
        int lost;
        int error;
        long delay;
        ArrayList<Long> delays;
        synchronized (delayTimeList) {
            if (finished) {
                return;
            }
            finished = true;
            lost = UDP_packet_count - receivedCount + serverModel.lostCount;
            error = errorCount + serverModel.errorCount;
            delay = delayTotal;
            delays = new ArrayList<Long>(delayTimeList);
        }
        closeSockets();
        boolean result = CtripVoIPChecker.getInstance().isVCheckSuccess(Math.max(0, lost), Math.max(0, error), delay,
                UDP_packet_count, UDP_packet_count, delays);
        if (SettingCtripIpFragment.callOutEnabled) {
            Message message = toastHandler.obtainMessage(1, CtripCallStatusManager.netWorkCheckParamString);
            toastHandler.sendMessage(message);
        }
        VoipInfoViewModel model = ApplicationCache.getInstance().getVoipViewModel();
        if (model != null && model.isServerCheck) {
            // The server judges the figures; the UDP loop stops when it answers.
            CtripCallStatusManager.changeDetermineServiceStatus(CtripCallStatusManager.ServiceStatus.waiting);
            VoiceSender.getInstance().setDetermineServiceListener(new VoipNetworkCheckerTwo$1(this));
            VoiceSender.getInstance().sendServerCheckInfo(clientInfo);
            return;
        }
        waitForUDP = false;
        if (checkCallBack != null) {
            checkCallBack.networkCheckResult(result);
        }
        checkCallBack = null;
    }

    /** Ends the check as failed: the sockets close and the waiting callback hears false. */
    void removeCallBack() {
        waitForUDP = false;
        closeSockets();
        if (checkCallBack != null) {
            checkCallBack.networkCheckResult(false);
        }
        checkCallBack = null;
    }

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
}
