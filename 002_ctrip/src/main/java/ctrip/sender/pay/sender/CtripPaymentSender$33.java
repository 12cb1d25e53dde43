package ctrip.sender.pay.sender;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;

/**
 * Checks the model, its order info and the order ID in turn, and reports only the first failure.
 */
class CtripPaymentSender$33
    implements Sender.CheckValueInterface
{

    CtripPaymentSender$33(CtripPaymentSender obj, OrderSubmitPaymentModel orderSubmitPaymentModel)
    {
        sender = obj;
        model = orderSubmitPaymentModel;
    }

    @Override
    public boolean checkValue(String title, StringBuilder errorMessage)
    {
        if(model == null)
           errorMessage.append("orderSubmitPaymentModel cannot be null!");
        else if(model.orderInfoModel == null)
        errorMessage.append("orderInfoModel cannot be null!");
         else if(model.orderInfoModel.orderID == 0L)
            errorMessage.append("orderID cannot be 0!");
        else
         return true;
    	return false;

    }

    final CtripPaymentSender sender;
    final OrderSubmitPaymentModel model;
}
