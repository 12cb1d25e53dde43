package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.unicom.R;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.sender.pay.model.PayInfoModel;

/**
 * Shared click handler dispatching on view id, with each branch logging its own action code.
 */
class PayTypeFragment$23 implements View.OnClickListener {
    final PayTypeFragment fragment;

    PayTypeFragment$23(PayTypeFragment payTypeFragment) {
        this.fragment = payTypeFragment;
    }
    
    @Override
    public void onClick(View view) {
        // One guard covers every button, so a fast second tap on any of them is dropped.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibDateHelper:
            case R.id.ibUpdateDateHelper:
                CtripActionLogUtil.logCode("c_pay_payway_help1");
                this.fragment.showDateHelp();
                return;
            case R.id.ibCvvHelper:
                CtripActionLogUtil.logCode("c_pay_payway_help2");
                this.fragment.showCvvHelp();
                return;
            case R.id.rlGiftCard:
                CtripActionLogUtil.logCode("c_pay_payway_wallet");
                this.fragment.showGiftCard();
                return;
            case R.id.cibIdCard:
                CtripActionLogUtil.logCode("c_pay_payway_type");
                // Closes the open input first so it does not overlap the ID card input.
                this.fragment.closeInput();
                this.fragment.showIdCardInput();
                return;
            case R.id.cibPayType:
                CtripActionLogUtil.logCode("c_pay_payway_change");
                this.fragment.showPayTypeChange();
                return;
            case R.id.tvSaveBtn:
                this.fragment.showAgreement();
                return;
            case R.id.ctvPayExplain:
                // The same explain view logs a different code for guarantee or payment.
                if (this.fragment.payCache.isGurantee) {
                    CtripActionLogUtil.logCode("c_pay_payway_guarantee");
                }
                else {
                    CtripActionLogUtil.logCode("c_pay_payway_dis");
                }
                this.fragment.showPayExplain();
                return;
            case R.id.ctvSecurityExplain:
                CtripActionLogUtil.logCode("c_pay_payway_safe");
                this.fragment.showSecurityExplain();
                return;
            case R.id.vPhoneGetVerify:
                CtripActionLogUtil.logCode("c_pay_payway_tel");
                this.fragment.sendVerifyCode();
                return;
            case R.id.ctvSubmit:
                CtripActionLogUtil.logCode("c_pay_guarantee");
                // Builds a new PayInfoModel from the current category and card each time submit is
                // tapped.
                PayTypeFragment.submitPay(this.fragment, new PayInfoModel(this.fragment.payCategory, this.fragment.cardModel));
                return;
            case R.id.no_pay_type_cover_back_to_home:
                this.fragment.goHome(0);
                return;
            case R.id.common_titleview_btn_right1:
                CtripActionLogUtil.logCode("c_item");
                // The null check lets a tap after detach do nothing instead of failing the cast.
                if (this.fragment.getActivity() != null) {
                    ActivityInterruptor.makeCall(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2)this.fragment.getActivity());
                }
                return;
        }
    }
}
