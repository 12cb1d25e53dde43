/*
 * Validates an order ID captured at construction: checkValue rejects 0 by appending a message to
 * the caller's error buffer and returning false, and otherwise returns true.
 */
package ctrip.sender.pay.sender;

import ctrip.sender.Sender.CheckValueInterface;

class CtripPaymentSender$29
    implements Sender.CheckValueInterface
{

    CtripPaymentSender$29(CtripPaymentSender obj, long l)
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
