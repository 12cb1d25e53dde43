/*
 * Carries back the address of one image as imageUrl, with flag and extension at SerializeField
 * positions 1 and 2 and no field required. It shares its service code with
 * DistrictJournalImageSearchRequest. clone() adds nothing to super.clone() because every declared
 * field is a primitive or a String.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * district-获取游记图片原始地址-response
 */
public class DistrictJournalImageSearchResponse extends CtripBusinessBean implements Cloneable {

    /*图片地址*/
    @SerializeField(format = "", index = 0, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String imageUrl = "";

    /*拓展信息(AID等)*/
    @SerializeField(format = "", index = 1, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /*扩展内容*/
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    //构造函数
    public DistrictJournalImageSearchResponse() {
        super();
        // Kept equal to the code string in DistrictJournalImageSearchRequest.
        realServiceCode = "22004001";
    }

    @Override
    public DistrictJournalImageSearchResponse clone() {
        // A throw from super.clone() is logged and leaves this null as the return value.
        DistrictJournalImageSearchResponse o = null;
        try {
            o = (DistrictJournalImageSearchResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
