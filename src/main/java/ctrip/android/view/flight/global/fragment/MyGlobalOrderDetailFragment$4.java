/*
 * Click listener that captures a remark text at construction and, on every click, passes that same
 * text to the fragment's showRemarkDialog.
 */
package ctrip.android.view.flight.global.fragment;

import android.view.View;

class MyGlobalOrderDetailFragment$4
    implements android.view.View.OnClickListener
{
    final MyGlobalOrderDetailFragment fragment;
    /**
     * The text is set once, so one listener is needed per distinct remark.
     */
    final String text;
    
    MyGlobalOrderDetailFragment$4(MyGlobalOrderDetailFragment myglobalorderdetailfragment, String remarkText)
    {
        fragment = myglobalorderdetailfragment;
        text = remarkText;
    }

    @Override
    public void onClick(View view)
    {
        fragment.showRemarkDialog(text);
    }
}
