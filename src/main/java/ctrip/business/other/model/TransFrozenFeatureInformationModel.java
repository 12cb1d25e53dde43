/*
 * Describes one frozen trade function and its remaining freeze time. Both fields are required.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 交易功能冻结信息
 */
public class TransFrozenFeatureInformationModel extends CtripBusinessBean implements Cloneable{

	public TransFrozenFeatureInformationModel() {
		super();
		// Assigned after super() so this code replaces any value the base constructor set.
		this.realServiceCode = "95004801";
	}
	
	/**
	 * Frozen function: 1 create trade password, 2 change it, 3 reset it, 4 change phone number.
	 * The default 0 matches none of these.
	 */
	@SerializeField(format = "1 = 创建交易密码;2 = 修改交易密码;3 = 重置交易密码;4 = 修改手机号", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int featrueType = 0;
	
	/**
	 * Held as a String but serialized as SerializeType.DateTime. An empty string means not yet
	 * filled.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.DateTime)
	public String remainTime = "";
	
	/**
	 * A super.clone() copy suffices for an int and a String. A failure is logged and null is
	 * returned.
	 */
	@Override
	public TransFrozenFeatureInformationModel clone() {
		TransFrozenFeatureInformationModel cloneModel = null;
		try {
			cloneModel = (TransFrozenFeatureInformationModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		return cloneModel;
	}
}
