/*
 * Holds server settings and feature switches as public static fields with no locking. The server
 * address fields double as IpResolver's cache: an empty IP or a port of zero or less is treated as
 * unset and refilled from system parameters. Changing servers at runtime therefore means updating
 * or clearing these fields.
 */
package ctrip.business.controller;

/**
 * 业务配置：服务器设置与各功能开关
 */
public class BusinessConfig {
	/**
	 * 为"T"时检查业务线程是否已取消
	 */
	public static String threadStateCheck = "T";

	/**
	 * 是否用长连接池发送（用户设置isLongConnectFlag，"0"时关闭）
	 */
	public static boolean useConnectionPool = true;

	/**
	 * 主服务器，设置页保存为系统参数androidPhoneEnvIP/androidPhoneEnvPort
	 */
	public static String mainServerIp = "";

	/**
	 * Stays 0 until IpResolver loads it; a value of zero or less is read again on the next lookup.
	 */
	public static int mainServerPort = 0;

	/**
	 * 支付服务器，系统参数iphone_payment_server_Ip/Port
	 */
	public static String paymentServerIp = "";

	/**
	 * Used only while paymentServerIp is set; a value of zero or less counts as unset.
	 */
	public static int paymentServerPort = 0;

	/**
	 * 挡板服务器，系统参数phone_baffle_server_ip/port
	 */
	public static String baffleServerIp = "";

	/**
	 * Kept as a String, unlike the other ports.
	 */
	public static String baffleServerPort = "";

	/**
	 * Hybrid包下载地址
	 */
	public static String hybridDownloadUrl = "";

	/**
	 * 数据库更新页的服务器设置
	 */
	public static String serverIp = "";

	public static int serverPort = 0;

	/**
	 * 是否开启推送
	 */
	public static boolean pushEnabled = true;

	/**
	 * 是否可清除推送消息
	 */
	public static boolean isPushClearEnabled = true;

	/**
	 * 语音搜索界面是否在前台（VoiceInquireFragment 恢复时为 true，暂停时为 false）：其间首页收到推送只收起语音帮助或重新定位，不刷新
	 */
	public static boolean isVoiceActive = false;

	/**
	 * 服务端开关位2、位4（更新检查返回的switchBitMap）
	 */
	public static boolean switchBit2On = false;

	public static boolean switchBit4On = false;

	/**
	 * 调试设置：页面行为提示、信用卡预览、行为日志
	 */
	public static boolean pageActionToastEnabled = false;

	public static boolean creditCardPreviewEnabled = false;

	public static boolean actionLogEnabled = false;

	/**
	 * 首页是否走新网关
	 */
	public static boolean GATEWAY_IS_NEW = false;

	/**
	 * 执行模式：调试、测试，都为false时为生产
	 */
	public static boolean isDebugMode = false;

	public static boolean isTestMode = false;

	/**
	 * 是否国内站点（用户设置optionIsDomesticSite为"1"）
	 */
	public static boolean isDomesticSite = true;
}
