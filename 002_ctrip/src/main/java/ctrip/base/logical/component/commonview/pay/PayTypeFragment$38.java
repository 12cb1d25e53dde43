package ctrip.base.logical.component.commonview.pay;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.pay.model.CreditCardViewItemModel;

/**
 * Agreement link span: a click opens the card's agreement; it is drawn in the agreement colour
 * without an underline.
 */
class PayTypeFragment$38
  extends ClickableSpan
{
  final PayTypeFragment fragment;
  final CreditCardViewItemModel model;
  
  PayTypeFragment$38(PayTypeFragment paramPayTypeFragment, CreditCardViewItemModel paramCreditCardViewItemModel)
  {
    this.fragment = paramPayTypeFragment;
    this.model = paramCreditCardViewItemModel;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.fragment.showCardAgreement(this.model);
  }
  
  @Override
  public void updateDrawState(TextPaint paramTextPaint)
  {
    // Guards against a null paint; in that case the default link style is left unchanged.
    if (paramTextPaint != null)
    {
      paramTextPaint.setColor(CtripBaseApplication.getInstance().getResources().getColor(R.color.pay_agreement));
      paramTextPaint.setUnderlineText(false);
    }
  }
}
