/*
 * Asks for an image's address by its required imageId, with the optional flag and extension at
 * SerializeField positions 1 and 2. The constructor sets the service code that
 * DistrictJournalImageSearchResponse also uses. clone() is a bare super.clone(), since all three
 * declared fields are primitives or Strings.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * district-获取游记图片原始地址-request
 */
public class DistrictJournalImageSearchRequest extends CtripBusinessBean implements Cloneable {

    /*图片ID*/
    @SerializeField(format = "", index = 0, length = 10, require = true, type = SerializeType.Default, serverType = "Int32")
    public int imageId = 0;

    /*拓展信息(AID等)*/
    @SerializeField(format = "", index = 1, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /*扩展内容*/
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    //构造函数
    public DistrictJournalImageSearchRequest() {
        super();
        // Same code string as the one DistrictJournalImageSearchResponse sets.
        realServiceCode = "22004001";
    }

    @Override
    public DistrictJournalImageSearchRequest clone() {
        // Null comes back if super.clone() throws; the exception is logged, not rethrown.
        DistrictJournalImageSearchRequest o = null;
        try {
            o = (DistrictJournalImageSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
