/*
 * Maps server error numbers to constants; getEnumByValue scans every constant and returns NULL,
 * whose value is 0, for any number not listed, so 30805 and 0 both give NULL.
 */
package ctrip.business;

/**
 * 服务端返回的业务错误码（错误报文的errCode）。30801为国际机票配送超时；
 * 其余为机票详情、配送检查的售完与往返不可订错误。
 */
public enum ErrorCodeFromServerEnum {
	NULL(0),
	IntFlightDeliveryTimeOutError(30801),
	FlightDetailRoundTripCanNotOrderError(30802),
	FlightDetailAndDeliveryCheckSoldOutError(30803),
	FlightDetailAndReturnSoldOutError(30804);

	private int value;

	private ErrorCodeFromServerEnum(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * 按错误码取枚举，没有对应时为NULL
	 */
	public static ErrorCodeFromServerEnum getEnumByValue(int value) {
		for (ErrorCodeFromServerEnum item : values()) {
			if (item.value == value) {
				return item;
			}
		}
		return NULL;
	}
}
