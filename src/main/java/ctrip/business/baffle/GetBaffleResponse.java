/*
 * Response naming which baffle matched, by id and name, with an error message, an error-code flag
 * and a JSON body string, each kept in a private field behind a getter and setter.
 */
package ctrip.business.baffle;

public class GetBaffleResponse extends ClientBaseResponse {
	private int baffle_id;
	private String baffle_name;
	private String resErrorMessage;
	/**
	 * The accessors are isUseErrorCode and setUseErrorCode, so JavaBeans tools see this property
	 * as useErrorCode.
	 */
	private boolean isUseErrorCode;
	private String responseJsonStr;

	public int getBaffle_id() {
		return baffle_id;
	}

	public String getBaffle_name() {
		return baffle_name;
	}

	public String getResErrorMessage() {
		return resErrorMessage;
	}

	public String getResponseJsonStr() {
		return responseJsonStr;
	}

	public boolean isUseErrorCode() {
		return isUseErrorCode;
	}

	public void setBaffle_id(int baffle_id) {
		this.baffle_id = baffle_id;
	}

	public void setBaffle_name(String baffle_name) {
		this.baffle_name = baffle_name;
	}

	public void setResErrorMessage(String resErrorMessage) {
		this.resErrorMessage = resErrorMessage;
	}

	public void setResponseJsonStr(String responseJsonStr) {
		this.responseJsonStr = responseJsonStr;
	}

	public void setUseErrorCode(boolean isUseErrorCode) {
		this.isUseErrorCode = isUseErrorCode;
	}
}
