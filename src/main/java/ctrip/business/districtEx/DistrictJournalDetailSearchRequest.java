/*
 * Describes a lookup of one journal's details by journalId at SerializeField positions 0 to 6.
 * Along with the id it sends the caller's screen height and width, an image level and a device
 * name, then the usual flag and extension. No field is marked require = true, so nothing in the
 * annotations forces journalId to be set; its default is 0. Its service code equals the one in
 * DistrictJournalDetailSearchResponse. clone() is a plain super.clone() because every field
 * declared here is a primitive or a String.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * district-搜索游记详情-request
 */
public class DistrictJournalDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    /*游记ID*/
    @SerializeField(format = "", index = 0, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int journalId = 0;

    /*图片等级*/
    @SerializeField(format = "", index = 1, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
    public int imageLevel = 0;

    /*屏幕高度*/
    @SerializeField(format = "", index = 2, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
    public int screenHeight = 0;

    /*屏幕宽度*/
    @SerializeField(format = "", index = 3, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
    public int screenWidth = 0;

    /*设备名称*/
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String deviceName = "";

    /*拓展信息(AID等)*/
    @SerializeField(format = "", index = 5, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /*扩展内容*/
    @SerializeField(format = "", index = 6, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    //构造函数
    public DistrictJournalDetailSearchRequest() {
        super();
        // Same code string as the one DistrictJournalDetailSearchResponse sets.
        realServiceCode = "22003901";
    }

    @Override
    public DistrictJournalDetailSearchRequest clone() {
        // A null result means super.clone() threw and the exception was passed to ExceptionLogger.
        DistrictJournalDetailSearchRequest o = null;
        try {
            o = (DistrictJournalDetailSearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
