/*
 * Drives a KeepAliveRequest through one of several send strategies and decides when to resend.
 * sendWithPool borrows a long connection from the manager's pool and either returns or removes it
 * depending on the outcome. It falls back to a short connection through resendOnShortLink after
 * get, connect or send failures, and once more when the parsed response code is 2. sendOnce and
 * sendWithReconnect send through RequestSender directly with their own retry rules, and
 * sendIfSucceeded sends once only while the request is still successful. Every strategy except
 * sendIfSucceeded adds the request to KeepAliveManager.activeRequests so cancelByToken can reach
 * it, and removes it again before returning.
 */
package ctrip.business.comm;

import ctrip.foundation.util.ExceptionUtil;

/**
 * 长连接重发管理器
 * 
 *
 */
public class KeepAliveSender {

	/**
	 * 用连接池中的长连接发送
	 * 长连接获取、连接或发送失败时，用短连接补偿
	 * 服务端下发code=2时，重新拼装报文并用短连接重发
	 * 
	 * @param request
	 */
	public static void sendWithPool(KeepAliveRequest request) {
		// 拼装报文发生异常时，不发送
		if (request.getFailType() == KeepAliveFailEnum.BUILD_REQUEST_DATA_FAIL) {
			// A request whose framing failed has no bytes to send, so it is neither registered nor
			// sent.
			return;
		}

		// 登记进行中请求
		KeepAliveManager.activeRequests.add(request);
		ConnectionPool pool = KeepAliveManager.getInstance().getConnectionPool();
		LongConnection connection = null;
		try {
			// 从连接池获取一个长连接
			connection = pool.borrowConnection(request);
			// Without a connection there is nothing to send or release here; the fail-type checks
			// after the finally block decide whether to fall back to a short link.
			if (connection != null) {
				// 使用长连接发送报文
				connection.onRequest(request);
				// 将响应字节数据解析成对象
				request.parseResponse();
			}
		} finally {
			// The checks run in order: cancellation, then short-link use, then success. A
			// connection goes back as idle only when the request was neither cancelled nor
			// compensated and succeeded; every other outcome removes it.
			if (connection != null) {
				// 取消了，关闭连接
				if (request.isCancelled()) {
					connection.setTag("服务被取消");
					CommLog.logTask(request, "服务已取消，删除长连接！");
					pool.releaseConnection(connection, ConnectionStatus.remove);
				}
				// 用了短连接补偿，则关闭长连接
				else if (request.usedShortLink) {
					connection.setTag("服务已用短连接补偿");
					CommLog.logTask(request, "通信结果来自短链，删除长连接！");
					pool.releaseConnection(connection, ConnectionStatus.remove);
				}
				// 正常，归还长连接
				else if (request.isSuccess()) {
					CommLog.logTask(request, "通信成功，返还长连接！");
					pool.releaseConnection(connection, ConnectionStatus.idle);
				}
				// 不正常，删除长连接
				else {
					connection.setTag("服务失败:" + request.describeFailType());
					CommLog.logTask(request, "通信失败，删除长连接！");
					pool.releaseConnection(connection, ConnectionStatus.remove);
				}
			}
		}

		if (request.isCancelled()) {
			// 移除登记请求
			KeepAliveManager.activeRequests.remove(request);
		} else {
			// 用短链补偿
			if (!request.usedShortLink
					&& (request.getFailType() == KeepAliveFailEnum.GET_CONNECTION_FAIL
							|| request.getFailType() == KeepAliveFailEnum.CONNECTION_FAIL
							|| request.getFailType() == KeepAliveFailEnum.SEND_DATA_FAIL)) {
				// 记录重发日志
				CommLog.logTask(request,
						"将用短链重发,重发原因：" + request.getFailType() + "，异常信息："
								+ ExceptionUtil.getExceptionInfo(request.getException()));
				
				// resendOnShortLink resets this request, sends a copy and writes the copy's result
				// back, so the parse below reads the short-link response.
				resendOnShortLink(request);

				// 解析短连接返回结果
				request.parseResponse();
			}

			// 服务端下发code=2，用短链重发
			if (request.isSuccess() && !request.isCancelled() && request.getResponse().getResponseCode() == 2) {
				// Code 2 triggers one more short-link send with freshly framed bytes. The fail
				// type is set after the rebuild, so the reset inside resendOnShortLink records
				// this attempt as RESPONSE_REPEAT_FAIL.
				CommLog.logTask(request, "将用短链重发,重发原因：服务端下发的code=2");
				
				// 重新拼装
				request.rebuildRequest();
				
				// 标记失败类型
				request.setFailType(KeepAliveFailEnum.RESPONSE_REPEAT_FAIL);
				resendOnShortLink(request);
				
				// 解析短连接返回结果
				request.parseResponse();
			}
	
			// 移除登记请求
			KeepAliveManager.activeRequests.remove(request);
		}
	}

