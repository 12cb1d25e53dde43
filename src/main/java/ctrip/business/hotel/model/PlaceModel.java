/*
 * Holds a place name, type, distance and arrival way, all optional. Three fields use the Default
 * wire type with a fixed length of 32, 32 and 16, while arrivalWay is Dynamic. Clone logs and
 * returns null if super.clone throws.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PlaceModel extends ctrip.business.CtripBusinessBean implements
		Cloneable {
	@SerializeField(require = false, serverType = "String", type = SerializeType.Default, length = 32, index = 0, format = "")
	public String placeName = "";

	@SerializeField(require = false, serverType = "String", type = SerializeType.Default, length = 32, index = 1, format = "")
	public String placeType = "";

	/**
	 * serverType is Double, yet the Java field is a String under the Default type with length 16.
	 * Its empty default is not a number.
	 */
	@SerializeField(require = false, serverType = "Double", type = SerializeType.Default, length = 16, index = 2, format = "")
	public String distance = "";

	@SerializeField(require = false, serverType = "String", type = SerializeType.Dynamic, index = 3, length = 0, format = "")
	public String arrivalWay = "";

	@Override
	public PlaceModel clone() {
		PlaceModel _r = null;
		try {
			_r = (PlaceModel) super.clone();
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public PlaceModel() {
		realServiceCode = "15100201";
	}

}
