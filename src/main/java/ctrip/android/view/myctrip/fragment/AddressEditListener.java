package ctrip.android.view.myctrip.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * The account home's user info handler: a logout from the account page redraws the header in its
 * logged-out state.
 */
class AddressEditListener extends BroadcastReceiver {
	final MyCtripHomeFragmentV2 owner;

	AddressEditListener(MyCtripHomeFragmentV2 owner) {
		this.owner = owner;
	}

	public void register() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("ctrip.android.view.broadcast.action.logout");
		owner.getActivity().registerReceiver(this, filter);
	}

	public void unregister() {
		owner.getActivity().unregisterReceiver(this);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		owner.refreshLoginState();
	}
}
