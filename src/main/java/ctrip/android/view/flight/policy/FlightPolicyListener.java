/*
 * Callback contract with two methods that each take an IntlFlightPolicyInfoViewModel: one for a
 * change and one for a selection.
 */
package ctrip.android.view.flight.policy;

import ctrip.sender.flight.global.model.IntlFlightPolicyInfoViewModel;

public interface FlightPolicyListener {
    public void onPolicyInfoChanged(IntlFlightPolicyInfoViewModel policyInfoViewModel);

    public void onPolicyInfoSelected(IntlFlightPolicyInfoViewModel policyInfoViewModel);
}
