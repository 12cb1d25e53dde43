/*
 * Routes train service codes to methods, each of which runs ServiceRequestExecutor.execute with
 * the matching response class. The whole service code selects the method, and an unknown code is
 * answered with 91002. Several methods then read the business result in the decoded bean and turn
 * a transport success ("0") into a failure ("1") carrying the server's resultMessage. Callers thus
 * see one result code for both network and business outcomes. One lazily created instance is
 * shared.
 */
package ctrip.business;

import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.train.TrainBookingByTrainNameResponse;
import ctrip.business.train.TrainBookingCheckResponse;
import ctrip.business.train.TrainBookingCheckV2Response;
import ctrip.business.train.TrainListSearchResponse;
import ctrip.business.train.TrainListSearchV2Response;
import ctrip.business.train.TrainMultipleValidateContactResponse;
import ctrip.business.train.TrainOrderCreateResponse;
import ctrip.business.train.TrainOrderCreateV2Response;
import ctrip.business.train.TrainOrderCreateV3Response;
import ctrip.business.train.TrainOrderDetailSearchResponse;
import ctrip.business.train.TrainOrderListSearchResponse;
import ctrip.business.train.TrainStationSearchResponse;
import ctrip.business.train.TrainTicketDetailSearchResponse;
import ctrip.business.train.TrainTicketDetailSearchV2Response;
import ctrip.business.train.TrainTicketReturnResponse;
import ctrip.business.train.TrainTimetableListSearchResponse;
import ctrip.business.train.TrainTimetableListSearchV2Response;

public class TrainRequestRouter
{
	private static TrainRequestRouter instance = null;

	private TrainRequestRouter()
	{

	}

	public static TrainRequestRouter getInstance()
	{
		if (instance == null)
		{
			instance = new TrainRequestRouter();
		}
		return (instance);
	}

	/**
	 * Calls go through the static instance. Since the constructor is private and only getInstance
	 * creates one, that instance is the same object as this.
	 */
	public ResponseEntity route(RequestEntity requestEntity)
	{
		CtripBusinessBean bean = requestEntity.getBusinessBean();
		ResponseEntity responseEntity = null;
		// Parses the full code as an int, so "25100101" selects searchTrains and "25100603"
		// selects createOrderV3. A non-numeric code throws NumberFormatException rather than
		// reaching the 91002 default.
		switch (Integer.parseInt(bean.getRealServiceCode()))
		{
		case 25100101:
			responseEntity = instance.searchTrains(requestEntity);
			break;
		case 25100102:
			responseEntity = instance.searchTrainsV2(requestEntity);
			break;
		case 25100201:
			responseEntity = instance.searchTimetable(requestEntity);
			break;
		case 25100202:
			responseEntity = instance.searchTimetableV2(requestEntity);
			break;
		case 25100301:
			responseEntity = instance.checkBooking(requestEntity);
			break;
		case 25100302:
			responseEntity = instance.checkBookingV2(requestEntity);
			break;
		case 25100401:
			responseEntity = instance.getTicketDetail(requestEntity);
			break;
		case 25100402:
			responseEntity = instance.getTicketDetailV2(requestEntity);
			break;
		case 25100601:
			responseEntity = instance.createOrder(requestEntity);
			break;
		case 25100602:
			responseEntity = instance.createOrderV2(requestEntity);
			break;
		case 25100603:
			responseEntity = instance.createOrderV3(requestEntity);
			break;
		case 25101001:
			responseEntity = instance.listOrders(requestEntity);
			break;
		case 25101101:
			responseEntity = instance.getOrderDetail(requestEntity);
			break;
		case 25101201:
			responseEntity = instance.returnTicket(requestEntity);
			break;
		case 25101301:
			responseEntity = instance.searchStations(requestEntity);
			break;
		case 25101401:
			responseEntity = instance.bookByTrainName(requestEntity);
			break;
		case 25101501:
			responseEntity = instance.validateContacts(requestEntity);
			break;
		default:
			responseEntity = ResponseEntity.newInstance();
			responseEntity.setResultCode("1");
			responseEntity.setErrorCode(91002);
			responseEntity.setErrorInfo(ErrorMessages.getErrorMessage(91002));
		}

		return responseEntity;
	}

	/**
	 * This and the other methods without a follow-up check return the executor's entity unchanged.
	 */
	public ResponseEntity searchTrains(RequestEntity requestEntity)
	{
		return (ServiceRequestExecutor.execute(requestEntity, TrainListSearchResponse.class));
	}

	public ResponseEntity searchTimetable(RequestEntity requestEntity)
	{
		return (ServiceRequestExecutor.execute(requestEntity, TrainTimetableListSearchResponse.class));
	}

