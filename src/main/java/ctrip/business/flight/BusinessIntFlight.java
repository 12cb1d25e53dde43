/*
 * Routes international flight service codes to handlers that run the request through
 * ServiceRequestExecutor with the matching response class, in the same way as BusinessFlight. A
 * code with no case gets a failure entity with error 91002. Two handlers turn a reported success
 * into failure 10001 based on the body's result field. One handler does the opposite and turns a
 * specific failure code back into success. The shared object is created by getInstance on first
 * use, and execCommand dispatches through the static field.
 */
package ctrip.business.flight;

import ctrip.business.ErrorMessages;
import ctrip.business.ServiceRequestExecutor;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.flightCommon.FlightRepeatOrderCheckResponse;
import ctrip.business.intFlight.IntFlightBookingQueryResponse;
import ctrip.business.intFlight.IntFlightDelliveryAddressCheckResponse;
import ctrip.business.intFlight.IntlFlightBookingCheckResponse;
import ctrip.business.intFlight.IntlFlightClassCheckResponse;
import ctrip.business.intFlight.IntlFlightDeliverySearchResponse;
import ctrip.business.intFlight.IntlFlightDeliverySearchV2Response;
import ctrip.business.intFlight.IntlFlightDetailSearchResponse;
import ctrip.business.intFlight.IntlFlightDetailSearchV2Response;
import ctrip.business.intFlight.IntlFlightListSearchResponse;
import ctrip.business.intFlight.IntlFlightListSearchV2Response;
import ctrip.business.intFlight.IntlFlightOrderCreateResponse;
import ctrip.business.intFlight.IntlFlightOrderDetailSearchResponse;
import ctrip.business.intFlight.IntlFlightOrderListSearchResponse;
import ctrip.business.intFlight.IntlFlightOrderSubmitResponse;
import ctrip.business.intFlight.IntlFlightQTESearchResponse;

/**
 * 国际机票接口
 */
public class BusinessIntFlight
{
	/**
	 * Shared object filled by getInstance; execCommand calls every handler through it.
	 */
	private static BusinessIntFlight instance;
	
	private BusinessIntFlight()
	{
		
	}
	
	public static BusinessIntFlight getInstance()
	{
		// Creates the object only on the first call; every later call returns that same object.
		if( instance == null ) instance = new BusinessIntFlight();
		
		return instance;
	}
	
	public ResponseEntity execCommand( RequestEntity requestEntity )
	{
		ResponseEntity response = null;
		
		// A non-numeric code makes Integer.parseInt throw before any case is tried, so the default
		// branch only covers numeric codes with no case.
		switch( Integer.parseInt( requestEntity.getRequestBean().getRealServiceCode() ) )
		{
		case 11000101:
			response = instance.getIntlFlightListSearch( requestEntity );
			break;
		case 11000102:
			response = instance.getIntlFlightListSearchV2( requestEntity );
			break;
		case 11000301:
			response = instance.getIntlFlightDeliverySearch( requestEntity );
			break;
		case 11000302:
			response = instance.getIntlFlightDeliverySearchV2( requestEntity );
			break;
		case 11000401:
			response = instance.getIntlFlightClassCheck( requestEntity );
			break;
		case 11000501:
			response = instance.getIntlFlightOrderSubmit( requestEntity );
			break;
		case 11000601:
			response = instance.getIntlFlightOrderListSearch( requestEntity );
			break;
		case 11000701:
			response = instance.getIntlFlightOrderDetailSearch( requestEntity );
			break;
		case 11000801:
			response = instance.getIntlFlightDetailSearch( requestEntity );
			break;
		case 11000802:
			response = instance.getIntlFlightDetailSearchV2( requestEntity );
			break;
		case 11000901:
			response = instance.getIntlFlightQTESearch( requestEntity );
			break;
		case 11000902:
			response = instance.getIntFlightBookingQuery( requestEntity );
			break;
		case 11000502:
			response = instance.getIntlFlightOrderCreate( requestEntity );
			break;
		case 11001001:
			response = instance.getIntFlightDelliveryAddressCheck( requestEntity );
			break;
		case 11001101:
			response = instance.getIntlFlightBookingCheck( requestEntity );
			break;
		case 11001201:
			// This code decodes into FlightRepeatOrderCheckResponse from the flightCommon package.
			response = instance.getFlightRepeatOrderCheck( requestEntity );
			break;
		default:
			// No service call is made for an unknown code; the failure carries 91002 and the
			// ErrorMessages text for it.
			response = ResponseEntity.getInstance();
			response.setResponseState("1");
			response.setErrorCode( 91002 );
			response.setErrorInfo( ErrorMessages.getErrorMessage( 91002 ) );
			break;
		}
		
		return response;
	}
	
