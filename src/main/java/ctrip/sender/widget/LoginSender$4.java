/*
 * Callback with no side effects: senderFail returns false and senderSuccess returns true, both
 * ignoring the task and index they get.
 */
package ctrip.sender.widget;

import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class LoginSender$4 extends SenderCallBack
{

    LoginSender$4(LoginSender sender)
    {
        super();
        loginSender = sender;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int index)
    {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int index)
    {
        return true;
    }

    final LoginSender loginSender;
}
