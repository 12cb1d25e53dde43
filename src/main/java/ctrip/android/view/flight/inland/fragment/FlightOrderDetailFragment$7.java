/*
 * Same behavior as FlightOrderDetailFragment$6: it toggles expandButton and shows or hides
 * segmentsLayout to match. On opening it collapses the second panel if present and logs the code.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderDetailFragment$7
    implements android.view.View.OnClickListener
{

    final FlightOrderDetailFragment fragment;

    @Override
    public void onClick(View view)
    {
        byte visibility;
        fragment.expandButton.setSelected(!fragment.expandButton.isSelected());
        if (fragment.expandButton.isSelected())
        {
            visibility = View.VISIBLE;
        } else
        {
            visibility = View.GONE;
        }
        // Both second-panel views must exist before either is touched.
        if (visibility == View.VISIBLE && fragment.secondExpandDetailView != null && fragment.secondExpandButton != null)
        {
            fragment.secondExpandButton.setSelected(false);
            fragment.secondExpandDetailView.setVisibility(View.GONE);
        }
        fragment.segmentsLayout.setVisibility(visibility);
        // The logged code string has a trailing space, the same string the other panel listeners
        // log.
        if (visibility == View.VISIBLE)
        {
            CtripActionLogUtil.logCode("c_change_flight ");
        }
    }

    FlightOrderDetailFragment$7(FlightOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
