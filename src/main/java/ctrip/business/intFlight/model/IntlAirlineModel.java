/*
 * Maps an airline code to its name using two optional fields serialized at indexes 0 and 1. clone
 * returns a super.clone copy, or null if that throws.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 业务结构IntlAirline<br>
 * 航空公司映射
 */
public class IntlAirlineModel extends CtripBusinessBean implements Cloneable {

	/**
	 * airlineCode is limited to length 2 under the Default type. airLineName is Dynamic and has no
	 * fixed length.
	 */
	@SerializeField(format = "", index = 0, length = 2, require = false, type = SerializeType.Default, serverType = "String")
	public String airlineCode = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
	public String airLineName = "";


    public IntlAirlineModel() {
    	realServiceCode = "11000101";
    }

    @Override
    public IntlAirlineModel clone() {
        IntlAirlineModel o = null;
        try {
            // A failed super.clone is logged, and null is returned.
            o = (IntlAirlineModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
