package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.fragment.util.FragmentUtil;

/**
 * Shows the gift card notice and clears the gift card selection, passing null as the card.
 */
class PayTypeFragment$42
  implements View.OnClickListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$42(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    FragmentUtil.dismissDialogByTag(this.fragment.getFragmentManager(), "thirdpay_giftcard_notice");
    this.fragment.setGiftCardSelected(false, null);
  }
}
