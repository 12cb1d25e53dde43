/*
 * Request bean for a time-zone lookup by city ID and a nullable coordinate model. It uses service
 * code 15005801, the same as TimeZoneSearchResponse.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class TimeZoneSearchRequest extends CtripBusinessBean implements
		Cloneable {
	@SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int cityID = 0;
	@SerializeField(index = 1, format = "", length = 0, require = true, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel coordinateInfoModel = new BasicCoordinateModel();

	public TimeZoneSearchRequest() {
		this.realServiceCode = "15005801";
	}

	public TimeZoneSearchRequest clone() {
		Object bean = null;
		try {
			bean = super.clone();
			// A null coordinate stays null in the copy; otherwise the copy gets
			// coordinateInfoModel.clone() instead of sharing this request's model. Errors are
			// logged and may yield null.
			if (this.coordinateInfoModel != null) {
				((TimeZoneSearchRequest) bean).coordinateInfoModel = this.coordinateInfoModel
						.clone();
			}
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ((TimeZoneSearchRequest) bean);
	}
}
