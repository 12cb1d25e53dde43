/*
 * Maps the app's drawable ids to the share module's names. ShareDialog's icon array uses the eight
 * ico_share_sdk_ ids in the order of its share types.
 */
package ctrip.business.share;

import ctrip.android.unicom.R;

/**
 * Drawables used by the share module, as named in R.
 */
public final class ShareDrawables {
	public static final int ic_launcher = R.drawable.ic_launcher;
	public static final int ico_share_sdk_wechat = R.drawable.ico_share_sdk_wechat;
	/**
	 * ShareDialog pairs this icon with the friend-circle share type and pairs wechat with sending
	 * to a friend.
	 */
	public static final int ico_share_sdk_friends = R.drawable.ico_share_sdk_friends;
	public static final int ico_share_sdk_sina = R.drawable.ico_share_sdk_sina;
	public static final int ico_share_sdk_qq = R.drawable.ico_share_sdk_qq;
	public static final int ico_share_sdk_qzone = R.drawable.ico_share_sdk_qzone;
	public static final int ico_share_sdk_message = R.drawable.ico_share_sdk_message;
	public static final int ico_share_sdk_email = R.drawable.ico_share_sdk_email;
	public static final int ico_share_sdk_clipboard = R.drawable.ico_share_sdk_clipboard;
	public static final int share_sdk_alert_dialog = R.drawable.share_sdk_alert_dialog;
	public static final int share_sdk_toast_frame = R.drawable.share_sdk_toast_frame;
}
