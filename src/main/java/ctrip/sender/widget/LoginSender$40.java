/*
 * Validation hook that requires a user id and a password. checkValue pairs each value with its
 * label for StringUtil.validateRequired, which fills errMessage and gives the result.
 */
package ctrip.sender.widget;

import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class LoginSender$40
    implements Sender.CheckValueInterface
{

    LoginSender$40(LoginSender sender, String user, String pass)
    {
        loginSender = sender;
        userId = user;
        password = pass;
    }

    @Override
    public boolean checkValue(String threadName, StringBuilder errMessage)
    {
        return StringUtil.validateRequired(new String[][] {
            {
                userId, "userId"
            }, {
                password, "password"
            }
        }, errMessage);
    }

    final LoginSender loginSender;
    final String password;
    final String userId;
}
