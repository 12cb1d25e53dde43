/*
 * Ad business types as bit flags. Because 1, 2 and 32 are distinct powers of two, flight and hotel
 * together form the mask 3.
 */
package ctrip.business.viewmodel;

import ctrip.business.enumclass.IEnum;

/**
 * 
 * 广告系列业务类型（位图，与Advertise_Business_SubType的版块顺序一致：机票、酒店、火车票、门票、度假、我的、微信返现）
 * 
 */
public enum Advertise_Business_Type implements IEnum {
	/**
	 * 机票
	 */
	AD_BU_FLIGHT(1),
	/**
	 * 酒店
	 */
	AD_BU_HOTEL(2),
	/**
	 * 我的
	 */
	AD_BU_MYCTRIP(32);
	/**
	 * 值
	 */
	private int value;

	Advertise_Business_Type(int objValue) {
		value = objValue;
	}

	@Override
	public int getValue() {
		return value;
	}

	@Override
	public void setValue(int objValue) {
		value = objValue;
	}
}
