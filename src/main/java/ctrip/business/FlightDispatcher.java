/*
 * Routes flight requests by the integer real service code in the request bean to handler methods,
 * each calling ServiceRequestExecutor.execute with the response bean class it expects. Some
 * handlers return the executor's entity as is; others, when the server code is "0", read a result
 * field from the bean and mark failure with server code "1", error 10001 and a message. The
 * failure test differs by handler: nonzero int, false boolean, or one specific value. dispatch
 * calls handlers through the singleton from getInstance, and a code with no case returns error
 * 91002.
 */
package ctrip.business;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.flightCommon.FlightADInfoSearchResponse;
import ctrip.business.flightCommon.FlightChangePaymentWayResponse;
import ctrip.business.flightCommon.FlightCompetitorPriceSearchResponse;
import ctrip.business.flightCommon.FlightCouponCheckResponse;
import ctrip.business.flightCommon.FlightFirstOrderCheckResponse;
import ctrip.business.flightCommon.FlightGetTempOrderInfoResponse;
import ctrip.business.flightCommon.FlightGiftDescriptionSearchResponse;
import ctrip.business.flightCommon.FlightModifyDetailInfoSearchResponse;
import ctrip.business.flightCommon.FlightModifyUserAgreeSubmitResponse;
import ctrip.business.flightCommon.FlightNearAirportSearchResponse;
import ctrip.business.flightCommon.FlightNoteSearchResponse;
import ctrip.business.flightCommon.FlightOrderCancelResponse;
import ctrip.business.flightCommon.FlightOrderModifyV2Response;
import ctrip.business.flightCommon.FlightPassengerOperateResponse;
import ctrip.business.flightCommon.FlightPassengerSearchResponse;
import ctrip.business.flightCommon.FlightPostProcessResponse;
import ctrip.business.flightCommon.FlightRepeatOrderCheckResponse;
import ctrip.business.flightCommon.FlightSimilarNearAirportSearchResponse;
import ctrip.business.flightCommon.FlightTicketUrgeTimesResponse;
import ctrip.business.flightCommon.FlightValidCouponListSearchResponse;
import ctrip.business.flightCommon.FlightVerityNumberSearchResponse;
import ctrip.business.train.TrainRecommendFlightResponse;

public class FlightDispatcher {

    /**
     * Created lazily by getInstance; dispatch reaches every handler through this field.
     */
    private static FlightDispatcher instance = null;

    private FlightDispatcher() {

    }

    /**
     * The first call creates the dispatcher; later calls return the same object.
     */
    public static FlightDispatcher getInstance() {
        if (instance == null) {
            instance = new FlightDispatcher();
        }
        return instance;
    }

    public ResponseEntity dispatch(RequestEntity request) {
        ResponseEntity ret;
        // An empty or non-numeric code throws NumberFormatException from Integer.parseInt, which
        // dispatch does not catch.
        int serviceCode = Integer.parseInt(request.getRequestBean().getRealServiceCode());
        switch (serviceCode) {
            case 13001201:
                ret = instance.flightRepeatOrderCheck(request);
                break;

            case 13001301:
                ret = instance.flightPassengerSearch(request);
                break;

            case 13001401:
                ret = instance.flightPassengerOperate(request);
                break;

            case 13001502:
                ret = instance.flightOrderModifyV2(request);
                break;

            case 13001601:
                ret = instance.flightGetTempOrderInfo(request);
                break;

            case 13001701:
                ret = instance.flightChangePaymentWay(request);
                break;

            case 13001901:
                ret = instance.flightTicketUrgeTimes(request);
                break;

            case 13002001:
                ret = instance.flightFirstOrderCheck(request);
                break;

            case 13002101:
                ret = instance.flightPostProcess(request);
                break;

            case 13002301:
                ret = instance.flightValidCouponListSearch(request);
                break;

            case 13002401:
                ret = instance.flightCouponCheck(request);
                break;

            case 13002501:
                ret = instance.flightSimilarNearAirportSearch(request);
                break;

            case 13002601:
                ret = instance.flightNearAirportSearch(request);
                break;

            case 13002701:
                ret = instance.flightModifyDetailInfoSearch(request);
                break;

            case 13002801:
                ret = instance.flightModifyUserAgreeSubmit(request);
                break;

            case 13003001:
                ret = instance.flightADInfoSearch(request);
                break;

            case 13003201:
                ret = instance.flightVerityNumberSearch(request);
                break;

            case 13003401:
                ret = instance.flightOrderCancel(request);
                break;

            // This flight code maps to a handler that executes with a response class from the
            // train package.
            case 13003801:
                ret = instance.trainRecommendFlight(request);
                break;

            case 13003901:
                ret = instance.flightGiftDescriptionSearch(request);
                break;

            case 13004001:
                ret = instance.flightNoteSearch(request);
                break;

            case 13004101:
                ret = instance.flightCompetitorPriceSearch(request);
                break;

            // Unmatched codes execute nothing and get server code "1", error 91002 and its text
            // from ErrorMessages.
            default:
                ret = ResponseEntity.getInstance();
                ret.setServerCode("1");
                ret.setErrorCode(91002);
                ret.setErrorInfo(ErrorMessages.getErrorMessage(91002));
                break;
        }
        return ret;
    }

