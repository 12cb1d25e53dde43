/*
 * Routes basic-service requests to handler methods by the numeric real service code in the request
 * bean, then turns failures reported inside the response bean into error state on the
 * ResponseEntity. dispatch parses the code and calls a handler through the singleton from
 * getInstance. Each handler runs ServiceRequestExecutor.execute with the response bean class it
 * expects. Handlers that inspect a result field do so only when the server code is "0", and mark
 * failure by setting server code "1", usually with error code 10001 and a message from the bean. A
 * code with no case gets error 91002 and no request is executed.
 */
package ctrip.business;

import ctrip.business.basic.AddSmartTripResponse;
import ctrip.business.basic.BasicOrderCancelRequest;
import ctrip.business.basic.BasicOrderCancelResponse;
import ctrip.business.basic.CustomerVOIPSearchResponse;
import ctrip.business.basic.DeleteSmartTripResponse;
import ctrip.business.basic.DiscoverySearchResponse;
import ctrip.business.basic.GetPOIFavoriteListResponse;
import ctrip.business.basic.ParseAddSmartTripResponse;
import ctrip.business.basic.ParseSMSResponse;
import ctrip.business.basic.RecommendPOIResponse;
import ctrip.business.basic.SuggestHotelSearchResponse;
import ctrip.business.basic.SuggestPoiSearchResponse;
import ctrip.business.basic.UpdateSmartTripResponse;
import ctrip.business.basic.UserTravelSearchResponse;
import ctrip.business.basic.VoiceSearchResponse;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;

public class BasicServiceDispatcher {

    /**
     * Created lazily by getInstance; dispatch calls every handler through this field rather than
     * through this.
     */
    private static BasicServiceDispatcher instance = null;

    private BasicServiceDispatcher() {

    }

    /**
     * The first call creates the dispatcher and later calls return the same object.
     */
    public static BasicServiceDispatcher getInstance() {
        if (instance == null) {
            instance = new BasicServiceDispatcher();
        }
        return instance;
    }

    public ResponseEntity dispatch(RequestEntity request) {
        ResponseEntity ret;
        // The code must be a decimal integer string; empty or non-numeric text makes
        // Integer.parseInt throw NumberFormatException, which dispatch does not catch.
        int serviceCode = Integer.parseInt(request.getRequestBean().getRealServiceCode());
        switch (serviceCode) {
            case 30100101:
                ret = instance.cancelBasicOrder(request);
                break;
            case 30100301:
                ret = instance.voiceSearch(request);
                break;
            case 30200101:
                ret = instance.customerVoipSearch(request);
                break;
            case 30300101:
                ret = instance.userTravelSearch(request);
                break;
            case 30300201:
                ret = instance.addSmartTrip(request);
                break;
            case 30300202:
                ret = instance.deleteSmartTrip(request);
                break;
            case 30300301:
                ret = instance.parseSms(request);
                break;
            case 30300302:
                ret = instance.parseAddSmartTrip(request);
                break;
            case 30300401:
                ret = instance.getPoiFavoriteList(request);
                break;
            case 30300402:
                ret = instance.suggestPoiSearch(request);
                break;
            case 30300403:
                ret = instance.recommendPoi(request);
                break;
            case 30300404:
                ret = instance.suggestHotelSearch(request);
                break;
            case 30300501:
                ret = instance.discoverySearch(request);
                break;
            case 30300601:
                ret = instance.updateSmartTrip(request);
                break;
            // An unmatched code gets an entity from ResponseEntity.getInstance, marked with server
            // code "1" and error 91002, with text looked up in ErrorMessages.
            default:
                ret = ResponseEntity.getInstance();
                ret.setServerCode("1");
                ret.setErrorCode(91002);
                ret.setErrorInfo(ErrorMessages.getErrorMessage(91002));
                break;
        }
        return ret;
    }

