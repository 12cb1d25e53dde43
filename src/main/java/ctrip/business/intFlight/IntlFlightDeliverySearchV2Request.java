/*
 * Request bean for a delivery search. It carries a service version, a trip type and two string
 * IDs. The constructor tags each instance with the same service code that
 * IntlFlightDeliverySearchV2Response sets, which pairs the two beans. clone is a plain field copy,
 * because every field is an int, an enum or a String.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class IntlFlightDeliverySearchV2Request extends CtripBusinessBean implements Cloneable {
        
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
    

    public IntlFlightDeliverySearchV2Request() {
        // realServiceCode is inherited, not declared here; setting it in the constructor means
        // every new instance carries the code without the caller doing anything.
        realServiceCode = "11000302";
    }
    
    @Override
	public IntlFlightDeliverySearchV2Request clone() {
		// Starts as null, so if super.clone throws, the method logs the exception and returns
		// null; callers must be ready for a null copy.
		IntlFlightDeliverySearchV2Request result = null;
		try {
			result = (IntlFlightDeliverySearchV2Request) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return result;
	}
}
