/*
 * Holds one insurance line: a product name and the number purchased. clone() copies it with
 * super.clone().
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 保险单项实体
 */
public class TrainInsuranceItemModel extends CtripBusinessBean implements
		Cloneable {
	/**
	 * This annotation leaves out format and serverType, so both take the annotation's declared
	 * default values.
	 */
	@SerializeField(index = 0, length = 0, require = false, type = SerializeType.Dynamic)
	public String productName = "";

	@SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int purchaseNumber = 0;

	public TrainInsuranceItemModel() {

		this.realServiceCode = "25101101";
	}

	@Override
	public TrainInsuranceItemModel clone() {
		TrainInsuranceItemModel _model = null;
		try {
			// Any exception is logged, and null is returned.
			_model = (TrainInsuranceItemModel) super.clone();

		} catch (Exception e) {
			// 克隆类型异常
			ExceptionLogger.logException("Exception", e);
		}
		return _model;
	}
}
