/*
 * Handles a click by closing the dialog registered under the "thirdpay_giftcard_notice" tag in the
 * fragment's manager.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.fragment.util.FragmentUtil;

class PayTypeFragment$41
  implements View.OnClickListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$41(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // The same tag is dismissed by the gift card confirm and refresh handlers, so each of them
    // closes this one dialog.
    FragmentUtil.dismissDialogByTag(this.fragment.getFragmentManager(), "thirdpay_giftcard_notice");
  }
}
