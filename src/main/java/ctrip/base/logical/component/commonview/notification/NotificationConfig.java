package ctrip.base.logical.component.commonview.notification;

/**
 * 升级通知的设置：推送id和副标题
 */
public class NotificationConfig {
	/** 推送id，用于埋点 */
	public static String pid = "";
	/** 升级通知的副标题，空时显示内容 */
	public static String updateSubtitle = "";
}