	/**
	 * A transport success is downgraded when the boolean result is false, giving error 10001 with
	 * the server's resultMessage.
	 */
	public ResponseEntity checkBooking(RequestEntity requestEntity)
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, TrainBookingCheckResponse.class);

		TrainBookingCheckResponse response = (TrainBookingCheckResponse) responseEntity.getResponseBean();
		// The bean is read only under result "0", because the executor sets it only on that path
		// and it is null otherwise.
		if (responseEntity.getResultCode().equals("0"))
		{
			if (!response.result)
			{
				responseEntity.setResultCode("1");
				responseEntity.setErrorCode(10001);
				responseEntity.setErrorInfo(response.resultMessage);
			}
		}
		return responseEntity;
	}

	/**
	 * Synchronized, so concurrent ticket-detail lookups on the shared instance run one at a time.
	 * When bookable is false the result becomes "1" with the server message. The error code keeps
	 * the executor's value, which is 0 on the success path.
	 */
	public synchronized ResponseEntity getTicketDetail(RequestEntity requestEntity)
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, TrainTicketDetailSearchResponse.class);

		TrainTicketDetailSearchResponse response = (TrainTicketDetailSearchResponse) responseEntity.getResponseBean();
		if (responseEntity.getResultCode().equals("0"))
		{
			if (!response.bookable)
			{
				responseEntity.setResultCode("1");
				responseEntity.setErrorInfo(response.resultMessage);
			}
		}
		return (responseEntity);
	}

	/**
	 * Same boolean-result check as checkBooking: false means failure under 10001.
	 */
	public ResponseEntity createOrder(RequestEntity requestEntity)
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, TrainOrderCreateResponse.class);

		TrainOrderCreateResponse response = (TrainOrderCreateResponse) responseEntity.getResponseBean();
		if (responseEntity.getResultCode().equals("0"))
		{
			if (!response.result)
			{
				responseEntity.setResultCode("1");
				responseEntity.setErrorCode(10001);
				responseEntity.setErrorInfo(response.resultMessage);
			}
		}
		return (responseEntity);
	}

	public ResponseEntity listOrders(RequestEntity requestEntity)
	{
		return (ServiceRequestExecutor.execute(requestEntity, TrainOrderListSearchResponse.class));
	}

	public ResponseEntity getOrderDetail(RequestEntity requestEntity)
	{
		return (ServiceRequestExecutor.execute(requestEntity, TrainOrderDetailSearchResponse.class));
	}

	/**
	 * Here result is numeric, and any nonzero value, for example 1, turns the success into error
	 * 10001 with resultMessage.
	 */
	public ResponseEntity returnTicket(RequestEntity requestEntity)
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, TrainTicketReturnResponse.class);

		TrainTicketReturnResponse response = (TrainTicketReturnResponse) responseEntity.getResponseBean();
		if (responseEntity.getResultCode().equals("0"))
		{
			if (response.result != 0)
			{
				responseEntity.setResultCode("1");
				responseEntity.setErrorCode(10001);
				responseEntity.setErrorInfo(response.resultMessage);
			}
		}
		return (responseEntity);
	}

	/**
	 * Same numeric rule as returnTicket: only result 0 counts as a created order.
	 */
	public ResponseEntity createOrderV2(RequestEntity requestEntity)
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, TrainOrderCreateV2Response.class);

		TrainOrderCreateV2Response response = (TrainOrderCreateV2Response) responseEntity.getResponseBean();
		if (responseEntity.getResultCode().equals("0"))
		{
			if (response.result != 0)
			{
				responseEntity.setResultCode("1");
				responseEntity.setErrorCode(10001);
				responseEntity.setErrorInfo(response.resultMessage);
			}
		}
		return responseEntity;
	}

	public ResponseEntity checkBookingV2(RequestEntity requestEntity)
	{
		return (ServiceRequestExecutor.execute(requestEntity, TrainBookingCheckV2Response.class));
	}

	public ResponseEntity searchTrainsV2(RequestEntity requestEntity)
	{
		return (ServiceRequestExecutor.execute(requestEntity, TrainListSearchV2Response.class));
	}

	public ResponseEntity searchTimetableV2(RequestEntity requestEntity)
	{
		return (ServiceRequestExecutor.execute(requestEntity, TrainTimetableListSearchV2Response.class));
	}

	public ResponseEntity searchStations(RequestEntity requestEntity)
	{
		return (ServiceRequestExecutor.execute(requestEntity, TrainStationSearchResponse.class));
	}

	public ResponseEntity bookByTrainName(RequestEntity requestEntity)
	{
		return (ServiceRequestExecutor.execute(requestEntity, TrainBookingByTrainNameResponse.class));
	}

	/**
	 * Same nonzero-result downgrade as createOrderV2.
	 */
	public ResponseEntity createOrderV3(RequestEntity requestEntity)
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, TrainOrderCreateV3Response.class);

		TrainOrderCreateV3Response response = (TrainOrderCreateV3Response) responseEntity.getResponseBean();
		if (responseEntity.getResultCode().equals("0"))
		{
			if (response.result != 0)
			{
				responseEntity.setResultCode("1");
				responseEntity.setErrorCode(10001);
				responseEntity.setErrorInfo(response.resultMessage);
			}
		}
		return responseEntity;
	}

	public ResponseEntity validateContacts(RequestEntity requestEntity)
	{
		return (ServiceRequestExecutor.execute(requestEntity, TrainMultipleValidateContactResponse.class));
	}

	/**
	 * Unlike getTicketDetail, this method does no bookable check and returns the executor's
	 * outcome as is.
	 */
	public ResponseEntity getTicketDetailV2(RequestEntity requestEntity)
	{
		ResponseEntity responseEntity = ServiceRequestExecutor.execute(requestEntity, TrainTicketDetailSearchV2Response.class);

		return responseEntity;
	}
}
