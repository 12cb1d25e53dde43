/*
 * Ad page types as bit flags. Each value is a distinct power of two, so list and detail pages
 * together form 4 | 8 = 12, tested with a bitwise AND.
 */
package ctrip.business.viewmodel;

import ctrip.business.enumclass.IEnum;

/**
 * 
 * 广告系列页面类型（位图，第n位对应BasicPageTypeEnum的值n：列表3、详情4、订单填写5、完成7）
 * 
 */
public enum Advertise_Page_Type implements IEnum {
	/**
	 * 列表页
	 */
	AD_PAGE_ListPage(4),
	/**
	 * 详情页
	 */
	AD_PAGE_DetailPage(8),
	/**
	 * 订单填写页
	 */
	AD_PAGE_BookingPage(16),
	/**
	 * 支付完成页
	 */
	AD_PAGE_CompletePage(64);
	/**
	 * 值
	 */
	private int value;

	Advertise_Page_Type(int objValue) {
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
