/*
 * Routes flight service requests by numeric service code to one handler per code. Each handler
 * runs the request through ServiceRequestExecutor with the response class that code expects.
 * execCommand parses the real service code from the request bean, picks the handler and returns
 * its ResponseEntity. A code with no case gets a failure entity carrying error 91002. Several
 * handlers then read the decoded body, and when the call reported success state "0" but the body's
 * own result field signals failure, they switch the state to "1" and usually copy the body's
 * message into the error info. The one shared object lives in a static field that getInstance
 * fills on first use, and execCommand dispatches through that field.
 */
package ctrip.business.flight;

import ctrip.business.ErrorMessages;
import ctrip.business.ServiceRequestExecutor;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.train.TrainRecommendFlightResponse;

/**
 * 机票接口
 */
public class BusinessFlight
{
	/**
	 * Shared object, created on the first getInstance call; execCommand reaches every handler
	 * through this field rather than through this.
	 */
	private static BusinessFlight instance;


	/**
	 * Private, so getInstance is the only way to obtain an object, which also means instance is
	 * already set whenever execCommand runs on it.
	 */
	private BusinessFlight()
	{

	}

	/**
	 * Creates the object on the first call and returns that same object on every later call.
	 */
	public static BusinessFlight getInstance()
	{
		if (instance == null)
			instance = new BusinessFlight();

		return instance;
	}

