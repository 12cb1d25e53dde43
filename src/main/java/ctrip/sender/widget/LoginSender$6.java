/*
 * Handles a third-party login. Failure sets the login status to LogOUT and copies the server
 * result and message into LoginCacheBean. Success initialises login data and stores the returned
 * user model together with the captured source type and openId. It then refreshes person and
 * address downloads, cleans the three record stores, subscribes to push messages, disables H5
 * increase and clears the user cache tree for the current user id.
 */
package ctrip.sender.widget;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.ApplicationCacheEnum;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.H5IncreaseDao;
import ctrip.business.database.UserCacheManager;
import ctrip.business.other.ThirdPartyLoginResponse;
import ctrip.business.other.model.ThirdPartyUserInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.ThirdPary_SourceType;
import ctrip.viewcache.login.LoginCacheBean;
import ctrip.viewcache.set.ContactRecordUtil;
import ctrip.viewcache.set.HotelContactRecordUtil;
import ctrip.viewcache.widget.InvoiceRecordUtil;

class LoginSender$6 extends SenderCallBack
{

    LoginSender$6(LoginSender sender, ThirdPary_SourceType source, String thirdOpenId)
    {
        super();
        loginSender = sender;
        sourceType = source;
        openId = thirdOpenId;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int index)
    {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.LogOUT);
        ThirdPartyLoginResponse response = (ThirdPartyLoginResponse)responseEntity.getResponseBean();
        LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
        loginCacheBean.errorCode = response.result;
        loginCacheBean.regMsgString = response.resultMessage;
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int index)
    {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        // Login data is initialised only when the bean has the expected type.
        if(responseEntity.getResponseBean() instanceof ThirdPartyLoginResponse)
            loginSender.initDataWithLoginSuccess();
        ThirdPartyLoginResponse response = (ThirdPartyLoginResponse)responseEntity.getResponseBean();
        LoginCacheBean.getInstance().regMsgString = response.resultMessage;
        ThirdPartyUserInformationModel userModel = response.userModel;
        // Member state, the third-party source and openId, and the user id and name are stored
        // only when the server returned a user model.
        if(userModel != null)
        {
            SessionCache.getInstance().put(SessionCache.SessionCacheEnum.userInfoModel, LoginSender.transUserInfoModelToViewModel(userModel));
            ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.MemberLogin);
            ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.sourceType, sourceType.getValue());
            ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.openId, openId);
            // Auto-login is saved as "F" here, while the member and non-member login callbacks
            // save "T".
            DatabaseAccess.saveUserSetting(DatabaseAccess.isAutoLogin, "F");
            BusinessController.setAttribute(CacheKeyEnum.user_id, response.userModel.userID);
            BusinessController.setAttribute(CacheKeyEnum.user_name, response.userModel.userName);
        }
        // The downloads and record cleaning run even when userModel is null.
        PersonDownloader.getInstance().download(false);
        AddressDownLoader.getInstance().download(false);
        HotelContactRecordUtil.getInstance().clean();
        ContactRecordUtil.getInstance().clean();
        InvoiceRecordUtil.getInstance().clean();
        loginSender.sendPushMsgSubscribe();
        H5IncreaseDao.setH5IncreaseEnabled(false);
        // The id read here is the one set above when a user model arrived. Otherwise it is
        // whatever user_id held before.
        UserCacheManager.clearUserTree(BusinessController.getAttribute(CacheKeyEnum.user_id));
        return true;
    }

    final LoginSender loginSender;
    final String openId;
    final ThirdPary_SourceType sourceType;
}
