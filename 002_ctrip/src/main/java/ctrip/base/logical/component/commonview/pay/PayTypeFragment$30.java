package ctrip.base.logical.component.commonview.pay;

import android.view.View;

import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.pay.model.CreditCardViewItemModel;
import ctrip.sender.pay.model.PayInfoModel;

class PayTypeFragment$30
  implements View.OnClickListener
{
  final PayTypeFragment fragment;
  
  PayTypeFragment$30(PayTypeFragment paramPayTypeFragment)
  {
    this.fragment = paramPayTypeFragment;
  }
  
  @Override
  public void onClick(View paramView)
  {
    if (ClickUtil.isFastDoubleClick()) {
      return;
    }
    // The tag must be an Integer set on every clickable pay item; a missing or non-Integer tag
    // throws here.
    int i = ((Integer)paramView.getTag()).intValue();
    // items outside the item container are "change pay type" entries
    boolean bool;
    if (paramView.getParent() != this.fragment.itemContainer) {
      bool = true;
    } else {
      bool = false;
    }
    // Tag 1 is credit card, 2 debit card, 3 to 6 the remaining pay types; any other tag falls
    // through to an empty PayInfoModel.
    if (1 == i)
    {
      if (bool) {
        CtripActionLogUtil.logCode("c_pay_change_cc");
      } else {
        CtripActionLogUtil.logCode("c_pay_payway_cc");
      }
      // Under a pay restriction a single allowed card is selected directly; an empty list does
      // nothing.
      if (this.fragment.payInfo.isPayRestrict) {
        if (this.fragment.payInfo.bankListOfCredit.size() == 1) {
          this.fragment.selectCard((CreditCardViewItemModel)this.fragment.payInfo.bankListOfCredit.get(0), true);
        } else if (this.fragment.payInfo.bankListOfCredit.size() > 1) {
          this.fragment.showCardList(this.fragment.payInfo.bankMapOfCredit, this.fragment.payInfo.bankListOfCredit, true, this.fragment.payInfo.isPayRestrict);
        }
      } else if (this.fragment.payInfo.subPayType == 1) {
        this.fragment.showCardList(this.fragment.payInfo.bankMapOfCredit, this.fragment.payInfo.bankListOfCredit, true, this.fragment.payInfo.isPayRestrict);
      } else {
        this.fragment.showCreditCardForm();
      }
    }
    else if (2 == i)
    {
      if (bool) {
        CtripActionLogUtil.logCode("c_pay_change_dc");
      } else {
        CtripActionLogUtil.logCode("c_pay_payway_dc");
      }
      // When debit is disabled the click is logged but nothing else happens.
      if (!this.fragment.debitDisabled) {
        if ((this.fragment.payInfo.isPayRestrict) && (this.fragment.payInfo.bankListOfDebit.size() == 1)) {
          this.fragment.selectCard((CreditCardViewItemModel)this.fragment.payInfo.bankListOfDebit.get(0), true);
        } else {
          this.fragment.showCardList(this.fragment.payInfo.bankMapOfDebit, this.fragment.payInfo.bankListOfDebit, false, this.fragment.payInfo.isPayRestrict);
        }
      }
    }
    else
    {
      // Pay types other than cards are sent as a fresh model carrying only selectPayType, a single
      // bit value (4, 8, 16, 128).
      PayInfoModel localPayInfoModel = new PayInfoModel();
      if (3 == i)
      {
        if (bool) {
          CtripActionLogUtil.logCode("c_pay_change_alipay");
        } else {
          CtripActionLogUtil.logCode("c_pay_payway_alipay");
        }
        localPayInfoModel.selectPayType = 4;
      }
      else if (4 == i)
      {
        if (bool) {
          CtripActionLogUtil.logCode("c_pay_change_wechat");
        } else {
          CtripActionLogUtil.logCode("c_pay_payway_wechat");
        }
        localPayInfoModel.selectPayType = 8;
      }
      else if (5 == i)
      {
        if (bool) {
          CtripActionLogUtil.logCode("c_pay_change_cash");
        } else {
          CtripActionLogUtil.logCode("c_pay_payway_cash");
        }
        localPayInfoModel.selectPayType = 16;
      }
      else if (6 == i)
      {
        if (bool) {
          CtripActionLogUtil.logCode("c_pay_change_integral_guarantee");
        } else {
          CtripActionLogUtil.logCode("c_pay_payway_integral_guarantee");
        }
        localPayInfoModel.selectPayType = 128;
      }
      // Reached for every tag other than 1 and 2, including unknown tags whose selectPayType is
      // left at its default.
      this.fragment.selectPayType(localPayInfoModel);
    }
  }
}
