package ctrip.enumclass;

//
//下单时价格变化方向
//
public enum ChangedPriceTypeEnum {
	/**
	 * 价格上涨
	 */
	UP,
	/**
	 * 价格下降
	 */
	DOWN
}
