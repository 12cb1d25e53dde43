/*
 * Returns the outcome of the image-love add call at SerializeField positions 0 to 3: a boolean
 * result and its message, followed by flag and extension, with no field required. The constructor
 * reuses the service code of DistrictJournalImageLoveAddRequest. All four declared fields are
 * primitives or immutable Strings, so clone() relies on super.clone() alone.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * district-游记收藏图片-response
 */
public class DistrictJournalImageLoveAddResponse extends CtripBusinessBean implements Cloneable {

    /*操作结果*/
    @SerializeField(format = "", index = 0, length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
    public boolean result = false;

    /*操作结果描述*/
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String resultMessage = "";

    /*拓展信息(AID等)*/
    @SerializeField(format = "", index = 2, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /*扩展内容*/
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    //构造函数
    public DistrictJournalImageLoveAddResponse() {
        super();
        // Matches the code string in DistrictJournalImageLoveAddRequest.
        realServiceCode = "22004501";
    }

    @Override
    public DistrictJournalImageLoveAddResponse clone() {
        // Stays null when super.clone() throws, so callers receive null after the exception is
        // logged.
        DistrictJournalImageLoveAddResponse o = null;
        try {
            o = (DistrictJournalImageLoveAddResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
