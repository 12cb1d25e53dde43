/*
 * Request bean for a product recommendation search, carrying a nested settings model, a hotel
 * name, a city name and a list of hotel positions, each tagged with its SerializeField position
 * and wire type. The constructor sets service code 15004401, the same code
 * RecommendProductForBUSearchResponse uses.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelPositionInformationModel;
import ctrip.business.hotel.model.HotelProductForBUSearchSettingModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class RecommendProductForBUSearchRequest extends CtripBusinessBean
		implements Cloneable {
	/**
	 * Declared NullableClass, so it may be null; clone copies it only when it is non-null.
	 */
	@SerializeField(index = 0, format = "", length = 0, require = true, serverType = "HotelProductForBUSearchSetting", type = SerializeType.NullableClass)
	public HotelProductForBUSearchSettingModel searchSettingModel = new HotelProductForBUSearchSettingModel();
	@SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String hotelName = "";
	@SerializeField(index = 2, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String cityName = "";
	@SerializeField(index = 3, format = "", length = 0, require = true, serverType = "HotelPositionInformation", type = SerializeType.List)
	public ArrayList<HotelPositionInformationModel> hotelPositionList = new ArrayList();

	public RecommendProductForBUSearchRequest() {
		this.realServiceCode = "15004401";
	}

	/**
	 * The copy receives the results of searchSettingModel.clone() and BeanListCloner.cloneBeans
	 * rather than this request's references; if a step throws, the error is logged and either null
	 * or the partly copied bean is returned.
	 */
	public RecommendProductForBUSearchRequest clone() {
		Object bean = null;
		try {
			bean = super.clone();
			if (this.searchSettingModel != null) {
				((RecommendProductForBUSearchRequest) bean).searchSettingModel = this.searchSettingModel
						.clone();
			}
			((RecommendProductForBUSearchRequest) bean).hotelPositionList = BeanListCloner
					.cloneBeans(this.hotelPositionList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ((RecommendProductForBUSearchRequest) bean);
	}
}
