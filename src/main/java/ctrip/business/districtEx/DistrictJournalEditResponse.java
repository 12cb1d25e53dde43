/*
 * Holds the reply to a journal save at SerializeField positions 0 to 8. It contains result and
 * resultMessage, the journal id as a String, a nickname, the update time, a server version number,
 * flag, extension and a review state code. lastUpdateTime is a String in the pattern
 * yyyyMMddHHmmss, fourteen characters to match length 14. Every field declared here is a primitive
 * or a String, so clone() needs nothing beyond super.clone(). The constructor uses the same
 * service code as DistrictJournalEditRequest.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * district-游记编辑-response
 */
public class DistrictJournalEditResponse extends CtripBusinessBean implements Cloneable {

    /*操作结果*/
    @SerializeField(format = "", index = 0, length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
    public boolean result = false;

    /*操作结果描述*/
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String resultMessage = "";

    /*游记ID*/
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String journalId = "";

    /*昵称*/
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String nickName = "";

    /*更新时间*/
    @SerializeField(format = "yyyyMMddHHmmss", index = 4, length = 14, require = false, type = SerializeType.Default, serverType = "DateTime")
    public String lastUpdateTime = "";

    /*服务端版本id*/
    @SerializeField(format = "", index = 5, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int serverVersion = 0;

    /*拓展信息(AID等)*/
    @SerializeField(format = "", index = 6, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /*扩展内容*/
    @SerializeField(format = "", index = 7, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    /*审核状态类型 0 未知 3 审核中 5 拒绝 6 审核通过*/
    @SerializeField(format = "", index = 8, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
    public int journalState = 0;

    //构造函数
    public DistrictJournalEditResponse() {
        super();
        // Kept equal to the code string in DistrictJournalEditRequest.
        realServiceCode = "22004801";
    }

    @Override
    public DistrictJournalEditResponse clone() {
        // Remains null, and is returned as null, if super.clone() throws; the failure is only
        // logged.
        DistrictJournalEditResponse o = null;
        try {
            o = (DistrictJournalEditResponse) super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
