/*
 * Click listener for the second panel: it toggles secondExpandButton and secondExpandDetailView,
 * collapses the first panel on opening, and logs the same code as the first panel.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderDetailFragment$5
    implements android.view.View.OnClickListener
{

    final FlightOrderDetailFragment fragment;

    @Override
    public void onClick(View view)
    {
        fragment.secondExpandButton.setSelected(!fragment.secondExpandButton.isSelected());
        // Holds View.VISIBLE or View.GONE, both small enough for a byte.
        byte visibility;
        if (fragment.secondExpandButton.isSelected())
        {
            visibility = View.VISIBLE;
        } else
        {
            visibility = View.GONE;
        }
        // Only opening collapses the first panel; closing the second panel leaves the first as it
        // is.
        if (visibility == View.VISIBLE)
        {
            fragment.expandButton.setSelected(false);
            fragment.expandDetailView.setVisibility(View.GONE);
        }
        fragment.secondExpandDetailView.setVisibility(visibility);
        if (visibility == View.VISIBLE)
        {
            CtripActionLogUtil.logCode("c_change_flight ");
        }
    }

    FlightOrderDetailFragment$5(FlightOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
