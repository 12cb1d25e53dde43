/*
 * Title-bar listener for the order detail fragment: the base CtripTitleClickListener handles the
 * click first, then goHome(0) sends the user home.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.base.logical.component.widget.CtripTitleClickListener;

class FlightOrderDetailFragment$1 extends CtripTitleClickListener
{

    final FlightOrderDetailFragment fragment;

    @Override
    public void onButtonClick(View view)
    {
        super.onButtonClick(view);
        fragment.goHome(0);
    }

    FlightOrderDetailFragment$1(FlightOrderDetailFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
