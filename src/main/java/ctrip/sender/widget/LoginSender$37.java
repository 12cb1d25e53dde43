/*
 * Handles a task whose index 0 is a registration response and whose other indices carry a login
 * response. A failure at index 0 copies the server result into LoginCacheBean. Success at index 0
 * clears the session, records the new user id, writes an encoded form of it into the captured
 * OtherUserLoginRequest, marks member login and saves the remember-me settings. Success at any
 * other index initialises login data and stores the returned user model in the session and
 * business attributes.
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
import ctrip.business.other.OtherUserLoginRequest;
import ctrip.business.other.OtherUserLoginResponse;
import ctrip.business.other.OtherUserRegisterResponse;
import ctrip.business.other.model.OtherUserInformationModel;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.foundation.util.CredentialEncoder;
import ctrip.viewcache.login.LoginCacheBean;

class LoginSender$37 extends SenderCallBack
{

    LoginSender$37(LoginSender sender, OtherUserLoginRequest loginRequest, String accountName, String encoded)
    {
        super();
        loginSender = sender;
        request = loginRequest;
        account = accountName;
        encodedPassword = encoded;
    }

    @Override
    public boolean senderFail(SenderTask senderTask, int index)
    {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        // Only index 0 is cast to the registration response. A failure at any other index leaves
        // the cache untouched and just returns false.
        if(index == 0)
        {
            OtherUserRegisterResponse response = (OtherUserRegisterResponse)responseEntity.getResponseBean();
            if(response != null)
            {
                LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
                loginCacheBean.result = response.result;
                loginCacheBean.regMsgString = response.resultMessage;
            }
        }
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask senderTask, int index)
    {
        ResponseEntity responseEntity = senderTask.getResponseEntityArr()[index];
        if(index == 0)
        {
            // The session is emptied before the new user's values are stored, so no data from an
            // earlier user survives.
            SessionCache.getInstance().clear();
            OtherUserRegisterResponse response = (OtherUserRegisterResponse)responseEntity.getResponseBean();
            LoginCacheBean logincachebean = LoginCacheBean.getInstance();
            logincachebean.userRegisterUserID = response.userID;
            logincachebean.result = response.result;
            logincachebean.regMsgString = response.resultMessage;
            // The cache fields above are written before this check. A nonzero result therefore
            // still leaves userRegisterUserID, result and regMsgString set, while the member-login
            // state and saved settings are skipped.
            if(response.result != 0)
                return false;
            BusinessController.setAttribute(CacheKeyEnum.user_id, response.userID);
            try
            {
                // If encoding throws, the stack trace is printed, request.userId keeps its earlier
                // value, and the method carries on.
                request.userId = CredentialEncoder.encode(response.userID);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
            ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.MemberLogin);
            DatabaseAccess.saveUserSetting(DatabaseAccess.isAutoLogin, "T");
            DatabaseAccess.saveUserSetting(DatabaseAccess.isSaveUserPwd, "T");
            DatabaseAccess.saveUserSetting(DatabaseAccess.isSaveUserId, "T");
            // The same account string is saved under both the user id key and the account name
            // key.
            DatabaseAccess.saveUserSetting(DatabaseAccess.userIdKey, account);
            DatabaseAccess.saveUserSetting(DatabaseAccess.userAccountNameKey, account);
            try
            {
                // If encoding fails, no password is saved, but the flags and account saved above
                // remain.
                DatabaseAccess.saveUserSetting(DatabaseAccess.userPwdKey, CredentialEncoder.encode(encodedPassword));
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        } else
        {
            OtherUserLoginResponse response = (OtherUserLoginResponse)responseEntity.getResponseBean();
            // Runs even when the response has no user model.
            loginSender.initDataWithLoginSuccess();
            LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
            OtherUserInformationModel userModel = response.userModel;
            // User data goes to the session and business attributes only when userModel is
            // non-null. The password policy below is copied either way.
            if(userModel != null)
            {
                SessionCache.getInstance().put(SessionCache.SessionCacheEnum.userInfoModel, LoginSender.transUserInfoModelToViewModel(userModel));
                ApplicationCache.getInstance().put(ApplicationCache.ApplicationCacheEnum.loginStatusEnum, ApplicationCache.LoginStatusEnum.MemberLogin);
                DatabaseAccess.saveUserSetting(DatabaseAccess.isAutoLogin, "T");
                BusinessController.setAttribute(CacheKeyEnum.user_id, response.userModel.userID);
                BusinessController.setAttribute(CacheKeyEnum.user_name, response.userModel.userName);
                BusinessController.setAttribute(CacheKeyEnum.resSourceID, response.userModel.resSourceID);
            }
            loginCacheBean.passwordPolicyModel = response.passwordPolicyModel;
        }
        // Reached for both indices. False is returned only when registration gave a nonzero
        // result.
        return true;
    }

    final LoginSender loginSender;
    final String account;
    final String encodedPassword;
    final OtherUserLoginRequest request;
}
