/*
 * A plain holder for one notification's fields, filled in by callers and read by the notification
 * classes. Every string defaults to empty rather than null, while applyVersions, contentIntent and
 * targetIntent default to null. The fields are public and mutable, and nothing here checks them.
 */
package ctrip.base.logical.component.commonview.notification;

import android.app.PendingIntent;
import android.content.Intent;

/**
 * 一条通知的内容：类型、标题/内容及高亮、按钮、图片、点击动作和适用版本
 */
public class NotificationData {
	/** 通知id，0时使用任务生成的id */
	public int id = 0;
	/** 推送id，用于埋点 */
	public String pid = "";
	/** 0 基本型，1 商品型，5 按钮型，6 横幅型 */
	public int type = 0;
	public String title = "";
	public String titleHighlight = "";
	public String content = "";
	public String contentHighlight = "";
	public String subtitle = "";
	public String hint = "";
	/** 自定义声音的URI，空时用系统默认声音 */
	public String sound = "";
	/** 点击打开的地址 */
	public String action = "";
	/**
	 * BannerNotification reads image as its banner and leaves the large icon alone when it is
	 * empty.
	 */
	public String buttonTitle = "";
	public String icon = "";
	public String image = "";
	public String leftButtonIcon = "";
	public String leftButtonTitle = "";
	public String leftButtonAction = "";
	public String rightButtonIcon = "";
	public String rightButtonTitle = "";
	public String rightButtonAction = "";
	// 商品型
	public String iconUrl = "";
	public String detailTitle = "";
	public String detailTitleHighlight = "";
	public String detailContent = "";
	public String detailContentHighlight = "";
	public String imageUrl = "";
	public String imageUrl0 = "";
	public String imageUrl1 = "";
	public String clickUrl0 = "";
	public String clickUrl1 = "";
	public String text0 = "";
	public String text1 = "";
	// 升级
	public String shortText = "";
	/** 适用的版本规则，null 表示所有版本 */
	public String[] applyVersions = null;
	/** 点击时直接使用的 PendingIntent */
	public PendingIntent contentIntent = null;
	/** 点击时打开的页面 */
	public Intent targetIntent = null;
}
