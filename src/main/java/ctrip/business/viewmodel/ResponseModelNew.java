/*
 * A smaller response holder with only the error text, extra info, child task count and success
 * flag, behind getters and setters.
 */
package ctrip.business.viewmodel;

/**
 * 接口返回model
 */
public class ResponseModelNew {

	//错误信息
	private String errorInfo;

	//用于multipost中, 标识分了几次任务
	private int childTaskCount;

	private String addInfo;

	/**
	 * Starts false, so a response counts as failed until setSuccess(true) is called.
	 */
	private boolean isSuccess = false;

	public int getChildTaskCount() {
		return childTaskCount;
	}

	public void setChildTaskCount(int childTaskCount) {
		this.childTaskCount = childTaskCount;
	}

	public String getErrorInfo() {
		return errorInfo;
	}

	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}

	public String getAddInfo() {
		return addInfo;
	}

	public void setAddInfo(String addInfo) {
		this.addInfo = addInfo;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

}
