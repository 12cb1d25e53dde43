/*
 * Reports one contact's validation outcome as a serializable bean: the contact name, a pass flag
 * and a message. It has a fixed realServiceCode and a clone that returns null on failure.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 单个联系人的验证结果
 */
public class TrainValidateContactResultModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 联系人姓名
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String contactName = "";

	/**
	 * 是否通过验证
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "Boolean", type = SerializeType.Boolean)
	public boolean isValid = false;

	/**
	 * 提示信息
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String message = "";

	public TrainValidateContactResultModel() {
		// Shares this code with TrainValidateContactModel. isValid starts false, so a result that
		// is never filled in reads as not passed.
		this.realServiceCode = "25101501";
	}

	@Override
	public TrainValidateContactResultModel clone() {
		TrainValidateContactResultModel model = null;
		try {
			model = (TrainValidateContactResultModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return model;
	}
}
