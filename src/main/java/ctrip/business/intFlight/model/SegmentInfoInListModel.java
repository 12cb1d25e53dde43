/*
 * Holds one segment of a list query: departure and arrival city codes, departure and arrival
 * airport codes, and a departure date as a string. All five annotated fields are required, the
 * four codes with length 3 and the date DateTime with length 8. The constructor starts them empty,
 * and clone copies the model or returns null.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**国际机票查询接口 航段信息POJO*/
public class SegmentInfoInListModel extends CtripBusinessBean implements Cloneable{
    /**出发城市CODE*/
    @SerializeField(format = "", index = 0, length = 3, require = true, serverType = "String",
            type = SerializeType.Default)
    public String departCityCode; 
    /**到达城市CODE*/
    @SerializeField(format = "", index = 1, length = 3, require = true, serverType = "String",
            type = SerializeType.Default)
    public String arriveCityCode; 
    /**出发机场CODE*/
    @SerializeField(format = "", index = 2, length = 3, require = true, serverType = "String",
            type = SerializeType.Default)
    public String departAirportCode; 
    /**到达机场CODE*/
    @SerializeField(format = "", index = 3, length = 3, require = true, serverType = "String",
            type = SerializeType.Default)
    public String arriveAirportCode;
    /**出发日期*/
    @SerializeField(format = "", index = 4, length = 8, require = true, serverType = "DateTime",
            type = SerializeType.Default)
    public String departDate;

    /**Default Constructor*/
    public SegmentInfoInListModel() {
    	// Required fields still begin as empty strings, not null, so a fresh model has all five
    	// set to "".
    	departCityCode = "";
    	arriveCityCode = "";
    	departAirportCode = "";
        arriveAirportCode = "";
        departDate = "";
        realServiceCode = "11000101";
    }
    
    @Override
	public SegmentInfoInListModel clone() {
		// Null stays as the result if super.clone throws; the exception is logged, not rethrown.
		SegmentInfoInListModel newModel = null;
		try {
			newModel = (SegmentInfoInListModel) super.clone();
		} catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
		}
        return newModel;
	}

}
