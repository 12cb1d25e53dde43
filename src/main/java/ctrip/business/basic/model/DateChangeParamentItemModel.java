/*
 * Holds the departure and arrival dates of one changeable outbound or return leg as a serializable
 * bean. Both are optional DateTime fields kept as strings and empty by default. clone() returns a
 * copy, or logs the exception and returns null if cloning throws.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/** <br> * 去程/返程可改项*/
public class DateChangeParamentItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * This service code string is also used by the check-in, flight booking, hotel booking and
	 * image info models in this package.
	 */
	public DateChangeParamentItemModel() {
		realServiceCode = "30300601";
	}

	@Override
	public DateChangeParamentItemModel clone() {
		DateChangeParamentItemModel _dateChangeParamentItemModel = null;
		try {
			_dateChangeParamentItemModel = (DateChangeParamentItemModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return _dateChangeParamentItemModel;
	}
	
	/**起飞日期*/
	@SerializeField(length = 0, require = false, serverType = "", format = "", index = 0, type = SerializeType.DateTime)
	public String departDate = "";
	/**到达日期*/
	@SerializeField(length = 0, require = false, serverType = "", format = "", index = 1, type = SerializeType.DateTime)
	public String arriveDate = "";
}
