/*
 * Runs one business request over the keep-alive channel and routes requests to per-domain
 * handlers. dispatch picks a handler from the first two digits of the service code, checks thread
 * cancellation before and after, and marks the token's thread finished. Handlers call the static
 * execute, which serializes the request bean, builds the keep-alive request and deserializes a
 * code-0 response into the caller's class. fillErrorResult then maps transport and server outcomes
 * onto the result code, error code and message. A canceled thread surfaces as a thrown
 * CtripException, not as a response entity.
 */
package ctrip.business;

import ctrip.business.baffle.CtripDataServerUtil;
import ctrip.business.comm.ActionLogBuilder;
import ctrip.business.comm.KeepAliveConfig;
import ctrip.business.comm.KeepAliveFailEnum;
import ctrip.business.comm.KeepAliveRequest;
import ctrip.business.comm.MetricsReporter;
import ctrip.business.comm.RequestDataBean;
import ctrip.business.comm.ResponseDataBean;
import ctrip.business.controller.BusinessConfig;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.controller.ThreadStateEnum;
import ctrip.business.flight.BusinessFlight;
import ctrip.business.flight.BusinessIntFlight;
import ctrip.business.handle.Serialize;
import ctrip.business.handle.SerializeException;
import ctrip.business.pay.BusinessPayment;
import ctrip.business.util.CtripException;
import ctrip.business.util.LogUtil;
import ctrip.business.util.VersionControlUtil;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;

import java.net.SocketTimeoutException;

public class ServiceRequestExecutor
{
	private static ServiceRequestExecutor instance = null;

	private ServiceRequestExecutor()
	{
	}

	/**
	 * Decodes the body with the response's own charset into the given class. On SerializeException
	 * it records SERIALIZE_RESPONSE_FAIL and the exception on the request and returns null instead
	 * of throwing.
	 */
	private static CtripBusinessBean deserializeResponse(KeepAliveRequest keepAliveRequest, Class<?> cls)
	{
		ResponseDataBean responseDataBean = keepAliveRequest.getResponse();
		String charsetName = responseDataBean.getCharsetName();
		CtripBusinessBean response;
		try
		{
			response = (CtripBusinessBean) Serialize.deserialize(responseDataBean.getBodyDate(), cls, charsetName);
		}
		catch (SerializeException e)
		{
			keepAliveRequest.setFailType(KeepAliveFailEnum.SERIALIZE_RESPONSE_FAIL);
			keepAliveRequest.setException(e);
			response = null;
		}
		return response;
	}

	/**
	 * Result code "1" means failure, and only fillErrorResult sets "0", when the server answered
	 * with response code 0. The response bean is set only on that same path, so callers must check
	 * the result code before reading the bean.
	 */
	public static ResponseEntity execute(RequestEntity requestEntity, Class<?> cls)
	{
		ResponseEntity responseEntity = ResponseEntity.newInstance();
		// With no network, no request is built and the entity carries error 90001 with its fixed
		// message.
		if (!NetworkUtil2.isNetworkAvailable())
		{
			responseEntity.setResultCode("1");
			responseEntity.setErrorCode(90001);
			responseEntity.setErrorInfo(ErrorMessages.getErrorMessage(90001));
		}
		else
		{
			CtripBusinessBean requestBean = requestEntity.getBusinessBean();
			String threadToken = requestEntity.getToken();

			KeepAliveRequest keepAliveRequest = new KeepAliveRequest(requestBean.getRealServiceCode(), threadToken);
			keepAliveRequest.resendFlag = requestEntity.resendFlag;

			// Only service code 95000201 is rate limited. isOverLimit also advances the shared
			// counter, and when it reports over the limit the call fails with 90004 before
			// anything is serialized.
			if ("95000201".equals(requestBean.getRealServiceCode()) && RequestRateLimiter.getInstance().isOverLimit())
			{
				responseEntity.setResultCode("1");
				responseEntity.setErrorCode(90004);
				responseEntity.setErrorInfo(ErrorMessages.getErrorMessage(90004));
			}
			else
			{				
				CtripDataServerUtil.hendleBaffleRequest(requestEntity, keepAliveRequest);

				// On serialization failure this returns null and records SERIALIZE_REQUEST_FAIL on
				// the keep-alive request, and buildRequest still receives that null.
				byte[] thriftData = serializeRequest(keepAliveRequest, requestEntity.getBusinessBean());
				//构造KeepAlive请求包
				RequestDataBean requestDataBean = keepAliveRequest.buildRequest(thriftData);
				
				// Cancellation is checked on both sides of the reporting step. A canceled or
				// missing thread state throws CtripException, so execute returns no entity.
				checkThreadCanceled(threadToken);
				MetricsReporter.reportMetrics(keepAliveRequest, requestEntity);
				requestEntity.setShortConnection(keepAliveRequest.usedShortLink);
				checkThreadCanceled(threadToken);
				if (keepAliveRequest.isSuccess())
				{
					ResponseDataBean responseDataBean = keepAliveRequest.getResponse();
					// Only response code 0 yields a deserialized bean and updates the stored
					// client ID. fillErrorResult turns codes 1, 2 and others into errors.
					if (responseDataBean.getResponseCode() == 0)
					{
						CtripBusinessBean responseBean = deserializeResponse(keepAliveRequest, cls);
						responseEntity.setResponseBean(responseBean);
						VersionControlUtil.writeClientID(responseDataBean.clientId);
					}
				}
				String requestID = ActionLogBuilder.buildLog(keepAliveRequest);
				recordRequest(keepAliveRequest, requestDataBean, requestID);
				// This runs after deserialization, so a successful code-0 answer ends as result
				// "0", error 0 and an empty message.
				fillErrorResult(responseEntity, keepAliveRequest);

				// When noReuse is set, the bean captured before the call is assigned back to the
				// request entity, replacing any bean set on it during this call.
				if (keepAliveRequest.noReuse)
				{
					requestEntity.setBusinessBean(requestBean);
				}
			}
		}
		return (responseEntity);
	}

