/*
 * Request bean for the district activity search: required districtId, sortType, queryType and
 * pageIndex, optional startTime and endTime date strings, flag and extension, at indexes 0 to 7.
 * The constructor sets the service code shared with DistrictActivitySearchResponse. clone returns
 * a super.clone() copy, or null after logging a failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictActivitySearchRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    /**
     * sortType, queryType and pageIndex are declared with length 4, while districtId has length
     * 10; all of them default to 0.
     */
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int sortType = 0;
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int queryType = 0;
    @SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    /**
     * startTime is a String rather than a date object, declared as DateTime with pattern yyyyMMdd
     * and length 8, so a value holds four year digits, two month digits and two day digits; it
     * starts empty.
     */
    @SerializeField(format = "yyyyMMdd", index = 4, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String startTime = "";
    /**
     * endTime uses the same yyyyMMdd, eight-character form as startTime.
     */
    @SerializeField(format = "yyyyMMdd", index = 5, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String endTime = "";
    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictActivitySearchRequest() {
        this.realServiceCode = "22002001";
    }

    @Override
    public DistrictActivitySearchRequest clone() {
        DistrictActivitySearchRequest obj = null;

        try {
            obj = (DistrictActivitySearchRequest)super.clone();
        }
        catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return obj;
    }

}
