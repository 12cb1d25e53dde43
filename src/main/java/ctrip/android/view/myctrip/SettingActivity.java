/*
 * Hosts SettingFragmentV2 as the activity's whole content and hands login results back to it.
 * onCreate adds the fragment to android.R.id.content under the tag "SettingFragmentV2s".
 * onActivityResult looks the fragment up by that same tag, so the two strings must stay equal or
 * the result is dropped without notice.
 */
package ctrip.android.view.myctrip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.myctrip.fragment.SettingFragmentV2;

public class SettingActivity extends CtripBaseActivityV2 {
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		Log.d("dev_set", "onActivityResult  requestCode = " + requestCode + "  resultCode = " + resultCode);
		// Only RESULT_OK is handled; any other result code leaves the fragment untouched.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			// returned from login
			case 16385:
				if(this.getSupportFragmentManager() != null) {
					Fragment fragment = this.getSupportFragmentManager().findFragmentByTag("SettingFragmentV2s");
					if(fragment != null && fragment instanceof SettingFragmentV2) {
						// Missing extras come back as -1 and null. data is read without a null
						// check, so a RESULT_OK return for this request code must carry an Intent.
						int type = data.getIntExtra("login callback tag", -1);
						String flag = data.getStringExtra("login fragment tag");
						Log.d("dev_set", "onActivityResult  type = " + type + "  flag = " + flag);
						((SettingFragmentV2)fragment).onDialogResult(type, flag);
					} 
				}
				break;

			default:
				break;
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SettingFragmentV2 ctripInsureFragment = SettingFragmentV2
				.newInstance(savedInstanceState);
		if (this.getSupportFragmentManager() != null) {
			FragmentUtil.initFragment(
					getSupportFragmentManager(), ctripInsureFragment,
					"SettingFragmentV2s", android.R.id.content);
		}

	}

}
