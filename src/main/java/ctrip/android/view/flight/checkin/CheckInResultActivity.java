/*
 * Hosts the check-in result fragment full-screen, built from the intent extras. Without extras
 * nothing is added and the activity stays blank.
 */
package ctrip.android.view.flight.checkin;

import android.os.Bundle;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.checkin.fragment.CheckInResultFragment;

/**
 * 值机结果页：放入值机结果页面，页面数据（值机结果 CacheBean）随 Intent 传入。
 */
public class CheckInResultActivity extends CtripServerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null && getIntent().getExtras() != null) {
			CheckInResultFragment fragment = CheckInResultFragment.newInstance(getIntent().getExtras());
			// The fragment goes into android.R.id.content, so no layout file is needed.
			FragmentTransactionHelper.addContentFragment(getSupportFragmentManager(), fragment, fragment.getTagName(), android.R.id.content);
		}
	}
}
