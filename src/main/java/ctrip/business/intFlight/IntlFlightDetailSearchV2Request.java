/*
 * Request bean for the V2 detail search. It has the same four fields and annotations as
 * IntlFlightDeliverySearchV2Request, but a different service code, set in the constructor and
 * shared with IntlFlightDetailSearchV2Response. clone is a plain field copy because the fields are
 * an int, an enum and two Strings.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class IntlFlightDetailSearchV2Request extends CtripBusinessBean implements Cloneable {
        
    /* 服务版本*/
    @SerializeField(index = 0, serverType = "", type = SerializeType.Int4, length = 0, require = true, format = "")
    public int serviceVersion = 0;

    /* 行程类型*/
    @SerializeField(index = 1, type = SerializeType.Enum, serverType = "FlightTripType", length = 0, require = true, format = "1=OW=\u5355\u7a0b;2=RT=\u5f80\u8fd4\u7a0b;4=MT=\u591a\u7a0b")
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    /* 产品ID*/
    @SerializeField(index = 2, type = SerializeType.Dynamic, serverType = "", length = 0, require = true, format = "")
    public String productID = "";

    /* 政策ID*/
    @SerializeField(index = 3, type = SerializeType.Dynamic, serverType = "", length = 0, require = true, format = "")
    public String policyID = "";
    

    public IntlFlightDetailSearchV2Request() {
        // This code differs from the one used by IntlFlightDetailSearchRequest, so the V1 and V2
        // detail requests carry different service codes.
        realServiceCode = "11000802";
    }
    
    @Override
	public IntlFlightDetailSearchV2Request clone() {
		// Returned as null when super.clone throws, after the exception is logged.
		IntlFlightDetailSearchV2Request result = null;
		try {
			result = (IntlFlightDetailSearchV2Request) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}
}
