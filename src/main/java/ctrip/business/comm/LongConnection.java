/*
 * Runs one request over a persistent socket. onRequest sets itself as the request's listener, then
 * runs ensureConnected, sendRequest and receiveResponse in that order; each step skips its work
 * once the request is cancelled or has failed, so the first failure's type and exception are the
 * ones that remain. The socket, ip, port, startTime and requestCount live in this object and its
 * base class and carry over between requests until reset closes the socket. For services not on
 * the no-resend list, a header that does not arrive within 5 seconds starts a race between further
 * reading on this socket and a fresh short-connection send, and the first usable result wins. The
 * elapsed time and the outcome are then reported as metrics and to IpResolver.
 */
package ctrip.business.comm;

import com.ctrip.ubt.mobile.UBTMobileAgent;

import ctrip.business.util.LogUtil;
import ctrip.foundation.util.ExceptionUtil;
import ctrip.foundation.util.NetworkUtil2;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * 长链接类，负责长链连接的创建，发送report和读取报文
 *
 */
public class LongConnection extends ConnectionBase {
    /**
     * Number of sends since the current socket was opened; ensureConnected sets it to zero, and
     * ConnectionPool closes the connection once it reaches KeepAliveConfig.keepAliveRequestCount.
     */
    private long requestCount = 0;
    // 本链路发送request的次数

    public LongConnection() {
        startTime = System.currentTimeMillis();
        connectCost = System.currentTimeMillis();
    }

    /**
     * 读取报文长度
     *
     * @param request
     */
    private void readLength(KeepAliveRequest request, int timeOut) {
        if (!request.isCancelled() && request.isSuccess()) {
            int reportLength = -1;
            try {
                socket.setSoTimeout(timeOut);
                reportLength = PacketReader.readPacketLength(socket
                        .getInputStream());
                CommLog.logTask(request, "读取报文长度成功！Length=" + reportLength);
            } catch (Exception e) {
                request.setFailType(KeepAliveFailEnum.RECEIVE_LENGTH_FAIL);
                request.setException(e);
                CommLog.logTask(request, "读取报文长度失败："+ ExceptionUtil.describe(e));
            }

            request.setAttemptCount(reportLength);
        }
    }

    /**
     * 确保连接被成功建立
     *
     * @param request
     */
    private void ensureConnected(KeepAliveRequest request) {
        if (!request.isCancelled() && request.isSuccess()) {
            connectCost = System.currentTimeMillis();
            // An open, connected socket is reused, and its address is copied into extraInfo and
            // retryIndex; onRequest later reports extraInfo to IpResolver.reportResult.
            if (socket != null && !socket.isClosed() && socket.isConnected()) {
                request.extraInfo = this.ip;
                request.retryIndex = this.port;
                CommLog.logTask(request, "使用原长联sokect：[" + ip
                        + ":" + port + "]");
            } else {
                // resolveAddress in the base class sets ip and port; when it returns false, no
                // socket is opened here.
                if (!resolveAddress(request, true)) {
                    return;
                }

                // A new socket starts a new lifetime, so the two values the pool checks to close
                // connections restart from zero and from now.
                requestCount = 0;
                startTime = System.currentTimeMillis();
                try {
                    socket = IpResolver.createSocket(ip, port);
                    CommLog.logTask(request, "创建长联sokect：[" + ip
                            + ":" + port + "]成功");
                } catch (Exception e) {
                    request.setFailType(KeepAliveFailEnum.CONNECTION_FAIL);
                    request.setException(e);
                    CommLog.logTask(request, "创建长联sokect：[" + ip
                            + ":" + port + "]失败:"+e.toString());
                }
            }
            connectCost = System.currentTimeMillis();
        }
    }

    /**
     * 发送请求
     *
     * @param req
     */
    private void sendRequest(KeepAliveRequest req) {
        if (!req.isCancelled() && req.isSuccess()) {
            // The count goes up before the write, so a failed write still counts toward the pool's
            // request limit.
            requestCount++;
            byte[] bodyBytes = req.getRequestBytes();
            try {
                socket.getOutputStream().write(bodyBytes);
                CommLog.logTask(req, "发送数据成功！");
            } catch (IOException e) {
                req.setFailType(KeepAliveFailEnum.SEND_DATA_FAIL);
                req.setException(e);
                CommLog.logTask(req, "发送数据失败：" + ExceptionUtil.describe(e));
            }
            connectCost = System.currentTimeMillis();
        }
    }

