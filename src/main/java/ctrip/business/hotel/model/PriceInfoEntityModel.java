/*
 * Holds one price entry for transfer: an integer code for the kind of price, plus a nested
 * HotelTinyPriceModel with the figures, serialized in index order 0 then 1 and both required. The
 * constructor stores the service code, and clone replaces the nested model in the copy with its
 * own clone.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 价格信息实体模型
 * 
 * @Servicecode 15100102
 * 
 */
public class PriceInfoEntityModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 1 = 首日价;;2 = 均价;;3 = 原价;;4 = 返后价
	 */
	@SerializeField(format = "1 = 首日价;;2 = 均价;;3 = 原价;;4 = 返后价", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int priceType = 0;

	/**
	 * 价格基本信息：HotelTinyPrice
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "HotelTinyPrice", type = SerializeType.NullableClass)
	public HotelTinyPriceModel priceBasicInfoModel = new HotelTinyPriceModel();

	public PriceInfoEntityModel() {
		this.realServiceCode = "15100102";
	}

	@Override
	public PriceInfoEntityModel clone() {
		PriceInfoEntityModel item = null;
		try {
			item = (PriceInfoEntityModel) super.clone();
			if (priceBasicInfoModel != null) {
				// If this nested clone throws, item was already set by super.clone, so the catch
				// logs and the method returns a copy that still points at the original's
				// priceBasicInfoModel rather than null.
				item.priceBasicInfoModel = priceBasicInfoModel.clone();
			}
		} catch (Exception exc) {
			ExceptionLogger.logException("Exception", exc);
		}
		return item;
	}
}
