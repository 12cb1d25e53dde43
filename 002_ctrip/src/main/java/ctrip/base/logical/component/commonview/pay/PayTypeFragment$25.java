package ctrip.base.logical.component.commonview.pay;

import ctrip.android.activity.callback.BusinessCallback;
import ctrip.android.unicom.R;
import ctrip.business.viewmodel.ResponseModel;

/**
 * Callback for the phone-number update. On success the new number becomes the saved one.
 */
class PayTypeFragment$25 extends BusinessCallback {
    final PayTypeFragment fragment;

    PayTypeFragment$25(PayTypeFragment payTypeFragment) {
        super();
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onSuccess(String s, ResponseModel responseModel, boolean b) {
        // Copies PhoneNONew into phoneNO before saving and refreshing, so both store the new
        // number.
        this.fragment.cardModel.phoneNO = this.fragment.cardModel.PhoneNONew;
        PayTypeFragment.savePhoneNumber(this.fragment, this.fragment.cardModel.cardInfoId, this.fragment.cardModel.phoneNO);
        PayTypeFragment.refreshCardView(this.fragment, this.fragment.cardModel);
        this.fragment.phoneVerifyView.resetState();
    }
    
    @Override
    public void onFailed(String s, ResponseModel responseModel, boolean b) {
        // A null response model shows no error dialog at all.
        if (responseModel != null) {
            PasswordDialogLauncher.showErrorDialog(this.fragment, responseModel.getErrorInfo(), this.fragment.getString(R.string.yes_i_konw), "ERROR_TAG_UPDATE_PHON_NO");
        }
    }
}
