/*
 * Carries a flight number and its remaining seat count from a flight search response. Both fields
 * use the Default serialize type with explicit lengths, 8 and 4. clone calls super.clone and
 * returns null after logging any exception.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 业务结构FlightSearchResponseInfo<br>
 * 查询航班响应信息
 */
public class FlightSearchResponseInfoModel extends CtripBusinessBean implements Cloneable {

	/**
	 * flightNo has a length of 8 and a String server type. It is not required and starts empty.
	 */
	@SerializeField(format = "", index = 0, length = 8, require = false, type = SerializeType.Default, serverType = "String")
	public String flightNo = "";

	/**
	 * remainSeat defaults to 0, so a bean that was never filled reads as having no seats left.
	 */
	@SerializeField(format = "", index = 1, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
	public int remainSeat = 0;


    public FlightSearchResponseInfoModel() {
    	realServiceCode = "11000401";
    }

    @Override
    public FlightSearchResponseInfoModel clone() {
        FlightSearchResponseInfoModel o = null;
        try {
            o = (FlightSearchResponseInfoModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
