/*
 * Builds and sends the app's login and account requests from one shared instance, and applies the
 * local state changes that follow a successful login. Each send method first builds a check object
 * and passes it to checkValueAndGetSenderResul. If the returned SenderResultModel allows sending,
 * the method fills one request bean, or two where a user summary fetch follows the login, wraps
 * each in a RequestEntity and hands them with a SenderCallBack to senderService. It then returns
 * that same result model at once, and the callback handles the reply. Most login paths set the
 * global login status to Logging just before sending. handleLoginSuccessResponse resets the
 * downloaders and session cache, records the member login, ticket and user identity, and then
 * restarts downloads, clears local contact and invoice caches and resubscribes push messages.
 */
package ctrip.sender.widget;

import android.os.Handler;

import ctrip.business.CtripBusinessBean;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.ApplicationCacheEnum;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.cache.SessionCache.LoginWidgetTypeEnum;
import ctrip.business.cache.SessionCache.SessionCacheEnum;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.database.H5IncreaseDao;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.database.UserCacheManager;
import ctrip.business.enumclass.LoginEntranceEnum;
import ctrip.business.enumclass.LoginTypeEnum;
import ctrip.business.enumclass.LoginWayEnum;
import ctrip.business.other.CheckLoginStatusByTicketRequest;
import ctrip.business.other.LoginByDynamicPasswordRequest;
import ctrip.business.other.LoginByMoblieAuthTokenRequest;
import ctrip.business.other.NonMemberRegisterAndLoginRequest;
import ctrip.business.other.OtherNonmemberLoginRequest;
import ctrip.business.other.OtherNonmemberRegisterRequest;
import ctrip.business.other.OtherPasswordGetRequest;
import ctrip.business.other.OtherPushMsgSubscribeRequest;
import ctrip.business.other.OtherThirdAccountRequest;
import ctrip.business.other.OtherUserLoginRequest;
import ctrip.business.other.OtherUserRegisterRequest;
import ctrip.business.other.ResetPasswordByMobileAuthTokenRequest;
import ctrip.business.other.SendDynamicPasswordRequest;
import ctrip.business.other.SendVerifyCodeRequest;
import ctrip.business.other.ThirdPartAuthenticateRequest;
import ctrip.business.other.ThirdPartBindAndLoginRequest;
import ctrip.business.other.ThirdPartLoginRequest;
import ctrip.business.other.ThirdPartyLoginRequest;
import ctrip.business.other.UserLoginRequest;
import ctrip.business.other.UserSummaryInfoRequest;
import ctrip.business.other.ValidateMobilePhoneRequest;
import ctrip.business.other.model.KeyValueStringItemModel;
import ctrip.business.other.model.OtherUserInformationModel;
import ctrip.business.other.model.ThirdPartyUserInformationModel;
import ctrip.business.other.model.UserSummaryInfoModel;
import ctrip.business.util.BusinessStringUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.business.util.LogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.viewmodel.ThirdPary_SourceType;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.foundation.util.CredentialEncoder;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.commonality.httpsender.system.CtripThirdPartMemberManager;
import ctrip.sender.widget.PersonDownloader.DownloaderStateEnum;
import ctrip.sender.widget.PersonDownloader.OperateStateEnum;
import ctrip.viewcache.login.AuthTokenCacheBean;
import ctrip.viewcache.login.DynamicPwdCacheBean;
import ctrip.viewcache.login.OtherThirdAccountCacheBean;
import ctrip.viewcache.login.VerifyCodeCacheBean;
import ctrip.viewcache.set.ContactRecordUtil;
import ctrip.viewcache.set.HotelContactRecordUtil;
import ctrip.viewcache.widget.InvoiceRecordUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;

/**
 * @类说明： 登录模块Sender类，包含个人中心和登录的大多数接口请求和返回
 */
public class LoginSender extends Sender {
//    0:正在请求，1:初始状态，或者已请求
    private static final int eLoginStatusChecked = 1;
    private static final int eLoginStatusChecking = 0;

    /**
     * Single shared instance, created lazily by getInstance; sendCheckLoginStatusByTicket reads
     * and writes loginStatus on it directly rather than through getInstance.
     */
    static LoginSender instance;
    /**
     * Guards against overlapping ticket checks: sendCheckLoginStatusByTicket sets it to
     * eLoginStatusChecking when it sends, and while it differs from eLoginStatusChecked, further
     * calls to that method return without sending.
     */
    int loginStatus = eLoginStatusChecked;

    /**
     * Turns every key of the device info JSON object into a key/value item, then appends one more
     * item keyed OpenID that holds the cached third-party openID, which may be null or empty. A
     * key whose value can't be read as a string is logged and skipped, so the list can be shorter
     * than the key count. Example: device info with three keys, one unreadable, gives three items,
     * two device pairs and then OpenID last.
     */
    private ArrayList<KeyValueStringItemModel> getContextInfo() {
        ArrayList<KeyValueStringItemModel> tmpList = new ArrayList<KeyValueStringItemModel>();
        // getDeviceInfo is called again for every key below, so the keys come from this first
        // result but each value is looked up on a later call.
        Iterator<?> it = DeviceInfoUtil.getDeviceInfo().keys();
        while (it.hasNext()) {
            try {
                KeyValueStringItemModel keyValueStringItemModel = new KeyValueStringItemModel();
                keyValueStringItemModel.key = it.next().toString();
                keyValueStringItemModel.value = DeviceInfoUtil.getDeviceInfo().getString(
                        keyValueStringItemModel.key);
                tmpList.add(keyValueStringItemModel);
            } catch (JSONException e) {
                LogUtil.e("JSONException", e);
            }
        }
        // Added after the loop, so the OpenID item is present even when device info is empty or
        // every key failed.
        KeyValueStringItemModel item = new KeyValueStringItemModel();
        item.key = "OpenID";
        item.value = OtherThirdAccountCacheBean.getInstance().openID;
        tmpList.add(item);
        return tmpList;
    }

