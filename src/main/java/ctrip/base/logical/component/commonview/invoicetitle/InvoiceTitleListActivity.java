/*
 * Activity that hosts the invoice title list in LOOK mode. onCreate sets the layout and calls
 * showListFragment. That method reuses a fragment already found under TAG_LIST, or otherwise
 * creates and adds a new one. Back closes the list fragment and finishes the activity.
 */
package ctrip.base.logical.component.commonview.invoicetitle;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;

public class InvoiceTitleListActivity extends CtripBaseActivityV2 {
	private InvoiceTitleListBaseFragment listFragment;

	private static final String TAG_LIST = InvoiceTitleListBaseFragment.class.getName();

	private void showListFragment() {
		Bundle bundle = new Bundle();
		// LOOK is passed by its ordinal, and the edit fragment reads the same key back through
		// getInt and ShowType.valueOf.
		bundle.putInt("key_of_show_type", InvoiceTitleListBaseFragment.ShowType.LOOK.ordinal());
		listFragment = (InvoiceTitleListBaseFragment) getSupportFragmentManager().findFragmentByTag(TAG_LIST);
		if (listFragment == null) {
			listFragment = InvoiceTitleListBaseFragment.newInstance(bundle);
			FragmentUtil.addFragment(getSupportFragmentManager(), listFragment, listFragment.getTagName());
		}

	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hotel_detail_home);
		showListFragment();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// When a list fragment exists, Back dismisses it, finishes the activity and returns false
		// instead of passing the key to the superclass. Without a fragment, the default handling
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (listFragment != null) {
				listFragment.dismissSelf();
				finish();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
