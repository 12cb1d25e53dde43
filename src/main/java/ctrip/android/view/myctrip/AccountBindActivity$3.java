package ctrip.android.view.myctrip;

import android.util.Log;

import ctrip.android.activity.callback.ActivityEntry;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.cache.SessionCache;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.sender.SenderResultModel;
import ctrip.viewcache.login.LoginCacheBean;

class AccountBindActivity$3 implements ActivityEntry {

    public void businessStart(SenderResultModel senderResultModel) {
    }

    public void businessCancel(String message, ResponseModel responseModel) {
        // The startup flag is set false on cancel and on fail, and true only on success.
        CtripBaseApplication.getInstance().setStartupFlag(false);
        Log.d("tag", "bind account result bussinessCancel message " + message);
    }

    public void businessSuccess(String message, ResponseModel responseModel, boolean flag) {
        // Expects the session cache to hold user info on success. A null value would throw on the
        // next line.
        UserInfoViewModel infoViewModel = SessionCache.getInstance().getUserInfoViewModel();
        Log.d("tag", "success userId: " + infoViewModel.userID + "userName: " + infoViewModel.userName);
        CtripBaseApplication.getInstance().setStartupFlag(true);
        activity.finish();
    }

    public void businessFail(String message, ResponseModel responseModel, boolean flag) {
        // The toast text comes from LoginCacheBean.regMsgString, not from the message argument.
        LoginCacheBean loginCacheBean = LoginCacheBean.getInstance();
        Log.d("tag", "login error message:" + loginCacheBean.regMsgString);
        CtripBaseApplication.getInstance().setStartupFlag(false);
        ToastUtil.show(loginCacheBean.regMsgString);
        if (responseModel != null)
            Log.d("tag", "bind account result fail message " + responseModel.getErrorInfo() + "errcode:" + responseModel.getErrorCode());
    }

    final AccountBindActivity activity;

    AccountBindActivity$3(AccountBindActivity accountBindActivity) {
        activity = accountBindActivity;
    }
}
