/*
 * Validation hook for a request that needs a user id, a password and a mobile phone. checkValue
 * passes each value with its label to StringUtil.validateRequired, which writes into errMessage
 * and supplies the boolean result.
 */
package ctrip.sender.widget;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class LoginSender$36
    implements Sender.CheckValueInterface
{

    LoginSender$36(LoginSender sender, String user, String pass, String phone)
    {
        loginSender = sender;
        userId = user;
        password = pass;
        mobilePhone = phone;
    }

    @Override
    public boolean checkValue(String threadName, StringBuilder errMessage)
    {
        return StringUtil.validateRequired(new String[][] {
            {
                userId, "userId"
            }, {
                password, "password"
            }, {
                mobilePhone, "mobilephone"
            }
        }, errMessage);
    }

    final LoginSender loginSender;
    final String mobilePhone;
    final String password;
    final String userId;
}
