/*
 * Holds the request for one district line's detail: the required line id, screen size, device
 * name, a flag, an extension string and a from/to pair of district ids, at serialization indexes 0
 * to 8. The constructor stamps service code 21010501, matching DistrictLineDetailSearchResponse.
 * clone returns a super.clone copy without reassigning any field.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictLineDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * districtLineId is the only field marked require = true. Every other field is optional and
     * keeps its 0 or empty-string default unless set.
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtLineId = 0;

    @SerializeField(format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenHeight = 0;

    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenWidth = 0;

    /**
     * deviceName and extension are the Dynamic-kind fields here, with length 0, while the Int32
     * fields carry fixed lengths of 4 or 10.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String deviceName = "";

    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * fromDistrictId and toDistrictId follow extension at indexes 7 and 8, so the index sequence
     * runs unbroken from 0.
     */
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int fromDistrictId = 0;

    @SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int toDistrictId = 0;


    public DistrictLineDetailSearchRequest() {
        this.realServiceCode = "21010501";
    }

    @Override
    public DistrictLineDetailSearchRequest clone() {
        DistrictLineDetailSearchRequest myClone = null;
        try {
            myClone = (DistrictLineDetailSearchRequest) super.clone();

        } catch (Exception ex) {
            // On failure, only a log entry is written and null comes back.
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
