/*
 * Routes numeric service codes to remote calls and makes their outcome uniform. dispatch parses
 * the request bean's real service code and picks one handler method. Each handler passes the
 * request and an expected response class to ServiceRequestExecutor.execute, which returns a
 * ResponseEntity. Many handlers then read a status field on the decoded bean. When the entity says
 * state "0" but the bean reports failure, they rewrite it to state "1", error code 10001 and the
 * bean's message, so a caller only has to test the entity state. All handlers run on one lazily
 * created shared object, and two of them lock it.
 */
package ctrip.business;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.other.ActionLogAddResponse;
import ctrip.business.other.CheckLoginStatusByTicketResponse;
import ctrip.business.other.ChinaUnicomMobileLoginResponse;
import ctrip.business.other.CustomerInvoiceOperateResponse;
import ctrip.business.other.CustomerInvoiceSearchResponse;
import ctrip.business.other.ExpressStatusSearchResponse;
import ctrip.business.other.GetEncryptedTokenResponse;
import ctrip.business.other.GetMyCtripNonOrderStatisticsResponse;
import ctrip.business.other.GetMyCtripOrderStatisticsResponse;
import ctrip.business.other.GlobalADListSearchResponse;
import ctrip.business.other.HideMyCtripOrdersResponse;
import ctrip.business.other.LoginByDynamicPasswordResponse;
import ctrip.business.other.LoginByMoblieAuthTokenResponse;
import ctrip.business.other.LogoutByTicketResponse;
import ctrip.business.other.NewMessageCountResponse;
import ctrip.business.other.NonMemberRegisterAndLoginResponse;
import ctrip.business.other.OtherAirlineDataSynchronizeResponse;
import ctrip.business.other.OtherAirportCityDataSynchronizeResponse;
import ctrip.business.other.OtherCantonDataSynchronizeResponse;
import ctrip.business.other.OtherCityDataSynchronizeResponse;
import ctrip.business.other.OtherClientIDGenerateResponse;
import ctrip.business.other.OtherClientLogAddResponse;
import ctrip.business.other.OtherCraftTypeDataSynchronizeResponse;
import ctrip.business.other.OtherEncryptionKeyGetResponse;
import ctrip.business.other.OtherFeedbackAddResponse;
import ctrip.business.other.OtherHotelHotDataSynchronizeResponse;
import ctrip.business.other.OtherHotelHotMetroDataSynchronizeResponse;
import ctrip.business.other.OtherIntlCityDataSynchronizeResponse;
import ctrip.business.other.OtherMemberValidateResponse;
import ctrip.business.other.OtherNationDataSynchronizeResponse;
import ctrip.business.other.OtherNonmemberLoginResponse;
import ctrip.business.other.OtherNonmemberRegisterResponse;
import ctrip.business.other.OtherPasswordChangeResponse;
import ctrip.business.other.OtherPasswordGetResponse;
import ctrip.business.other.OtherPushMessageClearResponse;
import ctrip.business.other.OtherPushMsgSubscribeResponse;
import ctrip.business.other.OtherShortMessageSendResponse;
import ctrip.business.other.OtherSubnetMaskDataSynchronizeResponse;
import ctrip.business.other.OtherSubnetMaskSearchResponse;
import ctrip.business.other.OtherSyncADDataSearchResponse;
import ctrip.business.other.OtherSyncBaseDataSearchResponse;
import ctrip.business.other.OtherThirdAccountResponse;
import ctrip.business.other.OtherTrainStationDataSynchronizeResponse;
import ctrip.business.other.OtherUpdateCheckRequest;
import ctrip.business.other.OtherUpdateCheckResponse;
import ctrip.business.other.OtherUserLoginResponse;
import ctrip.business.other.OtherUserModifyResponse;
import ctrip.business.other.OtherUserRegisterResponse;
import ctrip.business.other.OtherUserSummaryResponse;
import ctrip.business.other.PlatformPiplineResponse;
import ctrip.business.other.RegisterByMobileAuthTokenResponse;
import ctrip.business.other.ResetPasswordByMobileAuthTokenResponse;
import ctrip.business.other.SendDynamicPasswordResponse;
import ctrip.business.other.SendVerifyCodeResponse;
import ctrip.business.other.SyncBussinessDataSearchResponse;
import ctrip.business.other.ThirdPartAuthenticateResponse;
import ctrip.business.other.ThirdPartBindAndLoginResponse;
import ctrip.business.other.ThirdPartLoginResponse;
import ctrip.business.other.ThirdPartyLoginResponse;
import ctrip.business.other.TransAccountSearchResponse;
import ctrip.business.other.UpdateUserImageResponse;
import ctrip.business.other.UploadImagesResponse;
import ctrip.business.other.UserIconUploadResponse;
import ctrip.business.other.UserLoginResponse;
import ctrip.business.other.UserSummaryInfoResponse;
import ctrip.business.other.ValidateMobilePhoneResponse;

