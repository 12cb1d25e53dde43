/*
 * Callback interface that receives the whole policy model whose package selection the traveller
 * has just toggled.
 */
package ctrip.android.view.flight.passenger;

import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;

/**
 * Told by {@link FlightPolicyAdapter} when the packages chosen for a policy change.
 */
public interface PolicySelectListener {
    void onPolicySelected(FlightPolicyInfoViewModel selectedModel);
}
