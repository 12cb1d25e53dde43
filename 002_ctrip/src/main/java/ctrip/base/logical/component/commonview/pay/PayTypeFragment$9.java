package ctrip.base.logical.component.commonview.pay;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.sender.pay.model.PayInfoModel;

/**
 * Click handler for one entry in the pay type list.
 */
class PayTypeFragment$9 implements View.OnClickListener {
    final PayTypeFragment fragment;
    final int type;
    final PayInfoModel payInfo;
    final LinearLayout layout;
    final Animation animation;

    PayTypeFragment$9(PayTypeFragment payTypeFragment, int i, PayInfoModel payInfoModel, LinearLayout linearLayout, Animation animation) {
        this.fragment = payTypeFragment;
        this.type = i;
        this.payInfo = payInfoModel;
        this.layout = linearLayout;
        this.animation = animation;
    }

    @Override
    public void onClick(View view) {
        // Types 1 and 2 remove the paytype_select fragment and close it. They do not change
        // selectPayType or the card views.
        if (this.type == 2 || this.type == 1) {
            FragmentUtil.removeFragment(this.fragment.getFragmentManager(), "paytype_select");
            this.fragment.payTypeCloseListener.onClick(view);
            return;
        }
        // Any other type records its pay type, hides the card info and tip views (8 is View.GONE),
        // runs the animation and closes the list before calling access$4600 with the container.
        this.fragment.selectPayType = this.payInfo.selectPayType;
        this.fragment.cardInfoLayout.setVisibility(8);
        this.fragment.cardTipView.setVisibility(8);
        this.layout.startAnimation(this.animation);
        this.fragment.payTypeCloseListener.onClick(view);
        PayTypeFragment.access$4600(this.fragment, this.payInfo, this.fragment.payTypeContainer);
        this.fragment.payTypeTipView.setVisibility(8);
    }
}