	public ResponseEntity execCommand( RequestEntity requestEntity )
	{
		// Stays null only until the switch assigns it; every branch, default included, sets it
		// before the return.
		ResponseEntity response = null;

		// The code is parsed with Integer.parseInt, so a non-numeric code throws
		// NumberFormatException here instead of reaching the default branch.
		switch ( Integer.parseInt( requestEntity.getRequestBean().getRealServiceCode() ) )
		{
			case 10400101:
				response = instance.getFlightListSearch( requestEntity );
				break;
			case 10400201:
				response = instance.getFlightDetailSearch( requestEntity );
				break;
			case 10400501:
				response = instance.getFlightPreBooking( requestEntity );
				break;
			case 10400801:
				response = instance.getFlightTicketChange( requestEntity );
				break;
			case 10401001:
				response = instance.getFlightOrderSubmit( requestEntity );
				break;
			case 10200701:
				response = instance.getFlightOrderListSearch( requestEntity );
				break;
			case 10200301:
				response = instance.getFlightOrderDetailSearch( requestEntity );
				break;
			case 10500301:
				response = instance.getFlightSpeedySearch( requestEntity );
				break;
			case 10500101:
				response = instance.getFlightSpeedyOperate( requestEntity );
				break;
			case 10500201:
				response = instance.getFlightSpeedyOrderSubmit( requestEntity );
				break;
			case 10002001:
				response = instance.getFlightTicketChangeSearch( requestEntity );
				break;
			case 10401101:
				response = instance.getFlightCabinSearch( requestEntity );
				break;
			case 10200101:
				response = instance.getFlightLowestPriceSearch( requestEntity );
				break;
			case 10200201:
				response = instance.getFlightStraightOrderIDGet( requestEntity );
				break;
			case 10200401:
				response = instance.getFlightVarSearch( requestEntity );
				break;
			case 10200501:
				response = instance.getFlightVarDetailSearch( requestEntity );
				break;
			case 10200801:
				response = instance.getFlightVarAttendSearch( requestEntity );
				break;
			case 10200601:
				response = instance.getFlightDeliveryTypeSearch( requestEntity );
				break;
			case 10200602:
				response = instance.getFlightDeliveryTypeSearchV2( requestEntity );
				break;
			case 10399701:
				response = instance.getFlightLowPriceSearch( requestEntity );
				break;
			// 10399702 reaches the same handler as 10399701, so both codes decode into
			// FlightLowPriceSearchResponse and pass the same result check.
			case 10399702:
				response = instance.getFlightLowPriceSearch( requestEntity );
				break;
			case 10399801:
				response = instance.getFlightLowPriceAttend( requestEntity );
				break;
			// Likewise, 10399802 shares the handler of 10399801 and its result check.
			case 10399802:
				response = instance.getFlightLowPriceAttend( requestEntity );
				break;
			case 10001701:
				response = instance.getFlightAuthCodeSearch( requestEntity );
				break;
			case 10399901:
				response = instance.getFlightCloseSearch( requestEntity );
				break;
			case 10400301:
				response = instance.getFlightThirdPayUpdate( requestEntity );
				break;
			case 10002401:
				response = instance.getFlightRecommendListSearch( requestEntity );
				break;
			case 10002601:
				response = instance.getFlightRecommendLowPriceSearch( requestEntity );
				break;
			case 10400401:
				response = instance.getFlightBuckleUpPaySubmit( requestEntity );
				break;
			case 10400902:
				response = instance.getFlightTicketRefundChangeSearchV2( requestEntity );
				break;
			case 10001002:
				response = instance.getFlightSeatSearchV2( requestEntity );
				break;
			case 10001102:
				response = instance.getFlightCraftMapSearchV2(requestEntity);
				break;
			case 10001202:
				response = instance.getFlightSendBookSubmitV2( requestEntity );
				break;
			case 10400702:
				response = instance.getFlightTicketRefundV2( requestEntity );
				break;
			case 10401002:
				response = instance.getFlightOrderCreateV2( requestEntity );
				break;
			case 10400202:
				response = instance.getFlightDetailSearchV2( requestEntity );
				break;
			case 10002201:
				response = instance.getFlightGetPATAResult( requestEntity );
				break;
			case 13003801:
				// This code decodes into TrainRecommendFlightResponse from the train package,
				// although it is dispatched from here.
				response = instance.getTrainRecommendFlight( requestEntity );
				break;
			case 10002102:
				response = instance.getFlightBookingCheck( requestEntity );
				break;
			case 10001401:
				response = instance.getFlightCheckInSubmit( requestEntity );
				break;
			case 10001601:
				response = instance.getFlightCheckInSegmentSearch( requestEntity );
				break;
			case 10001501:
				response = instance.getFlightCheckInRulesSearch( requestEntity );
				break;
			case 10001901:
				response = instance.getFlightCheckInSearch( requestEntity );
				break;
			case 10001801:
				response = instance.getFlightCheckInCancelSubmit( requestEntity );
				break;
			case 10002501:
				response = instance.getFlightTrainListSearch( requestEntity );
				break;
			case 10001301:
				response = instance.getFlightBookSeatCallback( requestEntity );
				break;
			case 10002301:
				response = instance.getFlightGroupListSearch( requestEntity );
				break;
			case 10400001:
				response = instance.getFlightVarAttend( requestEntity );
				break;
			default:
				// Unmatched codes make no service call; the entity is marked failed with error
				// 91002 and the text that ErrorMessages holds for that code.
				response = ResponseEntity.getInstance();
				response.setResponseState("1");
				response.setErrorCode(91002);
				response.setErrorInfo( ErrorMessages.getErrorMessage( 91002 ) );
				break;
		}
		return response;
	}

    public ResponseEntity getFlightTrainListSearch(RequestEntity requestEntity)
    {
        // Pass-through: the executor's entity is returned as it is, with no look at the body.
        ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, FlightTrainListSearchResponse.class );

