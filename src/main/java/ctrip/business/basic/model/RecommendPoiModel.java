/*
 * Describes a recommended point of interest: ids and type, district names, a coordinate, distance
 * and rating, a cover image, an image list, an introduction and an address, each tagged for
 * serialization. clone copies the bean, then replaces the coordinate with its clone and the image
 * list with the result of BeanListCloner.cloneBeans, so neither is left shared by reference.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class RecommendPoiModel extends CtripBusinessBean implements Cloneable {
    public RecommendPoiModel() {
        this.realServiceCode = "30300403";
    }

    @SerializeField(index = 0, type = SerializeType.Int20)
    public long poiId = 0;

    @SerializeField(format = "1: 景点  2: 娱乐;3: 餐饮 4: 购物", index = 1, type = SerializeType.Int4)
    public int poiType = 0;

    @SerializeField(index = 2, type = SerializeType.Dynamic)
    public String name = "";

    @SerializeField(index = 3, type = SerializeType.Int10)
    public int districtId = 0;

    @SerializeField(index = 4, type = SerializeType.Dynamic)
    public String districtName = "";

    @SerializeField(index = 5, type = SerializeType.Dynamic)
    public String districtEName = "";

    @SerializeField(index = 6, type = SerializeType.Dynamic)
    public String districtType = "";

    @SerializeField(index = 7, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
    public BasicCoordinateModel locationInfoModel = new BasicCoordinateModel();

    /**
     * Declared Decimal6 on the wire but held as a String, as is rating below, so any numeric use
     * needs parsing first.
     */
    @SerializeField(index = 8, type = SerializeType.Decimal6)
    public String distance = "";

    @SerializeField(index = 9, type = SerializeType.Decimal6)
    public String rating = "";

    @SerializeField(format = "120*120", index = 10, type = SerializeType.Dynamic)
    public String coverImageUrl = "";

    /**
     * The format note caps the server payload at five images; nothing in this class checks that
     * count.
     */
    @SerializeField(format = "最多下发5张图", index = 11, serverType = "ImageInfo", type = SerializeType.List)
    public ArrayList<ImageInfoModel> imageList = new ArrayList<ImageInfoModel>();

    @SerializeField(index = 12, type = SerializeType.Dynamic)
    public String introduce = "";

    /**
     * Here businessId is an Int10 int, while PoiInfoModel holds its businessId as an Int20 long.
     */
    @SerializeField(format = "景点ID 或 娱乐ID;或 餐饮ID 或 购物ID", index = 13, type = SerializeType.Int10)
    public int businessId = 0;

    @SerializeField(index = 14, type = SerializeType.Dynamic)
    public String address = "";

    @Override
    public RecommendPoiModel clone() {
        // super.clone alone would leave both objects pointing at one coordinate and one ArrayList,
        // hence the two reassignments. Any exception is logged and null is returned.
        RecommendPoiModel t = null;
        try {
            t = (RecommendPoiModel) super.clone();
            if (locationInfoModel != null) {
                t.locationInfoModel = locationInfoModel.clone();
            }
            t.imageList = BeanListCloner.cloneBeans(imageList);
        } catch (Exception exc) {
            ExceptionLogger.logException("Exception", exc);
        }
        return t;
    }
}
