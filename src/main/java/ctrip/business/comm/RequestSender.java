/*
 * Sends one request over a fresh socket. send runs connect, sendRequest and receiveResponse in
 * that order, always closes the socket and detaches from the request, then reports the outcome to
 * IpResolver. Each step runs only while the request is not cancelled and isSuccess holds; a
 * failing step records its fail type and exception on the request instead of throwing. The socket,
 * ip, port and timing fields are inherited from ConnectionBase.
 */
package ctrip.business.comm;

import ctrip.foundation.util.ExceptionUtil;

import java.io.IOException;

/**
 * 短连接类，每次发送新建连接，发送、读取报文后关闭
 *
 */
public class RequestSender extends ConnectionBase {

	public RequestSender() {
		startTime = System.currentTimeMillis();
	}

	/**
	 * 用短连接发送请求并读取响应字节数据，失败时记录在请求的失败类型中
	 *
	 * @param request
	 */
	public void send(KeepAliveRequest request) {
		// 取消时由请求关闭此连接
		request.setListener(this);
		try {
			connect(request);
			sendRequest(request);
			receiveResponse(request);
		} finally {
			// reset runs in finally, so the socket is closed even if a step throws; clearing the
			// listener keeps a later cancel from reaching this sender.
			reset();
			request.setListener(null);
		}

		// The result counts as a success only when the fail type is NO_FAIL, and it is reported
		// under request.extraInfo.
		IpResolver.reportResult(request.extraInfo, request.getFailType() == KeepAliveFailEnum.NO_FAIL);
	}

	/**
	 * 建立连接
	 *
	 * @param request
	 */
	private void connect(KeepAliveRequest request) {
		if (!request.isCancelled() && request.isSuccess()) {
			// If resolveAddress returns false, no socket is opened and connectCost is not
			// measured.
			if (!resolveAddress(request, false)) {
				return;
			}
			connectCost = System.currentTimeMillis();
			try {
				socket = IpResolver.createSocket(ip, port);
				CommLog.logTask(request, "创建短链sokect：[" + ip + ":" + port + "]成功");
			} catch (Exception e) {
				request.setFailType(KeepAliveFailEnum.CONNECTION_FAIL);
				request.setException(e);
				CommLog.logTask(request, "创建短链sokect：[" + ip + ":" + port + "]失败:" + e.toString());
			}
			// connectCost ends as the milliseconds spent connecting, whether the connect worked or
			// failed.
			connectCost = System.currentTimeMillis() - connectCost;
		}
	}

	/**
	 * 发送请求
	 *
	 * @param request
	 */
	private void sendRequest(KeepAliveRequest request) {
		if (!request.isCancelled() && request.isSuccess()) {
			try {
				socket.getOutputStream().write(request.getRequestBytes());
				socket.getOutputStream().flush();
				CommLog.logTask(request, "发送数据成功！");
			} catch (Exception e) {
				request.setFailType(KeepAliveFailEnum.SEND_DATA_FAIL);
				request.setException(e);
				CommLog.logTask(request, "发送数据失败：" + ExceptionUtil.describe(e));
			}
		}
	}

	/**
	 * 读取报文长度和报文
	 *
	 * @param request
	 */
	private void receiveResponse(KeepAliveRequest request) {
		if (!request.isCancelled() && request.isSuccess()) {
			int bodyLength = -1;
			try {
				// The read timeout is set first, so each blocking read of the length and of the
				// body waits at most that long.
				socket.setSoTimeout(KeepAliveConfig.getReadTimeOut(request.getServiceName(), false));
				bodyLength = PacketReader.readPacketLength(socket.getInputStream());
				CommLog.logTask(request, "读取报文长度成功！Length=" + bodyLength);
			} catch (Exception e) {
				request.setFailType(KeepAliveFailEnum.RECEIVE_LENGTH_FAIL);
				request.setException(e);
				CommLog.logTask(request, "读取报文长度失败：" + ExceptionUtil.describe(e));
				// Without a length the body cannot be read, so the response bytes are left unset.
				return;
			}

			byte[] responseBytes = null;
			try {
				responseBytes = PacketReader.readFully(socket.getInputStream(), bodyLength, 1024);
				CommLog.logTask(request, "读取报文成功！");
			} catch (Exception e) {
				request.setFailType(KeepAliveFailEnum.RECEIVE_BODY_FAIL);
				request.setException(e);
				CommLog.logTask(request, "读取报文失败：" + ExceptionUtil.describe(e));
			}
			// After a failed body read, this stores null as the response bytes.
			request.setResponseBytes(responseBytes);
		}
	}

	/**
	 * 关闭连接，取消服务时也由此中断发送
	 */
	@Override
	public void reset() {
		if (socket != null) {
			try {
				socket.close();
			} catch (IOException e) {
				CommLog.logMessageWithException("", "关闭短链失败", e);
			}
			// Clearing the field makes a repeated reset, whether from send or from a cancel, do
			// nothing.
			socket = null;
		}
	}

	@Override
	public String toString() {
		return "ShortConn [ip=" + ip + ", port=" + port + ", createTime=" + startTime + "]";
	}
}
