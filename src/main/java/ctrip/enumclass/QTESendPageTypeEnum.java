/*
 * Pages that start a real-time price inquiry: the order form (1) or the payment page (2).
 */
package ctrip.enumclass;

public enum QTESendPageTypeEnum {
	//实时询价发起页面类型为枚举
	ORDERPAGE("ORDERPAGE", "订单填写页", 1),
	
	PAYMENTPAGE("PAYMENTPAGE", "支付页", 2);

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

	QTESendPageTypeEnum(String name, String dis, int value) {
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

	public void setValue(int value) {
		this.value = value;
	}

	/**
	 * The value is left out; PAYMENTPAGE prints "PAYMENTPAGE_支付页".
	 */
	public String toString() {
		return name + "_" + dis;
	}
}
