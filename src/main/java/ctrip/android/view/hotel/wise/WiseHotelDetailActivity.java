/*
 * Hosts a single WiseDetailFragment and passes Activity-level events into it. onCreate adds the
 * fragment under a fixed tag only when that tag finds nothing, so a restored instance is reused.
 * onActivityResult looks it up by the same tag to hand over successful results, and onKeyDown lets
 * its photo viewer take the back key.
 */
package ctrip.android.view.hotel.wise;

import ctrip.android.view.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.helper.FragmentTransactionHelper;

/**
*国内酒店详情页
*/
public class WiseHotelDetailActivity extends CtripBaseActivityV2 {
	
	/**
	 * The class name serves as the tag, so every lookup here finds the same fragment instance.
	 */
	private static final String detailFragmentTag = WiseDetailFragment.class.getName();
	
	private WiseDetailFragment detailFragment;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Unsuccessful results are not forwarded, but super still receives every result below.
		if(resultCode == RESULT_OK){
			switch(requestCode){
			case 12295:
				WiseDetailFragment detailFragment = (WiseDetailFragment)getSupportFragmentManager().findFragmentByTag(detailFragmentTag);
				if(detailFragment != null){
					detailFragment.onCalendarResult(data);
				}
				break;
			case 16385:
				WiseDetailFragment detailFragment2 = (WiseDetailFragment)getSupportFragmentManager().findFragmentByTag(detailFragmentTag);
				if(detailFragment2 != null){
					detailFragment2.onLoginResult(data);
				}
				break;
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wise_hoteldetail_layout2);
		
		// A fragment restored by the fragment manager is reused. A new one is built only when the
		// lookup returns null, with the launching intent's extras as its arguments.
		detailFragment = (WiseDetailFragment)getSupportFragmentManager().findFragmentByTag(detailFragmentTag);
		if(detailFragment == null){
			detailFragment = new WiseDetailFragment();
			detailFragment.setArguments(getIntent().getExtras());
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(), detailFragment, detailFragmentTag);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// If a photo fragment exists and is not in list mode, back closes its image viewer
			// instead of leaving the page.
			if(detailFragment != null && detailFragment.getPhotoFragment() != null
					&& !detailFragment.getPhotoFragment().isListMode()){
				detailFragment.getPhotoFragment().closeImageViewer();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
