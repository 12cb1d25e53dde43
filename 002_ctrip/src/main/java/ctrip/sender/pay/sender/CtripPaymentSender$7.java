package ctrip.sender.pay.sender;

import ctrip.business.pay.model.CreditCardViewItemModel;
import ctrip.business.pay.model.CreditCardViewPageModel;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.pay.model.PayOrderInfoViewModel;

/**
 * The checks run in order and only the first failure is reported.
 */
class CtripPaymentSender$7
    implements Sender.CheckValueInterface
{

    CtripPaymentSender$7(CtripPaymentSender obj, PayOrderInfoViewModel payOrderInfoViewModel, CreditCardViewPageModel creditCardViewPageModel, CreditCardViewItemModel creditCardViewItemModel)
    {
        sender = obj;
        orderInfo = payOrderInfoViewModel;
        cardPage = creditCardViewPageModel;
        creditCard = creditCardViewItemModel;
    }

    @Override
    public boolean checkValue(String title, StringBuilder errorMessage)
    {
        if(orderInfo == null)
            errorMessage.append("orderInfoModel can't be emptyOrNull");
         else if(cardPage == null)
            errorMessage.append("cardViewPageModel can't be emptyOrNull");
         else if(orderInfo.orderID <= 0L)
            errorMessage.append("orderID can't be emptyOrNull");
         else if(cardPage.selectCreditCard == null)
            errorMessage.append("selectCreditCard can't be emptyOrNull");
         else if(creditCard == null)
            errorMessage.append("creditCardModel can't be emptyOrNull");
        else
            return true;

        return false;
    }

    final CtripPaymentSender sender;
    final PayOrderInfoViewModel orderInfo;
    final CreditCardViewPageModel cardPage;
    final CreditCardViewItemModel creditCard;
}
