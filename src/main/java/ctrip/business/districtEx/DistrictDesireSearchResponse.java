/*
 * Holds the reply to a desire search: whether the user has been to the district and whether they
 * want to go, plus flag and extension fields. Both booleans default to false, so an unfilled reply
 * reads as neither been nor wanting to go. The constructor sets the code shared with
 * DistrictDesireSearchRequest, and clone copies the object or returns null.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The field is named isWantGo here, whereas DistrictCountryDetailResponse names the matching field
 * isWantTo. Code that maps one class onto the other has to account for the different names.
 */
public class DistrictDesireSearchResponse extends CtripBusinessBean implements Cloneable {

    /** 是否去过 */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isBeen = false;

    /** 是否想去 */
    @SerializeField(format = "", index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isWantGo = false;

    /** 标识 */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /** 扩展字段 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictDesireSearchResponse() {
        // This code matches DistrictDesireSearchRequest.
        realServiceCode = "22001501";
    }

    @Override
    public DistrictDesireSearchResponse clone() {
        DistrictDesireSearchResponse cloneData;
        try {
            cloneData = (DistrictDesireSearchResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
            cloneData = null;
        }
        return cloneData;
    }

}
