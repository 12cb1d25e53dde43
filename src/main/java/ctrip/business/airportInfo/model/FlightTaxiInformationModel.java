/*
 * Holds three taxi text fields; the annotations serialize them in index order 0, 1, 2 as dynamic
 * strings, none of them required, and each defaults to the empty string.
 */
package ctrip.business.airportInfo.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机场打车信息
 */
public class FlightTaxiInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * 目的地区域
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";

	/**
	 * 价格说明
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String priceDesc = "";

	/**
	 * 距离说明
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String distanceDesc = "";

	public FlightTaxiInformationModel() {
		// Every new instance carries service code 12200101, which Service12Handler routes; clean
		// restores it because the value comes from this constructor.
		this.realServiceCode = "12200101";
	}

	@Override
	public FlightTaxiInformationModel clone() {
		FlightTaxiInformationModel model = null;
		try {
			// If super.clone throws, the exception is logged and null is returned, so callers must
			// handle a null copy.
			model = (FlightTaxiInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return model;
	}
}
