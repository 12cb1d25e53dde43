/*
 * Stores the outcome of a third-party authentication call in OtherThirdAccountCacheBean. Both
 * callbacks cast the bean at seqno to ThirdPartAuthenticateResponse and copy the uID, tokens,
 * bound contact details and message. They differ only in how result is set.
 */
package ctrip.sender.widget;

import ctrip.business.other.ThirdPartAuthenticateResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.login.OtherThirdAccountCacheBean;

class LoginSender$28 extends SenderCallBack {
    final LoginSender loginSender;

    LoginSender$28(LoginSender sender) {
        this.loginSender = sender;
    }

    @Override
    public boolean senderFail(SenderTask task, int seqno) {
        // On failure the server's own result code is copied unchanged.
        ThirdPartAuthenticateResponse response = (ThirdPartAuthenticateResponse) task.getResponseEntityArr()[seqno].getResponseBean();
        OtherThirdAccountCacheBean.getInstance().uid = response.uID;
        OtherThirdAccountCacheBean.getInstance().result = response.result;
        OtherThirdAccountCacheBean.getInstance().accessToken = response.accessToken;
        OtherThirdAccountCacheBean.getInstance().openID = response.openID;
        OtherThirdAccountCacheBean.getInstance().bindMail = response.bindedEmail;
        OtherThirdAccountCacheBean.getInstance().bindMobileNum = response.bindedMobilePhone;
        OtherThirdAccountCacheBean.getInstance().resultMessage = response.resultMessage;
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int seqno) {
        ThirdPartAuthenticateResponse response = (ThirdPartAuthenticateResponse) task.getResponseEntityArr()[seqno].getResponseBean();
        OtherThirdAccountCacheBean.getInstance().uid = response.uID;
        // On success result comes from the uID, not from the response: StringUtil.isEmpty on the
        // uID gives 1, and a non-empty uID such as "123" gives 0.
        if (StringUtil.isEmpty(response.uID)) {
            OtherThirdAccountCacheBean.getInstance().result = 1;
        } else {
            OtherThirdAccountCacheBean.getInstance().result = 0;
        }
        OtherThirdAccountCacheBean.getInstance().accessToken = response.accessToken;
        OtherThirdAccountCacheBean.getInstance().openID = response.openID;
        OtherThirdAccountCacheBean.getInstance().bindMail = response.bindedEmail;
        OtherThirdAccountCacheBean.getInstance().bindMobileNum = response.bindedMobilePhone;
        OtherThirdAccountCacheBean.getInstance().resultMessage = response.resultMessage;
        // Returns true whichever result value was set, so a missing uID still ends as a successful
        // callback.
        return true;
    }
}
