/*
 * Hosts the seat-selection list when opened from a travel schedule, forwarding the launching
 * intent's extras plus a travel-schedule flag to SeatSelectListFragment. When a child screen
 * reports success, it refreshes that list.
 */
package ctrip.android.view.flight.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.flight.checkin.fragment.SeatSelectListFragment;

/**
 * @Description (从行程单过来的)
 *
 */
public class SeatSelectForTravelScheduleActivity extends CtripServerActivity {
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == Activity.RESULT_OK && requestCode == 26505) {
			// 子页面返回成功时，刷新选择列表
			FragmentManager manager = getSupportFragmentManager();
			// The fragment is found by its class name, so a refresh happens only if getTagName
			// used that name when it was added.
			Fragment fragment = manager.findFragmentByTag(SeatSelectListFragment.class.getName());
			if(fragment instanceof SeatSelectListFragment) {
				 ((SeatSelectListFragment)fragment).refreshList();
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//当前来自行程单
		if(getIntent() != null && getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			// The flag is added to the bundle returned by getExtras and passed to the fragment
			// with the other extras.
			bundle.putBoolean("key_is_from_travel_schedule", true);
			SeatSelectListFragment fragment = SeatSelectListFragment.newInstance(bundle);
			if(getSupportFragmentManager() != null) {
				FragmentTransactionHelper.addContentFragment(getSupportFragmentManager(), fragment, fragment.getTagName(), android.R.id.content);
			}
		}
	}
}
