/*
 * Routes hotel requests by numeric service code to per-operation handlers. Each handler runs
 * ServiceRequestExecutor.execute with the response class its operation expects. dispatch parses
 * the request bean's real service code and switches over the known codes; a code with no case gets
 * a new ResponseEntity in state "1" with error code 91002. Most handlers return the executor's
 * response untouched. The rest cast the response bean to its concrete type and, when the executor
 * left state "0", apply an operation-specific test on result or resultCode that can rewrite the
 * response to state "1" with error code 10001. The router is a single, lazily created object
 * reached through getInstance.
 */
package ctrip.business;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.hotel.DetailPageTagServiceSearchResponse;
import ctrip.business.hotel.DistrictExpoInfoSearchResponse;
import ctrip.business.hotel.GetHotelConfirmInfoResponse;
import ctrip.business.hotel.GetMyWaitCommentHotelOrderCountResponse;
import ctrip.business.hotel.HotelBookCheckResponse;
import ctrip.business.hotel.HotelBussinessDataSearchResponse;
import ctrip.business.hotel.HotelCityDataSynchronizeResponse;
import ctrip.business.hotel.HotelClassificationSearchResponse;
import ctrip.business.hotel.HotelCommentKeywordSearchResponse;
import ctrip.business.hotel.HotelCommentSearchResponse;
import ctrip.business.hotel.HotelCommentSubmitResponse;
import ctrip.business.hotel.HotelCommentUsefulSubmitResponse;
import ctrip.business.hotel.HotelConditionSearchResponse;
import ctrip.business.hotel.HotelCouponValidationResponse;
import ctrip.business.hotel.HotelDetailSearchV2Response;
import ctrip.business.hotel.HotelEventQueryResponse;
import ctrip.business.hotel.HotelFavorListSearchV2Response;
import ctrip.business.hotel.HotelFavorOperateResponse;
import ctrip.business.hotel.HotelFavoriteStatSearchResponse;
import ctrip.business.hotel.HotelHotDataSynchronizeResponse;
import ctrip.business.hotel.HotelHotLandmarkResponse;
import ctrip.business.hotel.HotelHotMetroDataSynchronizeResponse;
import ctrip.business.hotel.HotelKeywordAutoCompleteResponse;
import ctrip.business.hotel.HotelListSearchV2Response;
import ctrip.business.hotel.HotelModuleConfigSearchResponse;
import ctrip.business.hotel.HotelOrderActionResponse;
import ctrip.business.hotel.HotelOrderAmountCalculationResponse;
import ctrip.business.hotel.HotelOrderAndUIDCheckResponse;
import ctrip.business.hotel.HotelOrderCancelResponse;
import ctrip.business.hotel.HotelOrderCommentRuleSearchResponse;
import ctrip.business.hotel.HotelOrderDetailSearchResponse;
import ctrip.business.hotel.HotelOrderListSearchResponse;
import ctrip.business.hotel.HotelRebateSubmitResponse;
import ctrip.business.hotel.HotelRecommendListSearchResponse;
import ctrip.business.hotel.HotelVoiceSearchResponse;
import ctrip.business.hotel.HotelZoneMetroSearchResponse;
import ctrip.business.hotel.InvoiceDeliveryFeeMergeCheckResponse;
import ctrip.business.hotel.NearbyAttractionsRecommendSearchResponse;
import ctrip.business.hotel.NearbyFacilitySearchV2Response;
import ctrip.business.hotel.NoshowSelfReviewResponse;
import ctrip.business.hotel.OutlandHotelOrderInfoLoadResponse;
import ctrip.business.hotel.RecommendProductForBUSearchResponse;
import ctrip.business.hotel.ReminderOrderResponse;
import ctrip.business.hotel.SearchPageTagServiceResponse;
import ctrip.business.hotel.TimeZoneSearchResponse;
import ctrip.business.hotel.VendorComparativeInfoSearchResponse;

/**
 * 酒店业务请求分发类
 *
 */
public class HotelRequestRouter {
	
	/**
	 * The one shared router. It stays null until getInstance first runs, and afterwards dispatch
	 * calls every handler through it.
	 */
	private static HotelRequestRouter instance;
	
	/**
	 * Private, so getInstance is the only source of routers.
	 */
	private HotelRequestRouter() {
		
	}
	
	/**
	 * Creates the router on the first call and hands back the same object on every later call.
	 */
	public static HotelRequestRouter getInstance() {
		
		if(instance == null) {
			instance = new HotelRequestRouter();
		}
		return instance;
	}
	