    /**
     * Private, so callers obtain the object only through getInstance.
     */
    private LoginSender() {
    }

    /**
     * Returns the same object on every later call; loginStatus is set to checked here only at
     * creation, never on later calls.
     */
    public static LoginSender getInstance() {
        if (instance == null) {
            instance = new LoginSender();
            instance.loginStatus = eLoginStatusChecked;
        }

        return instance;
    }

    /**
     * Applies the flag through setUseCache on the shared instance, so whatever the flag does is
     * seen by every other holder of that same instance.
     */
    public static LoginSender getInstance(boolean isUseCache) {
        LoginSender tmpInstance = getInstance();
        tmpInstance.setUseCache(isUseCache);
        return tmpInstance;
    }

    /**
     * 登录成功后，更新数据
     */
    final void initDataWithLoginSuccess() {
        // Puts the person, address and user-info downloaders back to their init state for an
        // update, then clears the session cache, so nothing from a previous user survives into the
        // new session.
        PersonDownloader.getInstance().getLoadingState(OperateStateEnum.Update,
                DownloaderStateEnum.init);
        AddressDownLoader.getInstance().getLoadingState(OperateStateEnum.Update,
                DownloaderStateEnum.init);
        UserInfoDownLoader.getInstance().getLoadingState(OperateStateEnum.Update,
                DownloaderStateEnum.init);
        // handleLoginSuccessResponse calls this method first and only afterwards stores the new
        // userInfoModel in the session cache; doing it the other way round would wipe the entry
        // just written.
        SessionCache.getInstance().clear();
    }

    /**
     * Auto login counts as enabled either when the auto-login and save-password settings are both
     * "T" and a stored user id and password are both non-empty, or whenever a stored auth ticket
     * is non-empty, whatever the other settings say. Example: isAutoLogin "T", isSaveUserPwd "F"
     * and a saved ticket gives true; the same settings with no ticket give false.
     */
    private boolean isAutoLoginEnable() {
        String strAutoLogin = DatabaseAccess.getUserSetting(DatabaseAccess.isAutoLogin);
        String strSaveUserPwd = DatabaseAccess.getUserSetting(DatabaseAccess.isSaveUserPwd);
        String strUserId = DatabaseAccess.getUserSetting(DatabaseAccess.userIdKey);
        String strUserPwd = DatabaseAccess.getUserSetting(DatabaseAccess.userPwdKey);
        String strTicket = DatabaseAccess.getUserSetting(DatabaseAccess.authTicket);
        return ("T".equals(strAutoLogin) && "T".equals(strSaveUserPwd)
                && !StringUtil.isEmpty(strUserId) && !StringUtil.isEmpty(strUserPwd)) || !StringUtil.isEmpty(strTicket);
    }

    /**
     * 接口返回字段直接映射到供方法层使用的模型(ViewModel)
     * 
     * @param userModel
     *            接口返回的用户信息模型
     * @return 变更模型(UserInfoViewModel)
     */
    public static UserInfoViewModel transUserInfoModelToViewModel(CtripBusinessBean userModel) {
        // Always returns a new view model; for null or for any bean that is none of the three
        // handled response types, every field keeps its default. Each branch copies fields of the
        // same name, except that the third-party model branch copies no experience value.
        UserInfoViewModel resultViewModel = new UserInfoViewModel();
        // instanceof is false for null, so a null argument skips every branch and yields an empty
        // view model.
        if (userModel instanceof OtherUserInformationModel) {
            OtherUserInformationModel otherUserInformationModel = (OtherUserInformationModel) userModel;
            if (userModel != null) {
                resultViewModel.address = otherUserInformationModel.address;
                resultViewModel.authentication = otherUserInformationModel.authentication;
                resultViewModel.bindedMobilePhone = otherUserInformationModel.bindedMobilePhone;
                resultViewModel.birthday = otherUserInformationModel.birthday;
                resultViewModel.email = otherUserInformationModel.email;
                resultViewModel.experience = otherUserInformationModel.experience;
                resultViewModel.gender = otherUserInformationModel.gender;
                resultViewModel.mobilephone = otherUserInformationModel.mobilephone;
                resultViewModel.postCode = otherUserInformationModel.postCode;
                resultViewModel.signUpdate = otherUserInformationModel.signUpdate;
                resultViewModel.telephone = otherUserInformationModel.telephone;
                resultViewModel.userName = otherUserInformationModel.userName;
                resultViewModel.vipGrade = otherUserInformationModel.vipGrade;
                resultViewModel.userID = otherUserInformationModel.userID;
                resultViewModel.vipGradeRemark = otherUserInformationModel.vipGradeRemark;
                // The icon list is assigned by reference, so the view model and the response bean
                // refer to the same list object.
                resultViewModel.userIconList = otherUserInformationModel.userIconList;

            }

        } else if (userModel instanceof ThirdPartyUserInformationModel) {
            ThirdPartyUserInformationModel tmpUserInformationModel = (ThirdPartyUserInformationModel) userModel;

            if (userModel != null) {
                resultViewModel.address = tmpUserInformationModel.address;
                resultViewModel.authentication = tmpUserInformationModel.authentication;
                resultViewModel.bindedMobilePhone = tmpUserInformationModel.bindedMobilePhone;
                resultViewModel.birthday = tmpUserInformationModel.birthday;
                resultViewModel.email = tmpUserInformationModel.email;
                resultViewModel.gender = tmpUserInformationModel.gender;
                resultViewModel.mobilephone = tmpUserInformationModel.mobilephone;
                resultViewModel.postCode = tmpUserInformationModel.postCode;
                resultViewModel.signUpdate = tmpUserInformationModel.signUpdate;
                resultViewModel.telephone = tmpUserInformationModel.telephone;
                resultViewModel.userName = tmpUserInformationModel.userName;
                resultViewModel.vipGrade = tmpUserInformationModel.vipGrade;
                resultViewModel.vipGradeRemark = tmpUserInformationModel.vipGradeRemark;
                resultViewModel.userID = tmpUserInformationModel.userID;
                resultViewModel.userIconList = tmpUserInformationModel.userIconList;
            }
        } else if (userModel instanceof UserSummaryInfoModel) {
            UserSummaryInfoModel tmpSummaryInfoModel = (UserSummaryInfoModel) userModel;
            if (userModel != null) {
                resultViewModel.address = tmpSummaryInfoModel.address;
                resultViewModel.authentication = tmpSummaryInfoModel.authentication;
                resultViewModel.bindedMobilePhone = tmpSummaryInfoModel.bindedMobilePhone;
                resultViewModel.birthday = tmpSummaryInfoModel.birthday;
                resultViewModel.email = tmpSummaryInfoModel.email;
                resultViewModel.experience = tmpSummaryInfoModel.experience;
                resultViewModel.gender = tmpSummaryInfoModel.gender;
                resultViewModel.mobilephone = tmpSummaryInfoModel.mobilephone;
                resultViewModel.postCode = tmpSummaryInfoModel.postCode;
                resultViewModel.signUpdate = tmpSummaryInfoModel.signUpdate;
                resultViewModel.telephone = tmpSummaryInfoModel.telephone;
                resultViewModel.userName = tmpSummaryInfoModel.userName;
                resultViewModel.vipGrade = tmpSummaryInfoModel.vipGrade;
                resultViewModel.userID = tmpSummaryInfoModel.userID;
                resultViewModel.vipGradeRemark = tmpSummaryInfoModel.vipGradeRemark;
                resultViewModel.userIconList = tmpSummaryInfoModel.userIconList;
            }
        }
        return resultViewModel;
    }

