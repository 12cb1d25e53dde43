/*
 * Holds the parameters for deleting one journal entry: a required integer id, plus an optional
 * flag and extension string, at SerializeField positions 0 to 2. The constructor sets the same
 * service code that DistrictJournalDeleteResponse uses, and clone() gives a field-for-field copy
 * through super.clone().
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * district-删除游记-request
 */
public class DistrictJournalDeleteRequest extends CtripBusinessBean implements Cloneable {

    /*具体信息ID*/
    @SerializeField(format = "", index = 0, length = 10, require = true, type = SerializeType.Default, serverType = "Int32")
    public int id = 0;

    /*拓展信息(AID等)*/
    @SerializeField(format = "", index = 1, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /*扩展内容*/
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    //构造函数
    public DistrictJournalDeleteRequest() {
        super();
        // Kept equal to the code string in DistrictJournalDeleteResponse.
        realServiceCode = "22005101";
    }

    @Override
    public DistrictJournalDeleteRequest clone() {
        // Starts as null, so if super.clone() throws, the method logs the exception and returns
        // null; callers must check the result.
        DistrictJournalDeleteRequest o = null;
        try {
            o = (DistrictJournalDeleteRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
