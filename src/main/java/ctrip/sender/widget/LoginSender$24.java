/*
 * Handles the outcome of login requests by copying the server response into shared singleton
 * caches. Each callback takes the response bean at index seqno and branches on its runtime type,
 * which is either a ticket check or a user login. Any failure records the result and message in
 * LoginCacheBean and sets the application login status to logged out. A successful user login
 * rewrites the session user from the response, marks a member login and resets several per-user
 * stores.
 */
package ctrip.sender.widget;

import ctrip.business.CtripBusinessBean;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.ApplicationCacheEnum;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.H5IncreaseDao;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.UserCacheManager;
import ctrip.business.other.CheckLoginStatusByTicketResponse;
import ctrip.business.other.UserLoginResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.viewcache.login.LoginCacheBean;
import ctrip.viewcache.set.ContactRecordUtil;
import ctrip.viewcache.set.HotelContactRecordUtil;
import ctrip.viewcache.widget.InvoiceRecordUtil;

class LoginSender$24 extends SenderCallBack {
    /**
     * Outer sender whose login setup and push subscription run on success.
     */
    final LoginSender loginSender;

    LoginSender$24(LoginSender sender) {
        this.loginSender = sender;
    }

    @Override
    public boolean senderFail(SenderTask task, int seqno) {
        CtripBusinessBean bean = task.getResponseEntityArr()[seqno].getResponseBean();
        if (bean instanceof CheckLoginStatusByTicketResponse) {
            CheckLoginStatusByTicketResponse response = (CheckLoginStatusByTicketResponse) bean;
            LoginCacheBean.getInstance().result = response.result;
            LoginCacheBean.getInstance().regMsgString = response.resultMessage;
        }
        if (bean instanceof UserLoginResponse) {
            UserLoginResponse response = (UserLoginResponse) bean;
            // Only this failure path copies the ticket into LoginCacheBean; on success it goes
            // onto the session user as authentication instead.
            LoginCacheBean.getInstance().ticket = response.ticket;
            LoginCacheBean.getInstance().result = response.result;
            LoginCacheBean.getInstance().regMsgString = response.resultMessage;
        }
        // Runs whatever the bean type, even for a null bean that matches neither branch.
        ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.LogOUT);
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int seqno) {
        CtripBusinessBean bean = task.getResponseEntityArr()[seqno].getResponseBean();
        if (bean instanceof CheckLoginStatusByTicketResponse) {
            CheckLoginStatusByTicketResponse response = (CheckLoginStatusByTicketResponse) bean;
            LoginCacheBean.getInstance().result = response.result;
            LoginCacheBean.getInstance().regMsgString = response.resultMessage;
        }
        if (bean instanceof UserLoginResponse) {
            // Called before the session user is read below, so its changes are in place before the
            // response fields are written.
            this.loginSender.initDataWithLoginSuccess();
            UserLoginResponse response = (UserLoginResponse) bean;
            LoginCacheBean.getInstance().result = response.result;
            LoginCacheBean.getInstance().regMsgString = response.resultMessage;
            UserInfoViewModel user = SessionCache.getInstance().getUserInfoViewModel();
            user.authentication = response.ticket;
            user.bindedMobilePhone = response.bindedMobilePhone;
            user.email = response.bindedEmail;
            user.userID = response.uID;
            SessionCache.getInstance().put(SessionCacheEnum.userInfoModel, user);
            ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.MemberLogin);
            DatabaseAccess.saveUserSetting(DatabaseAccess.isAutoLogin, "T");
            // Must come before the user-tree clear at the end, which reads user_id back from this
            // attribute.
            BusinessController.setAttribute(CacheKeyEnum.user_id, response.uID);
            PersonDownloader.getInstance().download(false);
            AddressDownLoader.getInstance().download(false);
            // These record stores are cleaned on every member login, whichever user was logged in
            // before.
            HotelContactRecordUtil.getInstance().clean();
            ContactRecordUtil.getInstance().clean();
            InvoiceRecordUtil.getInstance().clean();
            this.loginSender.sendPushMsgSubscribe();
            H5IncreaseDao.setH5IncreaseEnabled(false);
            UserCacheManager.clearUserTree(BusinessController.getAttribute(CacheKeyEnum.user_id));
        }
        // Returns true for any bean type, including one that matched neither branch.
        return true;
    }
}
