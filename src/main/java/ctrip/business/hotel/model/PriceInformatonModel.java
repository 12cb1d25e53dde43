/*
 * Carries special-price data: a code for whether special-price hotels are sold (1 no, 2 yes), the
 * lowest special rebate as a two-decimal value kept in a String, and a title and subtitle as
 * variable-length strings. All four fields are required and serialized by index 0 to 3. The
 * constructor stores the service code, and clone relies on the field-by-field copy alone, which is
 * enough because the fields are ints and immutable Strings.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 特价信息实体模型
 * 
 * @Servicecode 15100102
 * 
 */
public class PriceInformatonModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 1 = 不售特价酒店;2 = 售特价酒店
	 */
	@SerializeField(format = "1 = 不售特价酒店;2 = 售特价酒店", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int saleSpecialPrice = 0;

	/**
	 * 特价最低返额
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Decimal2)
	public String lowestSpecialRate = "";

	/**
	 * 特价标题
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String specialTitle = "";

	/**
	 * 特价副标
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String specialSubTitle = "";

	public PriceInformatonModel() {
		this.realServiceCode = "15100102";
	}

	@Override
	public PriceInformatonModel clone() {
		PriceInformatonModel item = null;
		try {
			// When this throws, item stays null, so callers get null back after the exception is
			// logged.
			item = (PriceInformatonModel) super.clone();
		} catch (Exception exc) {
			ExceptionLogger.logException("Exception", exc);
		}
		return item;
	}

}
