/*
 * Holds one payment advertisement: its pay type, icon address and click-through address. clone
 * returns null, after logging, if the superclass clone throws.
 */
package ctrip.model;

import ctrip.business.util.LogUtil;
import ctrip.enumclass.SupportPayType;

public class PayAdModel implements Cloneable {

	/**
	 * 支付类型
	 */
	public SupportPayType payType = null;

	/**
	 * 支付图片链接地址
	 */
	public String iconUrl = "";

	/**
	 * 支付广告跳转链接
	 */
	public String adUrl = "";

	public PayAdModel clone() {
		PayAdModel model = null;
		try {
			model = (PayAdModel) super.clone();
		} catch (Exception e) {
			LogUtil.d("Exception", e);
		}
		return model;
	}

}
