/*
 * Maps the app's style and string ids used by share; ShareDialog refers to the ShareSdkDialog
 * style.
 */
package ctrip.business.share;

import ctrip.android.unicom.R;

/**
 * Styles and strings used by the share module, as named in R.
 */
public final class ShareResources {
	public static final int CtripProgressDialog = R.style.CtripProgressDialog;
	public static final int ShareDialog = R.style.ShareSdkDialog;
	public static final int share_sdk_app_not_installed = R.string.share_sdk_app_not_installed;
}