    /**
     * 添加处理基础登录信息
     * 
     * @param userInfoViewModel
     * @param saveModel
     *            是否需要保存登录缓存信息
     * @param enumLoginWidgetType
     */
    public void handleLoginSuccessResponse(final UserInfoViewModel userInfoViewModel,
                                           final boolean saveModel, final LoginWidgetTypeEnum enumLoginWidgetType) {
        // 登录成功后需要初始化一些数据
        initDataWithLoginSuccess();

        // 更新全局缓存的登录状态为会员登录
        ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum,
                LoginStatusEnum.MemberLogin);
        // 保存默认登录设置为自动登录
        DatabaseAccess.saveUserSetting(DatabaseAccess.isAutoLogin, "T");

        // The user model, identity attributes and auth ticket are stored only when a model is
        // given; the downloads, cache clearing and push subscription below run either way.
        if (userInfoViewModel != null) {
            // 缓存用户的基本信息
            SessionCache.getInstance().put(SessionCacheEnum.userInfoModel, userInfoViewModel);
            // 保存登录成功的类型
            ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum,
                    LoginStatusEnum.MemberLogin);

            //保存user_id 和  user_name
            BusinessController.setAttribute(CacheKeyEnum.user_id, userInfoViewModel.userID);
            // user_id set here is read back below by clearUserTree, so this assignment must come
            // before that call.
            BusinessController.setAttribute(CacheKeyEnum.user_name, userInfoViewModel.userName);
            // The authentication value goes both to persistent settings, where isAutoLoginEnable
            // reads authTicket and treats any non-empty value as enough for auto login, and to the
            // in-memory application cache.
            DatabaseAccess.saveUserSetting(DatabaseAccess.authTicket,
                    userInfoViewModel.authentication);
            ApplicationCache.getInstance().put(ApplicationCacheEnum.ticket,
                    userInfoViewModel.authentication);

