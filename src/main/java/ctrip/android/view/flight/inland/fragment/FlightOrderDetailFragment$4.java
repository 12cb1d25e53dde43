package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Toggles the first expand panel. The two expand panels are mutually exclusive, so opening this
 * one closes the second.
 */
class FlightOrderDetailFragment$4
    implements android.view.View.OnClickListener
{

    final FlightOrderDetailFragment fragment;

    @Override
    public void onClick(View view)
    {
        byte byte0;
        fragment.expandButton.setSelected(!fragment.expandButton.isSelected());
        if (fragment.expandButton.isSelected())
        {
            byte0 = View.VISIBLE;
        } else
        {
            byte0 = View.GONE;
        }
        // The second panel may be absent, so it is null-checked before being collapsed.
        if (byte0 == View.VISIBLE && fragment.secondExpandDetailView != null && fragment.secondExpandButton != null)
        {
            fragment.secondExpandButton.setSelected(false);
            fragment.secondExpandDetailView.setVisibility(View.GONE);
        }
        fragment.expandDetailView.setVisibility(byte0);
        if (byte0 == View.VISIBLE)
        {
            CtripActionLogUtil.logCode("c_change_flight ");
        }
    }

    FlightOrderDetailFragment$4(FlightOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