	/**
	 * Maps each known service code to exactly one handler. To add an operation, add both a case
	 * here and a handler method; otherwise its code lands in the default error branch.
	 */
	public ResponseEntity dispatch(RequestEntity requestEntity) {
		ResponseEntity response = null;
		// A code that is null or not a decimal integer makes Integer.parseInt throw
		// NumberFormatException before any routing happens.
		int servicecode = Integer.parseInt(requestEntity.getRequestBean().getRealServiceCode());
		// The cases are not in numeric order, but the switch matches by value, so their order does
		// not change the outcome. For example, "15101501" parses to 15101501 and runs orderCancel.
		switch(servicecode) {
			case 15100002:
				response = instance.conditionSearch(requestEntity);
				break;
			case 15100102:
				response = instance.listSearchV2(requestEntity);
				break;
			case 15100202:
				response = instance.detailSearchV2(requestEntity);
				break;
			case 15100301:
				response = instance.recommendListSearch(requestEntity);
				break;
			case 15101301:
				response = instance.orderListSearch(requestEntity);
				break;
			case 15101401:
				response = instance.orderDetailSearch(requestEntity);
				break;
			case 15101501:
				response = instance.orderCancel(requestEntity);
				break;
			case 15101601:
				response = instance.commentSearch(requestEntity);
				break;
			case 15101701:
				response = instance.commentSubmit(requestEntity);
				break;
			case 15101801:
				response = instance.outlandOrderInfoLoad(requestEntity);
				break;
			case 15102001:
				response = instance.keywordAutoComplete(requestEntity);
				break;
			case 15020102:
				response = instance.bookCheck(requestEntity);
				break;
			case 15002802:
				response = instance.favorOperate(requestEntity);
				break;
			case 15003001:
				response = instance.eventQuery(requestEntity);
				break;
			case 15003101:
				response = instance.hotLandmark(requestEntity);
				break;
			case 15003301:
				response = instance.classificationSearch(requestEntity);
				break;
			case 15003401:
				response = instance.reminderOrder(requestEntity);
				break;
			case 15003501:
				response = instance.nearbyFacilitySearchV2(requestEntity);
				break;
			case 15003601:
				response = instance.nearbyAttractionsRecommendSearch(requestEntity);
				break;
            case 15003701:
                response = instance.invoiceDeliveryFeeMergeCheck(requestEntity);
                break;
            case 15003801:
                response = instance.orderAmountCalculation(requestEntity);
                break;
            case 15003901:
                response = instance.noshowSelfReview(requestEntity);
                break;
            case 15004001:
                response = instance.orderAction(requestEntity);
                break;
            case 15004101:
                response = instance.orderCommentRuleSearch(requestEntity);
                break;
			case 15004301:
			    response = instance.orderAndUIDCheck(requestEntity);
			    break;
			case 15004401:
				response = instance.recommendProductForBU(requestEntity);
				break;
			case 15004601:
				response = instance.favoriteStatSearch(requestEntity);
				break;
			case 15004701:
				response = instance.favorListSearchV2(requestEntity);
				break;
			case 15004801:
				response = instance.rebateSubmit(requestEntity);
				break;
			case 15004901:
				response = instance.voiceSearch(requestEntity);
				break;
			// The neighbouring codes 15005001, 15005002 and 15005003 go to three different
			// handlers. A code must match a case exactly; there is no matching by range or prefix.
			case 15005001:
				response = instance.districtExpoInfoSearch(requestEntity);
				break;
			case 15005002:
				response = instance.searchPageTagService(requestEntity);
				break;
			case 15005003:
				response = instance.detailPageTagService(requestEntity);
				break;
			case 15005101:
				response = instance.couponValidation(requestEntity);
				break;
			case 15005201:
				response = instance.zoneMetroSearch(requestEntity);
				break;
			case 15005301:
				response = instance.commentUsefulSubmit(requestEntity);
				break;
            case 15005501:
                response = instance.commentKeywordSearch(requestEntity);
                break;
            case 15005601:
                response = instance.moduleConfigSearch(requestEntity);
                break;
			case 15005801:
				response = instance.timeZoneSearch(requestEntity);
				break;
			case 15005901:
				response = instance.vendorComparativeInfoSearch(requestEntity);
				break;
			case 15901701:
				response = instance.getMyWaitCommentHotelOrderCount(requestEntity); 
				break;
			case 15901801:
				response = instance.getHotelConfirmInfo(requestEntity);
				break;
			case 15901901:
				response = instance.bussinessDataSearch(requestEntity);
				break;
			case 15902001:
				response = instance.cityDataSynchronize(requestEntity);
				break;
			case 15902101:
				response = instance.hotDataSynchronize(requestEntity);
				break;
            case 15902201:

                response = instance.hotMetroDataSynchronize(requestEntity);

            	break;

			default:
				//未知服务码
				response = ResponseEntity.getInstance();
				// Unknown codes never reach the executor. The response is built here with state
				// "1", error code 91002 and the message ErrorMessages returns for 91002.
				response.setResponseState("1");
				response.setErrorCode(91002);
				response.setErrorInfo(ErrorMessages.getErrorMessage(91002));
		}
		return response;
	}


