/*
 * Click listener that toggles expandButton and shows or hides segmentsLayout to match. On opening
 * it collapses the second panel when both of its views exist, and it logs each opening.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderDetailFragment$6
    implements android.view.View.OnClickListener
{

    final FlightOrderDetailFragment fragment;

    @Override
    public void onClick(View view)
    {
        // Holds View.VISIBLE or View.GONE; both fit in a byte and widen back to int for
        // setVisibility.
        byte visibility;
        fragment.expandButton.setSelected(!fragment.expandButton.isSelected());
        if (fragment.expandButton.isSelected())
        {
            visibility = View.VISIBLE;
        } else
        {
            visibility = View.GONE;
        }
        if (visibility == View.VISIBLE && fragment.secondExpandDetailView != null && fragment.secondExpandButton != null)
        {
            fragment.secondExpandButton.setSelected(false);
            fragment.secondExpandDetailView.setVisibility(View.GONE);
        }
        // Unlike FlightOrderDetailFragment$4, this shows or hides segmentsLayout rather than
        // expandDetailView.
        fragment.segmentsLayout.setVisibility(visibility);
        if (visibility == View.VISIBLE)
        {
            CtripActionLogUtil.logCode("c_change_flight ");
        }
    }

    FlightOrderDetailFragment$6(FlightOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
