/*
 * Validation callback that accepts every input: checkValue ignores both arguments, writes nothing
 * to the error buffer and always returns true.
 */
package ctrip.sender.pay.sender;

import ctrip.sender.Sender.CheckValueInterface;

class CtripPaymentSender$3
    implements Sender.CheckValueInterface
{

    CtripPaymentSender$3(CtripPaymentSender obj)
    {
        sender = obj;
    }

    @Override
    public boolean checkValue(String title, StringBuilder errorMessage)
    {
        return true;
    }

    final CtripPaymentSender sender;
}
