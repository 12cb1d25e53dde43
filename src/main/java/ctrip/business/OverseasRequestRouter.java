/*
 * Routes overseas hotel requests by service code to four handlers. Each handler calls
 * ServiceRequestExecutor.execute with its own response class. An unknown code gets an error
 * response in state "1" with code 91002. Only orderCreate inspects the bean after the executor
 * runs; the other three return the executor's response unchanged.
 */
package ctrip.business;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.overseas.DestinationListSearchResponse;
import ctrip.business.overseas.HotelCityListSearchResponse;
import ctrip.business.overseas.HotelOrderCreateResponse;
import ctrip.business.overseas.HotelRoomPriceListSearchResponse;

/**
 * 国际专区业务请求分发类
 *
 */
public class OverseasRequestRouter {
	
	/**
	 * The shared router. getInstance sets it on first use, and dispatch calls the handlers through
	 * it.
	 */
	private static OverseasRequestRouter instance;
	
	private OverseasRequestRouter() {
		
	}
	
	public static OverseasRequestRouter getInstance() {
		if(instance == null) {
			instance = new OverseasRequestRouter();
		}	
		return instance;
	}

    /**
     * 目的地列表（酒店）数据
     */
	public ResponseEntity destinationListSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, DestinationListSearchResponse.class);
		return response;
	}

    /**
     * 城市（酒店）列表数据
     */
	public ResponseEntity cityListSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelCityListSearchResponse.class);
		return response;
	}

    /**
     * 酒店售价
     */
	public ResponseEntity roomPriceListSearch(RequestEntity requestEntity) {
		ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelRoomPriceListSearchResponse.class);
		return response;
	}

    /**
     * 酒店预定
     */
	public ResponseEntity orderCreate(RequestEntity requestEntity) {
        ResponseEntity response = ServiceRequestExecutor.execute(requestEntity, HotelOrderCreateResponse.class);
        HotelOrderCreateResponse realResponse = (HotelOrderCreateResponse) response.getResponseBean();
        // Failure here means resultCode equals 0. With state "0", resultCode 0 becomes state "1"
        // with code 10001 and the bean's resultMessage, while resultCode 1 leaves the response as
        // returned.
        if (response.getResponseState().equals("0") && realResponse.resultCode == 0) {
            response.setResponseState("1");
            response.setErrorCode(10001);
            response.setErrorInfo(realResponse.resultMessage);
        }
        return response;
	}	
	
	/**
	 * 根据服务码分发请求
	 */
	public ResponseEntity dispatch(RequestEntity requestEntity) {
		ResponseEntity response = null;
		// Integer.parseInt throws NumberFormatException for a null or non-numeric code, so such a
		// request never reaches the switch. For example, "17000703" goes to destinationListSearch,
		// while 17000702 falls into default.
		int servicecode = Integer.parseInt(requestEntity.getRequestBean().getRealServiceCode());
		switch(servicecode) {
			case 17000101:
				response = instance.roomPriceListSearch(requestEntity);
				break;
			case 17000301:
				response = instance.orderCreate(requestEntity);
				break;
			case 17000701:
				response = instance.cityListSearch(requestEntity);
				break;
			case 17000703:
				response = instance.destinationListSearch(requestEntity);
				break;
			default:
				//未知服务码
				response = ResponseEntity.getInstance();
				// This response is built without calling the executor. The error info comes from
				// ErrorMessages for code 91002.
				response.setResponseState("1");
				response.setErrorCode(91002);
				response.setErrorInfo(ErrorMessages.getErrorMessage(91002));
		}
		return response;
	}
}
