/*
 * Callback for a policy panel that reports the chosen policy or a close tap.
 */
package ctrip.android.view.flight.global.fragment;

import ctrip.sender.flight.global.model.IntlFlightPolicyInfoViewModel;

public interface PolicyInfoClickListener {
	public void onPolicySelected(IntlFlightPolicyInfoViewModel policyInfo);

	public void onPolicyClosed();
}
