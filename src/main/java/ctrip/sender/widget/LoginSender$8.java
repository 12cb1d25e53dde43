/*
 * Copies the fields of an OtherThirdAccountResponse into the OtherThirdAccountCacheBean singleton.
 * Both callbacks copy result and resultMessage, and only success also copies uid.
 */
package ctrip.sender.widget;

import ctrip.business.other.OtherThirdAccountResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.viewcache.login.OtherThirdAccountCacheBean;

class LoginSender$8 extends SenderCallBack
{

    LoginSender$8(LoginSender sender)
    {
        super();
        loginSender = sender;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int index)
    {
        OtherThirdAccountResponse response = (OtherThirdAccountResponse)senderTask.getResponseEntityArr()[index].getResponseBean();
        OtherThirdAccountCacheBean otherthirdaccountcachebean = OtherThirdAccountCacheBean.getInstance();
        // uid is not written on failure, so a uid from an earlier success stays in the bean.
        otherthirdaccountcachebean.result = response.result;
        otherthirdaccountcachebean.resultMessage = response.resultMessage;
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int index)
    {
        OtherThirdAccountResponse response = (OtherThirdAccountResponse)senderTask.getResponseEntityArr()[index].getResponseBean();
        OtherThirdAccountCacheBean otherthirdaccountcachebean = OtherThirdAccountCacheBean.getInstance();
        otherthirdaccountcachebean.uid = response.uid;
        otherthirdaccountcachebean.result = response.result;
        otherthirdaccountcachebean.resultMessage = response.resultMessage;
        return true;
    }

    final LoginSender loginSender;
}
