/*
 * Click listener that passes the owning view's policyInfo to clickInterface.onPolicyClick, reading
 * both at click time, and does nothing while clickInterface is null.
 */
package ctrip.android.view.flight.global.fragment;

import android.view.View;

class PolicyInfoView$2
    implements android.view.View.OnClickListener
{
    final PolicyInfoView holder;
    
    PolicyInfoView$2(PolicyInfoView policyinfoview)
    {
        holder = policyinfoview;
    }

    @Override
    public void onClick(View view)
    {
        if (holder.clickInterface != null)
        {
            holder.clickInterface.onPolicyClick(holder.policyInfo);
        }
    }
}
