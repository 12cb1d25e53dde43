/*
 * Receives the outcome of adding a schedule item: a boolean result, a message, and flag and
 * extension values at indices 0 to 3, with the same realServiceCode as DistrictScheduleAddRequest.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictScheduleAddResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, require = false, length = 1, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;
    @SerializeField(format = "", index = 1, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
    @SerializeField(format = "", index = 2, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * The local variable named result holds the cloned object and is unrelated to the boolean
     * field of the same name; the method returns that copy, or null after logging an exception.
     */
    @Override
    public DistrictScheduleAddResponse clone() {
        DistrictScheduleAddResponse result = null;
        try {
            result = (DistrictScheduleAddResponse)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

    public DistrictScheduleAddResponse() {
        this.realServiceCode = "22011501";
    }
}
