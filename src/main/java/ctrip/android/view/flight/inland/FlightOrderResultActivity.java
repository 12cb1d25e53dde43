/*
 * Shows the page for a successfully submitted order through a single FlightOrderResultFragment
 * kept under the tag "FlightOrderResultFragment". The login callback and back handling both look
 * it up by that tag. A successful login result is forwarded to it. Back is either swallowed, goes
 * home, or falls through to the default handling.
 */
package ctrip.android.view.flight.inland;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.inland.fragment.FlightOrderResultFragment;

/**
 * 国内机票提交订单成功页
 */
public class FlightOrderResultActivity extends CtripBaseActivityV2 {
	/** 机票订单结果Fragment **/
	private FlightOrderResultFragment resultFragment;

	/** 初始化 **/
	private void initFragment() {
		this.setContentView(R.layout.activity_frg_result);
		// A fragment found under the tag is reused, so after recreation the restored one is kept
		// and no duplicate is added.
		resultFragment = (FlightOrderResultFragment) getSupportFragmentManager().findFragmentByTag("FlightOrderResultFragment");
		if (resultFragment == null) {
			resultFragment = new FlightOrderResultFragment();
			resultFragment.setArguments(savedInstanceState);
			FragmentTransactionHelper
					.addFragment(getSupportFragmentManager(), resultFragment, "FlightOrderResultFragment");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK with request code 16385 reaches the fragment; super still sees every
		// result first.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			//登陆回调
			case 16385:
				if (null != getSupportFragmentManager()) {
					Fragment fragment = getSupportFragmentManager()
							.findFragmentByTag("FlightOrderResultFragment");
					if (fragment != null
							&& fragment instanceof FlightOrderResultFragment) {
						((FlightOrderResultFragment) fragment).onLoginSuccess();
					}
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFragment();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// While the static FlightInquireActivity.isBackDisabled flag is set, back is consumed
			// and does nothing on this page.
			if(FlightInquireActivity.isBackDisabled){
				return true;
			}
			// While the result page is not covered (isFragmentResumed), back goes home instead of
			// taking the normal back path.
			if (resultFragment != null && resultFragment.isFragmentResumed()) {
				goHome(0);
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
