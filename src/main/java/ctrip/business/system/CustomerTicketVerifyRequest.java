/*
 * Request bean for the ticket verify service, sending a version, a platform code and a password
 * string, all required. These fields use the Int4 and Dynamic serialize types with length 0,
 * rather than Default with a fixed length. clone returns a copy, or null after logging an
 * exception.
 */
package ctrip.business.system;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerTicketVerifyRequest  extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;
    /**
     * Codes 1 to 7 per the annotation: native and hybrid for iOS, Android and Windows Phone, plus
     * 5 for H5. The default 0 falls outside that range.
     */
    @SerializeField(format = "1=IOS_Native;2=Android_Native;3=IOS_Hybrid;4=Android_Hybrid;5=H5;6=WindowsPhone_Native;7=WindowsPhone_Hybrid", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int platform = 0;
    @SerializeField(format = "yyyyMMdd", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String paymentPassword = "";
    public CustomerTicketVerifyRequest() {
        realServiceCode = "90200401";
    }	@Override
	public CustomerTicketVerifyRequest clone() {
		CustomerTicketVerifyRequest outEntity = null;
		try {
			outEntity = (CustomerTicketVerifyRequest) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return outEntity;
	}
}
