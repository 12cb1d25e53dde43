/*
 * Holds one point of interest as a serializable bean: numeric ids and type, name, image, hours,
 * address, city, a coordinate and two share links, each field tagged by SerializeField with its
 * index and wire type. The constructor sets the inherited realServiceCode. clone copies the bean
 * and gives the copy its own clone of the coordinate instead of the original's.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class PoiInfoModel extends CtripBusinessBean implements Cloneable {
    public PoiInfoModel() {
        this.realServiceCode = "30300601";
    }

    @SerializeField(index = 0, type = SerializeType.Int20)
    public long poiId = 0;

    @SerializeField(index = 1, type = SerializeType.Int20)
    public long businessId = 0;

    /**
     * The format attribute lists poi types 1 to 4; the field starts at 0, which is outside that
     * list, until it is filled.
     */
    @SerializeField(index = 2, format = "1: 景点 2: 娱乐;3: 餐饮 4: 购物", type = SerializeType.Int4)
    public int poiType = 0;

    @SerializeField(index = 3, type = SerializeType.Dynamic)
    public String poiName = "";

    @SerializeField(index = 4, type = SerializeType.Dynamic)
    public String poiImageUrl = "";

    @SerializeField(index = 5, type = SerializeType.Dynamic, require = false)
    public String businessHours = "";

    @SerializeField(index = 6, type = SerializeType.Dynamic)
    public String address = "";

    @SerializeField(index = 7, type = SerializeType.Int20)
    public long cityId = 0;

    @SerializeField(index = 8, type = SerializeType.Dynamic)
    public String cityName = "";

    /**
     * Typed NullableClass, so this coordinate may be null, which is why clone tests it before
     * cloning.
     */
    @SerializeField(index = 9, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
    public BasicCoordinateModel locationInfoModel = new BasicCoordinateModel();

    @SerializeField(format = "通过H5分享页面，传PoiID和时间，即可添加卡片", index = 10, type = SerializeType.Dynamic)
    public String h5ShareUrl = "";

    @SerializeField(format = "通过ShareImport页面，传PoiID和时间，即可添加卡片", index = 11, type = SerializeType.Dynamic)
    public String shareURLForImport = "";

    @Override
    public PoiInfoModel clone() {
        PoiInfoModel t = null;
        try {
            t = (PoiInfoModel) super.clone();
            if (locationInfoModel != null) {
                t.locationInfoModel = locationInfoModel.clone();
            }
        } catch (Exception exc) {
            ExceptionLogger.logException("Exception", exc);
        }
        return t;
    }
}
