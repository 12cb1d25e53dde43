/*
 * Insurance choice bean with a product id and a number of copies, both optional Int32 fields of
 * type Default with lengths 10 and 4. Both default to 0.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 保险信息
 */
public class InsuranceInformationModel extends CtripBusinessBean implements Cloneable {
	/**
	 * 保险信息
	 */
	public InsuranceInformationModel() {
		realServiceCode = "25100601";
	}

	@Override
	public InsuranceInformationModel clone() {
		InsuranceInformationModel newModel = null;

		try {
			// Both fields are ints, so super.clone gives a complete copy; if it throws, the
			// exception is logged and null comes back.
			newModel = (InsuranceInformationModel) super.clone();
		} catch (Exception exception) {
			ExceptionLogger.logException("Exception", exception);
		}

		return newModel;
	};

	/**
	 * 保险产品ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int productId = 0;

	/**
	 * 保险产品份数
	 */
	@SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int purchaseNumber = 0;

};
