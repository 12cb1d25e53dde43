/*
 * Click listener that calls onCloseClick on the owning PolicyInfoView's clickInterface, read at
 * click time, so taps before an interface is set do nothing.
 */
package ctrip.android.view.flight.global.fragment;

import android.view.View;

class PolicyInfoView$1
    implements android.view.View.OnClickListener
{
    final PolicyInfoView holder;
    
    PolicyInfoView$1(PolicyInfoView policyinfoview)
    {
        holder = policyinfoview;
    }

    @Override
    public void onClick(View view)
    {
        if (holder.clickInterface != null)
        {
            holder.clickInterface.onCloseClick();
        }
    }
}