	/**
	 * 用短连接发送，失败或服务端下发code=2时重发
	 * 
	 * @param request
	 */
	public static void sendOnce(KeepAliveRequest request) {
		// 拼装报文发生异常时，不发送
		if (request.getFailType() == KeepAliveFailEnum.BUILD_REQUEST_DATA_FAIL) {
			return;
		}

		// 登记进行中请求
		KeepAliveManager.activeRequests.add(request);

		// 发送
		RequestSender sender = new RequestSender();
		// Only connect and send failures are retried, plus header-read failures for services where
		// isNoReSenderBusinessCode is false; each is retried once on the same RequestSender.
		sender.send(request);

		// 用短链补偿
		if (request.getFailType() == KeepAliveFailEnum.CONNECTION_FAIL
				|| request.getFailType() == KeepAliveFailEnum.SEND_DATA_FAIL
				|| (request.getFailType() == KeepAliveFailEnum.RECEIVE_LENGTH_FAIL && !KeepAliveConfig
						.isNoReSenderBusinessCode(request.getServiceName()))) {
			// 记录重发日志
			CommLog.logTask(request,
					"将用短链重发,重发原因：" + request.getFailType() + "，异常信息：" + ExceptionUtil.getExceptionInfo(request.getException()));
			
			// 读报文头失败时，重新拼装
			if (request.getFailType() == KeepAliveFailEnum.RECEIVE_LENGTH_FAIL) {
				// A header-read failure gets freshly framed bytes before the resend; the other two
				// failures reuse the existing bytes.
				request.rebuildRequest();
			}
			
			// 重置，以便发送
			request.resetAfterFail();
			sender.send(request);
		}

		// 将响应字节数据解析成对象
		request.parseResponse();

		// 服务端下发code=2，重发
		if (request.isSuccess() && !request.isCancelled() && request.getResponse().getResponseCode() == 2) {
			// 标记失败类型
			request.setFailType(KeepAliveFailEnum.RESPONSE_REPEAT_FAIL);
			// Here the reset comes before the rebuild, so the saved record holds
			// RESPONSE_REPEAT_FAIL and a rebuild failure is not cleared by the reset.
			CommLog.logTask(request, "将用短链重发,重发原因：服务端下发的code=2");
			
			// 重置，以便发送
			request.resetAfterFail();
			// 重新拼装
			request.rebuildRequest();
			
			sender.send(request);
	
			// 将响应字节数据解析成对象
			request.parseResponse();
		}

		// 移除登记请求
		KeepAliveManager.activeRequests.remove(request);
	}

	/**
	 * 请求状态成功时，才在短链发送
	 * 
	 * @param request
	 */
	public static void sendIfSucceeded(KeepAliveRequest request) {
		// This request is not added to activeRequests, so cancelByToken cannot find it while it
		// sends.
		if (request.isSuccess()) {
			RequestSender sender = new RequestSender();
			sender.send(request);

			// 将响应字节数据解析成对象
			request.parseResponse();
		}
	}
	
	/**
	 * 发送一次，如果连接失败，重连一次
	 * @param request
	 */
	public static void sendWithReconnect(KeepAliveRequest request) {
		// 请求状态正常才发送
		if (request.isSuccess()) {
			// 登记进行中请求
			KeepAliveManager.activeRequests.add(request);
			
			// 发送
			RequestSender sender = new RequestSender();
			sender.send(request);
			
			// 连接失败时，重连一次
			if(request.getFailType() == KeepAliveFailEnum.CONNECTION_FAIL) {
				// 重置，以便发送
				request.resetAfterFail();
				
				// 重发
				sender = new RequestSender();
				// Only CONNECTION_FAIL is retried, once, with a new RequestSender and the same
				// request bytes.
				sender.send(request);
			}

			// 将响应字节数据解析成对象
			request.parseResponse();
			// 移除登记请求
			KeepAliveManager.activeRequests.remove(request);
		}
	}

	/**
	 * 用短链补偿业务
	 * 
	 * @param request
	 */
	private static void resendOnShortLink(KeepAliveRequest request) {
		// 重置，以便发送
		request.resetAfterFail();

		// 复制请求
		KeepAliveRequest newRequest = request.copy();

		// 登记进行中请求
		KeepAliveManager.activeRequests.add(newRequest);
		// 发送
		RequestSender sender = new RequestSender();
		// The copy is sent instead of the original, so the original's listener and other fields
		// stay untouched. Results are copied back only when the copy was not cancelled. On success
		// only the response bytes move over, so the original keeps the success flag and NO_FAIL
		// set by the reset.
		sender.send(newRequest);
		// 移除登记请求
		KeepAliveManager.activeRequests.remove(newRequest);

		// 没被取消
		if (!newRequest.isCancelled()) {
			// 成功，用新的响应报文
			if (newRequest.isSuccess()) {
				// 响应字节
				request.setResponseBytes(newRequest.getResponseBytes());
			}
			// 失败，用短链的失败信息
			else {
				// 返回类型
				request.setFailType(newRequest.getFailType());
				// 服务器返回异常信息
				request.setException(newRequest.getException());
			}

			// 短链调式信息
			request.extraInfo = newRequest.extraInfo;
			// extraInfo and retryIndex come from the copy whether it succeeded or failed, so the
			// original's logs describe the short-link attempt.
			request.retryIndex = newRequest.retryIndex;
			// 服务标记为短链补偿
			request.usedShortLink = true;
		}
	}
}
