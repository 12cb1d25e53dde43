/*
 * Holds the reply to a hotel booking check: whether the chosen room can still be booked, payment
 * and settlement options, room-count limits, per-room, daily and total prices, arrival and
 * guarantee deadlines, and the remark, invoice, add-on and insurance choices. Each public field
 * carries a SerializeField annotation that gives its wire type, whether it is required, and its
 * position, numbered by index from 0 to 34. The class has two pieces of behavior. The constructor
 * tags each instance with its service code, and clone copies the object and gives the copy its own
 * list fields.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicMessageInformationModel;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelAuditRoomInformationModel;
import ctrip.business.hotel.model.HotelCustomeRemarkModel;
import ctrip.business.hotel.model.HotelDailyTinyPriceModel;
import ctrip.business.hotel.model.HotelInsurancesInformationListItemModel;
import ctrip.business.hotel.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.business.hotel.model.HotelInvoiceTypeModel;
import ctrip.business.hotel.model.HotelOptionInformationModel;
import ctrip.business.hotel.model.HotelPromotionItemModel;
import ctrip.business.hotel.model.HotelRoomGuranteeInformationModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.hotel.model.WhiteListModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @名称 HotelBookCheckSearch
 * @功能 酒店预订检查
 */
public class HotelBookCheckResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Field initializers run before this body, so a new response starts with zero numbers, empty
     * strings and lists, HotelPayTypeEnum.NULL and new PriceType objects. An unfilled bookingType
     * of 0 matches none of the listed codes 1 to 5. A payTypeBitMap of 0 has no payment bit set; a
     * filled value of 9 would be 1 + 8, meaning credit card plus wallet. An hourSpan of 0 means
     * the latest and earliest check-in times are the same; 2 with an earliest time of 18:00 would
     * give a latest of 20:00.
     */
    public HotelBookCheckResponse() {
        // Sets the inherited realServiceCode to this service's fixed code on every instance, so
        // all objects of this class carry the same value.
        realServiceCode = "15020102";
    }

    /**
     * 目的地类型
	0:国内
	1:海外
	2:港澳
     */
    @SerializeField(type = SerializeType.Int10, require = true, length = 0, index = 0, format = "0=国内;1=海外;2=港澳", serverType = "")
    public int status = 0;
    /**
     * 该酒店预定的类型
     */
    //1 = 可订;
    //2 = 不可订(满房或其他);
    //3 = 已变价（上调）;
    //4 = 担保已变;
    //5 = 会员房型发生变价
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 1, format = "1 = 可订;;2 = 不可订(满房或其他);;3 = 已变价（上调）;;4 = 担保已变;;5 = 会员房型发生变价", serverType = "")
    public int bookingType = 0;
    /**
     * 预定限制
     */
    //1 = SevenDay;
    //2 = Marriott;
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 2, format = "1 = SevenDay;;2 = Marriott;", serverType = "")
    public int bookingLimit = 0;
    /**
     * 支付类型（在线预付，前台现付等）
     */
    //0=PP=网上预付;
    //1=FG=前台现付
    @SerializeField(type = SerializeType.Enum, require = true, length = 0, index = 3, format = "0=PP=网上预付;1=FG=前台现付", serverType = "HotelPayType")
    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;
    /**
     * 结算类型
     */
    //1 = 预付给示例旅行;
    //2 = 预付给酒店;
    //3 = 现转预付;
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 4, format = "1 = 预付给示例旅行;;2 = 预付给酒店;;3 = 现转预付;", serverType = "")
    public int subPayType = 0;
    /**
     * 支持的支付方式（位图）
     */
    //CCARD = 1 = 信用卡;
    //ThirdPay = 2 = 第三方 (包含支付宝储蓄卡外列);
    //TravelMoney =4 = 礼品卡;
    //Wallet=8=钱包支付
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 5, format = "CCARD = 1 = 信用卡;ThirdPay = 2 = 第三方 (包含支付宝储蓄卡外列);TravelMoney =4 = 礼品卡;Wallet=8=钱包支付", serverType = "")
    public int payTypeBitMap = 0;
    /**
     * 预付支持的支付设置（位图）
     */
    //1= 预授权;
    //2= 现付担保转预付（按钮显示时）
    @SerializeField(type = SerializeType.Int4, require = false, length = 0, index = 6, format = "1= 预授权;2= 现付担保转预付（按钮显示时）", serverType = "")
    public int paymentSettingsBitMap = 0;
    /**
     * 白名单，为空说明没有配置白名单
     */
    @SerializeField(type = SerializeType.List, require = false, length = 0, index = 7, format = "", serverType = "WhiteList")
    public ArrayList<WhiteListModel> whiteList = new ArrayList<WhiteListModel>();
    /**
     * 入住规则的最多入住人数
     */
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 8, format = "", serverType = "")
    public int maxGuestCounts = 0;
    /**
     * 最少预定间数
     */
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 9, format = "", serverType = "")
    public int minQuantityPerOrder = 0;
    /**
     * 最高预定间数
     */
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 10, format = "", serverType = "")
    public int maxQuantityPerOrder = 0;
    /**
     * 保留房间数量
     */
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 11, format = "", serverType = "")
    public int holdRoomQuantity = 0;
    /**
     * 每间房的总房价
     */
    @SerializeField(type = SerializeType.List, require = true, length = 0, index = 12, format = "", serverType = "HotelTinyPrice")
    public ArrayList<HotelTinyPriceModel> roomPriceList = new ArrayList<HotelTinyPriceModel>();
    /**
     * 每间房的每日价格
     */
    @SerializeField(type = SerializeType.List, require = true, length = 0, index = 13, format = "", serverType = "HotelDailyTinyPrice")
    public ArrayList<HotelDailyTinyPriceModel> roomDailyPriceList = new ArrayList<HotelDailyTinyPriceModel>();
    /**
     * 总金额
     */
    @SerializeField(type = SerializeType.List, require = true, length = 0, index = 14, format = "", serverType = "HotelTinyPrice")
    public ArrayList<HotelTinyPriceModel> totalFeeList = new ArrayList<HotelTinyPriceModel>();
    /**
     * 最晚到达时间
     */
    @SerializeField(type = SerializeType.DateTime, require = true, length = 0, index = 15, format = "yyyyMMddHHmmss", serverType = "")
    public String lastArrivalTime = "";
    /**
     * 最晚入住时间与最早入住时间的间隔（小时）
     */
    //0 = 最晚=最早入住时间;
    //-1 = 不需要提供最早入住时间;
    //N = 最晚入住时间=最早入住时间+N小时
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 16, format = "0 = 最晚=最早入住时间;-1 = 不需要提供最早入住时间;N = 最晚入住时间=最早入住时间+N小时", serverType = "")
    public int hourSpan = 0;
    /**
     * 担保规定集合
     */
    @SerializeField(type = SerializeType.List, require = true, length = 0, index = 17, format = "", serverType = "HotelRoomGuranteeInformation")
    public ArrayList<HotelRoomGuranteeInformationModel> roomGuranteeList = new ArrayList<HotelRoomGuranteeInformationModel>();
    /**
     * 最晚担保日期
     */
    @SerializeField(type = SerializeType.DateTime, require = false, length = 0, index = 18, format = "", serverType = "")
    public String lastGuranteeDay = "";
    /**
     * 担保转预付说明
     */
    @SerializeField(type = SerializeType.Dynamic, require = false, length = 0, index = 19, format = "", serverType = "")
    public String guranteeToPPRemark = "";
    /**
     * 优惠金额
     */
    @SerializeField(type = SerializeType.Price, require = true, length = 0, index = 20, format = "", serverType = "")
    public PriceType couponAmount = new PriceType();
    /**
     * 支付金额
     */
    @SerializeField(type = SerializeType.Price, require = true, length = 0, index = 21, format = "", serverType = "")
    public PriceType payMoneyAmount = new PriceType();
    /**
     * 是否可以给酒店备注
     */
    @SerializeField(type = SerializeType.Boolean, require = true, length = 0, index = 22, format = "", serverType = "")
    public boolean isCanUserRemark = false;
    /**
     * 标识酒店类型（Booking酒店和Agoda酒店）
     */
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 23, format = "1=booking酒店;2=agoda酒店", serverType = "")
    public int markHotelType = 0;
    /**
     * 酒店促销信息
     */
    @SerializeField(type = SerializeType.List, require = false, length = 0, index = 24, format = "", serverType = "HotelPromotionItem")
    public ArrayList<HotelPromotionItemModel> promotionList = new ArrayList<HotelPromotionItemModel>();
    /**
     * 客人可填写备注类型
     */
    @SerializeField(type = SerializeType.List, require = false, length = 0, index = 25, format = "", serverType = "HotelCustomeRemark")
    public ArrayList<HotelCustomeRemarkModel> remarkList = new ArrayList<HotelCustomeRemarkModel>();
    /**
     * 审核房型信息
     */
    @SerializeField(type = SerializeType.List, require = false, length = 0, index = 26, format = "", serverType = "HotelAuditRoomInformation")
    public ArrayList<HotelAuditRoomInformationModel> auditRoomList = new ArrayList<HotelAuditRoomInformationModel>();
    /**
     * 参考房型信息
     */
    @SerializeField(type = SerializeType.List, require = false, length = 0, index = 27, format = "", serverType = "BasicMessageInformation")
    public ArrayList<BasicMessageInformationModel> rCkRoomRefInfoList = new ArrayList<BasicMessageInformationModel>();
    /**
     * 发票寄送方式
     */
    @SerializeField(type = SerializeType.List, require = false, length = 0, index = 28, format = "", serverType = "HotelInvoiceDeliveryModeInformation")
    public ArrayList<HotelInvoiceDeliveryModeInformationModel> invoiceDeliveryModeList = new ArrayList<HotelInvoiceDeliveryModeInformationModel>();
    /**
     * 可加购选项
     */
    @SerializeField(type = SerializeType.List, require = false, length = 0, index = 29, format = "", serverType = "HotelOptionInformation")
    public ArrayList<HotelOptionInformationModel> addOptionList = new ArrayList<HotelOptionInformationModel>();
    /**
     * 含税说明
     */
    @SerializeField(type = SerializeType.Dynamic, require = false, length = 0, index = 30, format = "", serverType = "")
    public String taxRemark = "";
    /**
     * 保险产品列表
     */
    @SerializeField(type = SerializeType.List, require = false, length = 0, index = 31, format = "", serverType = "HotelInsurancesInformationListItem")
    public ArrayList<HotelInsurancesInformationListItemModel> insurancesList = new ArrayList<HotelInsurancesInformationListItemModel>();
    /**
     * 发票类型信息列表
     */
    @SerializeField(type = SerializeType.List, require = true, length = 0, index = 32, format = "", serverType = "HotelInvoiceType")
    public ArrayList<HotelInvoiceTypeModel> invoiceTypeList = new ArrayList<HotelInvoiceTypeModel>();
    /**
     * 房间数量
     */
    @SerializeField(type = SerializeType.Int4, require = true, length = 0, index = 33, format = "", serverType = "")
    public int roomCount = 0;
    /**
     * 透传字段（公共信息）
     */
    @SerializeField(type = SerializeType.Dynamic10, require = false, length = 0, index = 34, format = "", serverType = "")
    public String serverSharedData = "";

    /**
     * The covariant return type lets callers get a HotelBookCheckResponse back without a cast.
     */
    @Override
    public HotelBookCheckResponse clone() {
        // Starts as null so that a failure inside super.clone leaves null as the method's result.
        HotelBookCheckResponse obj = null;
        // Every exception from the copy steps is caught below, so clone never throws to its
        // caller.
        try {
            // A field-by-field clone leaves each ArrayList field pointing at this object's list,
            // which is why each one is reassigned on the following lines.
            obj = (HotelBookCheckResponse) super.clone();
            // All thirteen ArrayList fields, from whiteList to invoiceTypeList, are reassigned
            // here. A new list field added to the class needs its own line, or the copy and the
            // original will keep referring to one list.
            obj.whiteList = BeanListCloner.cloneBeans(this.whiteList);
            obj.roomPriceList = BeanListCloner.cloneBeans(this.roomPriceList);
            // The three price lists are copied independently; each step reads only this object's
            // field and writes only the copy's, so the order of these assignments does not change
            // the result.
            obj.roomDailyPriceList = BeanListCloner.cloneBeans(this.roomDailyPriceList);
            obj.totalFeeList = BeanListCloner.cloneBeans(this.totalFeeList);
            obj.roomGuranteeList = BeanListCloner.cloneBeans(this.roomGuranteeList);
            obj.promotionList = BeanListCloner.cloneBeans(this.promotionList);
            obj.remarkList = BeanListCloner.cloneBeans(this.remarkList);
            obj.auditRoomList = BeanListCloner.cloneBeans(this.auditRoomList);
            // rCkRoomRefInfoList holds BasicMessageInformationModel items from the shared
            // basic-model package, and it is copied through the same helper as the hotel-specific
            // lists.
            obj.rCkRoomRefInfoList = BeanListCloner.cloneBeans(this.rCkRoomRefInfoList);
            obj.invoiceDeliveryModeList = BeanListCloner.cloneBeans(this.invoiceDeliveryModeList);
            obj.addOptionList = BeanListCloner.cloneBeans(this.addOptionList);
            obj.insurancesList = BeanListCloner.cloneBeans(this.insurancesList);
            // invoiceTypeList is a required field and is copied last; if an earlier cloneBeans
            // call throws, this and the other remaining assignments are skipped.
            obj.invoiceTypeList = BeanListCloner.cloneBeans(this.invoiceTypeList);
        } catch (Exception e) {
            // The failure is logged instead of rethrown. obj is then null if super.clone failed,
            // or a partly filled copy if a later list copy failed; in the second case, lists not
            // yet reassigned are still shared with the original.
            ExceptionLogger.logException("Exception", e);
        }
        // Callers receive null when the first copy step fails, so the result needs a null check
        // before use.
        return obj;
    }
}