    /**
     * 接收响应
     *
     * @param request
     */
    private void receiveResponse(final KeepAliveRequest request) {
        if (!request.isCancelled() && request.isSuccess()) {
            if (KeepAliveConfig.isNoReSenderBusinessCode(request
                    .getServiceName())) {
                // Services on the no-resend list get a single read with their configured timeout
                // and no short-connection fallback.
                int timeOut = KeepAliveConfig.getReadTimeOut(request.serviceName,
                        false);

                readLength(request, timeOut);
                readBody(request);
            } else {
                // 其他业务走快慢双发
                CommLog.logTask(request, "开始尝试5秒内读报文头。");
                readLength(request, 5000);
                if (request.isCancelled()) {
                    CommLog.logTask(request, "服务已被取消");
                    return;
                }
                if (request.isSuccess()) {
                    CommLog.logTask(request, "5秒内读报文头  成功！");
                    readBody(request);
                } else {
                    CommLog.logTask(request, "5秒内读报文头  失败！失败原因："+ExceptionUtil.describe(request.getException()));

                    // Both copies below are taken after this call, so they start from the state it
                    // leaves instead of from the failed header read.
                    request.resetAfterFail();

                    // Capacity 2 holds one result from each thread, so neither put blocks even
                    // when only the first result is taken and the other is left in the queue.
                    final ArrayBlockingQueue<KeepAliveRequest> queue = new ArrayBlockingQueue<KeepAliveRequest>(2);
                    final KeepAliveRequest requestCopy = request.copy();
                    // Keeps reading this same socket on its own copy of the request, using the
                    // timeout getReadTimeOut returns for a second argument of true.
                    Thread longConnThread = new Thread(new Runnable() {

                        @Override
                        public void run() {
                            CommLog.logTask(request, "开始在新线程上、老的长连 链路上 继续读数据！");
                            int timeOut = KeepAliveConfig
                                    .getReadTimeOut(request.getServiceName(),
                                            true);
                            readLength(requestCopy, timeOut);
                            readBody(requestCopy);
                            CommLog.logTask(request,
                                    "结束在新线程上、老的长连 链路上 继续读数据!,通信结果："
                                            + requestCopy.isSuccess());

                            try {
                                queue.put(requestCopy);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    longConnThread.start();

                    final KeepAliveRequest shortCopy = request.copy();
                    // Sends its own copy through RequestSender on a separate connection, keeping
                    // it in KeepAliveManager.activeRequests only while the send runs.
                    Thread shortConnThread = new Thread(new Runnable() {

                        @Override
                        public void run() {
                            CommLog.logTask(request, "开始在新线程上、用短连 发服务！");
                            KeepAliveManager.activeRequests
                                    .add(shortCopy);
                            RequestSender requestSender = new RequestSender();
                            requestSender.send(shortCopy);
                            KeepAliveManager.activeRequests
                                    .remove(shortCopy);
                            CommLog.logTask(request,
                                    "结束在新线程上、用短连 发服务!,通信结果："
                                            + shortCopy.isSuccess());

                            try {
                                queue.put(shortCopy);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    shortConnThread.start();

                    try {
                        // Waits for whichever thread finishes first. If the short send succeeds
                        // after 2 s while the long read is still waiting, first is shortCopy and
                        // usedShortLink is true.
                        KeepAliveRequest first = queue.take();

                        request.usedShortLink = (first == shortCopy);
                        CommLog.logTask(request, "第一次返回的是："
                                + (request.usedShortLink ? "短链" : "长联")
                                + ",通信结果："+ first.isSuccess());
                        // Closing the socket makes the long thread's blocked read fail, and join
                        // waits for that thread to end, so this connection is not handed to
                        // another request while it is still being read.
                        if (request.usedShortLink && (first.isSuccess() || first.isCancelled())) {
                            // 长连线程仍在读该socket，关闭链路并等待其结束，避免下一个请求复用
                            reset();
                            longConnThread.join();
                        }
                        if (first.isCancelled()) {
                            return;
                        }

                        if (first.isSuccess()) {
                            request.setResponseBytes(first.getResponseBytes());
                        } else {
                            // The first result failed, so the other thread's result decides the
                            // outcome, and this take waits for it.
                            KeepAliveRequest second = queue
                                    .take();
                            request.usedShortLink = (second == shortCopy);
                            CommLog.logTask(request, "第二次返回的是："
                                    + (request.usedShortLink ? "短链" : "长联")
                                    + ",通信结果："+ second.isSuccess());
                            if (second.isCancelled()) {
                                return;
                            }

                            if (second.isSuccess()) {
                                request.setResponseBytes(second
                                        .getResponseBytes());
                            } else {
                                // Both attempts failed; the request keeps the failure of whichever
                                // finished second.
                                request.setFailType(second.getFailType());
                                request.setException(second.getException());
                            }
                        }

                        // When the short connection served the request, its server address
                        // replaces this socket's address in extraInfo and retryIndex for
                        // reporting.
                        if (request.usedShortLink) {
                            //获取服务器IP
                            request.extraInfo = shortCopy.extraInfo;
                            //获取服务器的端口
                            request.retryIndex = shortCopy.retryIndex;
                        }
                    } catch (InterruptedException e) {
                        // An interrupt while waiting for either result is recorded as
                        // RECEIVE_LENGTH_FAIL.
                        request.setFailType(KeepAliveFailEnum.RECEIVE_LENGTH_FAIL);
                        request.setException(e);
                        CommLog.logTask(request, "读取报文长度失败："+ ExceptionUtil.describe(e));
                    }
                }
            }
            connectCost = System.currentTimeMillis();
        }
    }

    /**
     * Reads exactly the length that readLength stored, asking PacketReader for at most 1024 bytes
     * per read. On failure, null response bytes are stored with RECEIVE_BODY_FAIL.
     */
    final void readBody(KeepAliveRequest request) {
        if (!request.isCancelled() && request.isSuccess()) {
            byte[] responseBytes = null;
            int bodyLength = request.getAttemptCount();

            try {
                responseBytes = PacketReader.readFully(socket.getInputStream(),
                        bodyLength, 1024);
                CommLog.logTask(request, "读取报文成功！");
            } catch (Exception e) {
                request.setFailType(KeepAliveFailEnum.RECEIVE_BODY_FAIL);
                request.setException(e);
                CommLog.logTask(request, "读取报文失败："+ ExceptionUtil.describe(e));
            }

            request.setResponseBytes(responseBytes);
        }
    }

    /**
     * Closes the socket and clears ip and port, so the next ensureConnected opens a new socket. If
     * close throws, the error is logged and the fields keep their values.
     */
    @Override
    public void reset() {
        if (socket != null) {
            try {
                socket.close();
                socket = null;
                this.ip = "";
                this.port = 0;
                CommLog.logMessage("doClose", "调用了doClose,关闭了长连链路：" + this);
            } catch (Exception ex) {
                LogUtil
                        .e("doClose Exception", ex);
            }
        }
    }

    @Override
    public void onRequest(KeepAliveRequest request) {
        long beginTime = System.currentTimeMillis();
        request.setListener(this);
        // 确保连接被成功建立
        ensureConnected(request);
        // 发送请求
        sendRequest(request);
        // 接收响应
        receiveResponse(request);

        request.setListener(null);

        //提交度量数据
        String networkInfo = NetworkUtil2.getNetworkInfo();
        HashMap<String, String> metricTags = new HashMap<String, String>();
        metricTags.put("businessCode", request.getServiceName());
        metricTags.put("failTypeCode", request.getFailCode());
        metricTags.put("serverIP", request.getExtraInfo());
        metricTags.put("serverPort", request.getRetryIndexText());
        metricTags.put("serialNumber", request.getSerialNumberText());
        metricTags.put("networkInfo", networkInfo);
        // Duration in seconds, e.g. 1500 ms gives 1.5; success is judged only by the fail type
        // being NO_FAIL.
        double metricValue = (System.currentTimeMillis() - beginTime) / 1000F;
        if (request.getFailType() == KeepAliveFailEnum.NO_FAIL) {
            UBTMobileAgent.getInstance().sendMetric("o_l_task_success", metricValue, metricTags);
            // The server address held in extraInfo is reported to IpResolver as having worked or
            // failed.
            IpResolver.reportResult(request.extraInfo, true);
        } else {
            UBTMobileAgent.getInstance().sendMetric("o_l_task_fail", metricValue, metricTags);
            IpResolver.reportResult(request.extraInfo, false);
        }
    }

    public long getRequestCount() {
        return requestCount;
    }

    @Override
    public String toString() {
        return "Conn [ip=" + ip + ", port=" + port + ", createTime="
                + startTime + "]";
    }
}
