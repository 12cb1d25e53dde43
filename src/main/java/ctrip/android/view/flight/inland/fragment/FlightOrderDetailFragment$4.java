/*
 * Click listener that toggles expandButton and shows or hides expandDetailView to match. Opening
 * it collapses the second panel when both second views exist, and each opening is logged.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderDetailFragment$4
    implements android.view.View.OnClickListener
{

    final FlightOrderDetailFragment fragment;

    @Override
    public void onClick(View view)
    {
        // View.VISIBLE and View.GONE both fit in a byte, which setVisibility widens back to int.
        byte visibility;
        fragment.expandButton.setSelected(!fragment.expandButton.isSelected());
        if (fragment.expandButton.isSelected())
        {
            visibility = View.VISIBLE;
        } else
        {
            visibility = View.GONE;
        }
        // The null checks let this run on layouts that have no second panel.
        if (visibility == View.VISIBLE && fragment.secondExpandDetailView != null && fragment.secondExpandButton != null)
        {
            fragment.secondExpandButton.setSelected(false);
            fragment.secondExpandDetailView.setVisibility(View.GONE);
        }
        fragment.expandDetailView.setVisibility(visibility);
        if (visibility == View.VISIBLE)
        {
            CtripActionLogUtil.logCode("c_change_flight ");
        }
    }

    FlightOrderDetailFragment$4(FlightOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
