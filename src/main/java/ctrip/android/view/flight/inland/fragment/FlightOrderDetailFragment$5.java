package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Toggles the second panel and collapses the first. Unlike the other toggles, it does not
 * null-check expandButton or expandDetailView.
 */
class FlightOrderDetailFragment$5
    implements android.view.View.OnClickListener
{

    final FlightOrderDetailFragment fragment;

    @Override
    public void onClick(View view)
    {
        fragment.secondExpandButton.setSelected(!fragment.secondExpandButton.isSelected());
        byte byte0;
        if (fragment.secondExpandButton.isSelected())
        {
            byte0 = View.VISIBLE;
        } else
        {
            byte0 = View.GONE;
        }
        // Only opening collapses the other panel; closing leaves it as it is.
        if (byte0 == View.VISIBLE)
        {
            fragment.expandButton.setSelected(false);
            fragment.expandDetailView.setVisibility(View.GONE);
        }
        fragment.secondExpandDetailView.setVisibility(byte0);
        if (byte0 == View.VISIBLE)
        {
            CtripActionLogUtil.logCode("c_change_flight ");
        }
    }

    FlightOrderDetailFragment$5(FlightOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
