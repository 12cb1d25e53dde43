/*
 * Shows a SettingCtripIpFragment as the activity's whole content and sends back-key presses
 * through the base class's pay-page back handling. onActivityResult passes login results to a
 * fragment looked up by the tag "MyCtripHomeFragmentV2". onCreate registers its own fragment under
 * "SettingCtripIpConfigFragment", so a result only reaches a fragment if one with the other tag is
 * in this activity's manager.
 */
package ctrip.android.view.myctrip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.myctrip.fragment.MyCtripHomeFragmentV2;
import ctrip.android.view.myctrip.fragment.SettingCtripIpFragment;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;

public class SettingCtripIpConfigActivity extends PayForOrderBaseActivity {

	private String ipAddress = "";

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// A true return from onPayPageBackEvent means the base class consumed the back press,
			// so the event stops here. Otherwise the default back handling runs.
			if (onPayPageBackEvent()) {
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		// Results other than RESULT_OK, and request codes other than 16385, fall through without
		// any action.
		case Activity.RESULT_OK:
			switch (requestCode) {
			// returned from login
			case 16385:
				if (this.getSupportFragmentManager() != null) {
					Fragment fragment = this.getSupportFragmentManager()
							.findFragmentByTag("MyCtripHomeFragmentV2");
					if (fragment != null
							&& fragment instanceof MyCtripHomeFragmentV2) {
						// Missing extras arrive as -1 and null. data itself is dereferenced, so a
						// RESULT_OK return must carry an Intent.
						int type = data.getIntExtra(
								"login callback tag", -1);
						String flag = data
								.getStringExtra("login fragment tag");
						((MyCtripHomeFragmentV2) fragment).handleLoginResult(
								type, flag);
					}
				}
				break;

			default:
				break;
			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SettingCtripIpFragment cardTypesListFragment = SettingCtripIpFragment
				.newInstance(savedInstanceState);
		if (this.getSupportFragmentManager() != null) {
			FragmentUtil.initFragment(
					getSupportFragmentManager(), cardTypesListFragment,
					"SettingCtripIpConfigFragment", android.R.id.content);
		}
	}
}
