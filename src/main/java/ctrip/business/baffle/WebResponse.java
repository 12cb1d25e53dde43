/*
 * Result of a call to the stub server. login, submitBug and updateBug fill msg, dataJsonStr and
 * retData from the reply's JSON and then test isSuccess.
 */
package ctrip.business.baffle;

/**
 * @Description: web回复消息
 */
public class WebResponse {
	/** 是否成功 */
	private boolean success;
	/** 消息 */
	private String msg;
	/** json字符串数据 */
	private String dataJsonStr;
	/** 数据 */
	private Object retData;

	/**
	 * Starts with success true and empty strings, so a reply that never sets success still counts
	 * as a success.
	 */
	public WebResponse() {
		this.success = true;
		this.msg = "";
		this.dataJsonStr = "";
		this.retData = null;
	}

	/**
	 * Leaves dataJsonStr null, unlike the no-argument constructor.
	 */
	public WebResponse(boolean success, String msg, Object retData) {
		this.success = success;
		this.msg = msg;
		this.retData = retData;
	}

	public String getDataJsonStr() {
		return dataJsonStr;
	}

	public String getMsg() {
		return msg;
	}

	public Object getRetData() {
		return retData;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setDataJsonStr(String dataJsonStr) {
		this.dataJsonStr = dataJsonStr;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRetData(Object retData) {
		this.retData = retData;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}
}
