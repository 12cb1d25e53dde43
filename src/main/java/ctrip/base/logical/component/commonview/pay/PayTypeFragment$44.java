/*
 * Handles a click by closing the gift card notice dialog and then calling the fragment's
 * refreshPayCards, with no card passed along.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.fragment.util.FragmentUtil;

class PayTypeFragment$44
  implements View.OnClickListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$44(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    FragmentUtil.dismissDialogByTag(this.fragment.getFragmentManager(), "thirdpay_giftcard_notice");
    this.fragment.refreshPayCards();
  }
}
