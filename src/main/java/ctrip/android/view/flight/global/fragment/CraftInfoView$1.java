package ctrip.android.view.flight.global.fragment;

import android.view.View;

/**
 * Forwards the craft click only when a listener is set.
 */
class CraftInfoView$1
    implements android.view.View.OnClickListener
{
    final CraftInfoView owner;
    
    CraftInfoView$1(CraftInfoView craftinfoview)
    {
        owner = craftinfoview;
    }

    @Override
    public void onClick(View view)
    {
        if (owner.clickListener != null)
        {
            owner.clickListener.onCraftClick();
        }
    }
}
