/*
 * Maps the app's view ids to the share module's names. The dialog finds its grid, item icon, item
 * name, more button and cancel button through them.
 */
package ctrip.business.share;

import ctrip.android.unicom.R;

/**
 * View ids used by the share module, as named in R.
 */
public final class ShareIds {
	public static final int toast_message = R.id.toast_message;
	public static final int share_sdk_title = R.id.share_sdk_title;
	public static final int share_sdk_gridview = R.id.share_sdk_gridview;
	public static final int share_sdk_item_icon = R.id.share_sdk_item_icon;
	public static final int share_sdk_item_name = R.id.share_sdk_item_name;
	public static final int share_sdk_more_button = R.id.share_sdk_more_button;
	public static final int share_sdk_cancel_button = R.id.share_sdk_cancel_button;
}
