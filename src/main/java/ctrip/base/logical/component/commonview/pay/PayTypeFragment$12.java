/*
 * Click handler that hides the fragment's custom keyboard when it is visible, then passes the
 * clicked view to the fragment's static scrollToView helper.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;

class PayTypeFragment$12 implements View.OnClickListener {
    final PayTypeFragment fragment;

    PayTypeFragment$12(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onClick(View view) {
        // The keyboard is only hidden when the flag says it is showing.
        if (this.fragment.keyboardVisible) {
            this.fragment.hideCustomKeyboard();
        }
        PayTypeFragment.scrollToView(this.fragment, view);
    }
}
