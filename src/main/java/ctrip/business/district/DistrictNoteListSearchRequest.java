/*
 * Holds a paged request for the notes of one district. District id and page number are required;
 * ordering, a tag id, a flag and an extension are optional. The fields sit at serialization
 * indexes 0 to 7. The constructor stamps service code 21000901, matching
 * DistrictNoteListSearchResponse, and clone returns a super.clone copy without replacing any
 * field.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictNoteListSearchRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * districtId and pageNumber are the fields flagged require = true, and both start at 0.
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageNumber = 0;

    @SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderName = 0;

    @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderType = 0;

    /**
     * tagId is an optional Int32 that keeps its default of 0 unless set.
     */
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int tagId = 0;

    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";


    public DistrictNoteListSearchRequest() {
        this.realServiceCode = "21000901";
    }

    @Override
    public DistrictNoteListSearchRequest clone() {
        DistrictNoteListSearchRequest myClone = null;
        try {
            // No field needs reassigning, since every field is a primitive or a String. If
            // super.clone throws, the exception is logged and null is returned.
            myClone = (DistrictNoteListSearchRequest) super.clone();

        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