    /**
     * Returns the entity with fields exactly as execute set them, whatever value the bean's result
     * holds.
     */
    public ResponseEntity flightCompetitorPriceSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightCompetitorPriceSearchResponse.class);
        FlightCompetitorPriceSearchResponse response = (FlightCompetitorPriceSearchResponse) ret
                .getResponseBean();
        if (ret.getServerCode().equals("0") && response.result != 0) {

            return ret;
        }
        return ret;
    }

    /**
     * Pass-through handler: no field of the returned bean is inspected.
     */
    public ResponseEntity flightNoteSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightNoteSearchResponse.class);
        return ret;
    }

    public ResponseEntity flightGiftDescriptionSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightGiftDescriptionSearchResponse.class);
        return ret;
    }

    public ResponseEntity flightOrderCancel(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightOrderCancelResponse.class);
        FlightOrderCancelResponse response = (FlightOrderCancelResponse) ret.getResponseBean();
        // A nonzero result on a server code "0" reply, for example 1, becomes server code "1" with
        // error 10001 and resultMessage as error info.
        if (ret.getServerCode().equals("0") && response.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(response.resultMessage);
            return ret;
        }
        return ret;
    }

    public ResponseEntity flightVerityNumberSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightVerityNumberSearchResponse.class);
        FlightVerityNumberSearchResponse temp = (FlightVerityNumberSearchResponse) ret.getResponseBean();
        // Same failure rule as flightOrderCancel: nonzero result gives error 10001 with the bean's
        // resultMessage.
        if (ret.getServerCode().equals("0") && temp.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(temp.resultMessage);
            return ret;
        }
        return ret;
    }

    /**
     * Pass-through handler; the executor's entity is returned unchanged.
     */
    public ResponseEntity flightADInfoSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightADInfoSearchResponse.class);
        return ret;
    }

    /**
     * Pass-through handler; any failure inside the bean is left for the caller to read.
     */
    public ResponseEntity flightValidCouponListSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightValidCouponListSearchResponse.class);
        return ret;
    }

    public ResponseEntity flightModifyUserAgreeSubmit(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightModifyUserAgreeSubmitResponse.class);
        FlightModifyUserAgreeSubmitResponse response = (FlightModifyUserAgreeSubmitResponse) ret
                .getResponseBean();
        // Nonzero result on server code "0" becomes server code "1", error 10001 and the bean's
        // resultMessage.
        if (ret.getServerCode().equals("0") && response.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(response.resultMessage);
            return ret;
        }
        return ret;
    }

    /**
     * Pass-through handler with no result check.
     */
    public ResponseEntity flightModifyDetailInfoSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightModifyDetailInfoSearchResponse.class);
        return ret;
    }

    public ResponseEntity flightNearAirportSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightNearAirportSearchResponse.class);
        FlightNearAirportSearchResponse response = (FlightNearAirportSearchResponse) ret.getResponseBean();
        // Failure here sets error info to an empty string instead of a message from the bean.
        if (ret.getServerCode().equals("0") && response.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo("");
            return ret;
        }
        return ret;
    }

    /**
     * Pass-through handler; the entity comes straight from the executor.
     */
    public ResponseEntity flightSimilarNearAirportSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightSimilarNearAirportSearchResponse.class);
        return ret;
    }

    public ResponseEntity flightCouponCheck(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightCouponCheckResponse.class);
        FlightCouponCheckResponse temp = (FlightCouponCheckResponse) ret.getResponseBean();
        // A nonzero result, for example 2, becomes server code "1" with error 10001 and the bean's
        // resultMessage.
        if (ret.getServerCode().equals("0") && temp.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(temp.resultMessage);
            return ret;
        }
        return ret;
    }

    public ResponseEntity flightPostProcess(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightPostProcessResponse.class);
        FlightPostProcessResponse response = (FlightPostProcessResponse) ret.getResponseBean();
        // Same nonzero-result failure rule, carrying resultMessage into error info.
        if (ret.getServerCode().equals("0") && response.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(response.resultMessage);
            return ret;
        }
        return ret;
    }

    /**
     * Pass-through handler; no field of the returned bean is checked.
     */
    public ResponseEntity flightRepeatOrderCheck(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightRepeatOrderCheckResponse.class);
        return ret;
    }

    /**
     * Pass-through handler returning the executor's entity unchanged.
     */
    public ResponseEntity flightPassengerSearch(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightPassengerSearchResponse.class);
        return ret;
    }

    public ResponseEntity flightPassengerOperate(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightPassengerOperateResponse.class);
        FlightPassengerOperateResponse response = (FlightPassengerOperateResponse) ret
                .getResponseBean();
        // Here result is a boolean: false on a server code "0" reply marks failure with error
        // 10001 and resultMessage.
        if (ret.getServerCode().equals("0") && !(response.result)) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(response.resultMessage);
            return ret;
        }
        return ret;
    }

    public ResponseEntity flightOrderModifyV2(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightOrderModifyV2Response.class);
        FlightOrderModifyV2Response response = (FlightOrderModifyV2Response) ret.getResponseBean();
        // Only result equal to 4 counts as failure; 0, 1 or any other value returns the entity
        // unchanged.
        if (ret.getServerCode().equals("0") && response.result == 4) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(response.resultMessage);
            return ret;
        }
        return ret;
    }

    /**
     * Pass-through handler with no result check.
     */
    public ResponseEntity flightGetTempOrderInfo(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightGetTempOrderInfoResponse.class);
        return ret;
    }

    public ResponseEntity flightChangePaymentWay(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightChangePaymentWayResponse.class);
        FlightChangePaymentWayResponse temp = (FlightChangePaymentWayResponse) ret.getResponseBean();
        // Nonzero result becomes server code "1", error 10001 and the bean's resultMessage.
        if (ret.getServerCode().equals("0") && temp.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(temp.resultMessage);
            return ret;
        }
        return ret;
    }

    /**
     * Pass-through handler returning the executor's entity unchanged.
     */
    public ResponseEntity flightFirstOrderCheck(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightFirstOrderCheckResponse.class);
        return ret;
    }

    public ResponseEntity flightTicketUrgeTimes(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                FlightTicketUrgeTimesResponse.class);
        FlightTicketUrgeTimesResponse temp = (FlightTicketUrgeTimesResponse) ret.getResponseBean();
        // Nonzero result on a server code "0" reply becomes server code "1" with error 10001 and
        // resultMessage.
        if (ret.getServerCode().equals("0") && temp.result != 0) {
            ret.setServerCode("1");
            ret.setErrorCode(10001);
            ret.setErrorInfo(temp.resultMessage);
            return ret;
        }
        return ret;
    }

    /**
     * Pass-through handler using a train-package response class.
     */
    public ResponseEntity trainRecommendFlight(RequestEntity request) {
        ResponseEntity ret = ServiceRequestExecutor.execute(request,
                TrainRecommendFlightResponse.class);
        return ret;
    }
}
