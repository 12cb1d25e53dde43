/*
 * Holds a request for one district note, identified by its id, plus a service version, at
 * serialization indexes 0 and 1. The constructor stamps service code 21010701, matching
 * DistrictNoteDetailSearchResponse, and clone returns a super.clone copy, or null if it throws.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictNoteDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * districtNoteId is the only required field, and it stays 0 unless assigned.
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtNoteId = 0;

    public DistrictNoteDetailSearchRequest() {
        this.realServiceCode = "21010701";
    }

    @Override
    public DistrictNoteDetailSearchRequest clone() {
        DistrictNoteDetailSearchRequest myClone = null;
        try {
            myClone = (DistrictNoteDetailSearchRequest) super.clone();

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
