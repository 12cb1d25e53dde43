/*
 * Describes one nearby place: name, type, distance text, how to get there, coordinates and a time
 * note. Six of the seven fields are required. The coordinates use the Decimal wire type with
 * length 16 and serverType decimal, though the Java fields are Strings. Clone returns null after
 * logging if super.clone fails.
 */
package ctrip.business.hotel.model;

import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelpPlaceInformationModel extends
		ctrip.business.CtripBusinessBean implements Cloneable {
	@SerializeField(require = true, serverType = "", type = SerializeType.Dynamic, index = 0, length = 0, format = "")
	public String placeName = "";

	@SerializeField(require = true, serverType = "", type = SerializeType.Dynamic, index = 1, length = 0, format = "")
	public String placeType = "";

	@SerializeField(require = true, type = SerializeType.Dynamic, index = 2, length = 0, serverType = "", format = "")
	public String distanceRemark = "";

	@SerializeField(require = true, serverType = "", type = SerializeType.Dynamic, index = 3, length = 0, format = "")
	public String arrivalWay = "";

	/**
	 * Longitude and latitude default to the empty string, so code parsing them as numbers must
	 * handle that case.
	 */
	@SerializeField(require = true, length = 16, serverType = "decimal", type = SerializeType.Decimal, index = 4, format = "")
	public String longitude = "";

	@SerializeField(require = true, length = 16, serverType = "decimal", type = SerializeType.Decimal, index = 5, format = "")
	public String latitude = "";

	/**
	 * timeRemark is the only optional field and holds the last index.
	 */
	@SerializeField(require = false, type = SerializeType.Dynamic, index = 6, length = 0, serverType = "", format = "")
	public String timeRemark = "";

	@Override
	public HotelpPlaceInformationModel clone() {
		HotelpPlaceInformationModel _r = null;
		try {
			_r = (HotelpPlaceInformationModel) super.clone();
		} catch (Exception e) {
			ctrip.business.privateClass.ExceptionLogger
					.logException("Exception", e);
		}
		return _r;
	}

	public HotelpPlaceInformationModel() {
		realServiceCode = "15100202";
	}

}
