/*
 * Plain holder of four Strings for a hotel order comment notice: whether all comments are done,
 * the last star level, the order id and the submit result. It implements neither Serializable nor
 * Cloneable, and every getter returns null until its setter runs.
 */
package ctrip.business.train.model;

public class HotelOrderCommentNoticeModel {

	/** 是否全部点评*/
	private String isReady;

	/**上次点评星级*/
	private String lastLevel;

	/** 订单Id*/
	private String orderId;
	
	/**提交结果*/
	private String submit;

	public String getIsReady() {
		return isReady;
	}

	public String getLastLevel() {
		return lastLevel;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getSubmit() {
		return submit;
	}

	public void setIsReady(String isReady) {
		this.isReady = isReady;
	}

	public void setLastLevel(String lastLevel) {
		this.lastLevel = lastLevel;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setSubmit(String submit) {
		this.submit = submit;
	}

	

}