    public ResponseEntity discoverySearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request, DiscoverySearchResponse.class);
        DiscoverySearchResponse response = (DiscoverySearchResponse) ret.getResponseBean();
        // A nonzero result, for example 1, on a server code "0" reply becomes server code "1" with
        // error 10001 and the bean's message; result 0 or a failed server code returns the entity
        // as execute built it.
        if (ret.getServerCode().equals("0") && response.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(response.message);
            return ret;
        }
        return ret;
    }

    /**
     * Declared synchronized, so concurrent cancels on the shared instance run one at a time,
     * unlike the other handlers here.
     */
    public synchronized ResponseEntity cancelBasicOrder(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request, BasicOrderCancelResponse.class);
        BasicOrderCancelResponse response = (BasicOrderCancelResponse) ret.getResponseBean();
        BasicOrderCancelRequest cancelRequest = (BasicOrderCancelRequest) request.getRequestBean();
        // Here result is a boolean: false sets server code "1" and resultMessage as error info,
        // but leaves the error code as execute set it.
        if (ret.getServerCode().equals("0") && !response.result) {
            ret.setServerCode("1");
            ret.setErrorInfo(response.resultMessage);
            return ret;
        }
        return ret;
    }

    public ResponseEntity updateSmartTrip(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request, UpdateSmartTripResponse.class);
        UpdateSmartTripResponse response = (UpdateSmartTripResponse) ret.getResponseBean();
        // This bean's failure text is read from errorMessage rather than message or resultMessage.
        if (ret.getServerCode().equals("0") && response.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(response.errorMessage);
            return ret;
        }
        return ret;
    }

    public ResponseEntity voiceSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request, VoiceSearchResponse.class);
        VoiceSearchResponse response = (VoiceSearchResponse) ret.getResponseBean();
        // Only resultCode equal to 1 counts as failure; 0 or 2, for instance, pass through
        // unchanged.
        if (ret.getServerCode().equals("0")
                && response.resultCode == 1) {
            ret.setServerCode("1");
            ret.setErrorInfo(response.resultMessage);
            ret.setErrorCode(10001);
            return ret;
        }
        return ret;
    }

    /**
     * No result field is examined, so any failure inside the bean is left for the caller to read.
     */
    public ResponseEntity customerVoipSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                CustomerVOIPSearchResponse.class);
        return ret;
    }

    public ResponseEntity userTravelSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor
                .execute(request, UserTravelSearchResponse.class);
        UserTravelSearchResponse temp = (UserTravelSearchResponse) ret.getResponseBean();
        // Failure sets error info to an empty string instead of a message from the bean.
        if (ret.getServerCode().equals("0") && temp.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo("");
            return ret;
        }
        return ret;
    }

    public ResponseEntity addSmartTrip(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request, AddSmartTripResponse.class);
        AddSmartTripResponse temp = (AddSmartTripResponse) ret.getResponseBean();
        // Results 0, 2 and 3 are all accepted; result 2 returns the entity unchanged, while 1 or 4
        // becomes server code "1" with error 10001.
        if (ret.getServerCode().equals("0") && temp.result != 0 && temp.result != 2
                && temp.result != 3) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(temp.resultMessage);
            return ret;
        }
        return ret;
    }

    public ResponseEntity deleteSmartTrip(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request, DeleteSmartTripResponse.class);
        DeleteSmartTripResponse temp = (DeleteSmartTripResponse) ret.getResponseBean();
        if (ret.getServerCode().equals("0") && temp.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(temp.message);
            return ret;
        }
        return ret;
    }

    public ResponseEntity parseSms(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request, ParseSMSResponse.class);
        ParseSMSResponse temp = (ParseSMSResponse) ret.getResponseBean();
        // Failure sets server code and error code only; error info keeps whatever value execute
        // left on the entity.
        if (ret.getServerCode().equals("0") && temp.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            return ret;
        }
        return ret;
    }

    public ResponseEntity parseAddSmartTrip(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                ParseAddSmartTripResponse.class);
        ParseAddSmartTripResponse temp = (ParseAddSmartTripResponse) ret.getResponseBean();
        if (ret.getServerCode().equals("0") && temp.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(temp.resultMessage);
            return ret;
        }
        return ret;
    }

    /**
     * Pass-through handler: the executor's entity is returned with no check on the bean's
     * contents.
     */
    public ResponseEntity getPoiFavoriteList(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                GetPOIFavoriteListResponse.class);
        return ret;
    }

    public ResponseEntity suggestPoiSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request, SuggestPoiSearchResponse.class);
        return ret;
    }

    public ResponseEntity recommendPoi(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request, RecommendPOIResponse.class);
        RecommendPOIResponse temp = (RecommendPOIResponse) ret.getResponseBean();
        // A nonzero result marks failure with error 10001 and empty error info.
        if (ret.getServerCode().equals("0") && temp.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo("");
            return ret;
        }
        return ret;
    }

    public ResponseEntity suggestHotelSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                SuggestHotelSearchResponse.class);
        SuggestHotelSearchResponse temp = (SuggestHotelSearchResponse) ret.getResponseBean();
        // Same rule as recommendPoi: nonzero result on server code "0" gives error 10001 with
        // empty info.
        if (ret.getServerCode().equals("0") && temp.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo("");
            return ret;
        }
        return ret;
    }
}
