/*
 * Click listener that removes the fragment tagged tag_confirmation_remarik through the fragment's
 * FragmentManager. Removal works by tag, so this string must match the tag used when that fragment
 * was added.
 */
package ctrip.android.view.flight.global.fragment;

import android.view.View;

import ctrip.android.fragment.helper.FragmentTransactionHelper;

class MyGlobalOrderDetailFragment$6
    implements android.view.View.OnClickListener
{
    final MyGlobalOrderDetailFragment fragment;
    
    MyGlobalOrderDetailFragment$6(MyGlobalOrderDetailFragment myglobalorderdetailfragment)
    {
        fragment = myglobalorderdetailfragment;
    }

    @Override
    public void onClick(View view)
    {
        FragmentTransactionHelper.removeFragment(fragment.getFragmentManager(), "tag_confirmation_remarik");
    }
}
