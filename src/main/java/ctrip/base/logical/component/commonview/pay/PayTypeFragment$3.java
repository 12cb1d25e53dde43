/*
 * Click handler that asks the owning fragment, passed in at construction, to show its help.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;

class PayTypeFragment$3 implements View.OnClickListener {
    final PayTypeFragment fragment;

    PayTypeFragment$3(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onClick(View view) {
        this.fragment.showHelp();
    }
}
