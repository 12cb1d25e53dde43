/*
 * Callback contract for a tap on the craft area of CraftInfoView.
 */
package ctrip.android.view.flight.global.fragment;

public interface CraftClickListener
{

    public abstract void onCraftClick();
}
