/*
 * A broadcast receiver bound to one MyCtripHomeFragmentV2. register and unregister attach it to
 * the fragment's current activity for the statistics action, and every matching broadcast makes
 * the owner refresh both its order badges and its message badges.
 */
package ctrip.android.view.myctrip.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * The account home's order handler: new order statistics redraw the order badges.
 */
class AddCardAnimationListener extends BroadcastReceiver {
	final MyCtripHomeFragmentV2 owner;

	AddCardAnimationListener(MyCtripHomeFragmentV2 owner) {
		this.owner = owner;
	}

	/**
	 * Must be paired with unregister on the same activity; both call getActivity, so the fragment
	 * must be attached.
	 */
	public void register() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("ctrip.android.view.BroadcastReceiver.myctrip.statistics");
		owner.getActivity().registerReceiver(this, filter);
	}

	public void unregister() {
		owner.getActivity().unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.refreshOrderBadges();
		owner.refreshMessageBadges();
	}
}
