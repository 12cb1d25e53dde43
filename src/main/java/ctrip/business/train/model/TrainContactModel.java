/*
 * Holds the contact name, mobile number and e-mail for a train order, each as a Dynamic string.
 * The constructor sets realServiceCode. clone() is a plain super.clone() copy.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 乘车人联系方式信息实体
 */
public class TrainContactModel extends CtripBusinessBean implements Cloneable {
	/**
	 * contactName and contactMobile are marked require = true, while contactEmail is not. All
	 * three leave serverType empty.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String contactName = "";

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String contactMobile = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String contactEmail = "";

	public TrainContactModel() {
		this.realServiceCode = "25100603";
	}

	@Override
	public TrainContactModel clone() {
		TrainContactModel _model = null;
		try {
			// Any exception is logged, and null is returned in place of a copy.
			_model = (TrainContactModel) super.clone();

		} catch (Exception e) {
			// 克隆类型异常
			ExceptionLogger.logException("Exception", e);
		}

		return _model;
	}

}
