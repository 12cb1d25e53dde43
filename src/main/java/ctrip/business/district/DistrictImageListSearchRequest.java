/*
 * Holds the parameters of an image-list search as public int fields plus one string, each tagged
 * with a SerializeField annotation that gives its index, length, server type and serialization
 * kind. The constructor stamps service code 21000301, the same code that
 * DistrictImageListSearchResponse sets. clone returns a copy taken from super.clone.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictImageListSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Indexes run from 0 here to 9 on deviceName with no gaps. Every field is flagged require =
     * false and starts at 0 or an empty string, keeping that default unless the caller assigns it.
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int searchType = 0;

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int searchValue = 0;

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageNumber = 0;

    @SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderName = 0;

    @SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderType = 0;

    @SerializeField(format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenHeight = 0;

    @SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int screenWidth = 0;

    /**
     * deviceName is the only Dynamic-kind field here, with length 0, while the Int32 fields carry
     * fixed lengths of 4 or 10.
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String deviceName = "";


    public DistrictImageListSearchRequest() {
        // Every new instance carries this code, and clone copies it along with the other fields.
        this.realServiceCode = "21000301";
    }

    @Override
    public DistrictImageListSearchRequest clone() {
        DistrictImageListSearchRequest myClone = null;
        try {
            // No field is reassigned after super.clone, because every field is a primitive or an
            // immutable String.
            myClone = (DistrictImageListSearchRequest) super.clone();

        } catch (Exception ex) {
            // If super.clone throws, the failure is only logged and myClone stays null, so callers
            // must handle a null result.
            ExceptionLogger.logException("Exception", ex);
        }
        return myClone;
    }
}
