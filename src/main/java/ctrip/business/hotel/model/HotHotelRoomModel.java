/*
 * Describes one hotel room offer in 37 fields, every one marked optional, covering type, prices,
 * breakfast, size, beds, booking status, payment terms, gift card promotions and remarks. Most use
 * SerializeType.Default with a serverType and a length. Free text such as the picture URL and
 * remarks uses Dynamic with no length. clone copies through super.clone alone, which fits because
 * every field is a primitive or a String.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店房间信息
 */
public class HotHotelRoomModel extends CtripBusinessBean implements Cloneable{

    @SerializeField(index = 0, require = false, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int roomId = 0;//房型id
    /**
     * Prices are kept as Strings under the Decimal serverType, capped at length 8, so they must be
     * parsed before any arithmetic.
     */
    @SerializeField(index = 1, require = false, length = 8, type = SerializeType.Default, serverType = "Decimal")
    public String listPrice = "";//门市价
    @SerializeField(index = 2, require = false, length = 8, type = SerializeType.Default, serverType = "Decimal")
    public String price = "";//卖价
    @SerializeField(index = 3, require = false, length = 8, type = SerializeType.Default, serverType = "Decimal")
    public String avgPrice = "";//均价
    @SerializeField(index = 4, require = false, length = 10, type = SerializeType.Default, serverType = "String")
    public String breakfast = "";//早餐信息
    /**
     * roomTypeInfo and roomArea allow 20 characters, roomName allows 60, and smokingRoom and
     * bedTypeInfo allow 30.
     */
    @SerializeField(index = 5, require = false, length = 20, type = SerializeType.Default, serverType = "String")
    public String roomTypeInfo = "";//房型信息
    @SerializeField(index = 6, require = false, length = 60, type = SerializeType.Default, serverType = "String")
    public String roomName = "";//房型名称
    @SerializeField(index = 7, require = false, length = 20, type = SerializeType.Default, serverType = "String")
    public String roomArea = "";//房型大小
    /**
     * A length of 1 leaves room for a single-character status code; bookStatus and giftType use
     * the same width.
     */
    @SerializeField(index = 8, require = false, length = 1, type = SerializeType.Default, serverType = "String")
    public String roomStatus = "";//房间状态
    @SerializeField(index = 9, require = false, length = 20, type = SerializeType.Default, serverType = "String")
    public String floorRange = "";//楼层
    @SerializeField(index = 10, require = false, length = 20, type = SerializeType.Default, serverType = "String")
    public String addBedInfo = "";//加床描述
    @SerializeField(index = 11, require = false, length = 30, type = SerializeType.Default, serverType = "String")
    public String smokingRoom = "";//吸烟信息
    @SerializeField(index = 12, require = false, length = 30, type = SerializeType.Default, serverType = "String")
    public String bedTypeInfo = "";//床型信息
    /**
     * The picture URL and the remark fields are Dynamic with no length, so the annotation does not
     * cap their size.
     */
    @SerializeField(index = 13, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String roomPicUrl = "";//房型图片
    /**
     * Booleans are declared with length 1, the same width as the one-character String codes.
     */
    @SerializeField(index = 14, require = false, length = 1, type = SerializeType.Default, serverType = "Boolean")
    public boolean isCanBook = false;//是否可预订
    @SerializeField(index = 15, require = false, length = 1, type = SerializeType.Default, serverType = "String")
    public String bookStatus = "";//预订状态
    @SerializeField(index = 16, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String applicability = "";//产品限制信息
    @SerializeField(index = 17, require = false, length = 1, type = SerializeType.Default, serverType = "Boolean")
    public boolean isShowSpecialRemark = false;//是否显示房型图标
    /**
     * payType, personCount and holdRoom are Int32 with length 4, narrower than the length 10 given
     * to roomId.
     */
    @SerializeField(index = 18, require = false, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int payType = 0;//担保类型
    @SerializeField(index = 19, require = false, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int personCount = 0;//入住人数
    @SerializeField(index = 20, require = false, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int holdRoom = 0;//此房需付订金房间数
    @SerializeField(index = 21, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String remark = "";//特殊说明
    @SerializeField(index = 22, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String customerRemark = "";//不常见信息
    @SerializeField(index = 23, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String ticketRemark = "";//送券信息
    @SerializeField(index = 24, require = false, length = 1, type = SerializeType.Default, serverType = "String")
    public String giftType = "";//礼品卡
    @SerializeField(index = 25, require = false, length = 4, type = SerializeType.Default, serverType = "String")
    public String giftValue = "";//礼品卡面值
    /**
     * The length of 8 matches the eight characters of the yyyyMMdd pattern, so a full year, month
     * and day fits exactly; giftEndDay follows the same rule.
     */
    @SerializeField(index = 26, require = false, length = 8, format = "yyyyMMdd", type = SerializeType.Default, serverType = "DateTime")
    public String giftStartDay = "";//礼品卡使用开始时间
    @SerializeField(index = 27, require = false, length = 8, format = "yyyyMMdd", type = SerializeType.Default, serverType = "DateTime")
    public String giftEndDay = "";//礼品卡使用结束时间
    @SerializeField(index = 28, require = false, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int giftNight = 0;//礼品卡可有天数
    /**
     * Although named as a count, it carries the Decimal serverType and is held as a String, like
     * the prices.
     */
    @SerializeField(index = 29, require = false, length = 8, type = SerializeType.Default, serverType = "Decimal")
    public String giftTotalCount = "";//可使用多少张礼品卡
    @SerializeField(index = 30, require = false, length = 4, type = SerializeType.Default, serverType = "String")
    public String roomGiftType = "";//房型礼品卡
    /**
     * Sits beside roomGiftType, which is a four-character String code rather than a boolean.
     */
    @SerializeField(index = 31, require = false, length = 1, type = SerializeType.Default, serverType = "Boolean")
    public boolean isRoomGift = false;//是否是房型礼品卡促销
    /**
     * giftName allows 32 characters, while the giftRemark that follows is Dynamic and has no
     * length.
     */
    @SerializeField(index = 32, require = false, length = 32, type = SerializeType.Default, serverType = "String")
    public String giftName = "";//礼物名称
    @SerializeField(index = 33, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String giftRemark = "";//礼品卡
    @SerializeField(index = 34, require = false, length = 1, type = SerializeType.Default, serverType = "Boolean")
    public boolean isTravelMoney = false;//是否旅游代金券
    @SerializeField(index = 35, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String promotInfo = "";//促销信息
    @SerializeField(index = 36, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String internetInfo = "";//上网信息
    
    public HotHotelRoomModel()
    {
        // Set in the constructor, so every new bean carries this code in the inherited field.
        realServiceCode =  "15002901"; //酒店房间信息
    }

    @Override
    public HotHotelRoomModel clone()
    {
        HotHotelRoomModel newBean = null;
        try
        {
            // On failure the exception is logged and null is returned, so callers must check the
            // result before use.
            newBean = (HotHotelRoomModel) super.clone();
        }
        catch (Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }
        return newBean;
    }
}
