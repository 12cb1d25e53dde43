/*
 * Describes one leg of a flight search request: a segment number, departure and arrival city
 * codes, and a departure date. Every field is marked require = true. clone returns a super.clone
 * copy, or null if that throws.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 业务结构FlightSearchSegmentInformation<br>
 * 查询航班条件中行程信息
 */
public class FlightSearchSegmentInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The segment number defaults to 0 even though it is required, so a caller must set it before
	 * the bean is sent.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.Int4, serverType = "")
	public int segmentNo = 0;

	/**
	 * The two city codes use the Code3 type and start as empty strings.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, type = SerializeType.Code3, serverType = "")
	public String departCityCode = "";

	@SerializeField(format = "", index = 2, length = 0, require = true, type = SerializeType.Code3, serverType = "")
	public String arriveCityCode = "";

	/**
	 * The date is held as a String with serialize type Date and no explicit format pattern.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, type = SerializeType.Date, serverType = "")
	public String departDate = "";


    public FlightSearchSegmentInformationModel() {
    	realServiceCode = "11000102";
    }

    @Override
    public FlightSearchSegmentInformationModel clone() {
        FlightSearchSegmentInformationModel o = null;
        try {
            // On an exception, the method logs it and returns null.
            o = (FlightSearchSegmentInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
