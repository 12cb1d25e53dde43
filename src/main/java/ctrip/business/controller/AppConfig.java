/*
 * Holds the app's identity as static fields shared by the whole process. Each field starts empty,
 * zero or at a fixed default until loaded, so code that runs earlier sees those defaults.
 * protocolVersion defaults to "01", matching its two-character header slot. Only shakeBlocked is
 * private, and it is reached through its getter and setter.
 */
package ctrip.business.controller;

/**
 * 应用配置：版本、系统号、渠道，启动时由AppBootManager从config文件与渠道信息装入
 */
public class AppConfig {
	/**
	 * 应用版本（config文件VERSION）
	 */
	public static String version = "";

	/**
	 * 客户端版本，报文头第7项，8位
	 */
	public static String clientVersion = "";

	/**
	 * 应用版本名，用于支付等的版本比较
	 */
	public static String appVersion = "";

	/**
	 * 版本号（渠道文件VC）
	 */
	public static int versionCode = 0;

	/**
	 * 灰度发布号
	 */
	public static int grayReleaseNum = 0;

	/**
	 * 系统号（config文件SYSTEMCODE）
	 */
	public static String systemCode = "";

	public static String SYSTEM_CODE = "";

	/**
	 * 系统号（config文件SYSTEMCODE_SSL）
	 */
	public static String systemCodeSsl = "";

	/**
	 * 当前应用（config文件CURRENT_APP）
	 */
	public static String currentApp = "";

	/**
	 * 报文协议版本，报文头第2项，2位
	 */
	public static String protocolVersion = "01";

	/**
	 * 渠道号，报文头第8项，8位
	 */
	public static String sourceId = "";

	public static String sid = "";

	public static String channel = "";

	/**
	 * 渠道号（文本）与其数值
	 */
	public static String channelId = "";

	public static int channelIdValue = 0;

	/**
	 * 平台
	 */
	public static String platform = "Android";

	/**
	 * 摇一摇是否暂停响应
	 */
	private static boolean shakeBlocked = false;

	public static boolean isShakeBlocked() {
		return shakeBlocked;
	}

	public static void setShakeBlocked(boolean blocked) {
		shakeBlocked = blocked;
	}
}
