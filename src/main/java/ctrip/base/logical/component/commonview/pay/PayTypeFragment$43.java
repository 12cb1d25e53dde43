/*
 * Handles a click: when the captured pay info has a selected card, it closes the gift card notice
 * dialog and passes that card to the fragment's setGiftCardSelected with true.
 */
package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.android.fragment.util.FragmentUtil;
import ctrip.sender.pay.model.PayInfoModel;

class PayTypeFragment$43
  implements View.OnClickListener
{
  final PayTypeFragment fragment;
  final PayInfoModel model;
  
  PayTypeFragment$43(PayTypeFragment paramPayTypeFragment, PayInfoModel paramPayInfoModel)
  {
    this.fragment = paramPayTypeFragment;
    this.model = paramPayInfoModel;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Without a selected card the click does nothing, and the dialog stays open.
    if (this.model.selectCardModel != null)
    {
      FragmentUtil.dismissDialogByTag(this.fragment.getFragmentManager(), "thirdpay_giftcard_notice");
      this.fragment.setGiftCardSelected(true, this.model.selectCardModel);
    }
  }
}