public class BusinessService {
    /**
     * Holds the single object handed out by getInstance. dispatch calls every handler through this
     * field rather than through this, so the field must already be set when dispatch runs.
     */
    private static BusinessService instance;
    /**
     * Private, so getInstance is the only way to get an object. Any BusinessService a caller holds
     * therefore came from getInstance, which means instance is non-null by the time dispatch uses
     * it.
     */
    private BusinessService() {
        super();
    }

    /**
     * Creates the object on the first call and returns that same object on every later call. All
     * handler state therefore lives on one shared object.
     */
    public static BusinessService getInstance() {
        if (instance == null) {
            instance = new BusinessService();
        }

        return instance;
    }

    /**
     * Reached from dispatch through code 95100201. The executor's entity is returned as is, and
     * the decoded bean is never inspected, so any failure reported only inside the bean is left
     * for the caller to find.
     */
    public ResponseEntity syncHotelHotData(RequestEntity request){
        return ServiceRequestExecutor.execute(request,
                OtherHotelHotDataSynchronizeResponse.class);
    }

    /**
     * Declared synchronized, like searchSubnetMask. Both methods lock the same shared instance, so
     * the two subnet-mask calls never run at the same time as each other. Handlers without the
     * keyword take no lock and can still run alongside either one.
     */
    public synchronized ResponseEntity syncSubnetMaskData(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                OtherSubnetMaskDataSynchronizeResponse.class);
    }

    /**
     * Dispatched for 95100305. This is a pass-through: the entity comes back exactly as the
     * executor built it.
     */
    public ResponseEntity searchBusinessData(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                SyncBussinessDataSearchResponse.class);
    }

    /**
     * Dispatched for 95002101. It has no bean-level check, so a reply whose bean signals failure
     * still reaches the caller with the executor's own state.
     */
    public ResponseEntity clearPushMessages(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                OtherPushMessageClearResponse.class);
    }

    /**
     * Dispatched for 95004301. It is the first of the handlers that turn a bean-level failure into
     * an entity-level one, so callers can rely on getResponseState alone.
     */
    public ResponseEntity subscribePushMessage(RequestEntity request) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(request,
                OtherPushMsgSubscribeResponse.class);
        // The cast runs before the state test. The bean must therefore be an
        // OtherPushMsgSubscribeResponse, or null, even when the call failed; any other type throws
        // ClassCastException here.
        OtherPushMsgSubscribeResponse subscribeResponse = (OtherPushMsgSubscribeResponse)(responseEntity.getResponseBean());
        // The && short-circuits, so result is read only when the executor reported state "0".
        // Example: state "0" with result 3 becomes state "1", code 10001, and info taken from
        // resultMessage. State "0" with result 0 is left as is. State "1" is untouched whatever
        // result holds.
        if (responseEntity.getResponseState().equals("0") && subscribeResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(subscribeResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95100401. This is a pass-through with no result check.
     */
    public ResponseEntity searchAdData(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                OtherSyncADDataSearchResponse.class);
    }

    /**
     * Dispatched for 95100303, one of the three codes in the 951003xx range handled together
     * below.
     */
    public ResponseEntity searchBaseData(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                OtherSyncBaseDataSearchResponse.class);
    }

    /**
     * Dispatched for 95006101. The executor's entity is returned unchanged.
     */
    public ResponseEntity searchGlobalAdList(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                GlobalADListSearchResponse.class);
    }

    /**
     * Dispatched for 95003901. A non-zero result in UserIconUploadResponse turns a state-"0"
     * entity into error 10001 carrying the bean's resultMessage.
     */
    public ResponseEntity uploadUserIcon(RequestEntity request) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(request,
                UserIconUploadResponse.class);
        UserIconUploadResponse userIconUploadResponse = (UserIconUploadResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && userIconUploadResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(userIconUploadResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95006701. It uses the same non-zero-result rule. Note that loginThirdPart,
     * for 95009101, is a separate handler with its own response class.
     */
    public ResponseEntity thirdPartyLogin(RequestEntity request) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(request,
                ThirdPartyLoginResponse.class);
        ThirdPartyLoginResponse thirdPartyLoginResponse = (ThirdPartyLoginResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && thirdPartyLoginResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(thirdPartyLoginResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95007001. This is a pass-through.
     */
    public ResponseEntity searchExpressStatus(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                ExpressStatusSearchResponse.class);
    }

    /**
     * Dispatched for 95005601. Unlike the other result checks, this one treats both 0 and 1 as
     * success.
     */
    public ResponseEntity thirdAccount(RequestEntity request){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(request,
                OtherThirdAccountResponse.class);
        OtherThirdAccountResponse otherThirdAccountResponse = (OtherThirdAccountResponse)(responseEntity.getResponseBean());
        // Example: result 0 or 1 keeps state "0". Result 2 or -1 becomes state "1" with code 10001
        // and the bean's resultMessage. If this condition is changed to match the others, replies
        // with result 1 would start failing.
        if (responseEntity.getResponseState().equals("0") && otherThirdAccountResponse.result != 0 && otherThirdAccountResponse.result != 1) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(otherThirdAccountResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95004501. This is a pass-through with no bean check.
     */
    public ResponseEntity operateCustomerInvoice(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                CustomerInvoiceOperateResponse.class);
    }

    /**
     * Dispatched for 95004601. This is a pass-through.
     */
    public ResponseEntity searchCustomerInvoice(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                CustomerInvoiceSearchResponse.class);
    }

    /**
     * Dispatched for 95004801. The entity is returned untouched.
     */
    public ResponseEntity searchTransAccount(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                TransAccountSearchResponse.class);
    }

    /**
     * Dispatched for 95004401. This is a pass-through.
     */
    public ResponseEntity validateMember(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                OtherMemberValidateResponse.class);
    }

    /**
     * Dispatched for 95004701. It returns without a bean-level check, so a failed login inside the
     * bean is not reflected in the entity state.
     */
    public ResponseEntity loginChinaUnicomMobile(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                ChinaUnicomMobileLoginResponse.class);
    }

    /**
     * Dispatched for 95007101. This is a pass-through, and getNonOrderStatistics is its 95007301
     * counterpart.
     */
    public ResponseEntity getOrderStatistics(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                GetMyCtripOrderStatisticsResponse.class);
    }

    /**
     * Dispatched for 95007201. Its bean reports status through returnCode and returnMsg instead of
     * result and resultMessage.
     */
    public ResponseEntity hideOrders(RequestEntity request) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(request,
                HideMyCtripOrdersResponse.class);
        HideMyCtripOrdersResponse hideOrdersResponse = (HideMyCtripOrdersResponse)(responseEntity.getResponseBean());
        // Example: state "0" with returnCode 5 becomes state "1", code 10001, and info from
        // returnMsg. A returnCode of 0 leaves the entity as the executor built it.
        if (responseEntity.getResponseState().equals("0") && hideOrdersResponse.returnCode != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(hideOrdersResponse.returnMsg);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95007301. This is a pass-through.
     */
    public ResponseEntity getNonOrderStatistics(RequestEntity request) {
        return ServiceRequestExecutor.execute(request,
                GetMyCtripNonOrderStatisticsResponse.class);
    }

    /**
     * Dispatched for 95007701. A non-zero result in PlatformPiplineResponse is copied into the
     * entity as error 10001.
     */
    public ResponseEntity platformPipeline(RequestEntity request) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(request,
                PlatformPiplineResponse.class);
        PlatformPiplineResponse platformPiplineResponse = (PlatformPiplineResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && platformPiplineResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(platformPiplineResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95007801. Because of the result check, a login the server refused arrives as
     * state "1" with the server's resultMessage as errorInfo.
     */
    public ResponseEntity userLogin(RequestEntity request) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(request,
                UserLoginResponse.class);
        UserLoginResponse userLoginResponse = (UserLoginResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && userLoginResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(userLoginResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95007901. It applies the same result rule; loginByDynamicPassword (95009201)
     * is the separate handler for the login step.
     */
    public ResponseEntity sendDynamicPassword(RequestEntity request) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(request,
                SendDynamicPasswordResponse.class);
        SendDynamicPasswordResponse sendDynamicPasswordResponse = (SendDynamicPasswordResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && sendDynamicPasswordResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(sendDynamicPasswordResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95008101. Any non-zero result marks the entity failed, so callers cannot tell
     * different non-zero results apart from the entity state alone. They have to read the bean for
     * that.
     */
    public ResponseEntity checkLoginStatusByTicket(RequestEntity request) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(request,
                CheckLoginStatusByTicketResponse.class);
        CheckLoginStatusByTicketResponse checkLoginStatusByTicketResponse = (CheckLoginStatusByTicketResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && checkLoginStatusByTicketResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(checkLoginStatusByTicketResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95008201. It applies the same non-zero-result rule as
     * checkLoginStatusByTicket.
     */
    public ResponseEntity logoutByTicket(RequestEntity request) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(request,
                LogoutByTicketResponse.class);
        LogoutByTicketResponse logoutByTicketResponse = (LogoutByTicketResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && logoutByTicketResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(logoutByTicketResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95008801. It applies the non-zero-result rule to UploadImagesResponse.
     */
    public ResponseEntity uploadImages(RequestEntity request) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(request,
                UploadImagesResponse.class);
        UploadImagesResponse uploadImagesResponse = (UploadImagesResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && uploadImagesResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(uploadImagesResponse.resultMessage);
        }
        return responseEntity;
    }

    // Routes the request to the handler for its service code; unknown codes yield error 91002.
    public ResponseEntity dispatch(RequestEntity request) {
        // Every branch of the switch below, the default included, assigns this variable before it
        // is returned.
        ResponseEntity responseEntity = null;
        // Integer.parseInt throws NumberFormatException for a null or non-numeric code before any
        // handler runs. Every listed code fits in an int, since the largest, 95301001, is below
        // 2147483647.
        switch(Integer.parseInt(request.getRequestBean().getRealServiceCode())){
            // The case labels are not in numeric order, which has no effect on matching. To add a
            // service, add a case with a value not already used; a duplicate label will not
            // compile.
            case 95301001:
                // The handlers are called through the static instance. Since only getInstance
                // creates objects, this is the same object dispatch was invoked on.
                responseEntity = instance.getNewMessageCount(request);
                break;
            case 95000101:
                responseEntity = instance.addActionLog(request);
                break;
            case 95000201:
                responseEntity = instance.addClientLog(request);
                break;
            case 95000301:
                responseEntity = instance.addFeedback(request);
                break;
            case 95000401:
                responseEntity = instance.sendShortMessage(request);
                break;
            case 95000501:
                responseEntity = instance.generateClientId(request);
                break;
            case 95001901:
                responseEntity = instance.syncHotelHotMetroData(request);
                break;
            case 95002001:
                // This path changes the caller's request bean, because checkUpdate writes
                // serviceVersion before executing.
                responseEntity = instance.checkUpdate(request);
                break;
            case 95002101:
                responseEntity = instance.clearPushMessages(request);
                break;
            case 95002201:
                // Together with 95100301 this is one of the two synchronized paths. A dispatch
                // call on one of these codes waits if the other is running.
                responseEntity = instance.searchSubnetMask(request);
                break;
            case 95003001:
                responseEntity = instance.loginOtherUser(request);
                break;
            case 95003101:
                responseEntity = instance.registerOtherUser(request);
                break;
            case 95003201:
                responseEntity = instance.modifyOtherUser(request);
                break;
            case 95003301:
                responseEntity = instance.changePassword(request);
                break;
            case 95003401:
                responseEntity = instance.getPassword(request);
                break;
            case 95003501:
                responseEntity = instance.getEncryptionKey(request);
                break;
            case 95003601:
                responseEntity = instance.loginNonmember(request);
                break;
            case 95003701:
                responseEntity = instance.registerNonmember(request);
                break;
            case 95003801:
                responseEntity = instance.getOtherUserSummary(request);
                break;
            case 95003901:
                responseEntity = instance.uploadUserIcon(request);
                break;
            case 95004301:
                responseEntity = instance.subscribePushMessage(request);
                break;
            case 95004401:
                responseEntity = instance.validateMember(request);
                break;
            case 95004501:
                responseEntity = instance.operateCustomerInvoice(request);
                break;
            case 95004601:
                responseEntity = instance.searchCustomerInvoice(request);
                break;
            case 95004701:
                responseEntity = instance.loginChinaUnicomMobile(request);
                break;
            case 95004801:
                responseEntity = instance.searchTransAccount(request);
                break;
            case 95005601:
                // This is the only route whose result check accepts result 1 as success.
                responseEntity = instance.thirdAccount(request);
                break;
            case 95006101:
                responseEntity = instance.searchGlobalAdList(request);
                break;
            case 95006701:
                responseEntity = instance.thirdPartyLogin(request);
                break;
            case 95007001:
                responseEntity = instance.searchExpressStatus(request);
                break;
            case 95007101:
                responseEntity = instance.getOrderStatistics(request);
                break;
            case 95007201:
                // This is the only route whose check reads returnCode instead of result.
                responseEntity = instance.hideOrders(request);
                break;
            case 95007301:
                responseEntity = instance.getNonOrderStatistics(request);
                break;
            case 95007701:
                responseEntity = instance.platformPipeline(request);
                break;
            case 95007801:
                responseEntity = instance.userLogin(request);
                break;
            case 95007901:
                responseEntity = instance.sendDynamicPassword(request);
                break;
            case 95008101:
                responseEntity = instance.checkLoginStatusByTicket(request);
                break;
            case 95008201:
                responseEntity = instance.logoutByTicket(request);
                break;
            case 95008301:
                responseEntity = instance.loginByMobileAuthToken(request);
                break;
            case 95008401:
                responseEntity = instance.resetPasswordByMobileAuthToken(request);
                break;
            case 95008501:
                responseEntity = instance.sendVerifyCode(request);
                break;
            case 95008601:
                responseEntity = instance.validateMobilePhone(request);
                break;
            case 95008701:
                responseEntity = instance.registerByMobileAuthToken(request);
                break;
            case 95008801:
                responseEntity = instance.uploadImages(request);
                break;
            case 95008901:
                responseEntity = instance.nonMemberRegisterAndLogin(request);
                break;
            case 95009101:
                responseEntity = instance.loginThirdPart(request);
                break;
            case 95009201:
                responseEntity = instance.loginByDynamicPassword(request);
                break;
            case 95009301:
                responseEntity = instance.updateUserImage(request);
                break;
            case 95009401:
                responseEntity = instance.getEncryptedToken(request);
                break;
            case 95009501:
                responseEntity = instance.thirdPartBindAndLogin(request);
                break;
            case 95009601:
                responseEntity = instance.authenticateThirdPart(request);
                break;
            case 95009701:
                responseEntity = instance.getUserSummaryInfo(request);
                break;
            // The 951xxxxx codes route to the bulk data sync and search handlers. None of these
            // handlers inspects the bean, so their entities are returned as the executor built
            // them.
            case 95100201:
                responseEntity = instance.syncHotelHotData(request);
                break;
            case 95100301:
                responseEntity = instance.syncSubnetMaskData(request);
                break;
            case 95100303:
                responseEntity = instance.searchBaseData(request);
                break;
            case 95100305:
                responseEntity = instance.searchBusinessData(request);
                break;
            case 95100401:
                responseEntity = instance.searchAdData(request);
                break;
            // The base-data sync codes 95001001 to 95001801 sit here at the end, not in numeric
            // order.
            case 95001001:
                responseEntity = instance.syncCityData(request);
                break;
            case 95001201:
                responseEntity = instance.syncAirlineData(request);
                break;
            case 95001401:
                responseEntity = instance.syncAirportCityData(request);
                break;
            case 95001501:
                responseEntity = instance.syncTrainStationData(request);
                break;
            case 95001601:
                responseEntity = instance.syncCantonData(request);
                break;
            case 95001701:
                responseEntity = instance.syncIntlCityData(request);
                break;
            case 95001801:
                responseEntity = instance.syncNationData(request);
                break;
            case 95001301:
                responseEntity = instance.syncCraftTypeData(request);
                break;
            // Unknown codes fall through to here. The entity comes from
            // ResponseEntity.getInstance() instead of the executor. The message is looked up with
            // the same 91002 code, so the code and text stay paired.
            default:
                responseEntity = ResponseEntity.getInstance();
                responseEntity.setResponseState("1");
                responseEntity.setErrorCode(91002);
                responseEntity.setErrorInfo(ErrorMessages.getErrorMessage(91002));
                break;
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95008301. It applies the non-zero-result rule to
     * LoginByMoblieAuthTokenResponse, keeping that class name's spelling.
     */
    public ResponseEntity loginByMobileAuthToken(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                LoginByMoblieAuthTokenResponse.class);
        LoginByMoblieAuthTokenResponse loginByMoblieAuthTokenResponse = (LoginByMoblieAuthTokenResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && loginByMoblieAuthTokenResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(loginByMoblieAuthTokenResponse.resultMessage);
        }

        return responseEntity;
    }

    /**
     * Dispatched for 95008401. A non-zero result becomes error 10001 with the bean's
     * resultMessage.
     */
    public ResponseEntity resetPasswordByMobileAuthToken(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                ResetPasswordByMobileAuthTokenResponse.class);
        ResetPasswordByMobileAuthTokenResponse resetPasswordByMobileAuthTokenResponse =
                (ResetPasswordByMobileAuthTokenResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && resetPasswordByMobileAuthTokenResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(resetPasswordByMobileAuthTokenResponse.resultMessage);
        }

        return responseEntity;
    }

    /**
     * Dispatched for 95008501. It applies the same result rule, so a refused send surfaces as
     * state "1".
     */
    public ResponseEntity sendVerifyCode(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                SendVerifyCodeResponse.class);
        SendVerifyCodeResponse sendVerifyCodeResponse = (SendVerifyCodeResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && sendVerifyCodeResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(sendVerifyCodeResponse.resultMessage);
        }

        return responseEntity;
    }

    /**
     * Dispatched for 95008601. It applies the same result rule.
     */
    public ResponseEntity validateMobilePhone(RequestEntity requestEntity) {
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                ValidateMobilePhoneResponse.class);
        ValidateMobilePhoneResponse validateMobilePhoneResponse = (ValidateMobilePhoneResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && validateMobilePhoneResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(validateMobilePhoneResponse.resultMessage);
        }
        return responseEntity;
    }
    /**
     * Dispatched for 95008701. Unlike the neighbouring mobile-token handlers, it returns the
     * entity without checking the bean's result.
     */
    public ResponseEntity registerByMobileAuthToken(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                RegisterByMobileAuthTokenResponse.class);
    }
    /**
     * Dispatched for 95008901. This is a pass-through with no bean-level check.
     */
    public ResponseEntity nonMemberRegisterAndLogin(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                NonMemberRegisterAndLoginResponse.class);
    }


    /**
     * Dispatched for 95009701. It applies the non-zero-result rule to UserSummaryInfoResponse.
     * getOtherUserSummary (95003801) is a separate pass-through handler.
     */
    public ResponseEntity getUserSummaryInfo(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                UserSummaryInfoResponse.class);
        UserSummaryInfoResponse userSummaryInfoResponse = (UserSummaryInfoResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && userSummaryInfoResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(userSummaryInfoResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95009301. It applies the same result rule.
     */
    public ResponseEntity updateUserImage(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                UpdateUserImageResponse.class);
        UpdateUserImageResponse updateUserImageResponse = (UpdateUserImageResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && updateUserImageResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(updateUserImageResponse.resultMessage);
        }
        return responseEntity;
    }
    /**
     * Dispatched for 95009401. It applies the same result rule, and getEncryptionKey (95003501) is
     * a different, unchecked handler.
     */
    public ResponseEntity getEncryptedToken(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                GetEncryptedTokenResponse.class);
        GetEncryptedTokenResponse getEncryptedTokenResponse = (GetEncryptedTokenResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && getEncryptedTokenResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(getEncryptedTokenResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95009501. It applies the same result rule.
     */
    public ResponseEntity thirdPartBindAndLogin(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                ThirdPartBindAndLoginResponse.class);
        ThirdPartBindAndLoginResponse thirdPartBindAndLoginResponse = (ThirdPartBindAndLoginResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && thirdPartBindAndLoginResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(thirdPartBindAndLoginResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95009101. It applies the same result rule, against ThirdPartLoginResponse.
     */
    public ResponseEntity loginThirdPart(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                ThirdPartLoginResponse.class);
        ThirdPartLoginResponse thirdPartLoginResponse = (ThirdPartLoginResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && thirdPartLoginResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(thirdPartLoginResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95009201. It applies the same result rule.
     */
    public ResponseEntity loginByDynamicPassword(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                LoginByDynamicPasswordResponse.class);
        LoginByDynamicPasswordResponse loginByDynamicPasswordResponse = (LoginByDynamicPasswordResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && loginByDynamicPasswordResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(loginByDynamicPasswordResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95009601. It applies the same result rule.
     */
    public ResponseEntity authenticateThirdPart(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                ThirdPartAuthenticateResponse.class);
        ThirdPartAuthenticateResponse thirdPartAuthenticateResponse = (ThirdPartAuthenticateResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && thirdPartAuthenticateResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(thirdPartAuthenticateResponse.resultMessage);
        }
        return responseEntity;
    }
    /**
     * Dispatched for 95301001, the only code outside the 950xxxxx and 951xxxxx ranges. A non-zero
     * result marks the entity failed.
     */
    public ResponseEntity getNewMessageCount(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                NewMessageCountResponse.class);
        NewMessageCountResponse newMessageCountResponse = (NewMessageCountResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && newMessageCountResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(newMessageCountResponse.resultMessage);
        }
        return responseEntity;
    }


    /**
     * Dispatched for 95000101. This is a pass-through.
     */
    public ResponseEntity addActionLog(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                ActionLogAddResponse.class);
    }

    /**
     * Dispatched for 95000201. This is a pass-through.
     */
    public ResponseEntity addClientLog(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherClientLogAddResponse.class);
    }

    /**
     * Dispatched for 95000301. This is a pass-through.
     */
    public ResponseEntity addFeedback(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherFeedbackAddResponse.class);
    }

    /**
     * Dispatched for 95000401. Here result is a boolean, so failure means false rather than
     * non-zero.
     */
    public ResponseEntity sendShortMessage(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                OtherShortMessageSendResponse.class);
        OtherShortMessageSendResponse otherShortMessageSendResponse = (OtherShortMessageSendResponse)(responseEntity.getResponseBean());
        // Example: state "0" with result false becomes state "1", code 10001, and info from
        // resultMessage. State "0" with result true is left unchanged.
        if (responseEntity.getResponseState().equals("0") && !otherShortMessageSendResponse.result) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(otherShortMessageSendResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95000501. This is a pass-through.
     */
    public ResponseEntity generateClientId(RequestEntity requestEntity) {
        return ServiceRequestExecutor.execute(requestEntity,
                OtherClientIDGenerateResponse.class);
    }

    /**
     * Dispatched for 95001901. It is separate from syncHotelHotData, which is reached through
     * 95100201.
     */
    public ResponseEntity syncHotelHotMetroData(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherHotelHotMetroDataSynchronizeResponse.class);
    }

    /**
     * Dispatched for 95002001. The request bean must be an OtherUpdateCheckRequest, or the cast
     * throws ClassCastException before any call. serviceVersion is overwritten with 1 on the
     * caller's own bean, so any value the caller set is lost and the bean stays changed afterward.
     */
    public ResponseEntity checkUpdate(RequestEntity requestEntity){
        ((OtherUpdateCheckRequest)(requestEntity.getRequestBean())).serviceVersion = 1;
        return ServiceRequestExecutor.execute(requestEntity,
                OtherUpdateCheckResponse.class);
    }

    /**
     * Synchronized on the shared instance, the same lock as syncSubnetMaskData.
     */
    public synchronized ResponseEntity searchSubnetMask(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherSubnetMaskSearchResponse.class);
    }

    /**
     * Dispatched for 95003001. It applies the non-zero-result rule to OtherUserLoginResponse.
     */
    public ResponseEntity loginOtherUser(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                OtherUserLoginResponse.class);
        OtherUserLoginResponse otherUserLoginResponse = (OtherUserLoginResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && otherUserLoginResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(otherUserLoginResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95003101. It returns without a bean check, unlike registerNonmember.
     */
    public ResponseEntity registerOtherUser(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherUserRegisterResponse.class);
    }

    /**
     * Dispatched for 95003201. Like sendShortMessage, its result is a boolean, so false marks the
     * entity failed with code 10001.
     */
    public ResponseEntity modifyOtherUser(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                OtherUserModifyResponse.class);
        OtherUserModifyResponse otherUserModifyResponse = (OtherUserModifyResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && !otherUserModifyResponse.result) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(otherUserModifyResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95003301. It applies the non-zero-result rule.
     */
    public ResponseEntity changePassword(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                OtherPasswordChangeResponse.class);
        OtherPasswordChangeResponse otherPasswordChangeResponse = (OtherPasswordChangeResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && otherPasswordChangeResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(otherPasswordChangeResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95003401. It applies the non-zero-result rule.
     */
    public ResponseEntity getPassword(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                OtherPasswordGetResponse.class);
        OtherPasswordGetResponse otherPasswordGetResponse = (OtherPasswordGetResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && otherPasswordGetResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(otherPasswordGetResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95003701. It applies the non-zero-result rule.
     */
    public ResponseEntity registerNonmember(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity,
                OtherNonmemberRegisterResponse.class);
        OtherNonmemberRegisterResponse otherNonmemberRegisterResponse = (OtherNonmemberRegisterResponse)(responseEntity.getResponseBean());
        if (responseEntity.getResponseState().equals("0") && otherNonmemberRegisterResponse.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(10001);
            responseEntity.setErrorInfo(otherNonmemberRegisterResponse.resultMessage);
        }
        return responseEntity;
    }

    /**
     * Dispatched for 95003801. This is a pass-through.
     */
    public ResponseEntity getOtherUserSummary(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherUserSummaryResponse.class);
    }

    /**
     * Dispatched for 95003501. This is a pass-through.
     */
    public ResponseEntity getEncryptionKey(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherEncryptionKeyGetResponse.class);
    }

    /**
     * Dispatched for 95003601. It returns without a bean check, unlike registerNonmember.
     */
    public ResponseEntity loginNonmember(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherNonmemberLoginResponse.class);
    }

    /**
     * Dispatched for 95001001, the first of the base-data sync handlers, all of which pass the
     * entity through unchanged.
     */
    public ResponseEntity syncCityData(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherCityDataSynchronizeResponse.class);
    }

    /**
     * Dispatched for 95001201.
     */
    public ResponseEntity syncAirlineData(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherAirlineDataSynchronizeResponse.class);
    }

    /**
     * Dispatched for 95001401.
     */
    public ResponseEntity syncAirportCityData(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherAirportCityDataSynchronizeResponse.class);
    }


    /**
     * Dispatched for 95001501.
     */
    public ResponseEntity syncTrainStationData(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherTrainStationDataSynchronizeResponse.class);
    }

    /**
     * Dispatched for 95001601.
     */
    public ResponseEntity syncCantonData(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherCantonDataSynchronizeResponse.class);
    }
    /**
     * Dispatched for 95001701.
     */
    public ResponseEntity syncIntlCityData(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherIntlCityDataSynchronizeResponse.class);
    }
    /**
     * Dispatched for 95001801.
     */
    public ResponseEntity syncNationData(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherNationDataSynchronizeResponse.class);
    }
    /**
     * Dispatched for 95001301, which falls numerically between the airline and airport-city codes.
     */
    public ResponseEntity syncCraftTypeData(RequestEntity requestEntity){
        return ServiceRequestExecutor.execute(requestEntity,
                OtherCraftTypeDataSynchronizeResponse.class);
    }

}
