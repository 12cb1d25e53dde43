/*
 * Web page host that adds two behaviours to the base container: it forwards every activity result
 * to the shared starter helper so actions launched from here get their callbacks, and it hides the
 * title bar when the launching intent asks for that.
 */
package ctrip.android.view.destination.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import ctrip.android.view.destination.support.ActivityStarter;
import ctrip.android.view.h5.activity.H5Container;

public class GSH5Container extends H5Container {

	public static final String HAS_TITLE_BAR = "has_title_bar";

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The base class handles the result first; the helper then sees the same request code,
		// result code and data.
		ActivityStarter.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		// the title bar is shown unless the caller explicitly disables it
		if (!intent.getBooleanExtra(HAS_TITLE_BAR, true)) {
			mTitleView.setVisibility(View.GONE);
		}
	}
	
	
	

}
