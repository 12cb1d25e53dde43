/*
 * Maps numeric error codes to fixed user-facing Chinese messages, and any unknown code gets the
 * same text as 11001. The detail variant appends the keep-alive request's fail code to that text.
 */
package ctrip.business;

import ctrip.business.comm.KeepAliveRequest;

public class ErrorMessages
{
	public static String getErrorMessage(int errorCode)
	{
		String errorMsg;
		switch (errorCode)
		{
		case 10001:
			errorMsg = "";
			break;
		case 11001:
			errorMsg = "出错啦，请您稍后重试。";
			break;
		case 90001:
			errorMsg = "未连接到互联网，请检查网络配置。\n您也可以拨打示例客服电话咨询。";
			break;
		case 90002:
			errorMsg = "网络不给力，请稍后再试试吧";
			break;
		case 90003:
			errorMsg = "抱歉！加载失败，请重试";
			break;
		case 90004:
			errorMsg = "抱歉！加载失败，请重试";
			break;
		case 90005:
			errorMsg = "获取价格出错，请稍后重试";
			break;
		case 91002:
			errorMsg = "没有找到相关服务。";
			break;
		case 150101:
			errorMsg = "抱歉，服务调用出错。";
			break;
		default:
			errorMsg = "出错啦，请您稍后重试。";
		}
		return errorMsg;
	}

	public static String getErrorMessageWithDetail(int errorCode, KeepAliveRequest keepAliveRequest)
	{
		String errorMessage = getErrorMessage(errorCode);
		// The fail code is joined with no separator, so the message ends directly with it.
		errorMessage = errorMessage + keepAliveRequest.getFailCode();
		return errorMessage;
	}
}
