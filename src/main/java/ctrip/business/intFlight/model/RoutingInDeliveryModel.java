/*
 * Holds one leg of a routing: a segment info number, its own number, departure and arrival city
 * IDs, and a departure time kept as a string. Each of the five annotated fields is optional, and
 * the departure time is declared DateTime with length 14. The constructor zeroes the numbers, and
 * clone copies the model or returns null.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**国际机票生单接口 航班信息POJO*/

public class RoutingInDeliveryModel extends CtripBusinessBean implements Cloneable{

    /**航段信息编号*/
    @SerializeField(format = "", index = 0, length = 8, require = false, serverType = "Int32",
            type = SerializeType.Default)
    public int segmentInfoNo;
    /**编号*/
    @SerializeField(format = "", index = 1, length = 8, require = false, serverType = "Int32",
            type = SerializeType.Default)
    public int no;
    /**出发城市ID*/
    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32",
            type = SerializeType.Default)
    public int dCityID;
    /**到达城市ID*/
    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32",
            type = SerializeType.Default)
    public int aCityID;
    /**出发时间*/
    @SerializeField(format = "", index = 4, length = 14, require = false, serverType = "DateTime",
            type = SerializeType.Default)
    public String departDate;
    
    /**Default Constructor*/
    public RoutingInDeliveryModel() {
    	// All four IDs start at 0 and departDate at an empty string, so nothing is null after
    	// construction.
    	segmentInfoNo = 0;
    	no = 0;
    	dCityID = 0;
    	aCityID = 0;
    	departDate = "";
        realServiceCode = "11000301";
    }
    
    @Override
	public RoutingInDeliveryModel clone() {
    	// Null is returned when super.clone throws; the exception is logged only.
    	RoutingInDeliveryModel newModel = null;
		try {
			newModel = (RoutingInDeliveryModel) super.clone();
		} catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
		}
        return newModel;
	}
}
