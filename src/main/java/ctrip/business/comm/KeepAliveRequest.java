/*
 * Carries one service call through sending: its service name and token, the framed request bytes,
 * the raw and parsed response, and a success flag, fail type and exception. buildRequest frames
 * the raw payload through ProcoltolHandle and keeps that payload, so rebuildRequest can frame it
 * again and refresh the serial number. parseResponse turns the response bytes into a
 * ResponseDataBean, but only while the request is successful and not cancelled. Cancellation is
 * read from BusinessController's thread state for the token, and cancel resets the attached
 * connection or wakes the pool's waiters. resetAfterFail pushes the current failure into
 * failRecords and clears the result fields, so the same object can be sent again.
 */
package ctrip.business.comm;

import ctrip.business.controller.BusinessController;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.foundation.util.StringUtil;

import java.net.URL;
import java.util.ArrayList;

/**
 * 请求信息
 *
 */
public class KeepAliveRequest {
	/**
	 * 服务名
	 */
	public String serviceName = "";
	
	/**
	 * 服务token
	 */
	public String token = "";
	
	/**
	 * 发送报文
	 */
	private byte[] rawRequest = null;
	
	/**
	 * 发送报文字节数据
	 */
	public byte[] requestBytes = null;
	
	/**
	 * 重试次数
	 */
	private int attemptCount = 0;
	
	/**
	 * 响应报文字节数据，服务成功时有值，失败时为null
	 */
	private byte[] responseBytes = null;
	
	/**
	 * 解析后的响应报文，服务成功时有值，失败时为null
	 */
	public ResponseDataBean response = null;
	
	/**
	 * 是否成功，默认通信成功
	 */
	private boolean success = true;
	
	/**
	 * 错误类型，成功时默认NO_FAIL
	 */
	private KeepAliveFailEnum failType = KeepAliveFailEnum.NO_FAIL;
	
	/**
	 * 异常信息
	 */
	private Exception exception = null;
	
	/**
	 * 额外调式信息
	 */
	public String extraInfo = "";
	
	/**
	 * 扫描连接池重发轮询标识
	 */
	public int retryIndex = 0;
	
	/**
	 * 服务发送地址
	 */
	public URL url = null;
	
	/**
	 * 是否扫描连接池轮询补偿
	 */
	public boolean resendFlag = false;
	
	/**
	 * 连接是否不可重用
	 */
	public boolean noReuse = false;
	
	/**
	 * 连接监听
	 */
	private ConnectionBase listener = null;
	
	/**
	 * 短链补偿
	 */
	public boolean usedShortLink = false;

	/**
	 * 请求失败记录的集合
	 */
	public ArrayList<FailRecord> failRecords = new ArrayList<FailRecord>();
	
	/**
	 * 长链是否已关闭
	 */
	public boolean closed = false;
	
	/**
	 * Trace编号
	 */
	public String traceId = "";
	
	/**
	 * 用插件加的报文头中
	 */
	public String remark = "";
	
	/**
	 * 流水号，来自请求报文头中
	 */
	public long serialNumber = 0;
	
	/**
	 * 请求状态成功时才用短链发送一次
	 */
	public boolean sendIfSucceeded = false;
	
	/**
	 * 开始发送时间
	 */
	public String sendStartTime = "";
	
	/**
	 * 发送结束时间
	 */
	public String sendEndTime = "";
	
	/**
	 * 实例化请求信息
	 * 
	 * @param serviceName
	 * @param token
	 */
	public KeepAliveRequest(String serviceName, String token) {
		this.serviceName = serviceName;
		this.token = token;
	}
	
