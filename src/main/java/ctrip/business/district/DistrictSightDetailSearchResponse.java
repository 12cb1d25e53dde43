/*
 * Holds the sight detail reply: eighteen serialized fields with indexes 0 to 17, covering names
 * and ids, image data, coordinates, ranking and rating figures, two nested models and a list of
 * content items. Coordinates and the overall rating arrive as Strings tagged Decimal, whose
 * patterns '#0.000000' and '#0.0' carry six and one fractional digits. clone replaces the two
 * nested models with copies from their own clone methods and the content list with a copy from
 * BeanListCloner.
 */
package ctrip.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.district.model.CommentItemModel;
import ctrip.business.district.model.SightContentItemModel;
import ctrip.business.district.model.SightRateItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 获取景点详细内容响应对象
 */

public class DistrictSightDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * FLAG值
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * 景点Id
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sightId = 0;

    /**
     * 景点名称
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String sightName = "";

    /**
     * 区域Id
     */
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /**
     * 区域名称
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    /**
     * 景点图片数量
     */
    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int imageTotal = 0;

    /**
     * 图片链接
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageUrls = "";

    /**
     * 纬度
     */
    @SerializeField(format = "#0.000000", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";

    /**
     * 经度
     */
    @SerializeField(format = "#0.000000", index = 9, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";

    /**
     * 排名
     */
    @SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int rank = 0;

    /**
     * 景点数量
     */
    @SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int sightCount = 0;

    /**
     * 景点总评分
     */
    @SerializeField(format = "#0.0", index = 12, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String allRating = "";

    /**
     * 点评总数
     */
    @SerializeField(format = "", index = 13, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;

    /**
     * 评分详情
     */
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "SightRateItem", type = SerializeType.Class)
    public SightRateItemModel sightRatingModel = new SightRateItemModel();

    /**
     * 点评信息
     */
    @SerializeField(format = "", index = 15, length = 0, require = false, serverType = "CommentItem", type = SerializeType.Class)
    public CommentItemModel commentModel = new CommentItemModel();

    /**
     * 景点项目list
     */
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "SightContentItem", type = SerializeType.List)
    public ArrayList<SightContentItemModel> sightContentItemList = new ArrayList<>();

    /**
     * Last field in index order (17), an optional Int32 left at 0 when not set.
     */
    @SerializeField(format = "", index = 17, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int vacationId = 0;

    /**
     * Matches the service code set in DistrictSightDetailSearchRequest.
     */
    public DistrictSightDetailSearchResponse() {
        this.realServiceCode = "21010101";
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public DistrictSightDetailSearchResponse clone() {
        // Stays null only when super.clone() throws; if a later step throws, the copy built so far
        // is returned with its remaining fields still pointing at this object's models or list.
        DistrictSightDetailSearchResponse out = null;
        try {
            out = (DistrictSightDetailSearchResponse) super.clone();
            // The null check lets a reply whose rating model was set to null still be cloned; the
            // copy then keeps whatever super.clone() placed in that field. For example, with
            // commentModel null and sightRatingModel set, only the rating model is cloned.
            if (this.sightRatingModel != null) {
                out.sightRatingModel = this.sightRatingModel.clone();
            }
            // Same guard for commentModel; the two models are checked independently, so either one
            // may be null.
            if (this.commentModel != null) {
                out.commentModel = this.commentModel.clone();
            }
            // Unlike the two models, the list goes through BeanListCloner with no null guard here,
            // so its handling of a null list decides the outcome.
            out.sightContentItemList = BeanListCloner.cloneBeans(this.sightContentItemList);
        } catch (Exception exception) {
            ExceptionLogger.logException("Exception", exception);
        }
        return out;
    }

}
