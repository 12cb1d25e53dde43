/*
 * Holds insurance-related order details: a receiver name and address, whether an invoice is
 * wanted, a package id and a post code. All five fields are optional. clone() is a plain
 * super.clone() copy, which covers these String, boolean and int fields.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 保险信息实体
 */
public class TrainInsuranceInfoModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String receiverName = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String address = "";

	/**
	 * Defaults to false, so no invoice is requested unless the field is set.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
	public boolean isNeedInvoice = false;

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int packageID = 0;

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String postCode = "";

	public TrainInsuranceInfoModel() {
		// Uses the same code as TrainContactModel and TrainDeliveryInfoModel.
		this.realServiceCode = "25100603";
	}

	@Override
	public TrainInsuranceInfoModel clone() {
		TrainInsuranceInfoModel _model = null;
		try {
			// Any exception is logged, and null comes back instead of a copy.
			_model = (TrainInsuranceInfoModel) super.clone();
		} catch (Exception e) {
			// 克隆类型异常
			ExceptionLogger.logException("Exception", e);
		}
		return _model;
	}
}
