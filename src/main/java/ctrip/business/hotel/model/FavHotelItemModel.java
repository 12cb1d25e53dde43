/*
 * Carries one hotel's summary record (ID, name, city, coordinates, overseas marker, image, star
 * rating, score, area names and a price summary) as public fields. Each field's @SerializeField
 * tag gives it an index, a wire type and whether it is required. The constructor sets the
 * inherited realServiceCode. clone returns a copy whose coordinate list and price model are new
 * objects rather than shared with the source.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.HotelStarTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
 * @Description: 酒店信息
 * @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@
 */

public class FavHotelItemModel extends CtripBusinessBean implements Cloneable
{
    @SerializeField(index = 0, require = true, type = SerializeType.Int10)
    public int hotelID = 0;//酒店ID
    @SerializeField(index = 1, require = true, type = SerializeType.Dynamic)
    public String hotelName = "";//酒店名称
    @SerializeField(index = 2, require = true, type = SerializeType.Int10)
    public int cityID = 0;//城市ID
    /**
     * This is the only optional field here. It starts as an empty list, and clone passes it to
     * BeanListCloner.cloneBeans so the copy gets its own list.
     */
    @SerializeField(index = 3, require = false, serverType = "CoordinateItem", type = SerializeType.List)
    public ArrayList<CoordinateItemModel> coordinateItemList = new ArrayList<CoordinateItemModel>();// 酒店坐标信息
    /**
     * Per the format attribute, 1 marks overseas, 2 domestic and 3 Taiwan, so the default 0
     * matches none of them.
     */
    @SerializeField(format = "1：海外;2：国内;3：台湾", index = 4, require = true, type = SerializeType.Int4)
    public int isOverSea = 0;//国内标识
    @SerializeField(index = 5, require = true, type = SerializeType.Dynamic)
    public String cityName = "";//城市名称
    @SerializeField(index = 6, require = true, type = SerializeType.Dynamic)
    public String picUrl = "";//图片Url
    /**
     * Defaults to HotelStarTypeEnum.NULL. The format maps wire values 0 to 5 onto Level0 to
     * Level5, so 3 becomes Level3.
     */
    @SerializeField(index = 7, require = true, serverType = "HotelStarType", type = SerializeType.Enum, format = "0=Level0=无星级;1=Level1=经济型;2=Level2=经济型;3=Level3=舒适型;4=Level4=高档型;5=Level5=豪华型")
    public HotelStarTypeEnum starEType = HotelStarTypeEnum.NULL;//星级字符串对应的枚举
    @SerializeField(index = 8, require = true, type = SerializeType.Boolean)
    public boolean isLicenseStar = false; // 是否认证星级
    @SerializeField(index = 9, require = true, type = SerializeType.Decimal1)
    public String commentScore = ""; //点评分
    @SerializeField(index = 10, require = true, type = SerializeType.Dynamic)
    public String zoneName = "";//片区
    @SerializeField(index = 11, require = true, type = SerializeType.Dynamic)
    public String locationName = "";//商圈
    @SerializeField(index = 12, require = true, serverType = "HotelTinyPrice", type = SerializeType.NullableClass)
    public HotelTinyPriceModel priceInfoModel = new HotelTinyPriceModel();//价格

    public FavHotelItemModel()
    {
        realServiceCode = "15002701";
    }


    @Override
    public FavHotelItemModel clone()
    {
        FavHotelItemModel newBean = null;
        try
        {
            newBean = (FavHotelItemModel) super.clone();
            newBean.coordinateItemList = BeanListCloner
                    .cloneBeans(this.coordinateItemList);
            // Skipped when priceInfoModel is null, which leaves the copy's field as super.clone
            // set it.
            if (this.priceInfoModel != null)
            {
                newBean.priceInfoModel = this.priceInfoModel.clone();
            }
        }
        catch (Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }
        return newBean;
    }
}
