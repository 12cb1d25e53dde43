/*
 * STAND-IN, NOT THE REAL SERVER. A plain loopback TCP server that takes the place of the app's
 * business server, which can't be had, for tests and local runs. It reads the app's packets
 * ([8-digit length][handler type 4][version 2][182-byte head][body]), reads the request bean with
 * the app's own serializer (ctrip.business.handle.Serialize), finds the response class the way the
 * app does (XxxRequest -> XxxResponse, else the response bean of the same service code), and
 * answers that bean written with the app's own serializer, filled from the request's fields of the
 * same name and type and, where a job needs rows, from business-rows.json (see BusinessRows), of
 * which each stand-in keeps its own copy: what the app adds, edits or deletes comes back in its
 * lists. A packet it can't read gets an error answer (response code 1).
 *
 * Start, in the app's process (under Robolectric: the app's serializer needs Android classes):
 * BusinessServerStandIn.start(0) (any free port; getPort() tells which), then point the
 * app's server setting at it (BusinessConfig.mainServerIp/Port, kept as the system params
 * androidPhoneEnvIP/androidPhoneEnvPort, edited on SettingCtripIpConfigFragment).
 */
package ctrip.stub.server;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.Serialize;
import ctrip.business.handle.SerializeReader;
import ctrip.business.handle.SerializeWriter;
import ctrip.foundation.util.GzipUtil;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BusinessServerStandIn {

    /** Request head: encoding(2) protoVer(2) "01"(2) userId(20) clientId(20) clientIdByClient(20)
     * clientVer(8) sourceId(8) extSource(8) serviceCode(8) serial(20) ticket(64). */
    static final int REQUEST_HEAD_LENGTH = 182;
    /** Error code sent when the stand-in can't read a request. */
    public static final int ERROR_MALFORMED = 1;
    /** Error code sent when it has no bean for the service code. */
    public static final int ERROR_UNKNOWN_SERVICE = 2;

    private final ServerSocket serverSocket;
    private final Set<Socket> clients = Collections.synchronizedSet(new HashSet<Socket>());
    private volatile boolean running = true;
    /** The request beans read so far, in order, for tests to see what reached the server. */
    private final java.util.List<Object> received = Collections.synchronizedList(new java.util.ArrayList<Object>());
    /** This stand-in's rows: what the app adds, edits or deletes stays in them while it runs. */
    private final BusinessRows rows = new BusinessRows();

    private BusinessServerStandIn(ServerSocket serverSocket) throws IOException {
        this.serverSocket = serverSocket;
    }

    /** Starts the stand-in on loopback; port 0 takes any free port. */
    public static BusinessServerStandIn start(int port) throws IOException {
        ServerSocket socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        final BusinessServerStandIn server = new BusinessServerStandIn(socket);
        Thread acceptThread = new Thread(new Runnable() {
            public void run() {
                server.acceptLoop();
            }
        }, "business-server-stand-in");
        acceptThread.setDaemon(true);
        acceptThread.start();
        return server;
    }

    public String getHost() {
        return serverSocket.getInetAddress().getHostAddress();
    }

    /** The request beans of the class that reached the stand-in so far, in order. */
    public <T> java.util.List<T> received(Class<T> requestClass) {
        java.util.List<T> result = new java.util.ArrayList<T>();
        synchronized (received) {
            for (Object request : received) {
                if (requestClass.isInstance(request)) {
                    result.add(requestClass.cast(request));
                }
            }
        }
        return result;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /**
     * Puts a test's own fields in place of the rows of the key ("code" or "code/path=value", see
     * BusinessRows) in this stand-in's copy. Payment is billing: a card or gift-card payment
     * (31000301 with no third party) is answered unpaid, and only a test's own call here sets the
     * paid answer; nothing in the app, the start or a setting does.
     */
    public void putRows(String key, String fields) throws Exception {
        rows.put(key, new org.json.JSONObject(fields));
    }

    /** Stops listening and closes the links still open. */
    public void stop() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException e) {
            // already closed
        }
        synchronized (clients) {
            for (Socket client : clients) {
                try {
                    client.close();
                } catch (IOException e) {
                    // closing anyway
                }
            }
            clients.clear();
        }
    }

    private void acceptLoop() {
        while (running) {
            final Socket client;
            try {
                client = serverSocket.accept();
            } catch (IOException e) {
                return;
            }
            clients.add(client);
            Thread connectionThread = new Thread(new Runnable() {
                public void run() {
                    serve(client);
                }
            }, "business-server-stand-in-conn");
            connectionThread.setDaemon(true);
            connectionThread.start();
        }
    }

    /** Answers packets on one connection until the app closes it (long links send several). */
    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            while (running) {
                byte[] lengthDigits = new byte[8];
                try {
                    in.readFully(lengthDigits);
                } catch (EOFException e) {
                    return;
                }
                byte[] answer;
                int length = parseLength(lengthDigits);
                if (length < 6) {
                    answer = errorPacket(new RequestHead(), ERROR_MALFORMED, "bad packet length", "报文长度错误");
                    out.write(answer);
                    out.flush();
                    return;
                }
                byte[] packet = new byte[length];
                in.readFully(packet);
                answer = answer(packet);
                out.write(answer);
                out.flush();
            }
        } catch (IOException e) {
            // the app closed or reset the link
        } finally {
            clients.remove(client);
            try {
                client.close();
            } catch (IOException e) {
                // closing anyway
            }
        }
    }

    private static int parseLength(byte[] digits) {
        try {
            return Integer.parseInt(new String(digits, "ASCII").trim());
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Answers one packet (the bytes after the 8 length digits): the response bean of the
     * request's service code, or an error answer.
     */
    byte[] answer(byte[] packet) {
        RequestHead head = new RequestHead();
        byte[] headAndBody;
        try {
            SerializeReader prefix = new SerializeReader(packet, "ASCII");
            int handlerType = prefix.readInt(4);
            prefix.readInt(2);
            headAndBody = prefix.readRemainingByte();
            if (handlerType == 1) {
                headAndBody = GzipUtil.decompress(headAndBody);
            } else if (handlerType != 0) {
                return errorPacket(head, ERROR_MALFORMED, "handler type " + handlerType + " not supported", "报文格式错误");
            }
            head = RequestHead.read(headAndBody);
        } catch (Exception e) {
            return errorPacket(head, ERROR_MALFORMED, "unreadable head: " + e, "报文格式错误");
        }

        List<Class<?>> requestClasses = ServiceClassIndex.getRequestClasses(head.serviceCode);
        if (requestClasses.isEmpty()) {
            return errorPacket(head, ERROR_UNKNOWN_SERVICE, "no request bean for " + head.serviceCode, "没有找到相关服务");
        }

        byte[] body = new byte[headAndBody.length - REQUEST_HEAD_LENGTH];
        System.arraycopy(headAndBody, REQUEST_HEAD_LENGTH, body, 0, body.length);
        // Where several beans share the code, the request is the one that reads the body.
        Object request = null;
        Class<?> requestClass = null;
        String unreadable = "";
        for (Class<?> candidate : requestClasses) {
            try {
                request = Serialize.deserialize(body, candidate, head.getCharsetName());
                requestClass = candidate;
                break;
            } catch (Exception e) {
                unreadable += "unreadable " + candidate.getSimpleName() + ": " + e + " ";
            }
        }
        if (requestClass == null) {
            return errorPacket(head, ERROR_MALFORMED, unreadable, "请求数据错误");
        }
        if (request == null) {
            return errorPacket(head, ERROR_MALFORMED, "empty " + requestClass.getSimpleName(), "请求数据错误");
        }
        Class<?> responseClass = ServiceClassIndex.getResponseClass(requestClass, head.serviceCode);
        if (responseClass == null) {
            return errorPacket(head, ERROR_UNKNOWN_SERVICE, "no response bean for " + head.serviceCode, "没有找到相关服务");
        }
        received.add(request);

        try {
            CtripBusinessBean response = (CtripBusinessBean) responseClass.newInstance();
            copySameFields(request, response);
            rows.fill(head.serviceCode, request, response);
            byte[] responseBody = Serialize.serialize(response, head.getCharsetName());
            return packet(head, 0, responseBody);
        } catch (Exception e) {
            return errorPacket(head, ERROR_MALFORMED, "can't answer " + responseClass.getSimpleName() + ": " + e, "服务暂不可用");
        }
    }

    /** Copies the request's fields into response fields of the same name and type. */
    static void copySameFields(Object request, Object response) throws IllegalAccessException {
        for (Field target : response.getClass().getFields()) {
            if (Modifier.isStatic(target.getModifiers()) || Modifier.isFinal(target.getModifiers())
                    || target.getName().equals("realServiceCode")) {
                continue;
            }
            Field source;
            try {
                source = request.getClass().getField(target.getName());
            } catch (NoSuchFieldException e) {
                continue;
            }
            if (!Modifier.isStatic(source.getModifiers()) && target.getType().equals(source.getType())) {
                Object value = source.get(request);
                if (value != null) {
                    target.set(response, value);
                }
            }
        }
    }

    /** Error answer: errCode(10), len(4)+debug text, len(4)+message, in the request's charset. */
    static byte[] errorPacket(RequestHead head, int errorCode, String debugInfo, String message) {
        try {
            String charsetName = head.getCharsetName();
            byte[] debugBytes = debugInfo.getBytes(charsetName);
            byte[] messageBytes = message.getBytes(charsetName);
            SerializeWriter writer = new SerializeWriter(18 + debugBytes.length + messageBytes.length, charsetName);
            writer.writeInt(errorCode, 10);
            writer.writeInt(debugBytes.length, 4);
            writer.writeString(debugInfo, debugBytes.length);
            writer.writeInt(messageBytes.length, 4);
            writer.writeString(message, messageBytes.length);
            return packet(head, 1, writer.toByteArr());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * [8-digit length][type 0][version 5][73-byte head][body]; head: encoding(2) code(2)
     * token(20) serviceCode(8) msgNo(20) clientId(20) hasMore(1).
     */
    static byte[] packet(RequestHead head, int responseCode, byte[] body) throws IOException {
        SerializeWriter headWriter = new SerializeWriter(73, "ASCII");
        headWriter.writeString(head.encoding, 2);
        headWriter.writeInt(responseCode, 2);
        headWriter.writeString("", 20);
        headWriter.writeString(head.serviceCode, 8);
        headWriter.writeString(head.serial, 20);
        headWriter.writeString(head.answerClientId(), 20);
        headWriter.writeInt(1, 1);
        byte[] responseHead = headWriter.toByteArr();

        SerializeWriter prefixWriter = new SerializeWriter(14, "ASCII");
        prefixWriter.writeInt(6 + responseHead.length + body.length, 8);
        prefixWriter.writeInt(0, 4);
        prefixWriter.writeInt(5, 2);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(prefixWriter.toByteArr());
        out.write(responseHead);
        out.write(body);
        return out.toByteArray();
    }

    /** The fields of the 182-byte request head that the answer needs. */
    static class RequestHead {
        String encoding = "0";
        String clientId = "";
        String clientIdByClient = "";
        String serviceCode = "";
        String serial = "";

        static RequestHead read(byte[] headAndBody) {
            if (headAndBody == null || headAndBody.length < REQUEST_HEAD_LENGTH) {
                throw new IllegalArgumentException("head shorter than " + REQUEST_HEAD_LENGTH);
            }
            SerializeReader reader = new SerializeReader(headAndBody, "ASCII");
            RequestHead head = new RequestHead();
            head.encoding = reader.readString(2);
            reader.skip(2 + 2 + 20);
            head.clientId = reader.readString(20);
            head.clientIdByClient = reader.readString(20);
            reader.skip(8 + 8 + 8);
            head.serviceCode = reader.readString(8);
            head.serial = reader.readString(20);
            if (head.serviceCode.length() != 8) {
                throw new IllegalArgumentException("service code '" + head.serviceCode + "'");
            }
            return head;
        }

        /** Encoding "1" is UTF-8, anything else GBK, as ResponseDataBean reads it. */
        String getCharsetName() {
            return "1".equals(encoding) ? "UTF-8" : "GBK";
        }

        /** A client without an id (empty or all zeros) is given the one it made itself. */
        String answerClientId() {
            if (clientId.length() == 20 && !clientId.equals("00000000000000000000")) {
                return clientId;
            }
            return clientIdByClient;
        }
    }
}
