/*
 * Flat record of one room offer: identifiers, name and picture URL, four prices, payment and
 * booking codes, and bed, floor, smoking and internet text. It also holds occupancy, remarks,
 * rebate settings, a coupon amount and currency, and a list of TicketGiftModel entries. All 33
 * fields are marked require = false. Default-typed fields declare a positive length, while Dynamic
 * text fields and the list declare length 0. Prices, amounts and the rebate value are Strings even
 * where serverType says Decimal or Double.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 类名：RoomModel
 * 类注释：房间明细
 */
public class RoomModel extends CtripBusinessBean implements Cloneable{

    /**
     * 成员变量：房间ID
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int roomID;

    /**
     * 成员变量：供应商ID
     */
    @SerializeField(format = "", index = 1, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int vendorID;

    /**
     * 成员变量：房间名
     */
    @SerializeField(format = "", index = 2, length = 64, require = false, serverType = "String", type = SerializeType.Default)
    public String roomName;

    /**
     * 成员变量：房间图片URL
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String roomUrl;

    /**
     * 成员变量：房间报价
     */
    @SerializeField(format = "", index = 4, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String roomPrice;

    /**
     * 成员变量：门市价格
     */
    @SerializeField(format = "", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String rackPrice;

    /**
     * 成员变量：平均价格
     */
    @SerializeField(format = "", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String avgPrice;

    /**
     * 成员变量：最低价格
     */
    @SerializeField(format = "", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String lowestPrice;

    /**
     * 成员变量：支付方式
     */
    @SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int payType;

    /**
     * 成员变量：房间面积
     */
    @SerializeField(format = "", index = 9, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String roomArea;

    /**
     * 成员变量：房间类型
     */
    @SerializeField(format = "", index = 10, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String roomType;

    /**
     * 成员变量：房间预订方式
     */
    @SerializeField(format = "", index = 11, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int roomStatus;

    /**
     * 成员变量：是否保留房
     */
    @SerializeField(format = "", index = 12, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int holdRoom;

    /**
     * 成员变量：床型信息
     */
    @SerializeField(format = "", index = 13, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String bedType;

    /**
     * 成员变量：可加床信息
     */
    @SerializeField(format = "", index = 14, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String addBed;

    /**
     * 成员变量：房间是否有窗信息
     */
    @SerializeField(format = "", index = 15, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int hasWindow;

    /**
     * 成员变量：早餐类型
     */
    @SerializeField(format = "", index = 16, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String breakfastInfo;

    /**
     * 成员变量：楼层范围
     */
    @SerializeField(format = "", index = 17, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String floorRange;

    /**
     * 成员变量： 吸烟房信息
     */
    @SerializeField(format = "", index = 18, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String smokeRoomInfo;

    /**
     * 成员变量： 因特网信息
     */
    @SerializeField(format = "", index = 19, length = 64, require = false, serverType = "String", type = SerializeType.Default)
    public String internetInfo;

    /**
     * 成员变量： 可入住人数
     */
    @SerializeField(format = "", index = 20, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int person;

    /**
     * 成员变量： 适用类型
     */
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String applicability;

    /**
     * 成员变量： 酒店备注
     */
    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extraRemark;

    /**
     * 成员变量： 特殊要求
     */
    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extraRequire;

    /**
     * 成员变量： 房间标识
     */
    @SerializeField(format = "", index = 24, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag;

    /**
     * 成员变量： 赠送票面类型
     */
    @SerializeField(format = "", index = 25, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int ticketType;

    /**
     * 成员变量： 返利计算方式
     */
    @SerializeField(format = "", index = 26, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int ticketCalcType;

    /**
     * 成员变量： 返利值
     */
    @SerializeField(format = "", index = 27, length = 8, require = false, serverType = "Double", type = SerializeType.Default)
    public String ticketCalcValue;

    /**
     * 成员变量： 返利附加说明
     */
    @SerializeField(format = "", index = 28, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String ticketGiftDesc;

    /**
     * 成员变量： 返利天数
     */
    @SerializeField(format = "", index = 29, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int ticketGiftDur;

    /**
     * 成员变量： 抵用券金额<抵用券>
     */
    @SerializeField(format = "", index = 30, length = 12, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String couponAmount;

    /**
     * 成员变量： 币种<抵用券>
     */
    @SerializeField(format = "", index = 31, length = 8, require = false, serverType = "String", type = SerializeType.Default)
    public String currency;

    /**
     * 成员变量： 返现集合
     */
    @SerializeField(format = "", index = 32, length = 0, require = false, serverType = "TicketGift", type = SerializeType.List)
    public ArrayList<TicketGiftModel> ticketGiftList;

    /**
     * 方法：无参构造函数
     */
    public RoomModel() {
        super();
        // roomID and flag declare length 10, while every other Int32 field here declares length 4.
        this.roomID = 0;
        this.vendorID = 0;
        this.roomName = "";
        this.roomUrl = "";
        // All four prices are Decimal on the server side but Strings here, each with length 12.
        // They start as empty strings, not "0", so code that parses them must accept the empty
        // value of a fresh instance.
        this.roomPrice = "";
        this.rackPrice = "";
        this.avgPrice = "";
        this.lowestPrice = "";
        // payType, roomStatus, holdRoom and hasWindow are integer codes whose meanings are not
        // listed in their annotations. Here 0 is only the constructor's default.
        this.payType = 0;
        this.roomArea = "";
        this.roomType = "";
        this.roomStatus = 0;
        this.holdRoom = 0;
        // bedType, addBed, floorRange and smokeRoomInfo declare length 32, internetInfo declares
        // 64, and roomArea, roomType and breakfastInfo declare 16.
        this.bedType = "";
        this.addBed = "";
        this.hasWindow = 0;
        this.breakfastInfo = "";
        this.floorRange = "";
        this.smokeRoomInfo = "";
        this.internetInfo = "";
        this.person = 0;
        // These three remarks are Dynamic with length 0, like roomUrl and ticketGiftDesc, so no
        // fixed size is declared for them.
        this.applicability = "";
        this.extraRemark = "";
        this.extraRequire = "";
        this.flag = 0;
        // These ticket fields hold one set of rebate settings directly on the room, alongside the
        // per-entry list kept in ticketGiftList.
        this.ticketType = 0;
        this.ticketCalcType = 0;
        // ticketCalcValue has serverType Double but is stored as a String with length 8, and it
        // starts empty.
        this.ticketCalcValue = "";
        this.ticketGiftDesc = "";
        this.ticketGiftDur = 0;
        // couponAmount and currency both start empty, so an amount read from a fresh instance has
        // no currency attached.
        this.couponAmount = "";
        this.currency = "";
        // ticketGiftList is the only field that is neither an int nor a String. Starting as an
        // empty list lets callers iterate it at once.
        this.ticketGiftList = new ArrayList<TicketGiftModel>();
        // The inherited service code is set per model class. No other class in this package's
        // shown models uses this value.
        this.realServiceCode = "15100401";
    }

    /**
     * 方法：克隆方法
     *
     * @return 如果克隆成功，则返回克隆对象，否则，返回空
     */
    @Override
    public RoomModel clone() {
        // If super.clone() throws, this remains null, giving the null result described in the
        // Javadoc.
        RoomModel model = null;
        try {
            // After super.clone(), the int and String fields need no further step, because Strings
            // cannot be changed in place. Only the list is re-copied.
            model = (RoomModel) super.clone();
            // The list is replaced with the result of BeanListCloner.cloneBeans, the same helper
            // RoomInfoNewEntityModel applies to each of its lists.
            model.ticketGiftList = BeanListCloner.<TicketGiftModel>cloneBeans(this.ticketGiftList);
        } catch (Exception ex) {
            // Any failure is logged and swallowed, so callers must check the result for null.
            ExceptionLogger.logException("Exception", ex);
        }

        return model;
    }
}
