package ctrip.sender.pay.sender;

import ctrip.business.pay.model.CreditCardViewItemModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;

/**
 * Requires the card's new phone number to be non-empty.
 */
class CtripPaymentSender$5
    implements Sender.CheckValueInterface
{

    CtripPaymentSender$5(CtripPaymentSender obj, CreditCardViewItemModel creditCardViewItemModel)
    {
        sender = obj;
        creditCardItem = creditCardViewItemModel;
    }

    @Override
    public boolean checkValue(String title, StringBuilder errorMessage)
    {
        // A null creditCardItem throws here, because only the phone field is checked.
        if(StringUtil.emptyOrNull(creditCardItem.PhoneNONew))
        {
            errorMessage.append("phoneNO can't be emptyOrNull");
        } else
        {
            return true;
        }
        return false;

    }

    final CtripPaymentSender sender;
    final CreditCardViewItemModel creditCardItem;
}
