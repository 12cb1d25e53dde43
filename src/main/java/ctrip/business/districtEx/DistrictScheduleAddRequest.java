/*
 * Describes an item to add to a schedule: poi and resource identifiers, a resource type and name,
 * a time string, and flag and extension values, all optional by their annotations. The constructor
 * sets a service code that DistrictScheduleAddResponse also sets, and clone returns a copy or logs
 * and returns null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictScheduleAddRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int poiId = 0;
    @SerializeField(format = "", index = 1, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int resourceId = 0;
    @SerializeField(format = "", index = 2, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int resourceType = 0;
    @SerializeField(format = "", index = 3, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String resourceName = "";
    /**
     * The time is a string whose declared length 14 equals the length of the pattern
     * yyyyMMddHHmmSS, so a value in another layout would not match the declared format.
     */
    @SerializeField(format = "yyyyMMddHHmmSS", index = 4, require = false, length = 14, serverType = "DateTime", type = SerializeType.Default)
    public String scheduleTime = "";
    @SerializeField(format = "", index = 5, require = false, length = 10, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 6, require = false, length = 0, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * Every field is a primitive or a String, so no nested copying follows super.clone; on an
     * exception the method logs it and returns null.
     */
    @Override
    public DistrictScheduleAddRequest clone() {
        DistrictScheduleAddRequest result = null;
        try {
            result = (DistrictScheduleAddRequest)super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return result;
    }

    public DistrictScheduleAddRequest() {
        this.realServiceCode = "22011501";
    }
}
