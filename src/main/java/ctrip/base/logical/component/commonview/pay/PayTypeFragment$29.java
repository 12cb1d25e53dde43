/*
 * Dialog confirmation callback that refreshes the fragment's card with the selected card from the
 * PayInfoModel captured when the dialog was set up.
 */
package ctrip.base.logical.component.commonview.pay;

import ctrip.android.fragment.dialog.DialogConfirmListener;
import ctrip.sender.pay.model.PayInfoModel;

class PayTypeFragment$29 implements DialogConfirmListener {
    final PayTypeFragment fragment;
    final PayInfoModel payInfo;

    PayTypeFragment$29(PayTypeFragment payTypeFragment, PayInfoModel payInfoModel) {
        this.fragment = payTypeFragment;
        this.payInfo = payInfoModel;
    }
    
    @Override
    public void onConfirm() {
        // The selected card is read when the user confirms, so any change made to the model before
        // that is used.
        this.fragment.refreshCard(true, this.payInfo.selectCardModel);
    }
}
