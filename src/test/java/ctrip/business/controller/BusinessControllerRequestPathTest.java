/*
 * Checks a request's path end to end against a one-shot loopback server. startLoopbackServer
 * points BusinessConfig at a local port, with pooling off, and starts a daemon thread. That thread
 * accepts one connection, reads one length-prefixed packet into captured and writes back the
 * packet that answer builds. The first test sends through NewMessageCountSender, compares the
 * captured bytes with the head ProcoltolHandle builds and with the serialized request, then waits
 * on the ThreadPool queue under the sender's token until the answer fills the cache bean. The
 * second test uses no server: a token marked cancel makes excuteData return a cancel state.
 */
package ctrip.business.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import ctrip.business.comm.ProcoltolHandle;
import ctrip.business.handle.Serialize;
import ctrip.business.other.NewMessageCountRequest;
import ctrip.business.other.NewMessageCountResponse;
import ctrip.business.util.ThreadPool;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.orderInfo.NewMessageCountSender;
import ctrip.viewcache.myctrip.orderInfo.NewMessageCountCacheBean;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A real sender's call goes through BusinessController.excuteData and ServiceRequestExecutor to
 * the packet that ProcoltolHandle builds; the bytes are captured on a loopback socket set as the
 * app's server, which answers one response packet.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessControllerRequestPathTest {

    /**
     * Bound anew before each test and closed after it; closing it also breaks an accept still
     * waiting, whose exception the server thread prints.
     */
    private ServerSocket serverSocket;
    /**
     * Hands the packet from the server thread to the test; each test's server puts at most one
     * packet.
     */
    private final ArrayBlockingQueue<byte[]> captured = new ArrayBlockingQueue<byte[]>(4);

    @Before
    public void startLoopbackServer() throws Exception {
        // Port 0 lets the system choose a free port, with a backlog of 5, on the loopback address
        // only.
        serverSocket = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        BusinessConfig.mainServerIp = "127.0.0.1";
        BusinessConfig.mainServerPort = serverSocket.getLocalPort();
        BusinessConfig.useConnectionPool = false;
        // The user id set here is what the test later finds, space-padded to 20 characters, at
        // offset 6 of the request head.
        BusinessController.setAttribute(CacheKeyEnum.user_id, "U1001");
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Socket socket = serverSocket.accept();
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    // The packet starts with 8 ASCII digits giving the length of what follows; for
                    // example "00000250" means 250 more bytes. readFully blocks until that many
                    // bytes have arrived.
                    byte[] lengthBytes = new byte[8];
                    in.readFully(lengthBytes);
                    byte[] rest = new byte[Integer.parseInt(new String(lengthBytes, "ASCII"))];
                    in.readFully(rest);
                    // The length digits and the rest are joined again so the test can check the
                    // whole packet, length prefix included.
                    ByteArrayOutputStream packet = new ByteArrayOutputStream();
                    packet.write(lengthBytes);
                    packet.write(rest);
                    captured.put(packet.toByteArray());
                    // The answer goes back on the same socket, only after the request bytes are
                    // queued for the test.
                    answer(socket.getOutputStream());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }

    @After
    public void stopServer() throws Exception {
        serverSocket.close();
    }

    /** type 0000, version 05, 73-byte head with code 0, then the response bean. */
    private static void answer(OutputStream out) throws Exception {
        NewMessageCountResponse response = new NewMessageCountResponse();
        response.newMessageCount = 7;
        byte[] body = Serialize.serialize(response, "GBK");
        // The head is built from fixed-width fields: 2 + 2 + 20 + 8 for the service code 95301001
        // + 20 + 20 + 1 = 73 characters, the head length the comment above gives.
        String head = "00" + "00" + pad("", 20) + "95301001" + pad("1", 20) + pad("", 20) + "1";
        byte[] prefix = ("0000" + "05" + head).getBytes("ASCII");
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        // The length prefix counts everything after itself: 4 + 2 + 73 = 79 prefix bytes plus the
        // body, written as 8 zero-padded digits.
        packet.write(String.format("%08d", prefix.length + body.length).getBytes("ASCII"));
        packet.write(prefix);
        packet.write(body);
        out.write(packet.toByteArray());
        out.flush();
    }

    /**
     * Pads with spaces on the right up to width; a longer value is returned whole, not cut.
     */
    private static String pad(String value, int width) {
        StringBuilder builder = new StringBuilder(value);
        while (builder.length() < width) {
            builder.append(' ');
        }
        return builder.toString();
    }

    @Test
    public void senderCallReachesProtocolPacketAndAnswerFillsCacheBean() throws Exception {
        NewMessageCountCacheBean bean = new NewMessageCountCacheBean();
        // The result carries the token under which ThreadPool keeps this request's response queue,
        // used at the end of the test.
        SenderResultModel result = NewMessageCountSender.getInstance().sendNewMessageCount(bean, "U1001");

        // Waits up to 20 seconds for the server thread; null means no packet arrived in that time.
        byte[] packet = captured.poll(20, TimeUnit.SECONDS);
        assertNotNull("no packet reached the server", packet);

        NewMessageCountRequest request = new NewMessageCountRequest();
        request.userId = "U1001";
        byte[] body = Serialize.serialize(request, "GBK");
        // The head starts after the 8 length digits and the 6 characters "000005", at offset 14,
        // and is 182 bytes long; the body follows it.
        byte[] head = Arrays.copyOfRange(packet, 14, 14 + 182);
        // The head holds a 20-character field at offset 98 whose value the test cannot know
        // beforehand, so it is read back from the packet and given to buileRequestHead to rebuild
        // the expected head.
        byte[] expectedHead = ProcoltolHandle.buileRequestHead("95301001",
                Long.parseLong(new String(head, 98, 20, "ASCII").trim()));

        // The length prefix must equal the packet size minus its own 8 bytes.
        assertEquals(String.format("%08d", packet.length - 8), new String(packet, 0, 8, "ASCII"));
        assertEquals("000005", new String(packet, 8, 6, "ASCII"));
        assertEquals(new String(expectedHead, "ASCII"), new String(head, "ASCII"));
        assertEquals("95301001", new String(head, 90, 8, "ASCII"));
        assertEquals("U1001", new String(head, 6, 20, "ASCII").trim());
        // The expected body is the request serialized as GBK, and both sides are decoded as GBK
        // strings before comparing.
        assertEquals(new String(body, "GBK"), new String(packet, 14 + 182, packet.length - 14 - 182, "GBK"));

        // getNowExeNames maps each token to the queue its response is put on; polling waits for
        // the answer to be handled, and the count of 7 set in answer must then be in the bean.
        ArrayBlockingQueue<ResponseModel> queue = ThreadPool.getInstance().getNowExeNames().get(result.getToken());
        assertNotNull(queue);
        ResponseModel model = queue.poll(20, TimeUnit.SECONDS);
        assertNotNull(model);
        assertTrue(model.getErrorInfo(), model.isSuccess());
        assertEquals(7, bean.newMessageCount);
    }

    @Test
    public void cancelledTokenGivesCancelState() {
        NewMessageCountRequest request = new NewMessageCountRequest();
        RequestEntity requestEntity = RequestEntity.create();
        requestEntity.setRequestBean(request);
        // The time suffix makes the token unique, so the cancel state set next belongs to this
        // request only.
        requestEntity.setToken("cancelled_" + System.currentTimeMillis());
        // The state is set before excuteData runs, so excuteData returns response state "2" with
        // error code 1 instead of a response.
        BusinessController.setThreadState(requestEntity.getToken(), ThreadStateEnum.cancel);

        ResponseEntity responseEntity = BusinessController.excuteData(requestEntity);

        assertEquals("2", responseEntity.getResponseState());
        assertEquals(1, responseEntity.getErrorCode());
    }
}
