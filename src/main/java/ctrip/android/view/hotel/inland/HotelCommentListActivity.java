/*
 * Opens the comment list by adding a HotelCommentListFragment that receives the activity's intent
 * extras as its arguments.
 */
package ctrip.android.view.hotel.inland;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;

/**
 * Comments of a hotel: hosts HotelCommentListFragment, which gets the page's
 * HotelCommentListCacheBean through the extras the detail page opened it with.
 */
public class HotelCommentListActivity extends CtripBaseActivityV2 {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment is added only on first creation. After recreation the fragment manager
		// restores it, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			HotelCommentListFragment commentListFragment = new HotelCommentListFragment();
			commentListFragment.setArguments(getIntent().getExtras());
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(), commentListFragment, commentListFragment.getTagName());
		}
	}
}
