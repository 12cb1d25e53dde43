/*
 * Routes member-account requests to one handler per numeric service code and returns that
 * handler's ResponseEntity. dispatch parses the request bean's real service code and switches on
 * it. Each handler passes the request to ServiceRequestExecutor.execute along with the response
 * class it expects. Some handlers then cast the response bean and test its result field; if the
 * executor left state "0" but the bean reports failure, they rewrite the response to state "1"
 * with error code 10001 and the bean's resultMessage. A code with no case gets a new
 * ResponseEntity carrying error code 91002, and the single router is created lazily by
 * getInstance.
 */
package ctrip.business;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.system.ActiveiPhoneAppResponse;
import ctrip.business.system.CustomerAddressOperateResponse;
import ctrip.business.system.CustomerAddressSearchResponse;
import ctrip.business.system.CustomerCouponSearchResponse;
import ctrip.business.system.CustomerNearbyAutoNaviSearchResponse;
import ctrip.business.system.CustomerNonTravelOrderSearchResponse;
import ctrip.business.system.CustomerNoticeSearchResponse;
import ctrip.business.system.CustomerNotificationPushResponse;
import ctrip.business.system.CustomerPassengerOperateResponse;
import ctrip.business.system.CustomerPassengerSearchResponse;
import ctrip.business.system.CustomerTicketVerifyResponse;
import ctrip.business.system.CustomerTravelTicketSearchResponse;
import ctrip.business.system.GetMyCtripNonTravelOrderSearchResponse;
import ctrip.business.system.TravelOrderListSearchResponse;

/**
 * 会员业务请求分发类
 *
 */
public class CustomerRequestRouter {
	
	/**
	 * The one shared router. It is null until the first getInstance call, and dispatch calls every
	 * handler through it.
	 */
	private static CustomerRequestRouter instance;
	
	/**
	 * Private, so getInstance is the only way to get a router, and the object dispatch calls
	 * through is the same one callers hold.
	 */
	private CustomerRequestRouter() {
		
	}
	
	/**
	 * Builds the router on the first call and returns that same object on every later call.
	 */
	public static CustomerRequestRouter getInstance() {
		if(instance == null) {
			instance = new CustomerRequestRouter();
		}
		
		return instance;
	}
	
	
	/**
	 * Every branch assigns response before the return. Adding an operation needs both a case here
	 * and a handler method; without the case, its code falls into the default error branch.
	 */
	public ResponseEntity dispatch(RequestEntity requestEntity) {
	    ResponseEntity response = null;
		// Integer.parseInt throws NumberFormatException when the real service code is null or not
		// a decimal integer, so such a request fails here before any handler runs.
		int servicecode = Integer.parseInt(requestEntity.getRequestBean().getRealServiceCode());
		// The switch matches exact values only. For example, "90000301" parses to 90000301 and
		// goes to passengerOperate, while 90000302 has no case and reaches default.
		switch(servicecode) {
		    case 90000201:
		    	response = instance.passengerSearch(requestEntity);
		        break;
		    case 90000301:
		        response = instance.passengerOperate(requestEntity);
		        break;
		    case 90000401:
		        response = instance.addressSearch(requestEntity);
		        break;
		    case 90000501:
		    	response = instance.addressOperate(requestEntity);
		        break;
		    case 90200201: 
		        response = instance.couponSearch(requestEntity);
		        break;
		    case 90200301:
		        response = instance.travelTicketSearch(requestEntity);
		        break;
		    case 90200401:
		    	response = instance.ticketVerify(requestEntity);
		    	break;
		    case 90201101:
		    	response = instance.travelOrderListSearch(requestEntity);
		    	break;
		    case 90210101:
		    	response = instance.noticeSearch(requestEntity);
		    	break;
		    case 90210201:
		    	response = instance.nearbyAutoNaviSearch(requestEntity);
		    	break;
		    case 90210301:
		    	response = instance.notificationPush(requestEntity);
		    	break; 
			case 90300101:
				response = instance.nonTravelOrderSearch(requestEntity);
				break;
			case 90100001:
				response = instance.activeiPhoneApp(requestEntity);
				break;
            case 90300102:
                response = instance.getMyCtripNonTravelOrderSearch(requestEntity);
                break;
			default:
				//未知服务码
				response = ResponseEntity.getInstance();
				// The executor is not called for an unknown code. State "1" and error code 91002
				// are set here, with the message ErrorMessages returns for 91002.
				response.setResponseState("1");
				response.setErrorCode(91002);
				response.setErrorInfo(ErrorMessages.getErrorMessage(91002));
		}
		return response;
	}
	
