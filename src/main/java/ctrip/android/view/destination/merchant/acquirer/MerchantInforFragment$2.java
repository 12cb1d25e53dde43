package ctrip.android.view.destination.merchant.acquirer;

import android.view.View;

import ctrip.android.view.destination.util.ClickTracker;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.widget.CtripTitleClickListener;

/**
 * Submit handler on the title button.
 */
class MerchantInforFragment$2 extends CtripTitleClickListener {
    final MerchantInforFragment fragment;

    MerchantInforFragment$2(final MerchantInforFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(final View view) {
        // Fast repeated taps are dropped, so one tap sends one claim.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        ClickTracker.logClick("c_submit_certification");
        if (this.fragment.validateForm()) {
            this.fragment.collectInput();
            // The merchant is handed to MerchantClaimClickListener through the view's tag.
            view.setTag(this.fragment.merchant);
            new MerchantClaimClickListener().onClick(view);
        }
    }
}