        return response;
    }
    public ResponseEntity getFlightCheckInCancelSubmit(RequestEntity requestEntity)
    {
        ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, FlightCheckInCancelSubmitResponse.class );
        // The bean is cast to the class that was passed to execute; in this body result is an int,
        // and the check below treats 0 as success.
        FlightCheckInCancelSubmitResponse body = (FlightCheckInCancelSubmitResponse)response.getResponseBean();

        // The state is tested first, so the body's fields are read only when the call itself
        // reported success. For example, state "0" with result 2 becomes state "1", code 10001 and
        // the body's resultMessage, while result 0 leaves the entity untouched.
        if(response.getResponseState().equals("0") && body.result != 0) {
            response.setResponseState("1");
            response.setErrorCode(10001);
            response.setErrorInfo(body.resultMessage);
        }

        return response;
    }

    public ResponseEntity getFlightCheckInSearch(RequestEntity requestEntity)
    {
        // Like the other plain handlers, it returns the executor's outcome without inspecting the
        // body.
        ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, FlightCheckInSearchResponse.class );

        return response;
    }

    public ResponseEntity getFlightCheckInRulesSearch(RequestEntity requestEntity)
    {
        ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, FlightCheckInRulesSearchResponse.class );

        return response;
    }

    public ResponseEntity getFlightCheckInSegmentSearch(RequestEntity requestEntity)
    {
        ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, FlightCheckInSegmentSearchResponse.class );

        return response;
    }

    public ResponseEntity getFlightCheckInSubmit(RequestEntity requestEntity)
    {

        ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, FlightCheckInSubmitResponse.class );

        return response;
    }

    public ResponseEntity getFlightBookingCheck(RequestEntity requestEntity) {
        ResponseEntity response = ServiceRequestExecutor.execute( requestEntity,
                FlightBookingCheckResponse.class );
        return response;
    }

    public ResponseEntity getFlightGetPATAResult(RequestEntity requestEntity){
        ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightGetPATAResultResponse.class );

        FlightGetPATAResultResponse body = (FlightGetPATAResultResponse)responseEntity.getResponseBean();

        // A nonzero result here reports error 90004 with the ErrorMessages text for that code, not
        // the body's own message as the neighbouring checks do.
        if(responseEntity.getResponseState().equals("0") && body.result != 0) {
            responseEntity.setResponseState("1");
            responseEntity.setErrorCode(90004);
            responseEntity.setErrorInfo( ErrorMessages.getErrorMessage( 90004 ) );
        }

        return responseEntity;
    }

    public ResponseEntity getTrainRecommendFlight(RequestEntity requestEntity) {
    	ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, TrainRecommendFlightResponse.class );

        return responseEntity;
    }

	public ResponseEntity getFlightBookSeatCallback( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightBookSeatCallbackResponse.class );

		FlightBookSeatCallbackResponse body = (FlightBookSeatCallbackResponse)responseEntity.getResponseBean();

		// Same rule as the check-in cancel: a nonzero result on a reported success becomes failure
		// 10001 carrying the body's resultMessage.
		if(responseEntity.getResponseState().equals("0") && body.result != 0) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	public ResponseEntity getFlightGroupListSearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightGroupListSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 查询机票有待出差旅审批的订单编号接口
	 */
	public ResponseEntity getFlightStraightOrderIDGet( RequestEntity requestEntity )
	{
		// No body check, so a successful call is passed on whatever the body contains.
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightStraightOrderIDGetResponse.class );
		return responseEntity;
	}

	public ResponseEntity getFlightSeatSearchV2( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightSeatSearchV2Response.class );
		return responseEntity;
	}

	public ResponseEntity getFlightCraftMapSearchV2(RequestEntity requestEntity){
		ResponseEntity responseEntity=ServiceRequestExecutor.execute(requestEntity, FlightCraftMapSearchV2Response.class);
		return responseEntity;
	}

	public ResponseEntity getFlightSendBookSubmitV2( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightSendBookSubmitV2Response.class );

		FlightSendBookSubmitV2Response body = (FlightSendBookSubmitV2Response)responseEntity.getResponseBean();

		// Here success is result 1, the reverse of the int checks elsewhere in this class. Result
		// 0 or 2 both turn state "0" into failure 10001, and only 1 passes.
		if(responseEntity.getResponseState().equals("0") && body.result != 1) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	public ResponseEntity getFlightTicketRefundV2( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightTicketRefundV2Response.class );

		FlightTicketRefundV2Response body = (FlightTicketRefundV2Response)responseEntity.getResponseBean();

		// In this body result is a boolean; false turns a reported success into failure 10001 with
		// the body's message.
		if(responseEntity.getResponseState().equals("0") && !body.result) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	public ResponseEntity getFlightOrderCreateV2( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightOrderCreateV2Response.class );

		FlightOrderCreateV2Response body = (FlightOrderCreateV2Response)responseEntity.getResponseBean();
		// Zero means success; any other result on a reported success becomes failure 10001 with
		// the body's message.
		if(responseEntity.getResponseState().equals("0") && body.result != 0) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	public ResponseEntity getFlightDetailSearchV2( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightDetailSearchV2Response.class );
		return responseEntity;
	}

	/**
	 * 机票搜索价格验证接口
	 */
	public ResponseEntity getFlightDetailSearch( RequestEntity requestEntity )
	{
		// Pass-through; the executor's state and error fields reach the caller unchanged.
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightDetailSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 机票列表搜索接口
	 */
	public ResponseEntity getFlightListSearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightListSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 机票预定验证改签接口
	 */
	synchronized public ResponseEntity getFlightPreBooking( RequestEntity requestEntity )
	{
		// The method is synchronized, so calls on the shared object run one at a time and hold its
		// lock for the whole service call.
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightPreBookingResponse.class );

		FlightPreBookingResponse body = (FlightPreBookingResponse)responseEntity.getResponseBean();

		// A false result changes only the state and the message; the error code stays whatever the
		// executor set.
		if(responseEntity.getResponseState().equals("0") && !body.result) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	/**
	 * 机票改签接口
	 */
	public ResponseEntity getFlightTicketChange( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightTicketChangeResponse.class );

		FlightTicketChangeResponse body = (FlightTicketChangeResponse)responseEntity.getResponseBean();

		if(responseEntity.getResponseState().equals("0") && !body.result) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	/**
	 * 机票订单提交接口
	 */
	public ResponseEntity getFlightOrderSubmit( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightOrderSubmitResponse.class );

		FlightOrderSubmitResponse body = (FlightOrderSubmitResponse)responseEntity.getResponseBean();

		// Failure is raised only when result is false and the low bit of flag is clear. With
		// result false and flag 3, 3 & 1 = 1 and the entity stays successful; with flag 2, 2 & 1 =
		// 0, so the state becomes "1" with the body's message. The error code is not touched.
		if(responseEntity.getResponseState().equals("0") && !body.result && (body.flag & 1) != 1) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	/**
	 * 查询机票订单列表接口
	 */
	public ResponseEntity getFlightOrderListSearch( RequestEntity requestEntity )
	{
		// Pass-through with no body check.
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightOrderListSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 获取机票订单详情接口
	 */
	public ResponseEntity getFlightOrderDetailSearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightOrderDetailSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 机票快速搜索(常旅)接口
	 */
	public ResponseEntity getFlightSpeedySearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightSpeedySearchResponse.class );
		return responseEntity;
	}

	/**
	 * 机票快速常旅账户操作接口
	 */
	public ResponseEntity getFlightSpeedyOperate( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightSpeedyOperateResponse.class );

		FlightSpeedyOperateResponse body = (FlightSpeedyOperateResponse)responseEntity.getResponseBean();

		// A false boolean result on a reported success becomes failure 10001 with the body's
		// message.
		if(responseEntity.getResponseState().equals("0") && !body.result) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	/**
	 * 机票快速提交订单接口
	 */
	public ResponseEntity getFlightSpeedyOrderSubmit( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightSpeedyOrderSubmitResponse.class );

		FlightSpeedyOrderSubmitResponse body = (FlightSpeedyOrderSubmitResponse)responseEntity.getResponseBean();

		// Same boolean rule: false means failure 10001 and the body's resultMessage.
		if(responseEntity.getResponseState().equals("0") && !body.result) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	/**
	 * 机票退改签搜索接口
	 */
	public ResponseEntity getFlightTicketChangeSearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightTicketChangeSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 机票退改签查询V2
	 */
	public ResponseEntity getFlightTicketRefundChangeSearchV2( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightTicketRefundChangeSearchV2Response.class );
		return responseEntity;
	}

	/**
	 * 获取机票舱位搜索接口
	 */
	public ResponseEntity getFlightCabinSearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightCabinSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 机票特价搜索接口
	 */
	public ResponseEntity getFlightLowestPriceSearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightLowestPriceSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 获取差旅审批列表接口
	 */
	public ResponseEntity getFlightVarSearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightVarSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 查询差旅单信息接口
	 */
	public ResponseEntity getFlightVarDetailSearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightVarDetailSearchResponse.class );
		return responseEntity;
	}

	public ResponseEntity getFlightVarAttend( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightVarAttendResponse.class );

		FlightVarAttendResponse body = (FlightVarAttendResponse)responseEntity.getResponseBean();

		// As in the pre-booking check, a false result sets the state and message but leaves the
		// error code as it was.
		if(responseEntity.getResponseState().equals("0") && !body.result) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	/**
	 * 订单身份证验原接口
	 */
	public ResponseEntity getFlightAuthCodeSearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightAuthCodeSearchResponse.class );

		FlightAuthCodeSearchResponse body = (FlightAuthCodeSearchResponse)responseEntity.getResponseBean();

		// Here result is an int; any nonzero value on a reported success becomes failure 10001.
		if(responseEntity.getResponseState().equals("0") && body.result != 0) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	/**
	 * 查询差旅(请求，审批)单是否和当前机票FlightKey一致未在范围内
	 */

	public ResponseEntity getFlightVarAttendSearch( RequestEntity requestEntity )
	{
		// Pass-through; the caller reads the answer from the body itself.
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightVarAttendSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 获取配送方式列表接口
	 */

	public ResponseEntity getFlightDeliveryTypeSearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightDeliveryTypeSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 获取配送方式列表接口V2
	 */
	public ResponseEntity getFlightDeliveryTypeSearchV2( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightDeliveryTypeSearchV2Response.class );
		return responseEntity;
	}

	/**
	 * 获取低价机票搜索列表
	 */
	public ResponseEntity getFlightLowPriceSearch( RequestEntity requestEntity )
	{
		// Serves both low-price search codes dispatched in execCommand.
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightLowPriceSearchResponse.class );

		FlightLowPriceSearchResponse body = (FlightLowPriceSearchResponse)responseEntity.getResponseBean();

		// False means failure 10001 with the body's message; true, or a state already "1", leaves
		// the entity as it is.
		if(responseEntity.getResponseState().equals("0") && !body.result) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	/**
	 * 推荐低价机票搜索列表
	 */
	public ResponseEntity getFlightRecommendLowPriceSearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightRecommendLowPriceSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 获取低价机票属性结果
	 */
	public ResponseEntity getFlightLowPriceAttend( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightLowPriceAttendResponse.class );

		FlightLowPriceAttendResponse body = (FlightLowPriceAttendResponse)responseEntity.getResponseBean();

		// Serves both low-price attend codes; a false result sets only the state and the message,
		// not an error code.
		if(responseEntity.getResponseState().equals("0") && !body.result) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	/**
	 * 机票列表首页推荐服务
	 */
	public ResponseEntity getFlightRecommendListSearch( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightRecommendListSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 超过正常价格验证接口
	 */
	public ResponseEntity getFlightCloseSearch( RequestEntity requestEntity )
	{
		// Pass-through with no body check.
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightCloseSearchResponse.class );
		return responseEntity;
	}

	/**
	 * 第三方支付平台更新接口
	 */
	public ResponseEntity getFlightThirdPayUpdate( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightThirdPayUpdateResponse.class );

		FlightThirdPayUpdateResponse body = (FlightThirdPayUpdateResponse)responseEntity.getResponseBean();

		// A false result on a reported success becomes failure 10001 carrying the body's message.
		if(responseEntity.getResponseState().equals("0") && !body.result) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}

	/**
	 * 面对面订单回调通知接口
	 */
	public ResponseEntity getFlightBuckleUpPaySubmit( RequestEntity requestEntity )
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute( requestEntity, FlightBuckleUpPaySubmitResponse.class );

		FlightBuckleUpPaySubmitResponse body = (FlightBuckleUpPaySubmitResponse)responseEntity.getResponseBean();

		// Same boolean rule: false means failure 10001 with resultMessage.
		if(responseEntity.getResponseState().equals("0") && !body.result) {
			responseEntity.setResponseState("1");
			responseEntity.setErrorCode(10001);
			responseEntity.setErrorInfo(body.resultMessage);
		}

		return responseEntity;
	}
}
