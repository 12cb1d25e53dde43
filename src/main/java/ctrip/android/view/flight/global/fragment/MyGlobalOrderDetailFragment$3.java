/*
 * Title-bar click handler that runs the base CtripTitleClickListener behaviour first and then
 * sends the user home through the fragment's goHome with 0.
 */
package ctrip.android.view.flight.global.fragment;

import android.view.View;

import ctrip.base.logical.component.widget.CtripTitleClickListener;

class MyGlobalOrderDetailFragment$3 extends CtripTitleClickListener
{
    final MyGlobalOrderDetailFragment fragment;
    
    MyGlobalOrderDetailFragment$3(MyGlobalOrderDetailFragment myglobalorderdetailfragment)
    {
        fragment = myglobalorderdetailfragment;
    }

    @Override
    public void onButtonClick(View view)
    {
        super.onButtonClick(view);
        fragment.goHome(0);
    }
}
