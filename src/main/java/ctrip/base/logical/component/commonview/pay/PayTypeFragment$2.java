/*
 * Click handler that removes the fragment tagged "cash_pay_notice" from the owning fragment's
 * FragmentManager.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.fragment.util.FragmentUtil;

class PayTypeFragment$2 implements View.OnClickListener {
    final PayTypeFragment fragment;

    PayTypeFragment$2(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onClick(View view) {
        // The manager is looked up when the click happens, so the manager the fragment is attached
        // to at that moment is used.
        FragmentUtil.removeFragment(this.fragment.getFragmentManager(), "cash_pay_notice");
    }
}
