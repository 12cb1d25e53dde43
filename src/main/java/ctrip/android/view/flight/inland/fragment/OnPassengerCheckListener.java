/*
 * Receives the count of selected passengers after each checkbox or row toggle.
 */
package ctrip.android.view.flight.inland.fragment;

interface OnPassengerCheckListener
{

    public abstract void onCheckChanged(int selectedCount);
}
