package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.business.enumclass.PaymentCardTypeCategoryEnum;
import ctrip.foundation.util.StringUtil;

/**
 * Confirm handler for the phone number update dialog. It checks the input before closing the
 * dialog, so a bad number keeps the dialog open.
 */
class PayTypeFragment$56 implements View.OnClickListener {
    final PayTypeFragment fragment;
    final PhoneNumberUpdateView updateView;

    PayTypeFragment$56(PayTypeFragment payTypeFragment, PhoneNumberUpdateView phoneNumberUpdateView) {
        this.fragment = payTypeFragment;
        this.updateView = phoneNumberUpdateView;
    }

    @Override
    public void onClick(View view) {
        String inputPhoneNumber = this.updateView.getInputPhoneNumber();
        if (StringUtil.isEmpty(inputPhoneNumber)) {
            ToastUtil.show("请填写手机号码");
        } else if (inputPhoneNumber.length() != 11) {
            ToastUtil.show("请填写正确的手机号码");
        } else {
            FragmentUtil.removeFragment(this.fragment.getFragmentManager(), "update_phone_number");
            // With no selected card the dialog closes and nothing else happens.
            if (this.fragment.selectedCard != null) {
                this.fragment.selectedCard.PhoneNONew = inputPhoneNumber;
                // For a DC card only PhoneNONew is set and phoneNO stays unchanged; the rest is
                // left to access$4700.
                if (this.fragment.selectedCard.cardTypeCategory == PaymentCardTypeCategoryEnum.DC) {
                    PayTypeFragment.access$4700(this.fragment, inputPhoneNumber);
                    return;
                }
                // For other card categories the new number is copied into phoneNO first, because
                // the next two calls read it from the card.
                this.fragment.selectedCard.phoneNO = this.fragment.selectedCard.PhoneNONew;
                PayTypeFragment.access$4200(this.fragment, this.fragment.selectedCard.cardInfoId, this.fragment.selectedCard.phoneNO);
                PayTypeFragment.access$4400(this.fragment, this.fragment.selectedCard);
            }
        }
    }
}
