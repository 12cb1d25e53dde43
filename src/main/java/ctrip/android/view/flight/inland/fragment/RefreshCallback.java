/*
 * Single no-argument callback, onRefresh, for a host to implement.
 */
package ctrip.android.view.flight.inland.fragment;

public interface RefreshCallback
{

    public abstract void onRefresh();
}
