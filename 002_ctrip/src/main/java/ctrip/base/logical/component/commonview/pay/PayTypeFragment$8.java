package ctrip.base.logical.component.commonview.pay;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.pay.model.CreditCardViewItemModel;

/**
 * Handles picking a previously used card from the list.
 */
class PayTypeFragment$8 implements View.OnClickListener {
    final PayTypeFragment fragment;
    final LinearLayout layout;
    final Animation animation;
    final CreditCardViewItemModel cardModel;

    PayTypeFragment$8(PayTypeFragment payTypeFragment, LinearLayout linearLayout, Animation animation, CreditCardViewItemModel creditCardViewItemModel) {
        this.fragment = payTypeFragment;
        this.layout = linearLayout;
        this.animation = animation;
        this.cardModel = creditCardViewItemModel;
    }

    @Override
    public void onClick(View view) {
        // A detached fragment has no FragmentManager. In that case the click is ignored, so no
        // animation, log or selection happens.
        if (this.fragment.getFragmentManager() != null) {
            this.layout.startAnimation(this.animation);
            CtripActionLogUtil.logCode("c_pay_change_usedcard");
            // Passes false as the second argument to selectCreditCard.
            this.fragment.selectCreditCard(this.cardModel, false);
        }
    }
}
