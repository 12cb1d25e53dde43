/*
 * Maps the app's layout ids for the share panel, its grid item and its toast.
 */
package ctrip.business.share;

import ctrip.android.unicom.R;

/**
 * Layouts used by the share module, as named in R.
 */
public final class ShareLayouts {
	public static final int common_share_sdk_toast = R.layout.common_share_sdk_toast;
	public static final int common_share_sdk_dialog = R.layout.common_share_sdk_dialog;
	public static final int common_share_sdk_item = R.layout.common_share_sdk_item;
}
