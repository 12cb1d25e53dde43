/*
 * Choices offered when a flight payment is repeated: already paid (0), continue paying (1), change
 * payment method (3) or continue submitting (4). No constant uses value 2, so value lookups must
 * not assume consecutive numbers.
 */
package ctrip.enumclass;

import ctrip.business.enumclass.IEnum;

//
//重复支付枚举
//
public enum FlightRepayTypeEnum implements IEnum{
	/**
	 * 已完成支付
	 */
	ALREADY_PAY("ALREADY_PAY", "完成支付", 0),
	
	/**
	 * 继续支付
	 */
	CONTINUE_PAY("CONTINUE_PAY", "继续支付", 1),

	/**
	 * 修改支付方式
	 */
	MODIFY_PAY("MODIFY_PAY", "修改支付方式", 3),
	
	/**
	 * 继续提交
	 */
	CONTINUE_SUBMIT("CONTINUE_SUBMIT", "继续提交", 4);
	
	
	
	/**
	 * name
	 */
	private String name;
	/**
	 * dis
	 */
	private String dis;
	/**
	 * value
	 */
	private int value;

	FlightRepayTypeEnum(String name, String dis, int value) {
		this.name = name;
		this.dis = dis;
		this.value = value;
	}

	public String getDis() {
		return dis;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}

	public void setDis(String dis) {
		this.dis = dis;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Writing here changes the shared constant for all callers.
	 */
	public void setValue(int value) {
		this.value = value;
	}
}
