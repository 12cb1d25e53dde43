/*
 * Guards a request on an order ID fixed at construction; checkValue fails only when that ID is 0,
 * appending error text, and passes every other value, including negatives.
 */
package ctrip.sender.pay.sender;

import ctrip.sender.Sender.CheckValueInterface;

class CtripPaymentSender$9
    implements Sender.CheckValueInterface
{

    CtripPaymentSender$9(CtripPaymentSender obj, long l)
    {
        sender = obj;
        orderId = l;
    }

    @Override
    public boolean checkValue(String desc, StringBuilder error)
    {
        if(orderId == 0L)
        {
            error.append("orderID cannot be 0!");
            return false;
        }
        return true;
    }

    final CtripPaymentSender sender;
    final long orderId;
}
