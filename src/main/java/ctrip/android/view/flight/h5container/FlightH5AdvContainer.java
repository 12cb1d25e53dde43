/*
 * Extends H5AdvContainer so that finishing the screen first removes every cookie held by the
 * WebView CookieManager.
 */
package ctrip.android.view.flight.h5container;

import android.webkit.CookieManager;

import ctrip.android.view.h5.activity.H5AdvContainer;

public class FlightH5AdvContainer extends H5AdvContainer {

	@Override
	public void finish(){
		CookieManager.getInstance().removeAllCookie();
		super.finish();
	}

}
