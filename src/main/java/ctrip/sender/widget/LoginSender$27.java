/*
 * Validation hook with no checks: it returns true for any session name and leaves message
 * untouched.
 */
package ctrip.sender.widget;

import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.Sender;

class LoginSender$27 implements CheckValueInterface {
    final LoginSender loginSender;

    LoginSender$27(LoginSender sender) {
        this.loginSender = sender;
    }

    @Override
    public boolean checkValue(String sessionName, StringBuilder message) {
        return true;
    }
}
