/*
 * Receives a journal's full detail at SerializeField positions 0 through 31: counters, booleans,
 * two timestamps, a share link, the author, tags, nodes and location entries. Most fields are
 * primitives or Strings. authorModel is a nested bean, and tagList, nodeList and
 * districtLocationList hold lists of model beans, so clone() assigns new values to those four
 * fields after super.clone(). publishTime and lastUpdateTime are Strings in the pattern
 * yyyyMMddHHmmss, whose 4+2+2+2+2+2 characters give the declared length 14. The constructor sets
 * the same service code as DistrictJournalDetailSearchRequest.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.JournalAuthorModel;
import ctrip.business.districtEx.model.JournalNodeModel;
import ctrip.business.districtEx.model.JournalTagModel;
import ctrip.business.districtEx.model.LocationItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * district-搜索游记详情-response
 */
public class DistrictJournalDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    /*游记ID*/
    @SerializeField(format = "", index = 0, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int journalId = 0;

    /*游记标题*/
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String title = "";

    /*游记封面图*/
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String coverImg = "";

    /*游记封面图id*/
    @SerializeField(format = "", index = 3, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String coverImgId = "";

    /*发布时间*/
    @SerializeField(format = "yyyyMMddHHmmss", index = 4, length = 14, require = false, type = SerializeType.Default, serverType = "DateTime")
    public String publishTime = "";

    /*更新时间*/
    @SerializeField(format = "yyyyMMddHHmmss", index = 5, length = 14, require = false, type = SerializeType.Default, serverType = "DateTime")
    public String lastUpdateTime = "";

    /*服务端版本id*/
    @SerializeField(format = "", index = 6, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int serverVersion = 0;

    /*是否已赞*/
    @SerializeField(format = "", index = 7, length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
    public boolean isLoved = false;

    /*是否已收藏*/
    @SerializeField(format = "", index = 8, length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
    public boolean hasCollection = false;

    /*来源类型*/
    @SerializeField(format = "", index = 9, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
    public int fromType = 0;

    /*游记类型  1 游记 2 指南*/
    @SerializeField(format = "", index = 10, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
    public int journalType = 0;

    /*喜欢数*/
    @SerializeField(format = "", index = 11, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int loveCount = 0;

    /*评论数*/
    @SerializeField(format = "", index = 12, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int commentCount = 0;

    /*收藏数*/
    @SerializeField(format = "", index = 13, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int collectionCount = 0;

    /*标识*/
    @SerializeField(format = "", index = 14, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
    public int label = 0;

    /*游记天数*/
    @SerializeField(format = "", index = 15, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
    public int daysCount = 0;

    /*游记图片数*/
    @SerializeField(format = "", index = 16, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
    public int picCount = 0;

    /*游记分享链接*/
    @SerializeField(format = "", index = 17, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String shareUrl = "";

    /*游记作者*/
    @SerializeField(format = "", index = 18, length = 0, require = false, type = SerializeType.NullableClass, serverType = "JournalAuthor")
    public JournalAuthorModel authorModel = new JournalAuthorModel();

    /*游记标签*/
    @SerializeField(format = "", index = 19, length = 0, require = false, type = SerializeType.List, serverType = "JournalTag")
    public ArrayList<JournalTagModel> tagList = new ArrayList<JournalTagModel>();

    /*游记节点*/
    @SerializeField(format = "", index = 20, length = 0, require = false, type = SerializeType.List, serverType = "JournalNode")
    public ArrayList<JournalNodeModel> nodeList = new ArrayList<JournalNodeModel>();

    /*拓展信息(AID等)*/
    @SerializeField(format = "", index = 21, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /*扩展内容*/
    @SerializeField(format = "", index = 22, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    /*审核状态类型 0 未知 3 审核中 5 拒绝 6 审核通过*/
    @SerializeField(format = "", index = 23, length = 4, require = false, type = SerializeType.Default, serverType = "Int32")
    public int journalState = 0;

    /*查看数*/
    @SerializeField(format = "", index = 24, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int lookCount = 0;

    /*目的地id*/
    @SerializeField(format = "", index = 25, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int districtId = 0;

    /*出行天数*/
    @SerializeField(format = "", index = 26, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String travelDayCount = "";

    /*出行时间*/
    @SerializeField(format = "", index = 27, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String travelTime = "";

    /*出行同伴*/
    @SerializeField(format = "", index = 28, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String travelFriend = "";

    /*人均花费*/
    @SerializeField(format = "", index = 29, length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int averagePrice = 0;

    /*游记标签*/
    @SerializeField(format = "", index = 30, length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String journalTag = "";

    /*游记地点集合*/
    @SerializeField(format = "", index = 31, length = 0, require = false, type = SerializeType.List, serverType = "LocationItem")
    public ArrayList<LocationItemModel> districtLocationList = new ArrayList<LocationItemModel>();

    //构造函数
    public DistrictJournalDetailSearchResponse() {
        super();
        // Shares its code string with DistrictJournalDetailSearchRequest, so a detail request and
        // this response carry the same service code.
        realServiceCode = "22003901";
    }

    /**
     * Builds a copy whose author and list fields are replaced by values from authorModel.clone()
     * and BeanListCloner, rather than keeping the references that super.clone() produced.
     */
    @Override
    public DistrictJournalDetailSearchResponse clone() {
        // Declared before the try so the method can still return it; it stays null only when
        // super.clone() itself throws.
        DistrictJournalDetailSearchResponse o = null;
        try {
            o = (DistrictJournalDetailSearchResponse) super.clone();
            // authorModel is public and typed NullableClass, so it can be null; in that case the
            // clone call is skipped and o.authorModel is left as super.clone() set it.
            if (authorModel != null) {
                o.authorModel = this.authorModel.clone();
            }

            // Each list field is reassigned from BeanListCloner.cloneBeans, with this object's own
            // list as input; the same pattern repeats for nodeList and districtLocationList.
            o.tagList = BeanListCloner.cloneBeans(this.tagList);

            // nodeList holds JournalNodeModel beans and gets the same treatment as tagList.
            o.nodeList = BeanListCloner.cloneBeans(this.nodeList);

            // districtLocationList is the last field (index 31) and the last one handled here; any
            // bean or list field added later needs its own line like these, or the copy keeps
            // whatever super.clone() gave it.
            o.districtLocationList = BeanListCloner.cloneBeans(this.districtLocationList);

        } catch (Exception e) {
            // An exception thrown after super.clone() succeeded leaves o set. The caller then gets
            // a copy in which only the fields handled before the failure were replaced. A failure
            // in super.clone() itself yields null.
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