            //第三方登录后，重新获取会员列表
            if (enumLoginWidgetType == LoginWidgetTypeEnum.ThirdPartType) {
                // The flag passed on is the isPostToH5 argument of the member manager call; only a
                // third-party widget type passes true, every other type, including null, passes
                // false.
                sendGetTrdMemberInfo(true);
            }
            //非第三方登录
            else {
                sendGetTrdMemberInfo(false);
            }
        }

        // 登录成功后，重新拉取会员资料
        PersonDownloader.getInstance().download(false);
        // 下载常用地址
        AddressDownLoader.getInstance().download(false);
        // 清除本地联系人缓存
        HotelContactRecordUtil.getInstance().clean();
        // 清楚机票酒店缓存
        ContactRecordUtil.getInstance().clean();
        InvoiceRecordUtil.getInstance().clean();


        // 登录成功后重新订阅系统消息
        sendPushMsgSubscribe();

        H5IncreaseDao.setH5IncreaseEnabled(false);

        // Clears the user tree for the user_id in BusinessController; when userInfoViewModel was
        // null this is whatever id was stored before this login.
        UserCacheManager.clearUserTree(BusinessController.getAttribute(CacheKeyEnum.user_id));

        // The encoded model is written under OPTION_USERMODEL_CACHE only when saveModel is true;
        // this test does not depend on the null check above.
        if (saveModel){
            DatabaseAccess.saveUserSetting("OPTION_USERMODEL_CACHE", LoginUtil.EncodeUserModel(userInfoViewModel));
        }
    }

    /**
     * True only when the app is logged out and isAutoLoginEnable finds no usable auto-login setup;
     * a saved ticket alone is enough to make it false.
     */
    public boolean isCanLauchFromAlipay() {
        return ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.LogOUT && !isAutoLoginEnable();
    }

    /**
     * 认证登录
     *
     * @param loginID
     * @param password
     * @param enumLoginType
     * @param enumLoginEntrance
     * @param enumLoginWay
     * @return
     */
    public SenderResultModel sendAuthLogin(String loginID, String password, LoginTypeEnum enumLoginType, LoginEntranceEnum enumLoginEntrance, LoginWayEnum enumLoginWay) {
        // Validation runs through an AuthLoginCheck bound to this sender; when it refuses, the
        // unsent result model is returned and the login status is left as it was.
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new AuthLoginCheck(this), "sendAuthLogin");

        if (!resultModel.isCanSender()) {
            return resultModel;
        }

        RequestEntity requestEntity = RequestEntity.create();
        final UserLoginRequest authUserLoginRequest = new UserLoginRequest();
        // An encoding failure is only logged; the request still goes out, with any field that was
        // not assigned left at its initial value.
        try {
            authUserLoginRequest.loginName = CredentialEncoder.encode(loginID);
            authUserLoginRequest.password = CredentialEncoder.encode(password);
        } catch (Exception e) {
            LogUtil.d("登录加密UID和密码出错", e);
        }

        authUserLoginRequest.loginEntrance = enumLoginEntrance;
        authUserLoginRequest.loginType = enumLoginType;
        authUserLoginRequest.loginWay = enumLoginWay;
        // Reports the current saved auto-login setup from settings, not a choice made by the
        // caller.
        authUserLoginRequest.autoLogin = isAutoLoginEnable();// 是否自动登录
        authUserLoginRequest.contextList = getContextInfo();


        requestEntity.setRequestBean(authUserLoginRequest);

        // A cached ticket turns this into a two-request batch, a ticket check plus the login,
        // sharing one callback and one result model.
        String ticket = ApplicationCache.getInstance().getLoginTikcet();

        SenderCallBack sendSenderResultModelCallback = new LoginSender$24(this);

        // Ticket为空时只发送登录请求，否则同时发送Ticket检查请求和登录请求
        ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.Logging);
        // Example: an empty ticket sends only the login entity; a non-empty one passes the ticket
        // check entity first and the login entity second to senderService.
        if (StringUtil.isEmpty(ticket)) {
            senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        } else {
            RequestEntity ticketRequestEntity = RequestEntity.create();
            CheckLoginStatusByTicketRequest checkLoginStatusByTicketRequest = new CheckLoginStatusByTicketRequest();
            checkLoginStatusByTicketRequest.ticket = ticket;
            ticketRequestEntity.setRequestBean(checkLoginStatusByTicketRequest);
            senderService(resultModel, sendSenderResultModelCallback, ticketRequestEntity, requestEntity);
        }

        return resultModel;
    }

    /**
     * 非会员注册并登录
     *
     * @param enumLoginWay
     * @return
     */
    public SenderResultModel sendAuthNotMemberLogin(LoginWayEnum enumLoginWay) {
        // Sends no credentials: only the login way and the device context list; the status becomes
        // Logging just before sending, after validation has passed.
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginSender$25(this), "sendAuthNotMemberLogin");
        if (!resultModel.isCanSender()) {
            return resultModel;
        }

        RequestEntity requestEntity = RequestEntity.create();

        NonMemberRegisterAndLoginRequest nonMemberRegisterAndLoginRequest = new NonMemberRegisterAndLoginRequest();
        nonMemberRegisterAndLoginRequest.loginWay = enumLoginWay;
        // The context list goes into extendedPropertiesList here, where the other login requests
        // use contextList.
        nonMemberRegisterAndLoginRequest.extendedPropertiesList = getContextInfo();

        requestEntity.setRequestBean(nonMemberRegisterAndLoginRequest);

        SenderCallBack sendSenderResultModelCallback = new LoginSender$26(this);
        ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.Logging);
        senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        return resultModel;
    }

    /**
     * 第三方账号自动注册并绑定账号
     *
     * @param requestToken
     * @param enumSourceType
     * @param enumLoginEntrance
     * @param enumLoginWay
     * @return
     */
    public SenderResultModel sendAutoBindThirdPartyLogin(
            String requestToken, ThirdPary_SourceType enumSourceType, LoginEntranceEnum enumLoginEntrance, LoginWayEnum enumLoginWay) {
        // The start time is taken before validation and passed to the callback along with the
        // summary request and result model.
        final long startTime = System.currentTimeMillis();
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginSender$29(this), "sendAutoBindThirdPartyLogin");
        if (!resultModel.isCanSender()) {
            return resultModel;
        }
        final RequestEntity requestEntity = RequestEntity.create();
        final ThirdPartLoginRequest thirdPartLoginRequest = new ThirdPartLoginRequest();
        // A non-empty access token cached by an earlier third-party step wins over the
        // requestToken argument, which is used only when the cache holds none. Example: cached
        // token present, so it is sent even when requestToken differs.
        if (!StringUtil.isEmpty(OtherThirdAccountCacheBean.getInstance().accessToken)) {
            thirdPartLoginRequest.requestToken = OtherThirdAccountCacheBean.getInstance().accessToken;
        } else {
            thirdPartLoginRequest.requestToken = requestToken;
        }
        // enumSourceType must be non-null, since toString is called on it.
        thirdPartLoginRequest.thirdType = enumSourceType.toString();
        // Both flags are fixed true, so the server is asked to register the third-party account
        // where needed and to log it in.
        thirdPartLoginRequest.autoRegister = true;
        thirdPartLoginRequest.autoLogin = true;
        thirdPartLoginRequest.loginEntrance = enumLoginEntrance;
        thirdPartLoginRequest.loginWay = enumLoginWay;
        thirdPartLoginRequest.contextList = getContextInfo();

        requestEntity.setRequestBean(thirdPartLoginRequest);

        // A user summary request is listed after the login entity in the same senderService call,
        // and its request bean is handed to the callback.
        final RequestEntity userInfoRequestEntity = RequestEntity.create();
        UserSummaryInfoRequest userSummaryInfoRequest = new UserSummaryInfoRequest();
        userInfoRequestEntity.setRequestBean(userSummaryInfoRequest);

        SenderCallBack sendSenderResultModelCallback = new LoginSender$30(this, userSummaryInfoRequest, resultModel, startTime);
        ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.Logging);
        senderService(resultModel, sendSenderResultModelCallback, requestEntity, userInfoRequestEntity);

        return resultModel;
    }

    /**
     * 第三方账号逻辑完成后，绑定携程账号
     *
     * @param requestToken
     * @param loginID
     * @param password
     * @param sourceType
     * @param enumLoginEntrance
     * @param enumLoginWay
     * @return
     */
    public SenderResultModel sendBindCtripAccountThirdPartyLogin(
            String requestToken, String loginID, String password,
            ThirdPary_SourceType sourceType, LoginEntranceEnum enumLoginEntrance, LoginWayEnum enumLoginWay) {
        final long startTime = System.currentTimeMillis();
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginSender$31(this), "sendBindCtripAccountThirdPartyLogin");
        if (!resultModel.isCanSender()) {
            return resultModel;
        }

        final RequestEntity requestEntity = RequestEntity.create();
        final ThirdPartBindAndLoginRequest thirdPartLoginRequest = new ThirdPartBindAndLoginRequest();
        // Same token precedence as sendAutoBindThirdPartyLogin: the cached access token first, the
        // argument only when the cache is empty.
        if (!StringUtil.isEmpty(OtherThirdAccountCacheBean.getInstance().accessToken)) {
            thirdPartLoginRequest.requestToken = OtherThirdAccountCacheBean.getInstance().accessToken;
        } else {
            thirdPartLoginRequest.requestToken = requestToken;
        }
        thirdPartLoginRequest.thirdType = sourceType.toString();
        // Unlike sendAuthLogin and sendLogin, the login name and password are put into the request
        // as given, without CredentialEncoder.
        thirdPartLoginRequest.loginName = loginID;
        thirdPartLoginRequest.password = password;
        thirdPartLoginRequest.autoLogin = true;// 是否绑定&登录
        thirdPartLoginRequest.loginEntrance = enumLoginEntrance;
        thirdPartLoginRequest.loginWay = enumLoginWay;
        thirdPartLoginRequest.contextList = getContextInfo();
        requestEntity.setRequestBean(thirdPartLoginRequest);

        final RequestEntity userInfoRequestEntity = RequestEntity.create();
        UserSummaryInfoRequest userSummaryInfoRequest = new UserSummaryInfoRequest();
        userInfoRequestEntity.setRequestBean(userSummaryInfoRequest);

        SenderCallBack sendSenderResultModelCallback = new LoginSender$32(this, userSummaryInfoRequest, resultModel, startTime);
        ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.Logging);
        senderService(resultModel, sendSenderResultModelCallback, requestEntity, userInfoRequestEntity);

        return resultModel;
    }

    /**
     * Checks a saved login by requesting the user summary with the previous user's authentication
     * as token, marked as a background request. Only one check runs at a time: it proceeds only
     * when validation passes and loginStatus equals eLoginStatusChecked, and then marks it
     * checking. beforeLoginUserInfo must be non-null, since its authentication is read. The
     * callback receives the result model, start time, dismissHandler and the previous user info.
     */
    public SenderResultModel sendCheckLoginStatusByTicket(final UserInfoViewModel beforeLoginUserInfo, final Handler dismissHandler) {
        final long startTime = System.currentTimeMillis();
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginStatusByTicketCheck(this), "sendCheckLoginStatusByTicket");

        // 不能发送或正在检查时直接返回
        if (!resultModel.isCanSender() || instance != null && instance.loginStatus != LoginSender.eLoginStatusChecked) {
            return resultModel;
        } else {
            // The flag is set before the request is built, so a second call arriving meanwhile
            // sees checking and returns early.
            instance.loginStatus = LoginSender.eLoginStatusChecking;
        }

        RequestEntity requestEntity = RequestEntity.create();
        UserSummaryInfoRequest userSummaryInfo = new UserSummaryInfoRequest();
        userSummaryInfo.authToken = beforeLoginUserInfo.authentication;
        requestEntity.setRequestBean(userSummaryInfo);
        // Only this request and the push subscription are marked as background requests; the other
        // sends here leave the flag unset.
        requestEntity.setBackgroundRequest(true);
        SenderCallBack sendSenderResultModelCallback = new LoginSender$35(this, resultModel, startTime, dismissHandler, beforeLoginUserInfo);

        senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        return resultModel;
    }
    /**
     * Asks whether a third-party account, given by openID and source type, is registered; the
     * check object receives both values and the request is sent only when it allows sending. The
     * global login status is not changed.
     */
    public SenderResultModel sendCheckThirdAccountStatus(final ThirdPary_SourceType enumSourceType,
                                                         final String openID) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginSender$7(this, openID, enumSourceType), "sendCheckThirdAccountStatus");
        if (resultModel.isCanSender()) {

            RequestEntity requestEntity = RequestEntity.create();
            OtherThirdAccountRequest checkThirdAccountRegisterRequest = new OtherThirdAccountRequest();
            checkThirdAccountRegisterRequest.openID = openID;
            checkThirdAccountRegisterRequest.trdType = enumSourceType.toString();
            requestEntity.setRequestBean(checkThirdAccountRegisterRequest);

            SenderCallBack sendSenderResultModelCallback = new LoginSender$8(this);
            senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        }
        return resultModel;
    }

    /**
     * Authenticates a third-party request token together with its source type; the check object is
     * built without arguments and the global login status is not changed.
     */
    public SenderResultModel sendCheckThirdAccountStatusV2(final ThirdPary_SourceType enumSourceType,
                                                           final String requestToken) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginSender$27(this), "sendCheckThirdAccountStatusV2");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            ThirdPartAuthenticateRequest thirdPartAuthenticateRequest = new ThirdPartAuthenticateRequest();
            thirdPartAuthenticateRequest.requestToken = requestToken;
            thirdPartAuthenticateRequest.thirdType = enumSourceType.toString();
            requestEntity.setRequestBean(thirdPartAuthenticateRequest);
            SenderCallBack sendSenderResultModelCallback = new LoginSender$28(this);
            senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        }
        return resultModel;
    }

    /**
     * 验证短信验证码是否正确
     *
     * @param mobilePhoneNumber 手机号
     * @param verifyCode        校验码
     * @param appID
     * @return
     */
    public SenderResultModel sendCheckVerifyCode(final String mobilePhoneNumber,
                                                 final String verifyCode, final int appID, final VerifyCodeCacheBean cacheBean) {
        // Only the phone number is given to the check object; verifyCode and appID are sent as
        // passed, and the cache bean goes to ValidateMobilePhoneCallBack with the response.
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new MobileNumberCheckValue(this, mobilePhoneNumber), "sendCheckVerifyCode");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            ValidateMobilePhoneRequest request = new ValidateMobilePhoneRequest();
            request.mobilePhoneNumber = mobilePhoneNumber;
            request.appID = appID;
            request.verifyCode = verifyCode;
            requestEntity.setRequestBean(request);
            SenderCallBack sendSenderResultModelCallback = new ValidateMobilePhoneCallBack(this, cacheBean);
            senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        }
        return resultModel;
    }

    /**
     * 动态密码登录
     *
     * @param mobilePhone
     * @param code
     * @return
     */
    public SenderResultModel sendDynamicPwdLogin(final String mobilePhone, final String code, final LoginEntranceEnum enumLoginEntrance) {
        final long startTime = System.currentTimeMillis();
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new DynamicPwdLoginCheck(this), "sendDynamicPwdLogin");
        if (!resultModel.isCanSender()) {
            return resultModel;
        }
        final RequestEntity requestEntity = RequestEntity.create();
        LoginByDynamicPasswordRequest dynamicPasswordRequest = new LoginByDynamicPasswordRequest();
        dynamicPasswordRequest.mobilePhone = mobilePhone;
        dynamicPasswordRequest.code = code;
        dynamicPasswordRequest.autoLogin = true;// 是否自动登录,强制设置为自动登录
        dynamicPasswordRequest.loginEntrance = enumLoginEntrance;
        // The login way is fixed to App here, while the other login methods take it as an
        // argument.
        dynamicPasswordRequest.loginWay = LoginWayEnum.App;
        dynamicPasswordRequest.contextList = getContextInfo();

        requestEntity.setRequestBean(dynamicPasswordRequest);

        final RequestEntity userInfoRequestEntity = RequestEntity.create();
        UserSummaryInfoRequest userSummaryInfoRequest = new UserSummaryInfoRequest();
        userInfoRequestEntity.setRequestBean(userSummaryInfoRequest);

        // This callback also receives the login request entity, while the other two-request logins
        // hand over only the summary request, plus result model and start time where used.
        SenderCallBack sendSenderResultModelCallback = new DynamicPwdLoginCallBack(this, userSummaryInfoRequest, resultModel, requestEntity, startTime);
        ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.Logging);
        senderService(resultModel, sendSenderResultModelCallback, requestEntity, userInfoRequestEntity);

        return resultModel;
    }

    /**
     * 快速注册
     *
     * @param mobilephone
     * @return
     */
    public SenderResultModel sendFastRegist(final String mobilephone) {
        // The phone number is not given to the check object; it only goes into the request bean.
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginSender$33(this), "sendFastRegist");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            OtherNonmemberRegisterRequest nonMemberRegisterRequest = new OtherNonmemberRegisterRequest();
            requestEntity.setRequestBean(nonMemberRegisterRequest);
            nonMemberRegisterRequest.mobilephone = mobilephone;
            SenderCallBack sendSenderResultModelCallback = new LoginSender$34(this);
            senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        }
        return resultModel;
    }

    /**
     * 发送动态密码
     *
     * @param mobilePhone
     * @param cacheBean
     * @return
     */
    public SenderResultModel sendGetDynamicPassword(final String mobilePhone, final DynamicPwdCacheBean cacheBean) {
        // The check object is built without the phone number; the cache bean is handed to
        // SendDynamicPasswordCallBack with the response.
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new DynamicPasswordCheck(this), "sendGetDynamicPassword");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            SendDynamicPasswordRequest request = new SendDynamicPasswordRequest();
            request.mobilePhone = mobilePhone;
            requestEntity.setRequestBean(request);

            SenderCallBack sendSenderResultModelCallback = new SendDynamicPasswordCallBack(this, cacheBean);
            senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        }
        return resultModel;
    }

    /**
     * Requests password recovery for a mobile phone; the number is checked through
     * MobilePhoneCheckValue, the reply is handled by DefaultCallBack, and the login status is not
     * changed.
     */
    public SenderResultModel sendGetPassword(String mobilephone) {
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new MobilePhoneCheckValue(this, mobilephone), "sendGetPassword");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            OtherPasswordGetRequest pwdRequest = new OtherPasswordGetRequest();
            requestEntity.setRequestBean(pwdRequest);
            pwdRequest.mobilephone = mobilephone;

            SenderCallBack sendSenderResultModelCallback = new DefaultCallBack(this);
            senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        }
        return resultModel;
    }

    /**
     * 获取第三方会员信息
     */
    public void sendGetTrdMemberInfo(boolean isPostToH5) {
        // Delegates entirely to the third-party member manager; handleLoginSuccessResponse calls
        // this with true only after a third-party type login.
        CtripThirdPartMemberManager.getInstance().sendGetThirdPartMembers(isPostToH5);
    }

    /**
     * 发送获取短信验证码的请求
     *
     * @param mobilePhoneNumber 手机号
     * @param appID
     * @return
     */
    public SenderResultModel sendGetVerifyCode(final String mobilePhoneNumber, final int appID, final VerifyCodeCacheBean codeBean) {
        // Same shape as sendCheckVerifyCode without the code, and the check object gets no phone
        // number; the cache bean goes to SendVerifyCodeCallBack.
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new VerifyCodeCheck(this), "sendGetVerifyCode");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            SendVerifyCodeRequest request = new SendVerifyCodeRequest();
            request.mobilePhoneNumber = mobilePhoneNumber;
            request.appID = appID;
            requestEntity.setRequestBean(request);
            SenderCallBack sendSenderResultModelCallback = new SendVerifyCodeCallBack(this, codeBean);
            senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        }
        return resultModel;
    }

    /**
     * 用户名密码登录
     *
     * @param userId
     * @param password
     * @param enumLoginWidgetType
     * @return
     */
    public SenderResultModel sendLogin(final String userId, final String password,
                                       final LoginWidgetTypeEnum enumLoginWidgetType) {
        final long startTime = System.currentTimeMillis();
        // The check object receives the raw user id and password, so validation sees them before
        // CredentialEncoder is applied.
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginSender$40(this, userId, password), "sendLogin");

        if (!resultModel.isCanSender()) {
            return resultModel;
        }

        RequestEntity requestEntity = RequestEntity.create();
        OtherUserLoginRequest loginRequest = new OtherUserLoginRequest();
        try {
            loginRequest.userId = CredentialEncoder.encode(userId);
            loginRequest.password = CredentialEncoder.encode(password);
        } catch (Exception e) {
            LogUtil.d("登录加密UID和密码出错", e);
        }
        // Each request carries a fresh request UUID and the client_id attribute as device token.
        loginRequest.uUID = BusinessStringUtil.getRequestUUID();
        loginRequest.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
        requestEntity.setRequestBean(loginRequest);

        // The widget type travels with the callback, which receives it along with the result model
        // and start time.
        SenderCallBack sendSenderResultModelCallback = new OtherUserLoginCallBack(this, enumLoginWidgetType, resultModel, startTime);

        ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.Logging);
        senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        return resultModel;
    }

    /**
     * 手机认证Token登录
     *
     * @param token
     * @param enumLoginType
     * @param enumLoginEntrance
     * @param enumLoginWay
     * @return
     */
    public SenderResultModel sendLoginByMobileAuthToken(String token, LoginTypeEnum enumLoginType,
                                                        LoginEntranceEnum enumLoginEntrance, LoginWayEnum enumLoginWay) {
        // Unlike the other login methods, this one sends without first setting the global login
        // status to Logging.
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new MobileAuthTokenLoginCheck(this), "sendLoginByMobileAuthToken");

        if (!resultModel.isCanSender()) {
            return resultModel;
        }

        RequestEntity requestEntity = RequestEntity.create();

        LoginByMoblieAuthTokenRequest mobileAuthTokenRequest = new LoginByMoblieAuthTokenRequest();
        mobileAuthTokenRequest.token = token;
        mobileAuthTokenRequest.loginEntrance = enumLoginEntrance;
        mobileAuthTokenRequest.loginType = enumLoginType;
        mobileAuthTokenRequest.loginWay = enumLoginWay;
        // autoLogin is always true here, where sendAuthLogin takes it from isAutoLoginEnable.
        mobileAuthTokenRequest.autoLogin = true;
        mobileAuthTokenRequest.contextList = getContextInfo();
        requestEntity.setRequestBean(mobileAuthTokenRequest);

        final RequestEntity userInfoRequestEntity = RequestEntity.create();
        UserSummaryInfoRequest userSummaryInfoRequest = new UserSummaryInfoRequest();
        userInfoRequestEntity.setRequestBean(userSummaryInfoRequest);

        SenderCallBack sendSenderResultModelCallback = new MobileAuthTokenLoginCallBack(this, userSummaryInfoRequest);

        senderService(resultModel, sendSenderResultModelCallback, requestEntity, userInfoRequestEntity);
        return resultModel;
    }

    /**
     * 非会员登录
     *
     * @return
     */
    public SenderResultModel sendNotMemberLogin() {
        final long startTime = System.currentTimeMillis();
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginSender$38(this), "sendNotMemberLogin");
        if (!resultModel.isCanSender()) {
            return resultModel;
        }

        RequestEntity requestEntity = RequestEntity.create();
        // A non-member login carries no credentials, only a request UUID and the client_id
        // attribute as device token.
        OtherNonmemberLoginRequest loginRequest = new OtherNonmemberLoginRequest();
        loginRequest.uUID = BusinessStringUtil.getRequestUUID();
        loginRequest.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
        requestEntity.setRequestBean(loginRequest);

        SenderCallBack sendSenderResultModelCallback = new LoginSender$39(this, resultModel, startTime);
        ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.Logging);

        senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        return resultModel;
    }

    /**
     * 消息推送 - 重新订阅系统消息
     *
     * @return
     */
    public SenderResultModel sendPushMsgSubscribe() {
        // Called from handleLoginSuccessResponse after every login, which discards the returned
        // model; the subscription sends the client_id attribute as device token.
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginSender$3(this), "sendPushMsgSubscribe");
        if (!resultModel.isCanSender()) {
            return resultModel;
        }
        RequestEntity requestEntity = RequestEntity.create();
        OtherPushMsgSubscribeRequest msgSubscribeRequest = new OtherPushMsgSubscribeRequest();
        msgSubscribeRequest.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
        requestEntity.setRequestBean(msgSubscribeRequest);
        requestEntity.setBackgroundRequest(true);
        SenderCallBack sendSenderResultModelCallback = new LoginSender$4(this);
        senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        return resultModel;
    }

    /**
     * 创建新用户，同时发送登录请求
     *
     * @param loginID
     * @param password
     * @param mobilephone
     * @return
     */
    public SenderResultModel sendRegist(final String loginID, final String password, final String mobilephone, final String email) {
        // Validation covers loginID, password and mobilephone; email is not given to the check
        // object.
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginSender$36(this, loginID, password, mobilephone), "sendRegist");
        if (resultModel.isCanSender()) {
            RequestEntity registEntity = RequestEntity.create();
            OtherUserRegisterRequest registRequest = new OtherUserRegisterRequest();
            registEntity.setRequestBean(registRequest);
            registRequest.mobilephone = mobilephone;
            registRequest.email = email;
            try {
                registRequest.userId = CredentialEncoder.encode(loginID);
                registRequest.password = CredentialEncoder.encode(password);
            } catch (Exception e) {
                LogUtil.d("登录加密UID和密码出错", e);
            }

            // The login entity is listed after the register entity in the same senderService call;
            // it carries a request UUID but, unlike sendLogin, no device token.
            RequestEntity loginEntity = RequestEntity.create();
            OtherUserLoginRequest loginRequest = new OtherUserLoginRequest();
            try {
                loginRequest.userId = CredentialEncoder.encode(loginID);
                loginRequest.password = CredentialEncoder.encode(password);
            } catch (Exception e) {
                LogUtil.d("登录加密UID和密码出错", e);
            }
            loginRequest.uUID = BusinessStringUtil.getRequestUUID();
            loginEntity.setRequestBean(loginRequest);

            // The callback keeps the login request bean and the raw loginID and password as well.
            SenderCallBack sendSenderResultModelCallback = new LoginSender$37(this, loginRequest, loginID, password);
            senderService(resultModel, sendSenderResultModelCallback, registEntity, loginEntity);
        }
        return resultModel;
    }

    /**
     * 重置密码
     *
     * @param token           上次认证返回token
     * @param newPassword     新密码
     * @param authTokenBean   改值成功，将缓存中的authToken置为null
     * @return
     */
    public SenderResultModel sendResetPwdByAuthToken(final String token, final String newPassword, final AuthTokenCacheBean authTokenBean) {
        // The token and new password are sent as given, without CredentialEncoder, and the check
        // object receives neither.
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginSender$9(this), "sendResetPwdByAuthToken");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            ResetPasswordByMobileAuthTokenRequest request = new ResetPasswordByMobileAuthTokenRequest();
            request.token = token;
            request.newPassword = newPassword;
            requestEntity.setRequestBean(request);
            SenderCallBack sendSenderResultModelCallback = new ResetPasswordCallBack(this, authTokenBean);
            senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        }
        return resultModel;
    }

    /**
     * 第三方登录
     * <p/>
     * 3.1第三方注册绑定
     * <p/>
     * 3.2第三方直接绑定携程账号
     *
     * @param enumSourceType
     * @param openID
     * @param loginID
     * @param password
     * @param loginMode
     *            登录模式 0 - 第三方注册绑定 1 - 第三方直接绑定携程账号
     * @return
     */
    public SenderResultModel sendThirdPartyLogin(final ThirdPary_SourceType enumSourceType,
                                                 final String openID, final String loginID, final String password, final int loginMode) {
        final SenderResultModel resultModel = checkValueAndGetSenderResul(new LoginSender$5(this, openID, enumSourceType), "sendThirdPartyLogin");
        if (resultModel.isCanSender()) {
            RequestEntity requestEntity = RequestEntity.create();
            ThirdPartyLoginRequest request = new ThirdPartyLoginRequest();
            // The source type is sent as getValue(), where the other third-party requests use
            // toString().
            request.sourceType = enumSourceType.getValue();
            request.openID = openID;
            request.deviceToken = BusinessController.getAttribute(CacheKeyEnum.client_id);
            request.loginMode = loginMode;
            // Only mode 1 puts encoded credentials into the request; for any other mode, including
            // 0, loginID and password are ignored. Example: loginMode 0 sends only the source type
            // value, openID, device token and mode.
            if (loginMode == 1) {
                try {
                    request.userId = CredentialEncoder.encode(loginID);
                    request.password = CredentialEncoder.encode(password);
                } catch (Exception e) {
                    LogUtil.d("登录加密UID和密码出错", e);
                }
            }
            requestEntity.setRequestBean(request);
            // The login status becomes Logging only after validation has passed, right before the
            // request is sent.
            SenderCallBack sendSenderResultModelCallback = new LoginSender$6(this, enumSourceType, openID);
            ApplicationCache.getInstance().put(ApplicationCacheEnum.loginStatusEnum, LoginStatusEnum.Logging);
            senderService(resultModel, sendSenderResultModelCallback, requestEntity);
        }
        return resultModel;
    }
}
