/*
 * Shows the hotel list by hosting a WiseHotelListFragment built from the launching intent's
 * extras, with mNeedTabBar switched on before the base onCreate.
 */
package ctrip.android.view.hotel.wise;

import ctrip.android.view.R;
import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;

/**
 * 国内酒店列表Activity
 */
public class WiseHotelListActivity extends CtripBaseActivityV2 {
	
	private WiseHotelListFragment listFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mNeedTabBar = true;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotellisttabactivity);
		// Adds the fragment only on a fresh start; after recreation the fragment manager restores
		// it and listFragment stays null.
		if (savedInstanceState == null) {
			listFragment = WiseHotelListFragment.newInstance(getIntent().getExtras());
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(), listFragment, listFragment.getTag());
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
}