	/**
	 * 根据请求字节数据生成请求报文字节数组
	 * 
	 * @param rawRequest
	 * @return
	 */
	public RequestDataBean buildRequest(byte[] rawRequest) {
		// Returns null when framing fails. The failure is recorded as BUILD_REQUEST_DATA_FAIL, and
		// the send methods check for that value and then skip sending.
		RequestDataBean dataBean = null;
		try {
			// Stored before framing so rebuildRequest can frame the same payload later, even if
			// this attempt throws.
			this.rawRequest = rawRequest;
			
			// 拼接请求报文二进制数据
			dataBean = ProcoltolHandle.buileRequest(rawRequest, serviceName);
			// 请求报文字节数据
			this.requestBytes = dataBean.totelData;
			
			// 流水号放在报文中
			// 记录是为了打印请求日志
			this.serialNumber = dataBean.serialNumber;
			
			// 记录日志
			CommLog.logTask(this, "生成请求报文成功!");
		} catch (Exception e) {
			this.setFailType(KeepAliveFailEnum.BUILD_REQUEST_DATA_FAIL);
			this.exception = e;
		}
		
		return dataBean;
	}
	
	/**
	 * 在失败重发时返回此对象，
	 * TCP流程重复一次，需要复制请求类
	 * 
	 * @return
	 */
	public KeepAliveRequest copy() {
		// The copy gets only the name, the token and a reference to the same request byte array.
		// Its status starts as success with NO_FAIL, so it can be sent without the original's
		// failure state.
		KeepAliveRequest copy = new KeepAliveRequest(this.serviceName,this.token);
		copy.setRequestBytes(this.requestBytes);
		return copy;
	}
	
	/**
	 * 重试次数
	 * 
	 * @param attemptCount
	 */
	public void setAttemptCount(int attemptCount) {
		this.attemptCount = attemptCount;
	}

	/**
	 * 设置返回类型，如果有异常，通信失败
	 * 
	 * @param failType
	 */
	public void setFailType(KeepAliveFailEnum failType) {
		// Success is only ever cleared here, never restored, and any non-null type clears it,
		// NO_FAIL included; only resetAfterFail sets success back to true.
		if(failType != null){
			this.success = false;
		}
		this.failType = failType;
	}
	
	/**
	 * 设置连接状态监听
	 * 
	 * @param listener
	 */
	public void setListener(ConnectionBase listener) {
		// This is the connection that cancel resets; while none is set, cancel wakes the pool's
		// waiters instead.
		this.listener = listener;
	}

	/**
	 * 设置异常信息
	 * 
	 * @param exception
	 */
	public void setException(Exception exception) {
		this.exception = exception;
	}

	/**
	 * 服务名
	 * 
	 * @param serviceName
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	/**
	 * 设置请求报文字节数据
	 * 
	 * @param requestBytes
	 */
	public void setRequestBytes(byte[] requestBytes) {
		this.requestBytes = requestBytes;
	}

