package ctrip.android.view.destination.merchant.acquirer;

import android.view.View;

/**
 * Retry from the error view: shows loading again, then repeats the status query.
 */
class MerchantInforFragment$3 implements View.OnClickListener {
    final MerchantInforFragment fragment;

    MerchantInforFragment$3(final MerchantInforFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        this.fragment.resetLoading();
        this.fragment.requestDistrictMerchant();
    }
}
