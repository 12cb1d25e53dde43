/*
 * Data bean for one map point: a coordinate-system enum plus latitude and longitude kept as
 * six-decimal strings, all optional. The constructor sets a fixed realServiceCode, and clone
 * copies the bean or returns null after logging.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FIOCoordinateTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * latitude and longitude only make sense read together with coordinateEType, because the enum's
 * format text lists three different map systems that the same two numbers could refer to.
 */
public class FlightFIOCoordinateModel extends CtripBusinessBean implements
		Cloneable {

	/**
	 * 坐标类型
	 */
	@SerializeField(format = "1=MP=Mapbar;2=GG=Google;3=GD=高德", length = 0, require = false, serverType = "FIOCoordinateType", type = SerializeType.Enum, index = 0)
	public FIOCoordinateTypeEnum coordinateEType = FIOCoordinateTypeEnum.NULL;

	/**
	 * 纬度
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Decimal6, index = 1)
	public String latitude = "";

	/**
	 * 经度
	 */
	@SerializeField(format = "", length = 0, require = false, serverType = "", type = SerializeType.Decimal6, index = 2)
	public String longitude = "";

	public FlightFIOCoordinateModel() {
		super();
		realServiceCode = "13003001";
	}

	@Override
	public FlightFIOCoordinateModel clone() {
		FlightFIOCoordinateModel lo_new = null;
		try {
			lo_new = (FlightFIOCoordinateModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return lo_new;
	}

}