	/**
	 * A pass-through handler: the executor's response is returned as it is, with no check on the
	 * bean. Handlers without a cast follow this same pattern.
	 */
	public ResponseEntity cityDataSynchronize(RequestEntity requestEntity) {
		ResponseEntity response  = ServiceRequestExecutor.execute(requestEntity, HotelCityDataSynchronizeResponse.class);;
		return response;
	}

	public ResponseEntity hotDataSynchronize(RequestEntity requestEntity) {
		ResponseEntity response  = ServiceRequestExecutor.execute(requestEntity, HotelHotDataSynchronizeResponse.class);;
		return response;
	}

    public ResponseEntity hotMetroDataSynchronize(RequestEntity requestEntity) {
        ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelHotMetroDataSynchronizeResponse.class);
        return response;
    }
	/**
	 * 走的搜索页标签服务的Service接口
	 */
	public ResponseEntity searchPageTagService(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity,  SearchPageTagServiceResponse.class);
		return response;
	}
	
	public ResponseEntity orderCommentRuleSearch(RequestEntity requestEntity) {
	    ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelOrderCommentRuleSearchResponse.class);
        // The cast runs whatever the state is. The bean's fields are read only when the state is
        // "0", because && short-circuits.
        HotelOrderCommentRuleSearchResponse realResponse = (HotelOrderCommentRuleSearchResponse)response.getResponseBean();
        // Failure here means resultCode equals 1. With state "0", resultCode 1 turns the response
        // into state "1" with code 10001 and the bean's resultMessage, while 0 or 2 leave it
        // unchanged. Each checking handler uses its own test, so copying one test into another
        // handler changes which values count as failure.
        if (response.getResponseState().equals("0") && realResponse.resultCode == 1) {
            response.setResponseState("1");
            response.setErrorCode(10001);
            response.setErrorInfo(realResponse.resultMessage);
        }
        return response;
	}


	public ResponseEntity detailPageTagService(RequestEntity requestEntity) {
				ResponseEntity response = ServiceRequestExecutor.execute(requestEntity,  DetailPageTagServiceSearchResponse.class);
		return response;
	}

	public ResponseEntity recommendProductForBU(RequestEntity requestEntity){
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity,  RecommendProductForBUSearchResponse.class);
		return response;
	}

	public ResponseEntity favoriteStatSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity,  HotelFavoriteStatSearchResponse.class);
		return response;
	}
	
	public ResponseEntity orderCancel(RequestEntity requestEntity) {
	    ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelOrderCancelResponse.class);
	    HotelOrderCancelResponse realResponse = (HotelOrderCancelResponse)response.getResponseBean();
	    // This is a boolean test. A false result under state "0" becomes state "1" with code 10001
	    // and resultMessage as the error info; a true result leaves the response as returned.
	    if (response.getResponseState().equals("0") && !realResponse.result) {
	        response.setResponseState("1");
            response.setErrorCode(10001);
            response.setErrorInfo(realResponse.resultMessage);
	    }
		return response;
	}

	public ResponseEntity favorListSearchV2(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity ,  HotelFavorListSearchV2Response.class);
		return response;
	}

	public ResponseEntity rebateSubmit(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity,  HotelRebateSubmitResponse.class);
		HotelRebateSubmitResponse realResponse = (HotelRebateSubmitResponse)response.getResponseBean();
		// Only 0 passes this integer test. resultCode 0 keeps state "0", while any other value,
		// such as 5 or -1, marks the response with state "1", code 10001 and the bean's message.
		if (response.getResponseState().equals("0") && realResponse.resultCode != 0) {
			response.setResponseState("1");
			response.setErrorCode(10001);
			response.setErrorInfo(realResponse.resultMessage);
		}
		return response;
	}

	public ResponseEntity orderAndUIDCheck(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelOrderAndUIDCheckResponse.class);
		HotelOrderAndUIDCheckResponse realResponse = (HotelOrderAndUIDCheckResponse)response.getResponseBean();
		// Uses the same non-zero resultCode test as rebateSubmit, applied to the order-and-UID
		// check bean.
		if (response.getResponseState().equals("0") && realResponse.resultCode != 0) {
			response.setResponseState("1");
			response.setErrorCode(10001);
			response.setErrorInfo(realResponse.resultMessage);
		}
		return response;
	}

	public ResponseEntity voiceSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelVoiceSearchResponse.class);
		HotelVoiceSearchResponse realResponse = (HotelVoiceSearchResponse)response.getResponseBean();
		// Uses the same non-zero resultCode test again, this time on the voice search bean.
		if (response.getResponseState().equals("0") && realResponse.resultCode != 0) {
			response.setResponseState("1");
			response.setErrorCode(10001);
			response.setErrorInfo(realResponse.resultMessage);
		}
		return response;
	}

	public ResponseEntity commentUsefulSubmit(RequestEntity requestEntity) {
				ResponseEntity response = ServiceRequestExecutor.execute(requestEntity,  HotelCommentUsefulSubmitResponse.class);
		return response;
	}

	public ResponseEntity zoneMetroSearch(RequestEntity requestEntity) {
				ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelZoneMetroSearchResponse.class);
		return response;
	}

	public ResponseEntity couponValidation(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelCouponValidationResponse.class);
		HotelCouponValidationResponse realResponse = (HotelCouponValidationResponse)response.getResponseBean();
        // Here 1 is the only passing value. With state "0", result 1 leaves the response alone,
        // while 0 or 2 rewrite it to state "1" with code 10001 and the bean's resultMessage.
        if (response.getResponseState().equals("0") && realResponse.result != 1) {
	        response.setResponseState("1");
            response.setErrorCode(10001);
            response.setErrorInfo(realResponse.resultMessage);
        }
		return response;
	}

	public ResponseEntity vendorComparativeInfoSearch(RequestEntity requestEntity) {
	    ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, VendorComparativeInfoSearchResponse.class);
		VendorComparativeInfoSearchResponse realResponse = (VendorComparativeInfoSearchResponse)response.getResponseBean();
        // This is the reverse of couponValidation: only result 1 counts as failure, so result 0 or
        // 2 leaves the response untouched.
        if (response.getResponseState().equals("0") && realResponse.result == 1) {
	        response.setResponseState("1");
            response.setErrorCode(10001);
            response.setErrorInfo(realResponse.resultMessage);
        }
		return response;
	}
	
	public ResponseEntity commentKeywordSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity,  HotelCommentKeywordSearchResponse.class);
		return response;
	}

    public ResponseEntity moduleConfigSearch(RequestEntity requestEntity) {
        ResponseEntity response = ServiceRequestExecutor.execute(requestEntity,  HotelModuleConfigSearchResponse.class);
        return response;
    }

    public ResponseEntity orderAmountCalculation(RequestEntity requestEntity) {
        ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelOrderAmountCalculationResponse.class);
        return response;
    }

    public ResponseEntity timeZoneSearch(RequestEntity requestEntity) {
        ResponseEntity response = ServiceRequestExecutor.execute(requestEntity,  TimeZoneSearchResponse.class);
        TimeZoneSearchResponse realResponse = (TimeZoneSearchResponse)response.getResponseBean();
        // Only result 0 passes. For example, result 2 under state "0" becomes state "1" with code
        // 10001 and the bean's message.
        if (response.getResponseState().equals("0") && realResponse.result != 0) {
            response.setResponseState("1");
            response.setErrorCode(10001);
            response.setErrorInfo(realResponse.resultMessage);
        }
        return response;
    }

    public ResponseEntity recommendListSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelRecommendListSearchResponse.class);
		return response;
	}
	
	public ResponseEntity orderListSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelOrderListSearchResponse.class);
		return response;
	}
	
	public ResponseEntity orderDetailSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelOrderDetailSearchResponse.class);
		return response;
	}
	
	public ResponseEntity commentSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelCommentSearchResponse.class);
		return response;
	}
	
	public ResponseEntity commentSubmit(RequestEntity requestEntity) {
	    ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelCommentSubmitResponse.class);
	    HotelCommentSubmitResponse realResponse = (HotelCommentSubmitResponse) response.getResponseBean();
	    // A false result on a response in state "0" is rewritten to state "1" with code 10001 and
	    // the bean's resultMessage.
	    if (response.getResponseState().equals("0") && !realResponse.result) {
	        response.setResponseState("1");
            response.setErrorCode(10001);
            response.setErrorInfo(realResponse.resultMessage);
	    }
		return response;
	}

	public ResponseEntity keywordAutoComplete(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelKeywordAutoCompleteResponse.class);
		return response;
	}

	public ResponseEntity outlandOrderInfoLoad(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, OutlandHotelOrderInfoLoadResponse.class);
		return response;
	}

	public ResponseEntity bookCheck(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelBookCheckResponse.class);
		return response;
	}

	public ResponseEntity listSearchV2(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelListSearchV2Response.class);
		return response;
	}

	public ResponseEntity detailSearchV2(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelDetailSearchV2Response.class);
		return response;
	}

	public ResponseEntity favorOperate(RequestEntity requestEntity) {
	    ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelFavorOperateResponse.class);
		// The bean is cast inline and only its boolean result is read. A false result sets state
		// "1" and code 10001, but this handler sets no error info here, unlike the other checking
		// handlers.
		if (response.getResponseState().equals("0") && !(((HotelFavorOperateResponse) response.getResponseBean()).result)) {
			response.setResponseState("1");
			response.setErrorCode(10001);
		}
		return response;
	}

	public ResponseEntity conditionSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelConditionSearchResponse.class);
		return response;
	}

	public ResponseEntity eventQuery(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelEventQueryResponse.class);
		return response;
	}

	public ResponseEntity hotLandmark(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelHotLandmarkResponse.class);
		return response;
	}

	public ResponseEntity reminderOrder(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, ReminderOrderResponse.class);
		return response;
	}

	public ResponseEntity classificationSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelClassificationSearchResponse.class);
		return response;
	}

	public ResponseEntity getHotelConfirmInfo(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, GetHotelConfirmInfoResponse.class);
		return response;
	}

	public ResponseEntity getMyWaitCommentHotelOrderCount(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, GetMyWaitCommentHotelOrderCountResponse.class);
		return response;
	}

	public ResponseEntity nearbyFacilitySearchV2(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, NearbyFacilitySearchV2Response.class);
		return response;
	}

    public ResponseEntity invoiceDeliveryFeeMergeCheck(RequestEntity requestEntity) {
        ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, InvoiceDeliveryFeeMergeCheckResponse.class);
        InvoiceDeliveryFeeMergeCheckResponse realResponse = (InvoiceDeliveryFeeMergeCheckResponse)response.getResponseBean();
        // Only result 2 counts as failure. Result 0 or 1 keeps state "0", while result 2 sets
        // state "1", code 10001 and the bean's resultMessage.
        if (response.getResponseState().equals("0") && realResponse.result == 2) {
            response.setResponseState("1");
            response.setErrorCode(10001);
            response.setErrorInfo(realResponse.resultMessage);
        }
        return response;
    }

	public ResponseEntity districtExpoInfoSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, DistrictExpoInfoSearchResponse.class);
		return response;
	}

	public ResponseEntity nearbyAttractionsRecommendSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, NearbyAttractionsRecommendSearchResponse.class);
		return response;
	}
    public ResponseEntity noshowSelfReview(RequestEntity requestEntity) {
        ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, NoshowSelfReviewResponse.class);
        NoshowSelfReviewResponse realResponse = (NoshowSelfReviewResponse)response.getResponseBean();
        // This is a boolean test. A false result under state "0" becomes state "1" with code 10001
        // and the bean's message.
        if (response.getResponseState().equals("0") && !realResponse.result) {
            response.setResponseState("1");
            response.setErrorCode(10001);
            response.setErrorInfo(realResponse.resultMessage);
        }
        return response;
    }

    public ResponseEntity orderAction(RequestEntity requestEntity) {
        ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelOrderActionResponse.class);
        HotelOrderActionResponse realResponse = (HotelOrderActionResponse)response.getResponseBean();
        // Uses the same boolean test, applied to the order action bean.
        if (response.getResponseState().equals("0") && !realResponse.result) {
            response.setResponseState("1");
            response.setErrorCode(10001);
            response.setErrorInfo(realResponse.resultMessage);
        }
        return response;
    }

    /**
     * A pass-through handler like the other uncast ones: the executor's response is returned
     * without inspecting the bean.
     */
    public ResponseEntity bussinessDataSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelBussinessDataSearchResponse.class);
		return response;
	}
 
}
