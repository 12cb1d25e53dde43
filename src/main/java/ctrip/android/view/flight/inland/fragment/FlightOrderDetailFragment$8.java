/*
 * Click listener that closes the dialog tagged tag_customer_view_1, ignoring any click that
 * ClickUtil reports as a fast double click.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.base.core.util.ClickUtil;

class FlightOrderDetailFragment$8
    implements android.view.View.OnClickListener
{

    final FlightOrderDetailFragment fragment;

    @Override
    public void onClick(View view)
    {
        if (!ClickUtil.isFastDoubleClick())
        {
            fragment.dismissDialog("tag_customer_view_1");
        }
    }

    FlightOrderDetailFragment$8(FlightOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
