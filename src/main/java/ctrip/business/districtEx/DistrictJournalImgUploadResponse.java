/*
 * Reports an image upload at SerializeField positions 0 to 5: result and resultMessage, then the
 * uploaded image's integer id and its base URL, followed by flag and extension. The constructor
 * uses the same service code as DistrictJournalImgUploadRequest. Every declared field is a
 * primitive or a String, so clone() needs only super.clone().
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * district-游记上传图片-response
 */
public class DistrictJournalImgUploadResponse extends CtripBusinessBean implements Cloneable {

    /*操作结果*/
    @SerializeField(format = "", index = 0, length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
    public boolean result = false;

    /*操作结果描述*/
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String resultMessage = "";

    /*上传图片id*/
    @SerializeField(format = "", index = 2, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int journalImgId = 0;

    /*上传图片的url地址*/
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String journalImgBaseUrl = "";

    /*拓展信息(AID等)*/
    @SerializeField(format = "", index = 4, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /*扩展内容*/
    @SerializeField(format = "", index = 5, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    //构造函数
    public DistrictJournalImgUploadResponse() {
        super();
        // Matches the code string in DistrictJournalImgUploadRequest.
        realServiceCode = "22005001";
    }

    /**
     * Returns a copy made by super.clone(). On any exception it logs through ExceptionLogger and
     * returns null instead of throwing, so callers must handle a null copy.
     */
    @Override
    public DistrictJournalImgUploadResponse clone() {
        DistrictJournalImgUploadResponse o = null;
        try {
            o = (DistrictJournalImgUploadResponse) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
