/*
 * One favourited hotel for display, with ids, names, location, image, star data, score, price and
 * currency. Hotel and city ids are ints here, while the browse models store them as strings.
 * isOverSea is an int flag rather than a boolean.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.enumclass.HotelStarTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.model.CoordinateItemModel;

public class FavHotelItemViewModel extends ViewModel {
    /**
     * 酒店ID
     **/
    public int hotelID = 0;

    /**
     * 酒店名
     **/
    public String hotelName = "";

    /**
     * 城市id
     **/
    public int cityID = 0;

    /**
     * 是否是海外
     **/
    public int isOverSea = 0;

    /**
     * 城市名
     **/
    public String cityName = "";

    /**
     * 坐标位置
     */
    public CoordinateItemModel coordinateInfo = new CoordinateItemModel();

    /**
     * 图片地址
     **/
    public String picUrl = "";

    /**
     * 酒店的星级
     **/
    public HotelStarTypeEnum starEType = HotelStarTypeEnum.NULL;

    /**
     * 是否是星级酒店
     **/
    public boolean isLicenseStar = false;

    /**
     * 收录的点评分
     **/
    public String commentScore = "";

    /**
     * 用于显示的价格
     */
    public PriceType showPrice = new PriceType();

    /**
     * 货币类型
     */
    public String currency = "";

    /**
     * 商圈名
     */
    public String zoneName = "";

    /**
     * 地区名
     */
    public String locationName = "";

    /**
     * Ignores its argument and returns a new instance with every field at its default, such as
     * hotelID 0, empty strings and starEType NULL.
     */
    public static FavHotelItemViewModel changeModel(Object o) {
        FavHotelItemViewModel favHotelItemViewModel = new FavHotelItemViewModel();
        return favHotelItemViewModel;
    }
}