	/**
	 * 验证预定接口
	 */
	public ResponseEntity getIntlFlightBookingCheck( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightBookingCheckResponse.class );
		
		return response;
	}
	
	/**
	 * 搜索国际机票运价详情接口V2
	 */
	public ResponseEntity getIntlFlightDeliverySearchV2( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightDeliverySearchV2Response.class );
		// error 30801 is not treated as a failure
		if( response.getResponseState().equals( "1" ) && response.getErrorCode() == 30801 )
		{
			// Only the state is reset; error code 30801 and its info stay on the entity, so a
			// caller that reads the code still sees it.
			response.setResponseState( "0" );
		}
		return response;
	}
	
	/**
	 * 国际机票验证配送地址接口
	 */
	public ResponseEntity getIntFlightDelliveryAddressCheck( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntFlightDelliveryAddressCheckResponse.class );
		return response;
	}
	
	/**
	 * 订单重复报警接口
	 */
	public ResponseEntity getFlightRepeatOrderCheck( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, FlightRepeatOrderCheckResponse.class );
		return response;
	}
	
	/**
	 * 国际机票列表搜索接口
	 */
	public ResponseEntity getIntlFlightListSearch( RequestEntity requestEntity )
	{
		// Pass-through; the executor's entity is returned unchanged.
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightListSearchResponse.class );
		return response;
	}
	
	/**
	 * 国际机票列表搜索接口V2
	 */
	public ResponseEntity getIntlFlightListSearchV2( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightListSearchV2Response.class );
		return response;
	}
	
	/**
	 * 搜索国际机票运价详情接口
	 */
	public ResponseEntity getIntlFlightDeliverySearch( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightDeliverySearchResponse.class );
		return response;
	}
	
	/**
	 * 验证国际机票舱位接口
	 */
	public ResponseEntity getIntlFlightClassCheck( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightClassCheckResponse.class );
		return response;
	}
	
	/**
	 * 提交国际机票订单接口
	 */
	public ResponseEntity getIntlFlightOrderSubmit( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightOrderSubmitResponse.class );
		IntlFlightOrderSubmitResponse body = (IntlFlightOrderSubmitResponse)response.getResponseBean();
		// The state is tested before the body is read; a false result on a reported success
		// becomes failure 10001 with the body's resultMessage.
		if( response.getResponseState().equals( "0" ) && !body.result )
		{
			response.setResponseState( "1" );
			response.setErrorCode( 10001 );
			response.setErrorInfo( body.resultMessage );
		}
		return response;
	}
	
	/**
	 * 查询国际机票订单列表接口
	 */
	public ResponseEntity getIntlFlightOrderListSearch( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightOrderListSearchResponse.class );
		return response;
	}
	
	/**
	 * 获取国际机票订单详情接口
	 */
	public ResponseEntity getIntlFlightOrderDetailSearch( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightOrderDetailSearchResponse.class );
		return response;
	}
	
	/**
	 * 国际机票详情页搜索接口
	 */
	public ResponseEntity getIntlFlightDetailSearch( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightDetailSearchResponse.class );
		return response;
	}
	
	/**
	 * 国际机票详情页搜索接口V2
	 */
	public ResponseEntity getIntlFlightDetailSearchV2( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightDetailSearchV2Response.class );
		return response;
	}
	
	/**
	 * 提交查询航班信息
	 */
	public ResponseEntity getIntlFlightQTESearch( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightQTESearchResponse.class );
		return response;
	}
	
	/**
	 * 获取机票预订条件接口
	 */
	public ResponseEntity getIntFlightBookingQuery( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntFlightBookingQueryResponse.class );
		return response;
	}
	
	/**
	 * 提交订单携带完整支付信息
	 */
	public ResponseEntity getIntlFlightOrderCreate( RequestEntity requestEntity )
	{
		ResponseEntity response = ServiceRequestExecutor.execute( requestEntity, IntlFlightOrderCreateResponse.class );
		IntlFlightOrderCreateResponse body = (IntlFlightOrderCreateResponse)response.getResponseBean();
		// Here only result == 1 counts as failure; 0, 2 or any other value leaves a success
		// untouched. This is the opposite of getFlightSendBookSubmitV2 in BusinessFlight, where 1
		// is the only passing value.
		if( response.getResponseState().equals( "0" ) && body.result == 1 )
		{
			response.setResponseState( "1" );
			response.setErrorCode( 10001 );
			response.setErrorInfo( body.resultMessage );
		}
		return response;
	}
}
