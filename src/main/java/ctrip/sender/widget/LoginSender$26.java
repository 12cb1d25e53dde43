/*
 * Completes a non-member register-and-login call. Failure only sets the login status to logged
 * out. Success switches the stored identity to the uID and ticket from the response, marks a
 * non-member login and enables auto-login. When the returned uID differs from the one held in
 * BusinessController, session state is cleared first, so data of the earlier user is not carried
 * over.
 */
package ctrip.sender.widget;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.ApplicationCacheEnum;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.H5IncreaseDao;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.other.NonMemberRegisterAndLoginResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.sender.widget.PersonDownloader.DownloaderStateEnum;
import ctrip.sender.widget.PersonDownloader.OperateStateEnum;

class LoginSender$26 extends SenderCallBack {
    final LoginSender loginSender;

    LoginSender$26(LoginSender sender) {
        this.loginSender = sender;
    }

    @Override
    public boolean senderFail(SenderTask task, int seqno) {
        ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.LogOUT);
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int seqno) {
        // The bean at seqno must be a NonMemberRegisterAndLoginResponse; any other type fails this
        // cast.
        NonMemberRegisterAndLoginResponse response = (NonMemberRegisterAndLoginResponse) task.getResponseEntityArr()[seqno].getResponseBean();
        // The comparison ignores case: a stored "abc" and a returned "ABC" count as the same user,
        // and the session is kept.
        if (!BusinessController.getAttribute(CacheKeyEnum.user_id).equalsIgnoreCase(response.uID)) {
            SessionCache.getInstance().clear();
            AddressDownLoader.getInstance().getLoadingState(OperateStateEnum.Update, DownloaderStateEnum.isLoadingSuccess);
            PersonDownloader.getInstance().getLoadingState(OperateStateEnum.Update, DownloaderStateEnum.isLoadingSuccess);
        }
        // Read after the possible clear above; only authentication and userID are set here, and
        // other fields keep whatever the cache holds.
        UserInfoViewModel user = SessionCache.getInstance().getUserInfoViewModel();
        user.authentication = response.ticket;
        user.userID = response.uID;
        SessionCache.getInstance().put(SessionCacheEnum.userInfoModel, user);
        ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.NonMemberLogin);
        ApplicationCache.getInstance().put(ApplicationCacheEnum.ticket, response.ticket);
        DatabaseAccess.saveUserSetting(DatabaseAccess.isAutoLogin, "T");
        BusinessController.setAttribute(CacheKeyEnum.user_id, response.uID);
        // A non-member login carries no user name, so the attribute is reset to an empty string.
        BusinessController.setAttribute(CacheKeyEnum.user_name, "");
        this.loginSender.sendPushMsgSubscribe();
        H5IncreaseDao.setH5IncreaseEnabled(false);
        return true;
    }
}
