/*
 * Holds settings the server can change, in one lazily created instance whose creation is
 * synchronized.
 */
package ctrip.business.controller;

import ctrip.foundation.util.StringUtil;

/**
 * 可由服务端基础数据调整的业务配置
 */
public class BusinessConfig2 {
	private static BusinessConfig2 instance = null;

	/**
	 * 等待业务结果的超时，秒
	 */
	public int timeout = 30;

	private BusinessConfig2() {
	}

	public static synchronized BusinessConfig2 getInstance() {
		if (instance == null) {
			instance = new BusinessConfig2();
		}
		return instance;
	}

	/**
	 * 用服务端下发的超时（秒）替换，不是正数时不变
	 */
	public void setMessageTimeout(String messageTimeout) {
		// "45" sets 45 seconds, while "0" or "-5" keeps the previous timeout, which is 30 by
		// default.
		int value = StringUtil.toInt(messageTimeout);
		if (value > 0) {
			timeout = value;
		}
	}
}
