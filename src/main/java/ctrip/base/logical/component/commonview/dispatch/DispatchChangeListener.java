/*
 * One no-argument callback; DispatchFlightFragment calls it on its target fragment after confirm.
 */
package ctrip.base.logical.component.commonview.dispatch;

/**
 * Told when the chosen dispatch (delivery) option changes, so the host can recalculate its fees.
 */
public interface DispatchChangeListener {
	void onDispatchChanged();
}
