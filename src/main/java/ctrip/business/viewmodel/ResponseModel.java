/*
 * Carries the outcome of one service call: whether it was cancelled or succeeded, the task type,
 * business code, numeric and server error codes, error text, and the child task indexes and count
 * for a multipost call. Callers set these values and read them back through getters and setters;
 * apart from the defaults listed below, the fields are not filled in here.
 */
package ctrip.business.viewmodel;

import ctrip.business.ErrorCodeFromServerEnum;

import java.io.Serializable;

/**
 * 接口返回model
 */
public class ResponseModel implements Serializable{
	private static final long serialVersionUID = -706205817744367794L;

	/**
	 * Defaults to false; only setCanceled changes it.
	 */
	private boolean isCanceled = false;//是否取消

	private int taskType;
	private String businessCode;

	private int errorCode;
	
	/**
	 * Public field, set directly rather than through an accessor, and starts at
	 * ErrorCodeFromServerEnum.NULL.
	 */
	public ErrorCodeFromServerEnum errorCodeFromServer = ErrorCodeFromServerEnum.NULL;


	//具体错误信息
	private String errorInfo;

	private String addInfo;

	//用于multipost中, 标识分了几次任务以及每次的任务index
	private int[] childTaskIndexArr;
	private int childTaskCount;

	/**
	 * A response counts as failed until setSuccess(true) is called.
	 */
	private boolean isSuccess = false;

	public boolean isCanceled() {
		return isCanceled;
	}

	public void setCanceled(boolean isCanceled) {
		this.isCanceled = isCanceled;
	}

	public int getTaskType() {
		return taskType;
	}

	public void setTaskType(int taskType) {
		this.taskType = taskType;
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

	public String getAddInfo() {
		return addInfo;
	}

	public void setAddInfo(String addInfo) {
		this.addInfo = addInfo;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public int[] getChildTaskIndexArr() {
		// Returns the stored array itself, so a caller that writes to it changes this response's
		// data.
		return childTaskIndexArr;
	}

	public void setChildTaskIndexArr(int[] childTaskIndexArr) {
		// Keeps a reference to the caller's array instead of copying it.
		this.childTaskIndexArr = childTaskIndexArr;
	}

	public int getChildTaskCount() {
		return childTaskCount;
	}

	public void setChildTaskCount(int childTaskCount) {
		this.childTaskCount = childTaskCount;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}
}
