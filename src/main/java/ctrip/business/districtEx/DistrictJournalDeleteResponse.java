/*
 * Carries the outcome of the journal delete call at SerializeField positions 0 to 3: a boolean
 * result with its message text, plus the flag and extension fields that the request also has. It
 * shares its service code with DistrictJournalDeleteRequest. Every field declared here is a
 * primitive or an immutable String, so clone() relies on super.clone() alone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * district-删除游记-response
 */
public class DistrictJournalDeleteResponse extends CtripBusinessBean implements Cloneable {

    /*操作结果*/
    @SerializeField(format = "", index = 0, length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
    public boolean result = false;

    /*操作结果描述*/
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String resultMessage = "";

    /*拓展信息(AID等)*/
    @SerializeField(format = "", index = 2, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /*扩展信息*/
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    //构造函数
    public DistrictJournalDeleteResponse() {
        super();
        // Must match the code string in DistrictJournalDeleteRequest, since the two classes set
        // the same value.
        realServiceCode = "22005101";
    }

    @Override
    public DistrictJournalDeleteResponse clone() {
        // Starts as null, so a failed super.clone() ends in a null return after the exception is
        // logged.
        DistrictJournalDeleteResponse o = null;
        try {
            o = (DistrictJournalDeleteResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
