/*
 * Validation hook that accepts any input: checkValue always returns true and leaves errMessage
 * untouched.
 */
package ctrip.sender.widget;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class LoginSender$38
    implements Sender.CheckValueInterface
{

    LoginSender$38(LoginSender sender)
    {
        loginSender = sender;
    }

    @Override
    public boolean checkValue(String threadName, StringBuilder errMessage)
    {
        return true;
    }

    final LoginSender loginSender;
}
