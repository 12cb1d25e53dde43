/*
 * Names one image by imageId for the image-love add call. imageId is the only field marked require
 * = true; the optional flag and extension follow at SerializeField positions 1 and 2. The
 * constructor sets the service code shared with DistrictJournalImageLoveAddResponse, and clone()
 * is a plain super.clone().
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * district-游记收藏图片-request
 */
public class DistrictJournalImageLoveAddRequest extends CtripBusinessBean implements Cloneable {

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
    public DistrictJournalImageLoveAddRequest() {
        super();
        // Same code string as the one DistrictJournalImageLoveAddResponse sets.
        realServiceCode = "22004501";
    }

    @Override
    public DistrictJournalImageLoveAddRequest clone() {
        // Null is returned if super.clone() throws; the exception is logged rather than passed on.
        DistrictJournalImageLoveAddRequest o = null;
        try {
            o = (DistrictJournalImageLoveAddRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
