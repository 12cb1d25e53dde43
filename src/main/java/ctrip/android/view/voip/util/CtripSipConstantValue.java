/*
 * Names the keys of the account map handed to CtripSipManager.setAccount, along with the call
 * status codes and the listener types. Each string key's value equals its constant name.
 * USER_NAME, PASSWORD, REALM, DOMAIN and DOMAIN_PORT must all be present for setAccount to accept
 * a map, and register also reads PROXY and PROXY_PORT. The listener types are the values
 * CtripSipCallBack passes to each listener's isSameType to choose who receives an event. Call
 * statuses start at 4 and skip 8 and 11.
 */
package ctrip.android.view.voip.util;

/**
 * sip字段
 */
public class CtripSipConstantValue{

	/** 公网代理服务器IP */
	public static final String PROXY = "PROXY";
	/** 代理服务器端口 */
	public static final String PROXY_PORT = "PROXY_PORT";
	/** 用户名 */
	public static final String USER_NAME = "USER_NAME";

	/**被叫号码*/
	public static final String VOIP_PHONE_NUMBER = "VOIP_PHONE_NUMBER";
	/** 密码 */
	public static final String PASSWORD = "PASSWORD";
	/** 鉴权域 */
	public static final String REALM = "REALM";
	/** 服务器域 */
	public static final String DOMAIN = "DOMAIN";
	/** 服务器域端口 */
	public static final String DOMAIN_PORT = "DOMAIN_PORT";
	/** expires */
	public static final String EXPIRES = "EXPIRES";
	/*** 采样率*/
	public static final String AUDIO_SAMPLE_RATE = "AUDIO_SAMPLE_RATE";
	/** 音频类型*/
	public static final String AUDIP_TYPE = "AUDIP_TYPE";
	/*** 音频端口*/
	public static final String AUDIO_PORT = "AUDIO_PORT";
	/** dtmf负载类型*/
	public static final String DTMF_AVP = "DTMF_AVP";
	/** stun服务器*/
	public static final String PREF_STUN_SERVER ="PREF_STUN_SERVER";
	/** stun为true*/
	public static final String PREF_STUN = "PREF_STUN";
	public static final String PROTOCOL = "PROTOCOL";
	public static final String REALM_ORIG = "REALM_ORIG";
	/**
	 * These two hold file names ending in .properties rather than key names.
	 */
	public static final String DEFAULT_FILE_PATH="ctrip_sip.properties";
	public static final String DEFAULT_CONFIG_PATH = "ctrip_config.properties";
	
	/** stun_port*/
	public static final String PREF_STUN_SERVER_PORT = "PREF_STUN_SERVER_PORT";
	
	// ======================================= sip状态 =======================================
	/** 通话中 */
	public static final int CTRIP_CALL_INCALLING = 6;
	/** 尝试状态 */
	public static final int CTRIP_CALL_TRYING = 4;
	/** 结束 */
	public static final int CTRIP_CALL_END = 10;
	/** 错误 */
	public static final int CTRIP_CALL_ERROR = 9;
	/** 等待 */
	public static final int CTRIP_CALL_WAITING = 5;
	/** 待机 */
	public static final int CTRIP_CALL_HOLDON = 7;
	/** 呼叫超时 */
	public static final int CTRIP_CALL_TIME_OUT = 12;
	/** 主叫未反应 */
	public static final int CTRIP_CALLING_TIME_OUT = 13;
	
	// ======================================= 监听类型 =======================================
	/** 注册状态监听 */
	public static final int CTRIP_REGISTER_LISTENER_TYPE = 1;
	/** sip状态监听 */
	public static final int CTRIP_CALL_LISTENER_TYPE = 2;
	/** 媒体状态监听 */
	public static final int CTRIP_MEDIA_LISTENER_TYPE = 3;
	/** 日志监听 */
	public static final int CTRIP_LOG_LISTENER_TYPE = 0;
}
