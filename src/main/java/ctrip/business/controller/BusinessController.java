/*
 * Keeps process-wide business state in static fields: string attributes by cache key, plus the
 * state and result of each business thread keyed by its token. A stored result can be taken only
 * once, because getResponseModel removes it. excuteData is the entry point that hands a request to
 * ServiceRequestExecutor and turns a CtripException into a response.
 */
package ctrip.business.controller;

import android.app.Application;

import ctrip.business.ServiceRequestExecutor;
import ctrip.business.other.model.NetQuantitySettingModel;
import ctrip.business.util.CtripException;
import ctrip.business.viewmodel.ResponseModel;

import java.util.Hashtable;
import java.util.Map;

/**
 * 业务控制：全局属性、业务线程状态、返回结果，以及请求的分发入口
 */
public class BusinessController {
	private static Application application = null;

	/**
	 * 全局属性
	 */
	private static Map<CacheKeyEnum, String> attributes = new Hashtable<CacheKeyEnum, String>();

	/**
	 * 业务线程状态，键为线程标识
	 */
	private static Map<String, ThreadStateEnum> threadStates = new Hashtable<String, ThreadStateEnum>();

	/**
	 * 业务线程的返回结果，键为线程标识
	 */
	private static Map<String, ResponseModel> responseModels = new Hashtable<String, ResponseModel>();

	/**
	 * 联通取号得到的手机号
	 */
	public static String UnicomMobileNumber = "";

	/**
	 * 联通手机号是否已绑定会员
	 */
	public static boolean isBindCtrip = false;

	/**
	 * 联通取号与登录是否都已完成一个，第二个完成时才激活
	 */
	public static boolean isReadySend = false;

	/**
	 * 是否有新版本
	 */
	public static boolean isAppUpdate = false;

	/**
	 * 模拟定位的MCC
	 */
	public static int mockMCC = 0;

	/**
	 * 服务端下发的网络质量设置
	 */
	public static NetQuantitySettingModel netQuanlityInfoModel = new NetQuantitySettingModel();

	/**
	 * 唤醒提醒的刷新间隔(毫秒)，为-2时不再处理唤醒
	 */
	public static long refreshInterval = 30 * 60 * 1000L;

	public static long getRefreshInterval() {
		return refreshInterval;
	}

	public static Application getApplication() {
		return application;
	}

	public static void setApplication(Application app) {
		application = app;
	}

	/**
	 * 取全局属性，没有时为""
	 */
	public static String getAttribute(CacheKeyEnum key) {
		String value = attributes.get(key);
		// A missing key reads as the empty string, never null.
		return value == null ? "" : value;
	}

	public static void setAttribute(CacheKeyEnum key, String value) {
		if (value == null) {
			// A null value removes the key instead, since Hashtable cannot store null.
			attributes.remove(key);
		} else {
			attributes.put(key, value);
		}
	}

	/**
	 * 用新值刷新全局属性
	 */
	public static void freshAttribute(CacheKeyEnum key, Object value) {
		// Non-null values are stored through String.valueOf, so 3 becomes "3"; null removes the
		// key.
		setAttribute(key, value == null ? null : String.valueOf(value));
	}

	public static ThreadStateEnum getThreadState(String token) {
		// A null token returns null, because Hashtable.get would throw on a null key.
		if (token == null) {
			return null;
		}
		return threadStates.get(token);
	}

	public static void setThreadState(String token, ThreadStateEnum state) {
		if (token != null && state != null) {
			threadStates.put(token, state);
		}
	}

	public static void removeThreadState(String token) {
		if (token != null) {
			threadStates.remove(token);
		}
	}

	public static boolean isThreadStateCancel(String token) {
		// An unknown or null token has no state and so does not count as cancelled.
		return getThreadState(token) == ThreadStateEnum.cancel;
	}

	public static void putResponseModel(String token, ResponseModel model) {
		if (token != null && model != null) {
			responseModels.put(token, model);
		}
	}

	/**
	 * 取出并移除线程的返回结果
	 */
	public static ResponseModel getResponseModel(String token) {
		if (token == null) {
			return null;
		}
		// remove makes the result single-use: a second call with the same token returns null.
		return responseModels.remove(token);
	}

	/**
	 * 执行一个业务请求，按业务号分发到各业务
	 */
	public static ResponseEntity excuteData(RequestEntity requestEntity) {
		ResponseEntity responseEntity;
		try {
			// Only CtripException is caught here; any other exception from the dispatch reaches
			// the caller.
			responseEntity = ServiceRequestExecutor.getInstance().dispatch(requestEntity);
		} catch (CtripException e) {
			// 线程已取消：状态"2"
			responseEntity = ResponseEntity.getInstance();
			responseEntity.setResponseState("2");
			responseEntity.setErrorCode(e.getErrorCode());
			responseEntity.setErrorInfo(e.getMessage());
		}
		return responseEntity;
	}
}
