/*
 * Holds one insurance product: an id, a name, a code and a price. clone() is a plain super.clone()
 * copy, so the PriceType price is not cloned separately here.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 保险产品详细实体
 */
public class TrainInsuranceProductModel extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int productId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String productName = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String productCode = "";

	/**
	 * The only Decimal field in these models. It uses format #0.# and length 16, and a new
	 * PriceType is created for each instance.
	 */
	@SerializeField(format = "#0.#", index = 3, length = 16, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public PriceType price = new PriceType();

	public TrainInsuranceProductModel() {

		this.realServiceCode = "25100401";
	}

	@Override
	public TrainInsuranceProductModel clone() {
		TrainInsuranceProductModel _model = null;
		try {
			// On any exception the error is logged and null is returned.
			_model = (TrainInsuranceProductModel) super.clone();

		} catch (Exception e) {
			// 克隆类型异常
			ExceptionLogger.logException("Exception", e);
		}
		return _model;
	}
}
