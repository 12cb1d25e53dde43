/*
 * Records that the user ID is registered: success puts Boolean true under isUseridRegisted in
 * SessionCache whatever the response holds, while failure changes nothing and returns false.
 */
package ctrip.sender.widget;

import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;

class LoginSender$34 extends SenderCallBack {
    final LoginSender loginSender;

    LoginSender$34(LoginSender sender) {
        this.loginSender = sender;
    }

    @Override
    public boolean senderFail(SenderTask task, int seqno) {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int seqno) {
        SessionCache.getInstance().put(SessionCacheEnum.isUseridRegisted, Boolean.valueOf(true));
        return true;
    }
}
