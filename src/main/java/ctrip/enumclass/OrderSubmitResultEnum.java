package ctrip.enumclass;

//
//国际机票订单提交结果（对应下单响应的result：1失败，2超时，3订位失败）
//
public enum OrderSubmitResultEnum {
	/**
	 * 未提交或已成功
	 */
	NULL,
	/**
	 * 提交失败
	 */
	FAIL,
	/**
	 * 提交超时
	 */
	OUTTIME,
	/**
	 * 订位失败
	 */
	BOOKING_FAIL
}
