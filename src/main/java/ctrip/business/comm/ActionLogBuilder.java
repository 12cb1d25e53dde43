/*
 * Turns a finished KeepAliveRequest into one action-log line. buildLog copies request fields,
 * device and network state, run mode (debug 2, test 1, otherwise 0, with debug checked first),
 * per-retry failures and cached user and client ids into an ActionLogBean. failCode maps failure
 * enums to numbers. The bean's pipe-delimited text is then written through the action-code logger
 * and returned.
 */
package ctrip.business.comm;

import ctrip.business.controller.AppConfig;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.util.CtripActionCodeLogUtil;
import ctrip.foundation.util.NetworkUtil2;

/**
 * <p>
 * Title:ActionLogBuilder
 * </p>
 * action log生成类
 */

public class ActionLogBuilder {
	/**
	 * 枚举类型转换为错误码
	 * 
	 * @param faile
	 * @return int
	 */
	private static int failCode(KeepAliveFailEnum faile) {
		// A null failure type leaves the code at 0; the listed cases map to 1 through 11.
		int code = 0;
		if (faile != null)
			switch (faile) {
			// 取连接失败
			case GET_CONNECTION_FAIL:
				code = 1;
				break;
			// 取IP失败
			case GET_IP_FAIL:
				code = 2;
				break;
			// 连接失败
			case CONNECTION_FAIL:
				code = 3;
				break;
			// 发送数据包失败
			case SEND_DATA_FAIL:
				code = 4;
				break;
			// 取返回数据长度失败
			case RECEIVE_LENGTH_FAIL:
				code = 5;
				break;
			// 取返回数据失败
			case RECEIVE_BODY_FAIL:
				code = 6;
				break;
			// 创建请求包失败
			case BUILD_REQUEST_DATA_FAIL:
				code = 7;
				break;
			// 解析返回数据失败
			case BUILD_RESPONSE_DATA_FAIL:
				code = 8;
				break;
			// 重复请求
			case RESPONSE_REPEAT_FAIL:
				code = 9;
				break;
			// request序列化失败
			case SERIALIZE_REQUEST_FAIL:
				code = 10;
				break;
			// response反序列化失败
			case SERIALIZE_RESPONSE_FAIL:
				code = 11;
				break;
			// Any constant without a case here maps to -1.
			default:
				code = -1;
				break;
			}
		return code;
	}

	/**
	 * 生成log
	 * 
	 * @param request
	 * @return String
	 */
	public static String buildLog(KeepAliveRequest request) {
		// Columns are filled from the request as follows: ConnectionBase.resolveAddress stores the
		// resolved IP in extraInfo and the port in retryIndex, which become the ip and port
		// columns here, while serialNumber fills the costTime column and getServiceName the
		// netType column.
		ActionLogBean alog = new ActionLogBean();
		// 请求ID
		alog.requestId = request.traceId;
		// 服务名
		alog.serviceName = request.remark;
		// 设备号
		alog.deviceId = NetworkUtil2.getDeviceId();
		// 终端网络是否可用
		alog.networkAvailable = NetworkUtil2.isNetworkAvailable() ? "1" : "0";
		// 终端网络网络类型
		alog.netType = request.getServiceName();
		// 请求耗时
		alog.costTime = request.serialNumber + "";
		// 协议类型
		alog.protocolType = request.getToken();
		// 服务端IP
		alog.ip = request.extraInfo;
		// 服务端端口
		alog.port = request.retryIndex + "";
		// 终端版本
		alog.clientVersion = AppConfig.clientVersion;
		// 调用是否成功
		alog.isSuccess = request.isSuccess() ? "1" : "0";
		// 是否应该重试
		alog.isRetry = request.isCancelled() ? "1" : "0";
		// 错误码
		alog.errorCode = failCode(request.getFailType()) + "";
		// 错误内容
		Exception e = request.getException();
		// With no exception the column keeps its default "".
		if (e != null) {
			alog.exception = e.toString();
		}
		// 执行模式
		if (BusinessConfig.isDebugMode)
			alog.mode = "2";
		else if (BusinessConfig.isTestMode)
			alog.mode = "1";
		else
			alog.mode = "0";
		// 每次执行的错误信息汇总
		StringBuilder errorRecord = new StringBuilder();
		// Each retry becomes "[retryIndex,code]" followed by ";"; for example, a CONNECTION_FAIL
		// on retry 0 and a SEND_DATA_FAIL on retry 1 give "[0,3];[1,4];".
		for (FailRecord fr : request.failRecords) {
			errorRecord.append("[");
			errorRecord.append(fr.retryIndex);
			errorRecord.append(",");
			errorRecord.append(failCode(fr.failType));
			errorRecord.append("]");
			errorRecord.append(";");
		}
		// Drops the final ";", so the example becomes "[0,3];[1,4]"; with no records the builder
		// stays empty and the column is "".
		if (errorRecord.length() > 0) {
			errorRecord.deleteCharAt(errorRecord.length() - 1);
		}
		alog.failDetails = errorRecord.toString();
		// clientId
		alog.clientId = BusinessController.getAttribute(CacheKeyEnum.client_id);
		// clientIdCreateByClient
		alog.clientIdCreateByClient = BusinessController
				.getAttribute(CacheKeyEnum.client_id_createByClient);
		// userId
		alog.userId = BusinessController.getAttribute(CacheKeyEnum.user_id);
		
		// The same string is written under action code "10" and returned, so callers get exactly
		// what was logged.
		String msg = alog.toString();
		// 写入Log
		CtripActionCodeLogUtil.getInstance().wirteActionCode("10", "", true, msg);
		return msg;
	}
}
