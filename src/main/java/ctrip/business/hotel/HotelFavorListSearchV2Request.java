/*
 * Favourite list request that sends one nested HotelFavorSearchSettingModel rather than flat
 * offset and city fields. It uses realServiceCode 15004701, shared with
 * HotelFavorListSearchV2Response. clone() gives the copy its own clone of that model whenever the
 * model is non-null.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelFavorSearchSettingModel;
import ctrip.business.privateClass.ExceptionLogger;

public class HotelFavorListSearchV2Request extends CtripBusinessBean implements
		Cloneable {

	// Fileds
	// Service Protocol Version for Mobile
	@SerializeField(index = 0, length = 0, require = true, format = "", type = SerializeType.Int4, serverType = "")
	public int serviceVersion = 0;
	
	@SerializeField(index = 1, length = 0, require = true, format = "", type = SerializeType.NullableClass, serverType = "HotelFavorSearchSetting")
	public HotelFavorSearchSettingModel favorSearchSettingModel = new HotelFavorSearchSettingModel();

	// Constructors
	public HotelFavorListSearchV2Request() {
		this.realServiceCode = "15004701";
	}

	@Override
	public HotelFavorListSearchV2Request clone() {
		HotelFavorListSearchV2Request myClone = null;
		try {
			myClone = (HotelFavorListSearchV2Request) super.clone();
			if (favorSearchSettingModel != null) {
				myClone.favorSearchSettingModel=favorSearchSettingModel.clone();
			}
		} catch (Exception e) {
			// The exception is logged. The result is null if super.clone() failed, or the copy
			// before its model was replaced if the model's clone failed.
			ExceptionLogger.logException("Exception", e);
		}
		return myClone;
	}
}
