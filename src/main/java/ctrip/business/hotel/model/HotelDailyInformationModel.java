/*
 * Wraps one day's lowest room price as a nullable nested HotelTinyPriceModel, declared at index 0.
 * clone() copies the outer bean and then replaces the nested price with that price's own clone().
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 获得每日房型信息的实体类
 * 
 *
 */
public class HotelDailyInformationModel extends CtripBusinessBean implements Cloneable {

	public HotelDailyInformationModel() {
		super();
		this.realServiceCode = "15100202";
	}



	/**
	 * 酒店最低房间价格
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "HotelTinyPrice", type = SerializeType.NullableClass)
	public HotelTinyPriceModel priceBasicInfoModel = new HotelTinyPriceModel();

	@Override
	public HotelDailyInformationModel clone() {
		HotelDailyInformationModel cloneBean = null;
		try {
			cloneBean = (HotelDailyInformationModel) super.clone();

			// A null price is left as super.clone() copied it. If the nested clone throws, the
			// catch logs it and the copy already made by super.clone() is still returned.
			if (null != priceBasicInfoModel) {
				cloneBean.priceBasicInfoModel = priceBasicInfoModel.clone();
			}

		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return cloneBean;
	}
}
