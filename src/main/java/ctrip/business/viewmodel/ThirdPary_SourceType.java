/*
 * Third-party account sources numbered 1 to 9 in sequence, as plain codes rather than bit flags.
 * name() returns each identifier exactly as declared, so WeChat keeps its capitals while the
 * others are lower-case.
 */
package ctrip.business.viewmodel;

import ctrip.business.enumclass.IEnum;

/**
 * 
 * 第三方账号来源（值见支付请求的第三方类型格式说明，名称作为trdType传给服务端）
 * 
 */
public enum ThirdPary_SourceType implements IEnum {
	/**
	 * 支付宝
	 */
	alipay(1),
	/**
	 * 微信
	 */
	WeChat(2),
	/**
	 * 新浪微博
	 */
	sina(3),
	/**
	 * QQ
	 */
	qq(4),
	/**
	 * 人人网
	 */
	renren(5),
	/**
	 * 百度
	 */
	baidu(6),
	/**
	 * 网易
	 */
	netease(7),
	/**
	 * 360
	 */
	hao360(8),
	/**
	 * MSN
	 */
	msn(9);
	/**
	 * 值
	 */
	private int value;

	ThirdPary_SourceType(int objValue) {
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