	/**
	 * 服务是否取消
	 * 
	 * @return
	 */
	public synchronized boolean isCancelled() {
		// 获取服务的线程状态
		ThreadStateEnum state = BusinessController.getThreadState(token);

		// 线程状态不正确，判定为取消
		if (state == null) {
			// A token with no recorded thread state is treated as cancelled, which stops parsing
			// and every resend check that consults isCancelled.
			return true;
		} else {
			// 状态正确，但是取消状态
			if (state == ThreadStateEnum.cancel) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 取消此服务
	 */
	public synchronized void cancel() {
		try {
			// Resetting the attached connection ends its exchange; without one, no connection has
			// been attached, so the pool's waiters are woken instead.
			if (listener != null) {
				// 关闭长连接
				listener.setTag("服务被取消");
				listener.reset();
				
				CommLog.logTask(this, "取消服务时，关闭了连接");
			} else {
				// 没有连接监听时，交由连接池取消
				KeepAliveManager.getInstance().getConnectionPool().wakeWaiters();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置响应字节数据
	 * 
	 * @param responseBytes
	 */
	public void setResponseBytes(byte[] responseBytes) {
		this.responseBytes = responseBytes;
	}

	/**
	 * 重新拼装请求报文
	 */
	public void rebuildRequest() {
		// Frames rawRequest again, so buildRequest must have stored it first. A failure marks
		// BUILD_REQUEST_DATA_FAIL but leaves the earlier requestBytes and serialNumber in place.
		try {
			// 拼接请求报文二进制数据
			RequestDataBean requestdate = ProcoltolHandle.buileRequest(
					rawRequest, serviceName);
			// 请求报文字节数据
			this.requestBytes = requestdate.totelData;
			// 报文头所带的流水号
			this.serialNumber = requestdate.serialNumber;
			// 记录日志
			CommLog.logTask(this, "生成请求报文成功!");
		} catch (Exception e) {
			this.setFailType(KeepAliveFailEnum.BUILD_REQUEST_DATA_FAIL);
			this.exception = e;
		}
	}
	
	/**
	 * 转换响应字节数据为对象
	 */
	public void parseResponse(){
		// After any failure or cancellation, parsing is skipped and response stays null. Callers
		// must check isSuccess and isCancelled before reading getResponse, as the sender does
		// before testing the response code.
		if(this.isSuccess() && !this.isCancelled()){
			try {
				// 转换响应字节数据为对象
				this.response = ProcoltolHandle.buileResponse(this.getResponseBytes());
				
				// 记录日志
				CommLog.logTask(this, "解析报文成功!");
			} catch (Exception e) {
				this.setFailType(KeepAliveFailEnum.BUILD_RESPONSE_DATA_FAIL);
				this.exception = e;
			}
		}
	}
	
	/**
	 * 重置返回值，准备下次请求，并记录上次请求失败信息
	 */
	public void resetAfterFail(){
		// 保留上次请求失败信息
		FailRecord rec = new FailRecord();
		// The snapshot is taken before clearing, so failRecords gains one entry per reset, oldest
		// first, holding whatever fail type was set at that moment.
		rec.failType = this.failType;
		rec.exception = this.exception;
		rec.extraInfo = this.extraInfo;
		rec.retryIndex = this.retryIndex;
		// The reset keeps requestBytes, serialNumber, extraInfo, retryIndex and listener, so a
		// resend reuses the same framed bytes unless rebuildRequest runs.
		this.failRecords.add(rec);
		
		// 重置
		// 是否成功，默认通信成功
		this.success = true;
		// 错误类型，成功时默认NO_FAIL
		this.failType = KeepAliveFailEnum.NO_FAIL;
		// 异常信息
		this.exception = null;
		// 重试次数
		this.attemptCount = 0;
		// 响应报文字节数据，服务成功时有值，失败时为null
		this.responseBytes = null;
		// 解析后的响应报文，服务成功时有值，失败时为null
		this.response = null;
		// 短链补偿
		this.usedShortLink = false;
	}
	
	/**
	 * 获取重试次数
	 * 
	 * @return
	 */
	public int getAttemptCount() {
		return attemptCount;
	}
	
	/**
	 * 是否成功，默认通信成功
	 * 
	 * @return
	 */
	public boolean isSuccess() {
		return success;
	}

	/**
	 * 获取服务名
	 * 
	 * @return
	 */
	public String getServiceName() {
		return serviceName;
	}
	
	/**
	 * 获取服务的token
	 * @return
	 */
	public String getToken() {
		// cancelByToken compares its token argument with this value using equals to find the
		// requests to cancel.
		return token;
	}

	/**
	 * 连接监听
	 * 
	 * @return
	 */
	public ConnectionBase getListener() {
		return listener;
	}

	/**
	 * 获取发送报文字节数据
	 * 
	 * @return
	 */
	public byte[] getRequestBytes() {
		return requestBytes;
	}
	
	/**
	 * 获取响应字节数据，服务成功时有值，失败时为null
	 * 
	 * @return
	 */
	public byte[] getResponseBytes() {
		return responseBytes;
	}

	/**
	 * 获取错误类型，成功时默认NO_FAIL
	 * 
	 * @return
	 */
	public KeepAliveFailEnum getFailType() {
		return failType;
	}

	/**
	 * 获取异常信息
	 * 
	 * @return
	 */
	public Exception getException() {
		return exception;
	}

	/**
	 * 获取解析后的响应报文，服务成功时有值，失败时为null
	 * 
	 * @return
	 */
	public ResponseDataBean getResponse() {
		return response;
	}
	
	/**
	 * 附加调式信息
	 * 
	 * @return
	 */
	public String getExtraInfo() {
		return extraInfo;
	}

	/**
	 * 轮询补偿标识
	 * 
	 * @return
	 */
	public String getRetryIndexText() {
		return String.valueOf(retryIndex);
	}
	
	public String getSerialNumberText() {
		return String.valueOf(serialNumber);
	}

	/**
	 * 服务错误类型
	 * 
	 * @return
	 */
	public String describeFailType(){
		// Maps the fail type to a short label for the stage that failed. A null type gets its own
		// label, and any constant without a case gets the unknown label.
		String rt = "";
		if(this.failType == null){
			rt = "FailType失败";
		}
		else{
			switch(this.failType){
			case NO_FAIL:
				rt = "正常";
				break;
			case GET_CONNECTION_FAIL:
				rt = "从连接池获取长连接";
				break;
			case GET_IP_FAIL:
				rt = "获取IP地址";
				break;
			case CONNECTION_FAIL:
				rt = "创建连接";
				break;
			case SEND_DATA_FAIL:
				rt = "发送数据";
				break;
			case RECEIVE_LENGTH_FAIL:
				rt = "读报文头";
				break;
			case RECEIVE_BODY_FAIL:
				rt = "读报文体";
				break;
			case BUILD_REQUEST_DATA_FAIL:
				rt = "创建请求报文";
				break;
			case BUILD_RESPONSE_DATA_FAIL:
				rt = "解析返回报文";
				break;
			case SERIALIZE_REQUEST_FAIL:
				rt = "序列化请求报文";
				break;	
			case SERIALIZE_RESPONSE_FAIL:
				rt = "序列化返回报文";
				break;
			case RESPONSE_REPEAT_FAIL:
				rt = "服务端下发需要重试";
				break;
			default:
				rt = "未知";
			}
		}

		return rt;
	}
	
	/**
	 * 返回失败编码
	 * @return
	 */
	public String getFailCode(){
		// Builds a bracketed negative code: SEND_DATA_FAIL gives "204", which is wrapped into
		// "(-204)". NO_FAIL shares 201 with GET_CONNECTION_FAIL, a null type yields "(-212)"
		// directly, and a constant with no case keeps the empty string, which the isEmpty check
		// leaves unwrapped.
		String code = "";
		if(this.failType == null){
			code = "(-212)";
		}
		else{
			switch(this.failType){
				case NO_FAIL:
				case GET_CONNECTION_FAIL:
					code = "201";
					break;
				case GET_IP_FAIL:
					code = "202";
					break;
				case CONNECTION_FAIL:
					code = "203";
					break;
				case SEND_DATA_FAIL:
					code = "204";
					break;
				case RECEIVE_LENGTH_FAIL:
					code = "205";
					break;
				case RECEIVE_BODY_FAIL:
					code = "206";
					break;
				case BUILD_REQUEST_DATA_FAIL:
					code = "207";
					break;
				case BUILD_RESPONSE_DATA_FAIL:
					code = "208";
					break;
				case SERIALIZE_REQUEST_FAIL:
					code = "209";
					break;	
				case SERIALIZE_RESPONSE_FAIL:
					code = "210";
					break;
				case RESPONSE_REPEAT_FAIL:
					code = "211";
					break;
			}
			
			if(!StringUtil.isEmpty(code)){
				code = "(-" + code + ")";
			}
		}
	
		return code;
	}

}
