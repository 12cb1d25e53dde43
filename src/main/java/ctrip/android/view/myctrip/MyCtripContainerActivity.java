/*
 * Opens one fragment chosen by the "forward" intent extra. Only the GSMyCommunityFragment simple
 * name is recognised. Any other value, or none, finishes the activity at once.
 */
package ctrip.android.view.myctrip;

import android.os.Bundle;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.view.destination.gshome.mygs.GSMyCommunityFragment;

public class MyCtripContainerActivity extends CtripBaseActivityV2 {
	//现在只有GSCommunity会进来
	public static final String communityFragmentTag = GSMyCommunityFragment.class.getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String forwardfragmentTag = getIntent().getStringExtra("forward");
        GSMyCommunityFragment forwardfragment = null;
        String fragmentReturnTag = null;
		// Comparing from the constant side keeps a missing extra (null) from throwing.
		if (communityFragmentTag.equals(forwardfragmentTag)){
        	forwardfragment = new GSMyCommunityFragment();
        	fragmentReturnTag = GSMyCommunityFragment.class.getSimpleName();
        }
		if(forwardfragment != null){
			// On recreation the fragment manager restores the earlier fragment, so the new
			// instance is added only on a fresh start.
			if (savedInstanceState == null)
				FragmentUtil.addFragment(getSupportFragmentManager(),forwardfragment, fragmentReturnTag);
		}else {
			finish();
		}
	}
}