	/**
	 * A pass-through handler: it returns whatever the executor produced, without looking at the
	 * bean.
	 */
	public ResponseEntity passengerSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, CustomerPassengerSearchResponse.class);
		return response;
	}
	
	public ResponseEntity passengerOperate(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, CustomerPassengerOperateResponse.class);
		CustomerPassengerOperateResponse realResponse = (CustomerPassengerOperateResponse)response.getResponseBean();
		// The bean's field is read only when the state is "0", because && short-circuits. A false
		// result then becomes state "1" with error code 10001 and resultMessage as the error info.
		// A true result, or any other state, leaves the response unchanged.
		if (response.getResponseState().equals("0") && !(realResponse.result)) {
			response.setResponseState("1");
			response.setErrorCode(10001);
			response.setErrorInfo(realResponse.resultMessage);
		}
		return response;
	}
	
	public ResponseEntity addressSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, CustomerAddressSearchResponse.class);
		return response;
	}
	
	public ResponseEntity addressOperate(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, CustomerAddressOperateResponse.class);
		CustomerAddressOperateResponse realResponse = (CustomerAddressOperateResponse)response.getResponseBean();
		// Uses the same boolean test as passengerOperate, applied to the address operation bean.
		if (response.getResponseState().equals("0") && !(realResponse.result)) {
			response.setResponseState("1");
			response.setErrorCode(10001);
			response.setErrorInfo(realResponse.resultMessage);
		}
		return response;		
	}
	
	public ResponseEntity ticketVerify(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, CustomerTicketVerifyResponse.class);
		CustomerTicketVerifyResponse realResponse = (CustomerTicketVerifyResponse)response.getResponseBean();
		// Uses the same boolean test, applied to the ticket verification bean.
		if (response.getResponseState().equals("0") && !(realResponse.result)) {
			response.setResponseState("1");
			response.setErrorCode(10001);
			response.setErrorInfo(realResponse.resultMessage);
		}
		return response;		
	}

	public ResponseEntity activeiPhoneApp(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, ActiveiPhoneAppResponse.class);
        ActiveiPhoneAppResponse realResponse = (ActiveiPhoneAppResponse)response.getResponseBean();
		// Here the result is an integer and only 0 passes. With state "0", a result of 0 leaves
		// the response as it is, while a result of 3 turns it into state "1" with code 10001 and
		// the bean's message.
		if (response.getResponseState().equals("0") && realResponse.result != 0) {
			response.setResponseState("1");
			response.setErrorCode(10001);
            response.setErrorInfo(realResponse.resultMessage);
		}
		return response;
	}

	public ResponseEntity noticeSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, CustomerNoticeSearchResponse.class);
		return response;
	}
	
	public ResponseEntity nearbyAutoNaviSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, CustomerNearbyAutoNaviSearchResponse.class);
		return response;		
	}
    public ResponseEntity notificationPush(RequestEntity requestEntity) {
        ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, CustomerNotificationPushResponse.class);
        return response;    }
    
    public ResponseEntity nonTravelOrderSearch(RequestEntity requestEntity) {
    	ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, CustomerNonTravelOrderSearchResponse.class);
        return response;
	}

	public ResponseEntity couponSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, CustomerCouponSearchResponse.class);
		return response;
	}
	
	public ResponseEntity travelTicketSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, CustomerTravelTicketSearchResponse.class);
		return response;
	}
	
    public ResponseEntity travelOrderListSearch(RequestEntity requestEntity) {
        ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, TravelOrderListSearchResponse.class);
        return response;        
    }

    public ResponseEntity getMyCtripNonTravelOrderSearch(RequestEntity requestEntity) {
        ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, GetMyCtripNonTravelOrderSearchResponse.class);
        return response;

    }
}
