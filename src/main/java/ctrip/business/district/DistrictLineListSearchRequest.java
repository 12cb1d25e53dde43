/*
 * Holds a paged request for the lines of one district. District id and page number are required;
 * ordering, screen size, device name, flag and extension are optional. The fields sit at
 * serialization indexes 0 to 9. The constructor stamps service code 21000701, matching
 * DistrictLineListSearchResponse, and clone returns a super.clone copy with no field replaced.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictLineListSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * districtId and pageNumber are the two fields flagged require = true, and both default to 0
     * until assigned.
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageNumber = 0;

    /**
     * orderName and orderType are plain ints, and this class defines no values for them.
     */
    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderName = 0;

    @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderType = 0;

    @SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenHeight = 0;

    @SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenWidth = 0;

    /**
     * deviceName and extension are Dynamic-kind Strings with length 0, and their defaults are
     * empty strings rather than null.
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String deviceName = "";

    @SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";


    public DistrictLineListSearchRequest() {
        this.realServiceCode = "21000701";
    }

    @Override
    public DistrictLineListSearchRequest clone() {
        DistrictLineListSearchRequest myClone = null;
        try {
            // Every field is a primitive or a String, so the copy needs no further work. An
            // exception leaves myClone null, which is returned after logging.
            myClone = (DistrictLineListSearchRequest) super.clone();

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
