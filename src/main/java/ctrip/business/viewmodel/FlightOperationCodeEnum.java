/*
 * Maps each follow-up action to its integer code, 0 for none and 101 to 109 for the rest, read
 * through getValue.
 */
package ctrip.business.viewmodel;

import ctrip.business.enumclass.IEnum;

/**
 * 
 * 机票下单、支付返回后的后续操作（值为对应的支付返回码，见FlightCommUtil.getFlightOperationCode4Payment）
 * 
 */
public enum FlightOperationCodeEnum implements IEnum {
	/**
	 * 无操作
	 */
	noOperation(0),
	/**
	 * 返回首程
	 */
	returnFirstTrip(101),
	/**
	 * 返回订单填写页并刷新
	 */
	returnOrderFillInAndRefresh(102),
	/**
	 * 弹提示，恢复后重试
	 */
	popToastAndRetry(103),
	/**
	 * 进入订单详情
	 */
	goOrderDetail(104),
	/**
	 * 刷新支付页面
	 */
	returnPaymentPageAndRefresh(105),
	/**
	 * 重订：返回首程并刷新
	 */
	returnFirstTripAndRefresh(106),
	/**
	 * 返回订单详情并刷新返程
	 */
	returnOrderDetailAndRefreshReturn(107),
	/**
	 * 返回订单详情并刷新
	 */
	returnOrderDetailAndRefresh(108),
	/**
	 * 价格已变化
	 */
	priceHasChanged(109);
	/**
	 * 值
	 */
	private int value;

	FlightOperationCodeEnum(int objValue) {
		value = objValue;
	}

	@Override
	public int getValue() {
		return value;
	}

	/**
	 * setValue changes the shared constant, so every holder of that constant sees the new code.
	 */
	@Override
	public void setValue(int objValue) {
		value = objValue;
	}
}
