/*
 * Bundles everything known about one bookable room: a basic-info object, price and daily-price
 * lists, booking notes, special requests, rebate entries, images, a special-price tag, a discount
 * rate and reference messages. Each field has a SerializeField annotation giving its index, from 0
 * to 10, and its serialization type. Only roomRefInfoList is marked require = false. The
 * constructor leaves no reference field null. In clone, each list and the two nested objects are
 * copied again instead of keeping what super.clone() produced.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicImageModel;
import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.basicModel.BasicMessageInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 类名：RoomInfoNewEntity
 * 类注释：房间信息
 */
public class RoomInfoNewEntityModel extends CtripBusinessBean implements Cloneable{

    /**
     * 成员变量：基本房型信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = true, serverType = "RoomBasicInfoEntity", type = SerializeType.NullableClass)
    public RoomBasicInfoEntityModel roomBasicInfoModel;

    /**
     * 成员变量：价格相关信息
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "PriceInfoEntity", type = SerializeType.List)
    public ArrayList<PriceInfoEntityModel> roomPriceInfoList;

    /**
     * 成员变量：价格日历相关信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "HotelTinyPrice", type = SerializeType.List)
    public ArrayList<HotelTinyPriceModel> roomDailyPriceList;

    /**
     * 成员变量：预定须知集合
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "BasicItemSetting", type = SerializeType.List)
    public ArrayList<BasicItemSettingModel> roomRemarkList;

    /**
     * 成员变量：是否支持客人备注
     */
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isCanUserRemark;

    /**
     * 成员变量：特殊要求集合
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "BasicItemSetting", type = SerializeType.List)
    public ArrayList<BasicItemSettingModel> specialRequireList;

    /**
     * 成员变量：房间返利信息集合
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "RoomTicketGiftInfo", type = SerializeType.List)
    public ArrayList<RoomTicketGiftInfoModel> ticketGiftList;

    /**
     * 成员变量：房间图片信息结合
     */
    @SerializeField(format = "", index = 7, length = 0, require = true, serverType = "BasicImage", type = SerializeType.List)
    public ArrayList<BasicImageModel> roomImageList;

    /**
     * 成员变量：特价信息
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "BusinessDataSearch", type = SerializeType.NullableClass)
    public BusinessDataSearchModel specialPriceTagModel;

    /**
     * 成员变量：平台房型扣率
     */
    @SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Decimal2)
    public String hotelDiscountRate;
    
    /**
     * 成员变量：精选信息
     */
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "BasicMessageInformation", type = SerializeType.List)
    public ArrayList<BasicMessageInformationModel> roomRefInfoList;

    /**
     * 方法：无参构造函数
     */
    public RoomInfoNewEntityModel() {
        super();
        // Every reference field starts as an empty list or a fresh object. A caller can therefore
        // add to roomPriceInfoList or read roomBasicInfoModel on a new instance without first
        // checking for null.
        this.roomBasicInfoModel = new RoomBasicInfoEntityModel();
        this.roomPriceInfoList = new ArrayList<PriceInfoEntityModel>();
        this.roomDailyPriceList = new ArrayList<HotelTinyPriceModel>();
        this.roomRemarkList = new ArrayList<BasicItemSettingModel>();
        this.isCanUserRemark = false;
        this.specialRequireList = new ArrayList<BasicItemSettingModel>();
        this.ticketGiftList = new ArrayList<RoomTicketGiftInfoModel>();
        this.roomImageList = new ArrayList<BasicImageModel>();
        this.specialPriceTagModel = new BusinessDataSearchModel();
        // The rate is declared Decimal2 but held as a String, and it starts empty rather than as a
        // number, so parsing code must allow the empty value.
        this.hotelDiscountRate = "";
        this.roomRefInfoList = new ArrayList<BasicMessageInformationModel>();
        // realServiceCode is inherited. RoomTicketGiftInfoModel and TelephoneInformationModel set
        // this same code.
        this.realServiceCode = "15100202";
    }

    /**
     * 方法：克隆方法
     *
     * @return 如果克隆成功，则返回克隆对象，否则，返回空
     */
    @Override
    public RoomInfoNewEntityModel clone() {
        // If super.clone() throws, this stays null, which gives the null return described in the
        // Javadoc.
        RoomInfoNewEntityModel model = null;
        try {
            model = (RoomInfoNewEntityModel) super.clone();
            // The fields are public and can be set to null after construction, so the two single
            // nested objects are checked before their own clone() is called. When the source field
            // is null, the copy's field keeps whatever super.clone() gave it.
            if (this.roomBasicInfoModel != null)
                model.roomBasicInfoModel = this.roomBasicInfoModel.clone();
            // Each list is replaced with the result of BeanListCloner.cloneBeans rather than kept
            // as super.clone() left it. Unlike the two nested objects, the lists are passed
            // without a null check.
            model.roomPriceInfoList = BeanListCloner.<PriceInfoEntityModel>cloneBeans(this.roomPriceInfoList);
            model.roomDailyPriceList = BeanListCloner.<HotelTinyPriceModel>cloneBeans(this.roomDailyPriceList);
            model.roomRemarkList = BeanListCloner.<BasicItemSettingModel>cloneBeans(this.roomRemarkList);
            model.specialRequireList = BeanListCloner.<BasicItemSettingModel>cloneBeans(this.specialRequireList);
            model.ticketGiftList = BeanListCloner.<RoomTicketGiftInfoModel>cloneBeans(this.ticketGiftList);
            model.roomImageList = BeanListCloner.<BasicImageModel>cloneBeans(this.roomImageList);
            if (this.specialPriceTagModel != null)
                model.specialPriceTagModel = this.specialPriceTagModel.clone();
            model.roomRefInfoList = BeanListCloner.<BasicMessageInformationModel>cloneBeans(this.roomRefInfoList);
        } catch (Exception ex) {
            // The exception is logged and swallowed. If super.clone() failed, the result is null.
            // If a later copy step fails, the already-created model is returned, and its remaining
            // fields stay as super.clone() left them.
            ExceptionLogger.logException("Exception", ex);
        }

        return model;
    }
}
