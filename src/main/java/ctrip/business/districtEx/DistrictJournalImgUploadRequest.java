/*
 * Sends raw image bytes for upload in imgBytes, the one required field, serialized as
 * SerializeType.ByteArray, along with the optional flag and extension. imgBytes starts as null, so
 * the caller has to assign the array that the annotation marks as required. The constructor sets
 * the service code shared with DistrictJournalImgUploadResponse.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * district-游记上传图片-request
 */
public class DistrictJournalImgUploadRequest extends CtripBusinessBean implements Cloneable {

    /*图片字节流数组*/
    @SerializeField(format = "", index = 0, length = 0, require = true, type = SerializeType.ByteArray, serverType = "Byte[]")
    public byte[] imgBytes = null;

    /*拓展信息(AID等)*/
    @SerializeField(format = "", index = 1, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /*扩展内容*/
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    //构造函数
    public DistrictJournalImgUploadRequest() {
        super();
        // Same code string as the one DistrictJournalImgUploadResponse sets.
        realServiceCode = "22005001";
    }

    @Override
    public DistrictJournalImgUploadRequest clone() {
        // This method makes no copy of imgBytes itself, so the clone holds whatever array
        // reference super.clone() leaves; null is returned if that call throws.
        DistrictJournalImgUploadRequest o = null;
        try {
            o = (DistrictJournalImgUploadRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
