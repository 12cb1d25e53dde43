/*
 * Click listener that records the action code c_giftbox_detail before calling the fragment's
 * openGiftPage, so the log is written even if opening the page fails.
 */
package ctrip.android.view.flight.global.fragment;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;

class MyGlobalOrderDetailFragment$5
    implements android.view.View.OnClickListener
{
    final MyGlobalOrderDetailFragment fragment;
    
    MyGlobalOrderDetailFragment$5(MyGlobalOrderDetailFragment myglobalorderdetailfragment)
    {
        fragment = myglobalorderdetailfragment;
    }

    @Override
    public void onClick(View view)
    {
        CtripActionLogUtil.logCode("c_giftbox_detail");
        fragment.openGiftPage();
    }
}
