/*
 * Sends a journal for saving at SerializeField positions 0 to 7. It carries the journalId of the
 * journal being edited, a title, a cover image id, a tag string, the list of edit nodes and an
 * isOpen switch, then flag and extension. editNodeList is the only field that holds other beans,
 * so clone() replaces it through BeanListCloner after super.clone(). Its service code matches
 * DistrictJournalEditResponse, which returns journalId as a String while this class sends it as an
 * int.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.JournalEditNodeModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * district-游记编辑-request
 */
public class DistrictJournalEditRequest extends CtripBusinessBean implements Cloneable {

    /*原游记ID（无则为空）*/
    @SerializeField(format = "", index = 0, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int journalId = 0;

    /*游记标题*/
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String title = "";

    /*游记封面ImageID*/
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String coverImgId = "";

    /*标签名（带&符分隔）*/
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String tags = "";

    /*游记编辑节点列表*/
    @SerializeField(format = "", index = 4, length = 0, require = false, type = SerializeType.List, serverType = "JournalEditNode")
    public ArrayList<JournalEditNodeModel> editNodeList = new ArrayList<JournalEditNodeModel>();

    /*是否同步到群组 （默认否，群主可以同步）true  同步  false 不同步*/
    @SerializeField(format = "", index = 5, length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
    public boolean isOpen = false;

    /*拓展信息(AID等)*/
    @SerializeField(format = "", index = 6, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /*扩展内容*/
    @SerializeField(format = "", index = 7, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    //构造函数
    public DistrictJournalEditRequest() {
        super();
        // Same code string as the one DistrictJournalEditResponse sets.
        realServiceCode = "22004801";
    }

    @Override
    public DistrictJournalEditRequest clone() {
        // Remains null, and is returned as null, when super.clone() throws; the exception is only
        // logged.
        DistrictJournalEditRequest o = null;
        try {
            o = (DistrictJournalEditRequest) super.clone();
            // Only editNodeList is reassigned, because the other fields are primitives or Strings.
            // If cloneBeans throws, o is already set and is returned with editNodeList as
            // super.clone() left it.
            o.editNodeList = BeanListCloner.cloneBeans(this.editNodeList);

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
