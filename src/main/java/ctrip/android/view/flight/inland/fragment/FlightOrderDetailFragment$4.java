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
        // 0 and 8 are View.VISIBLE and View.GONE.
        byte byte0;
        fragment.expandButton.setSelected(!fragment.expandButton.isSelected());
        if (fragment.expandButton.isSelected())
        {
            byte0 = 0;
        } else
        {
            byte0 = 8;
        }
        // The second panel may be absent, so it is null-checked before being collapsed.
        if (byte0 == 0 && fragment.secondExpandDetailView != null && fragment.secondExpandButton != null)
        {
            fragment.secondExpandButton.setSelected(false);
            fragment.secondExpandDetailView.setVisibility(8);
        }
        fragment.expandDetailView.setVisibility(byte0);
        if (byte0 == 0)
        {
            CtripActionLogUtil.logCode("c_change_flight ");
        }
    }

    FlightOrderDetailFragment$4(FlightOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