	/**
	 * Creates the single instance on first call. execute is static and needs no instance; only
	 * dispatch does.
	 */
	public static ServiceRequestExecutor getInstance()
	{
		if (instance == null)
		{
			instance = new ServiceRequestExecutor();
		}
		return (instance);
	}

	private static void recordRequest(KeepAliveRequest keepAliveRequest, RequestDataBean requestDataBean, String strJsonData)
	{

	}

	/**
	 * Every branch except server code 0 sets result "1", and each detailed message appends the
	 * request's fail code to the fixed text.
	 */
	private static void fillErrorResult(ResponseEntity responseEntity, KeepAliveRequest keepAliveRequest)
	{
		if (keepAliveRequest.isSuccess())
		{

			ResponseDataBean responseDataBean = keepAliveRequest.getResponse();
			// Response code 2 is reported like a timeout, as 90003.
			if (responseDataBean.getResponseCode() == 2)
			{
				responseEntity.setResultCode("1");
				responseEntity.setErrorCode(90003);
				responseEntity.setErrorInfo(ErrorMessages.getErrorMessageWithDetail(90003, keepAliveRequest));
			}
			else if (responseDataBean.getResponseCode() == 1)
			{
				// Code 1 carries a server error. Its numeric code becomes errorCodeFromServer, and
				// a non-empty server text is shown as is under 10001, while an empty one falls
				// back to 90004 with the fail code appended.
				responseEntity.setResultCode("1");
				responseEntity.errorCodeFromServer = ErrorCodeFromServerEnum.getEnumByValue(responseDataBean.errorCode);
				String strInfo = responseDataBean.getErrorInfor();
				LogUtil.d("responseDataBean.debugInfor:[" + responseDataBean.debugInfor + "] token:[" + keepAliveRequest.getToken()
						+ "] businessCode:[" + keepAliveRequest.getServiceName() + "]");
				if (StringUtil.isEmpty(strInfo))
				{
					responseEntity.setErrorCode(90004);
					responseEntity.setErrorInfo(ErrorMessages.getErrorMessageWithDetail(90004, keepAliveRequest));
				}
				else
				{
					responseEntity.setErrorCode(10001);
					responseEntity.setErrorInfo(strInfo);
				}
			}
			else if (responseDataBean.getResponseCode() == 0)
			{
				responseEntity.setResultCode("0");
				responseEntity.setErrorCode(0);
				responseEntity.setErrorInfo("");
			}
			else
			{
				// Any other response code, for example 3, is reported as 90004.
				responseEntity.setResultCode("1");
				responseEntity.setErrorCode(90004);
				responseEntity.setErrorInfo(ErrorMessages.getErrorMessageWithDetail(90004, keepAliveRequest));
			}
		}
		else
		{
			responseEntity.setResultCode("1");
			// A socket timeout takes precedence over the fail type: even if a serialize fail type
			// was also recorded, the error is 90003.
			if (keepAliveRequest.getException() instanceof SocketTimeoutException)
			{
				responseEntity.setErrorCode(90003);
				responseEntity.setErrorInfo(ErrorMessages.getErrorMessageWithDetail(90003, keepAliveRequest));
			}
			else if ((keepAliveRequest.getFailType() == KeepAliveFailEnum.BUILD_REQUEST_DATA_FAIL)
					|| (keepAliveRequest.getFailType() == KeepAliveFailEnum.BUILD_RESPONSE_DATA_FAIL)
					|| (keepAliveRequest.getFailType() == KeepAliveFailEnum.RESPONSE_REPEAT_FAIL)
					|| (keepAliveRequest.getFailType() == KeepAliveFailEnum.SERIALIZE_REQUEST_FAIL)
					|| (keepAliveRequest.getFailType() == KeepAliveFailEnum.SERIALIZE_RESPONSE_FAIL))
			{
				// Failures in building, serializing or a repeated response are reported as 90004.
				// Everything else falls to 90002 below.
				responseEntity.setErrorCode(90004);
				responseEntity.setErrorInfo(ErrorMessages.getErrorMessageWithDetail(90004, keepAliveRequest));
			}
			else
			{
				responseEntity.setErrorCode(90002);
				responseEntity.setErrorInfo(ErrorMessages.getErrorMessageWithDetail(90002, keepAliveRequest));
			}
		}
	}

