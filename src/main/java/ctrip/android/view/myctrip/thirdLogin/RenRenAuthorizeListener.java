/*
 * Binds the shared listener to Renren: results carry the renren source type and go to the
 * activity's handler, which also runs the page timeout.
 */
package ctrip.android.view.myctrip.thirdLogin;

import android.os.Handler;

import ctrip.business.viewmodel.ThirdPary_SourceType;

/**
 * Result of the authorization page in RenRenAuthorizeActivity's WebView, handed to its handler.
 */
public class RenRenAuthorizeListener extends AuthorizeListener<RenRenAuthorizeActivity> {
	public RenRenAuthorizeListener(RenRenAuthorizeActivity activity) {
		super(activity, ThirdPary_SourceType.renren);
	}

	@Override
	Handler handler() {
		return activity.handler;
	}
}
