/*
 * Holds one blacklist entry: which kind of value is blacklisted and the value itself, both marked
 * required, under service code 17000301. clone() only calls super.clone(), since the fields are an
 * int and a string.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

// 酒店黑名单相关模型
// Serverbean HotelBlackInformation
public class HotelBlackInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * blackType tells how to read itemValue. With 3, itemValue holds a contact mobile number; with
	 * 1, a guest name.
	 */
	@SerializeField(format = "1 = 入住人名;2 = 联系人名;3 = 联系手机号;4 = 账号", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int blackType = 0; // 黑名单类型
	
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String itemValue = ""; // 单条黑名单内容
	
	public HotelBlackInformationModel() {
		realServiceCode = "17000301";
	}
	
	@Override
	public HotelBlackInformationModel clone() {
		HotelBlackInformationModel clone = null;
		try {
			clone = (HotelBlackInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return clone;
	}
}
