/*
 * Holds what one business request produced: the response bean, a string state, an int error code
 * with its text, extra info and the server's error enum. A new instance starts with a null bean,
 * empty strings, error code 0 and errorCodeFromServer NULL. An unset state therefore reads as "",
 * which is none of the three documented codes. Many accessors are aliases of one another over
 * these few fields.
 */
package ctrip.business.controller;

import ctrip.business.CtripBusinessBean;
import ctrip.business.ErrorCodeFromServerEnum;

/**
 * 一次业务请求的结果：状态"0"成功，"1"失败，"2"取消
 */
public class ResponseEntity {
	/**
	 * 响应Bean
	 */
	private CtripBusinessBean responseBean = null;

	/**
	 * 结果状态
	 */
	private String responseState = "";

	/**
	 * 错误码
	 */
	private int errorCode = 0;

	/**
	 * 错误信息
	 */
	private String errorInfo = "";

	/**
	 * 附加信息
	 */
	private String addInfo = "";

	/**
	 * 服务端返回的错误码
	 */
	public ErrorCodeFromServerEnum errorCodeFromServer = ErrorCodeFromServerEnum.NULL;

	public ResponseEntity() {
	}

	/**
	 * All three factories return a new, unshared instance.
	 */
	public static ResponseEntity create() {
		return new ResponseEntity();
	}

	public static ResponseEntity getInstance() {
		return new ResponseEntity();
	}

	public static ResponseEntity newInstance() {
		return new ResponseEntity();
	}

	public CtripBusinessBean getResponseBean() {
		return responseBean;
	}

	/**
	 * getResponse, getResult and getData all return the same responseBean.
	 */
	public CtripBusinessBean getResponse() {
		return responseBean;
	}

	public CtripBusinessBean getResult() {
		return responseBean;
	}

	public CtripBusinessBean getData() {
		return responseBean;
	}

	public void setResponseBean(CtripBusinessBean responseBean) {
		this.responseBean = responseBean;
	}

	public String getResponseState() {
		return responseState;
	}

	public void setResponseState(String responseState) {
		this.responseState = responseState;
	}

	/**
	 * Result code, server code, status code and status are all aliases that read and write
	 * responseState.
	 */
	public String getResultCode() {
		return responseState;
	}

	public void setResultCode(String resultCode) {
		this.responseState = resultCode;
	}

	public void setServerCode(String serverCode) {
		this.responseState = serverCode;
	}

	public String getServerCode() {
		return responseState;
	}

	public String getStatusCode() {
		return responseState;
	}

	public void setStatusCode(String statusCode) {
		this.responseState = statusCode;
	}

	public String getStatus() {
		return responseState;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	/**
	 * errorMessage is an alias of errorInfo and shares its field.
	 */
	public String getErrorMessage() {
		return errorInfo;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorInfo = errorMessage;
	}

	public String getAddInfo() {
		return addInfo;
	}

	public void setAddInfo(String addInfo) {
		this.addInfo = addInfo;
	}
}