	/**
	 * Acts only when threadStateCheck is "T". A null state counts as canceled, so a token with no
	 * recorded state also throws.
	 */
	private static void checkThreadCanceled(String token)
	{
		if (BusinessConfig.threadStateCheck.equals("T"))
		{
			ThreadStateEnum threadState = BusinessController.getThreadState(token);
			if ((threadState == null) || (threadState == ThreadStateEnum.cancel))
			{
				throw new CtripException(1, "Thread of token:" + token + " has canceled");
			}
		}
	}

	/**
	 * Uses the charset configured for the bean's service code. On SerializeException it records
	 * SERIALIZE_REQUEST_FAIL and returns null rather than throwing.
	 */
	private static byte[] serializeRequest(KeepAliveRequest keepAliveRequest, CtripBusinessBean requestBean)
	{
		byte[] thriftData = null;
		try
		{
			String charsetName = KeepAliveConfig.getCharsetByBusinessCode(requestBean.getRealServiceCode());
			thriftData = Serialize.serialize(requestBean, charsetName);
		}
		catch (SerializeException e)
		{
			keepAliveRequest.setFailType(KeepAliveFailEnum.SERIALIZE_REQUEST_FAIL);
			keepAliveRequest.setException(e);
		}
		return (thriftData);
	}

	/**
	 * Routes a request by the first two digits of its service code.
	 */
	public ResponseEntity dispatch(RequestEntity requestEntity)
	{
		String businessCode = requestEntity.getBusinessBean().getRealServiceCode();
		ResponseEntity responseEntity = null;
		String token = "";

		// token stays empty unless the check is enabled. When it is, the state must exist and not
		// be cancel, or CtripException stops routing before any handler runs.
		if (BusinessConfig.threadStateCheck.equals("T"))
		{
			token = requestEntity.getToken();
			ThreadStateEnum currentState = BusinessController.getThreadState(token);
			if ((currentState == null) || (currentState == ThreadStateEnum.cancel))
			{
				throw new CtripException(1, "Thread of token:" + token + " has canceled");
			}
		}
		// Parses the first two characters as an int, so "25100101" gives 25 and goes to
		// TrainRequestRouter. Codes 31 and 32 share the payment handler. A code shorter than two
		// characters, or with non-digits there, throws instead of reaching the 91002 default.
		switch (Integer.parseInt(businessCode.substring(0, 2)))
		{
		case 21:
			responseEntity = DistrictDispatcher.getInstance().dispatch(requestEntity);
			break;
		case 31:
			responseEntity = BusinessPayment.getInstance().execCommand(requestEntity);
			break;
		case 12:
			responseEntity = Service12Handler.getInstance().dispatch(requestEntity);
			break;
		case 32:
			responseEntity = BusinessPayment.getInstance().execCommand(requestEntity);
			break;
		case 90:
			responseEntity = CustomerRequestRouter.getInstance().dispatch(requestEntity);
			break;
		case 10:
			responseEntity = BusinessFlight.getInstance().execCommand(requestEntity);
			break;
		case 95:
			responseEntity = BusinessService.getInstance().dispatch(requestEntity);
			break;
		case 22:
			responseEntity = ReflectiveServiceDispatcher.getInstance().dispatch(requestEntity);
			break;
		case 30:
			responseEntity = BasicServiceDispatcher.getInstance().dispatch(requestEntity);
			break;
		case 25:
			responseEntity = TrainRequestRouter.getInstance().route(requestEntity);
			break;
		case 15:
			responseEntity = HotelRequestRouter.getInstance().dispatch(requestEntity);
			break;
		case 17:
			responseEntity = OverseasRequestRouter.getInstance().dispatch(requestEntity);
			break;
		case 13:
			responseEntity = FlightDispatcher.getInstance().dispatch(requestEntity);
			break;
		case 23:
			responseEntity = CarProductDispatcher.getInstance().dispatch(requestEntity);
			break;
		case 11:
			responseEntity = BusinessIntFlight.getInstance().execCommand(requestEntity);
			break;
		default:
			responseEntity = ResponseEntity.newInstance();
			responseEntity.setResultCode("1");
			responseEntity.setErrorCode(91002);
			responseEntity.setErrorInfo(ErrorMessages.getErrorMessage(91002));
		}
		// The token is read again here because the earlier branch leaves it empty when the check
		// is off.
		token = requestEntity.getToken();
		// After routing, only an explicit cancel state throws, whereas a null state passed the
		// earlier check as canceled. Otherwise both branches mark the thread finish.
		if (BusinessConfig.threadStateCheck.equals("T"))
		{
			if (BusinessController.isThreadStateCancel(token))
			{
				throw new CtripException(1, "Thread of token:" + token + " has canceled");
			}
			BusinessController.setThreadState(requestEntity.getToken(), ThreadStateEnum.finish);
		}
		else
		{
			BusinessController.setThreadState(requestEntity.getToken(), ThreadStateEnum.finish);
		}
		return responseEntity;
	}
}
