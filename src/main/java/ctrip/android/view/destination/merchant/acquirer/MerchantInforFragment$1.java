package ctrip.android.view.destination.merchant.acquirer;

import android.widget.RadioGroup;

/**
 * Keeps merchantsModel.sex in step with the radio group: 1 for male, 2 for any other checked id.
 */
class MerchantInforFragment$1 implements RadioGroup.OnCheckedChangeListener {
    final MerchantInforFragment fragment;

    MerchantInforFragment$1(final MerchantInforFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        if (checkedId == this.fragment.maleRadio.getId()) {
            this.fragment.merchant.merchantsModel.sex = 1;
        }
        else {
            this.fragment.merchant.merchantsModel.sex = 2;
        }
    }
}
