/*
 * Turns hotel room records from a server response into display-ready view models, one object per
 * room, flattening basic info items, gifts, status bits, three price views, proxy remarks and
 * booking limits into public fields. The public list converter walks the response, skips null
 * rooms and hands each one to the private per-room converter. That converter copies identifying
 * fields and pay type first, then calls the basic-info, gift, status, price and proxy helpers in a
 * fixed order. A second public converter builds lighter view models from comparison records that
 * share one base room, reading a different status and control bit layout. Remark texts come from
 * the cached lookup by numeric ID, and isSameRoomInfo matches one room against another by its
 * identifying fields.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.basicModel.BasicMessageInformationModel;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.hotel.model.HotelBaseRoomInformationModel;
import ctrip.business.hotel.model.HotelComparativeInformationModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.overseas.model.ConcessionalInformationModel;
import ctrip.business.overseas.model.HotelCurrencyCodeSortModel;
import ctrip.business.overseas.model.HotelRoomAvgPriceModel;
import ctrip.business.overseas.model.HotelRoomBasicInfoModel;
import ctrip.business.overseas.model.HotelRoomImageModel;
import ctrip.business.overseas.model.HotelRoomModel;
import ctrip.business.overseas.model.HotelRoomOriPriceModel;
import ctrip.business.overseas.model.HotelRoomTicketGiftModel;
import ctrip.business.overseas.model.HotelRoomTotalPriceModel;
import ctrip.business.overseas.model.RoomFeatureModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.hotel.HotelOrderBusinessSender;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;

import java.util.ArrayList;

/**
 * Each instance holds one room; all fields are public and written directly by the static
 * converters below, so a fresh instance carries the defaults shown here until a converter fills
 * it.
 */
public class HotelRoomInfoViewModel extends ViewModel {


    /**
     * Chosen by setRoomProxyInfo: supplier_proxy when the room is platform supplied,
     * isjustify_confirmid when it is not but bit 16 of the room status is set, and empty_default
     * when neither holds.
     */
    public enum RoomProxyTypeEnum {
        supplier_proxy,
        isjustify_confirmid,
        empty_default,
    }

    /**
     * The converters in this class only ever move a room from the default Selectable to FullHouse;
     * Selected is not assigned anywhere in this class.
     */
    public enum RoomStatusType {
        Selected,Selectable,FullHouse
    }


    /**
     * Starts Selectable; setRoomStatusInfo switches it to FullHouse when the room is unbookable or
     * full, while the comparison converter leaves it at this default.
     */
    public RoomStatusType roomStatusType = RoomStatusType.Selectable;


    public RoomBasicInfoViewModel roomBasicInfo = new RoomBasicInfoViewModel();


    public RoomGiftInfoViewModel roomGiftInfo = new RoomGiftInfoViewModel();


    /**
     * Replaced by the source model's own list reference during conversion, so changes made through
     * either reference show in both.
     */
    public ArrayList <HotelRoomImageModel> roomImageList = new ArrayList <>();


    public RoomStatusInfoViewModel roomStatusInfo = new RoomStatusInfoViewModel();


    public RoomCompareInfoViewModel roomCompareInfo = new RoomCompareInfoViewModel();


    /**
     * avgPriceViewModel, costPriceViewModel and totalPriceViewModel each hold a main and a sub
     * price for the room and for tax; which of the CNY or foreign amount is main depends on the
     * room's preferred currency.
     */
    public RoomPriceInfoViewModel avgPriceViewModel = new RoomPriceInfoViewModel();


    public RoomPriceInfoViewModel costPriceViewModel = new RoomPriceInfoViewModel();


    public RoomPriceInfoViewModel totalPriceViewModel = new RoomPriceInfoViewModel();


    /**
     * Looked up from the cache by the special price tag key; it stays empty when the room has no
     * tag or the lookup returns null.
     */
    public String specialPriceRemark = "";


    public String hotelDiscountRate = "";


    /**
     * Copied from the guarantee info when present, with null or empty normalized to the empty
     * string; left at this default when the room has no guarantee info.
     */
    public String guaranteeMessage = "";


    /**
     * roomProxyTitle, roomProxyMessage and roomProxyRemark are reset to empty by setRoomProxyInfo
     * before being filled, so they are never null after conversion.
     */
    public String roomProxyTitle = "";


    public String roomProxyMessage = "";


    public String roomProxyRemark = "";


    public RoomProxyTypeEnum roomProxyEnum = RoomProxyTypeEnum.empty_default;

    /**
     * Copied as is from the source, so it can become null if the source value is null.
     */
    public String taxRemark = "";


    /**
     * Has no initializer, so it is null until the per-room converter fills it from the booking
     * rule's hold quantity.
     */
    public String hotelRoomQuantity;


    /**
     * Copied from the booking rule; rooms built by the comparison converter keep zero here because
     * that converter does not set booking limits.
     */
    public int minBookingRoom = 0;


    public int maxBookingRoom = 0;

    /**
     * bedFlag, breakfastFlag and otherFlag take the optionMap of the room features with type 1, 2
     * and 9; if a type repeats, the last one in the list wins.
     */
    public int bedFlag = 0;

    public int breakfastFlag = 0;

    public int otherFlag = 0;


    /**
     * Copied from the concessional info's low-price flag; stays false when that info is absent.
     */
    public boolean hasPreferentialPrice = false;


    /**
     * Overwritten with the source's concessional info reference, so it becomes null when the
     * source has none, replacing this default instance.
     */
    public ConcessionalInformationModel concessionalInformationModel = new ConcessionalInformationModel();


    /**
     * Either empty or exactly two entries, RMB first and local currency second, built from the
     * first total price record of type 1.
     */
    public ArrayList <HotelTinyPriceModel> roomPriceList = new ArrayList <>();


    /**
     * vendorCode and bindingRoomID are set only when the source carries vendor room info;
     * otherwise they keep the empty string and zero.
     */
    public String vendorCode = "";


    public int bindingRoomID = 0;


    /**
     * 清除所有数据
     */
    @Override
    public void clean() {
        // Only the base class reset runs; none of the fields declared in this class are touched by
        // this override.
        super.clean();

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // No field of this class is copied separately here, so the nested view models and lists
        // follow whatever copying the base clone performs.
        return super.clone();
    }

    /**
     * 将HotelRoomModel 转换成 ViewModel
     *
     * @param model 源数据
     * @return 转换结果
     */
    private static HotelRoomInfoViewModel transResponseModelToViewModel( HotelRoomModel model ) {
        // A null model yields a fresh instance with all defaults rather than null, so callers
        // always receive an object.
        HotelRoomInfoViewModel roomViewModel = new HotelRoomInfoViewModel();

        if ( model != null ) {
            // roomID, checkAvID, ratePlanID, payEType and subPayType are the fields isSameRoomInfo
            // later compares to match rooms.
            roomViewModel.roomBasicInfo.roomID = model.roomID;
            roomViewModel.roomBasicInfo.checkAvID = model.checkAvID;
            roomViewModel.roomBasicInfo.ratePlanID = model.ratePlanID;
            roomViewModel.roomBasicInfo.roomName = model.roomName;
            roomViewModel.roomBasicInfo.roomUrl = model.roomUrl;

            // payType 0 maps to PP and any other value to FG; setRoomStatusInfo reads the same raw
            // payType for isPrepay, so the enum and the flag agree.
            roomViewModel.roomBasicInfo.payEType = model.payType == 0 ? HotelPayTypeEnum.PP : HotelPayTypeEnum.FG;

            // For PP rooms the server sub type 0, 1 or 2 is shifted up by one, so 0 becomes 1 and
            // 2 becomes 3; any other value, and every FG sub type, is copied unchanged.
            // isSameRoomInfo compares the shifted value.
            if ( roomViewModel.roomBasicInfo.payEType == HotelPayTypeEnum.PP ) {
                if(model.subPayType == 0)
                {
                    roomViewModel.roomBasicInfo.subPayType = 1;
                }
                else if(model.subPayType == 1)
                {
                    roomViewModel.roomBasicInfo.subPayType = 2;
                }
                else if(model.subPayType == 2)
                {
                    roomViewModel.roomBasicInfo.subPayType = 3;
                }
                else
                {
                    roomViewModel.roomBasicInfo.subPayType = model.subPayType;
                }
            } else {
                roomViewModel.roomBasicInfo.subPayType = model.subPayType;
            }

            // Runs before setRoomGiftInfo; it fills promotionTicket and giftTicket from basic
            // items 15 and 16, which the gift helper never writes, so this order causes no
            // overwrites between the two.
            setRoomBasicInfo( model, roomViewModel );

            roomViewModel.roomBasicInfo.facilityList = model.facilityList;

            setRoomGiftInfo( model, roomViewModel );

            roomViewModel.roomImageList = model.roomImageList;

            setRoomStatusInfo( model, roomViewModel );

            // setRoomPriceInfo iterates the currency, average, original and total price lists
            // directly, so each source room must carry all four lists, even if empty.
            setRoomPriceInfo( model, roomViewModel );

            // Without a special price tag the remark is reset to empty; with one, a null lookup
            // result is also turned into empty.
            if ( model.specialPriceTagModel != null ) {
                roomViewModel.specialPriceRemark = HotelCacheableDB.instance().getRemarkSpecialOfferByID( model.specialPriceTagModel.itemKey );
                if ( roomViewModel.specialPriceRemark == null ) roomViewModel.specialPriceRemark = "";
            } else {
                roomViewModel.specialPriceRemark = "";
            }

            roomViewModel.hotelDiscountRate = model.hotelDiscountRate;

            if ( model.guranteeInfoModel != null ) {
                roomViewModel.guaranteeMessage = model.guranteeInfoModel.guaranteeMessage;
                if ( StringUtil.emptyOrNull( roomViewModel.guaranteeMessage ) ) roomViewModel.guaranteeMessage = "";
            }

            roomViewModel.taxRemark = model.taxRemark;

            // The booking rule must be present on every source room, because its hold quantity and
            // both booking limits are read without a check.
            roomViewModel.hotelRoomQuantity = HotelOrderBusinessSender.getHotelRoomQuantity( model.bookingRuleModel.holdRoomQuantity );

            roomViewModel.minBookingRoom = model.bookingRuleModel.minBookingRoom;//最小预订间数
            roomViewModel.maxBookingRoom = model.bookingRuleModel.maxBookingRoom;//最大预订间数

            // Null entries and features of any type other than 1, 2 or 9 are ignored.
            if ( model.roomFeatureList != null ) {
                for ( RoomFeatureModel roomFeatureModel : model.roomFeatureList ) {
                    if ( roomFeatureModel != null && roomFeatureModel.featureType == 1 ) {
                        roomViewModel.bedFlag = roomFeatureModel.optionMap;
                    } else if ( roomFeatureModel != null && roomFeatureModel.featureType == 2 ) {
                        roomViewModel.breakfastFlag = roomFeatureModel.optionMap;
                    } else if ( roomFeatureModel != null && roomFeatureModel.featureType == 9 ) {
                        roomViewModel.otherFlag = roomFeatureModel.optionMap;
                    }
                }
            }

            if ( model.concessionalInfoModel != null ) {
                roomViewModel.hasPreferentialPrice = model.concessionalInfoModel.isHasLowPrice;
            }
            roomViewModel.concessionalInformationModel = model.concessionalInfoModel;

            // Proxy info runs after setRoomStatusInfo but reads the raw status bits and platform
            // flag itself rather than the derived status flags.
            setRoomProxyInfo( model, roomViewModel );

            if ( model.vendorRoomInfoModel != null ) {
                roomViewModel.vendorCode = model.vendorRoomInfoModel.vendorCode;
                roomViewModel.bindingRoomID = model.vendorRoomInfoModel.bindingRoomID;
            }
        }
        return roomViewModel;
    }

    /**
     * 将基础房型信息设置到 ViewModel 中
     *
     * @param model         源数据
     * @param roomViewModel room 预处理后的ViewModel
     */
    private static void setRoomBasicInfo( HotelRoomModel model, HotelRoomInfoViewModel roomViewModel ) {
        // Each known itemType marks its slot as present and copies title and value; a repeated
        // type overwrites the earlier one, and types not listed here, including 11 which serves as
        // the gift remark, are ignored.
        if ( model.roomBasicInfoList != null ) {
            for ( HotelRoomBasicInfoModel basicInfoModel : model.roomBasicInfoList ) {
                if ( basicInfoModel != null ) {
                    switch ( basicInfoModel.itemType ) {
                        case 1://早餐
                            roomViewModel.roomBasicInfo.breakfastInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.breakfastInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.breakfastInfo.itemValue = basicInfoModel.itemValue;
                            break;
                        case 2://床型
                            roomViewModel.roomBasicInfo.bedInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.bedInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.bedInfo.itemValue = basicInfoModel.itemValue;
                            break;
                        case 3://取消政策
                            roomViewModel.roomBasicInfo.cancelInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.cancelInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.cancelInfo.itemValue = basicInfoModel.itemValue;
                            break;
                        case 4://面积
                            roomViewModel.roomBasicInfo.areaInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.areaInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.areaInfo.itemValue = basicInfoModel.itemValue;
                            break;
                        case 5://入住信息
                            roomViewModel.roomBasicInfo.liveInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.liveInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.liveInfo.itemValue = basicInfoModel.itemValue;
                            break;
                        case 6://楼层
                            roomViewModel.roomBasicInfo.floorInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.floorInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.floorInfo.itemValue = basicInfoModel.itemValue;
                            break;
                        case 7://加床
                            roomViewModel.roomBasicInfo.addBedInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.addBedInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.addBedInfo.itemValue = basicInfoModel.itemValue;
                            break;
                        case 8://床宽
                            roomViewModel.roomBasicInfo.bedWidthInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.bedWidthInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.bedWidthInfo.itemValue = basicInfoModel.itemValue;
                            break;
                        case 9://宽带
                            roomViewModel.roomBasicInfo.broadbandInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.broadbandInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.broadbandInfo.itemValue = basicInfoModel.itemValue;
                            // A non-empty additional note is wrapped in parentheses, so "free"
                            // becomes "(free)"; otherwise additionalInfo keeps whatever it already
                            // held.
                            if ( !StringUtil.emptyOrNull( basicInfoModel.additionalInfo ) ) {
                                roomViewModel.roomBasicInfo.broadbandInfo.additionalInfo = "(" + basicInfoModel.additionalInfo + ")";
                            }
                            break;
                        case 10://证件属性
                            roomViewModel.roomBasicInfo.credentialsInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.credentialsInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.credentialsInfo.itemValue = basicInfoModel.itemValue;
                            break;
                        case 13://附加信息
                            roomViewModel.roomBasicInfo.addititonalInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.addititonalInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.addititonalInfo.itemValue = basicInfoModel.itemValue;
                            break;
                        // Types 15 and 16 feed gift slots rather than basic info, and only the
                        // item's value is kept as the gift remark; its title is dropped.
                        case 15:
                            roomViewModel.roomGiftInfo.promotionTicket.hasGift = true;
                            roomViewModel.roomGiftInfo.promotionTicket.giftRemark = basicInfoModel.itemValue;
                            break;
                        case 16:
                            roomViewModel.roomGiftInfo.giftTicket.hasGift = true;
                            roomViewModel.roomGiftInfo.giftTicket.giftRemark = basicInfoModel.itemValue;
                            break;
                        case 17://吸烟信息
                            roomViewModel.roomBasicInfo.smokeInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.smokeInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.smokeInfo.itemValue = basicInfoModel.itemValue;
                            break;
                        case 18://窗户
                            roomViewModel.roomBasicInfo.windowInfo.hasInfo = true;
                            roomViewModel.roomBasicInfo.windowInfo.itemTitle = basicInfoModel.itemTitle;
                            roomViewModel.roomBasicInfo.windowInfo.itemValue = basicInfoModel.itemValue;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 返回第一条类型为 11 的基础信息的值
     *
     * @param basicInfoModels 房型基础信息
     * @return 对应的值，没有时返回空串
     */
    private static String getRemarkFromBasicInfo( ArrayList <HotelRoomBasicInfoModel> basicInfoModels ) {
        // Returns the value of the first non-null item of type 11 even if that value is null or
        // empty; callers treat both as missing and fall back to the gift's own remark.
        if ( basicInfoModels != null ) {
            for ( HotelRoomBasicInfoModel infoModel : basicInfoModels ) {
                if ( infoModel != null ) {
                    if ( infoModel.itemType == 11 ) {
                        return infoModel.itemValue;
                    }
                }
            }
        }
        return "";
    }

    /**
     * 将房型礼品相关设置到 ViewModel 中
     *
     * @param model         源数据
     * @param roomViewModel room 预处理后的ViewModel
     */
    private static void setRoomGiftInfo( HotelRoomModel model, HotelRoomInfoViewModel roomViewModel ) {
        // Every recognized gift sets hasGift, treats tGType 1 as a cash amount and any other
        // tGType as a percentage, and labels the currency RMB regardless of the room's preferred
        // currency.
        if ( model.ticketGiftList != null ) {
            for ( HotelRoomTicketGiftModel giftModel : model.ticketGiftList ) {
                if ( giftModel != null ) {
                    String remark;
                    switch ( giftModel.type ) {
                        // Types 1 to 5 all land in the single cardTicket, so when several appear
                        // the last one in the list decides its contents.
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                            roomViewModel.roomGiftInfo.cardTicket.hasGift = true;
                            roomViewModel.roomGiftInfo.cardTicket.giftCalculateType = giftModel.tGType == 1 ? RoomGiftViewModel.HotelRoomGiftType.CASH : RoomGiftViewModel.HotelRoomGiftType.PERCENT;
                            roomViewModel.roomGiftInfo.cardTicket.giftCurrency = "RMB";
                            roomViewModel.roomGiftInfo.cardTicket.giftAmount = giftModel.tGValue;
                            roomViewModel.roomGiftInfo.cardTicket.giftRemark = giftModel.tGRemark;
                            break;
                        case 6:
                            // Coupon and straight-back gifts prefer the room's type 11 basic item
                            // as remark; with none, or an empty one, the gift's own remark is used
                            // instead.
                            remark = getRemarkFromBasicInfo( model.roomBasicInfoList );
                            if ( StringUtil.emptyOrNull( remark ) ) remark = giftModel.tGRemark;

                            roomViewModel.roomGiftInfo.couponTicket.hasGift = true;
                            roomViewModel.roomGiftInfo.couponTicket.giftCalculateType = giftModel.tGType == 1 ? RoomGiftViewModel.HotelRoomGiftType.CASH : RoomGiftViewModel.HotelRoomGiftType.PERCENT;
                            roomViewModel.roomGiftInfo.couponTicket.giftCurrency = "RMB";
                            roomViewModel.roomGiftInfo.couponTicket.giftAmount = giftModel.tGValue;
                            roomViewModel.roomGiftInfo.couponTicket.giftRemark = remark;
                            break;
                        case 7:
                            remark = getRemarkFromBasicInfo( model.roomBasicInfoList );
                            if ( StringUtil.emptyOrNull( remark ) ) remark = giftModel.tGRemark;

                            roomViewModel.roomGiftInfo.straightBackTicket.hasGift = true;
                            roomViewModel.roomGiftInfo.straightBackTicket.giftCalculateType = giftModel.tGType == 1 ? RoomGiftViewModel.HotelRoomGiftType.CASH : RoomGiftViewModel.HotelRoomGiftType.PERCENT;
                            roomViewModel.roomGiftInfo.straightBackTicket.giftCurrency = "RMB";
                            roomViewModel.roomGiftInfo.straightBackTicket.giftAmount = giftModel.tGValue;
                            roomViewModel.roomGiftInfo.straightBackTicket.giftRemark = remark;
                            break;
                        case 8:
                            roomViewModel.roomGiftInfo.reduceTicket.hasGift = true;
                            roomViewModel.roomGiftInfo.reduceTicket.giftCalculateType = giftModel.tGType == 1 ? RoomGiftViewModel.HotelRoomGiftType.CASH : RoomGiftViewModel.HotelRoomGiftType.PERCENT;
                            roomViewModel.roomGiftInfo.reduceTicket.giftCurrency = "RMB";
                            roomViewModel.roomGiftInfo.reduceTicket.giftAmount = giftModel.tGValue;
                            roomViewModel.roomGiftInfo.reduceTicket.giftRemark = giftModel.tGRemark;
                            break;
                        // Type 11 gifts accumulate rather than overwrite: each one adds a new
                        // entry to favourTicketList, so two such gifts give two entries.
                        case 11:
                            RoomGiftViewModel remarkModel = new RoomGiftViewModel();
                            remarkModel.hasGift = true;
                            remarkModel.giftCalculateType = giftModel.tGType == 1 ? RoomGiftViewModel.HotelRoomGiftType.CASH : RoomGiftViewModel.HotelRoomGiftType.PERCENT;
                            remarkModel.giftCurrency = "RMB";
                            remarkModel.giftAmount = giftModel.tGValue;
                            remarkModel.giftRemark = giftModel.tGRemark;
                            roomViewModel.roomGiftInfo.favourTicketList.add( remarkModel );
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * 将房型价格相关设置到 ViewModel 中
     *
     * @param model         源数据
     * @param roomViewModel room 预处理后的ViewModel
     */
    private static void setRoomPriceInfo( HotelRoomModel model, HotelRoomInfoViewModel roomViewModel ) {
        // The preferred currency is the first entry with sort 1 and a non-empty code, falling back
        // to RMB; for entries (USD, sort 2) and (EUR, sort 1) the result is EUR, and it decides
        // which amount each price helper shows as main.
        String currency = "RMB";
        for ( HotelCurrencyCodeSortModel codeSortModel : model.currencyCodeSortList ) {
            if ( codeSortModel != null && codeSortModel.sort == 1 && !StringUtil.emptyOrNull(codeSortModel.currencyCode)) {
                currency = codeSortModel.currencyCode;
                break;
            }
        }

        //平均价
        setAvgPriceInfo( model, roomViewModel.avgPriceViewModel, currency );

        //原价
        setCostPriceInfo( model, roomViewModel.costPriceViewModel, currency );

        //总价
        setTotalPriceInfo( model, roomViewModel.totalPriceViewModel, currency );

        // Only the first non-null total price of type 1 is used; both entries share its exchange
        // value, the RMB entry carrying the CNY amount and the local entry the foreign amount and
        // code. Without such a record the list stays empty.
        ArrayList <HotelTinyPriceModel> list = new ArrayList <>();
        for ( HotelRoomTotalPriceModel priceModel : model.totalPriceList ) {
            if ( priceModel != null && priceModel.type == 1 ) {

                HotelTinyPriceModel chinaModel = new HotelTinyPriceModel();
                chinaModel.priceType = BasicCurrencyTypeEnum.RMB;
                chinaModel.currency = "RMB";
                chinaModel.price.priceValue = priceModel.cNYAmount.priceValue;
                chinaModel.exchange = priceModel.exchange;
                list.add( chinaModel );

                HotelTinyPriceModel foreignModel = new HotelTinyPriceModel();
                foreignModel.priceType = BasicCurrencyTypeEnum.Local;
                foreignModel.currency = priceModel.currencyCode;
                foreignModel.price.priceValue = priceModel.amount.priceValue;
                foreignModel.exchange = priceModel.exchange;
                list.add( foreignModel );

                break;
            }
        }
        roomViewModel.roomPriceList = list;
    }

    /**
     * 将房型代理相关属性设置到 ViewModel 中
     *
     * @param model         源数据
     * @param roomViewModel room 预处理后的ViewModel
     */
    private static void setRoomProxyInfo( HotelRoomModel model, HotelRoomInfoViewModel roomViewModel ) {
        // The title is reset first so the null check below also covers a null lookup; platform
        // supply takes precedence over bit 16, and with neither condition the enum keeps its
        // value, empty_default on a fresh instance.
        roomViewModel.roomProxyTitle = "";
        if ( model.isPlatformSupplied ) {
            roomViewModel.roomProxyEnum = RoomProxyTypeEnum.supplier_proxy;
            roomViewModel.roomProxyTitle = HotelCacheableDB.instance().getRemarkSpecialOfferByID( 150003 );
        } else if ( !model.isPlatformSupplied && ( model.roomSatus & 16 ) == 16 ) {
            roomViewModel.roomProxyEnum = RoomProxyTypeEnum.isjustify_confirmid;
            roomViewModel.roomProxyTitle = HotelCacheableDB.instance().getRemarkSpecialOfferByID( 150006 );
        }
        if ( roomViewModel.roomProxyTitle == null ) roomViewModel.roomProxyTitle = "";

        roomViewModel.roomProxyRemark = "";
        roomViewModel.roomProxyMessage = "";
        // Only moduleType 1 messages count: key 1 fills the message and key 2 the remark, skipping
        // empty text, so a later non-empty entry with the same key replaces an earlier one.
        if ( model.roomRefInfoList != null ) {
            for ( BasicMessageInformationModel messageModel : model.roomRefInfoList ) {
                if ( messageModel != null && messageModel.moduleType == 1 ) {
                    if ( messageModel.key == 1 && !StringUtil.emptyOrNull( messageModel.message ) ) {
                        roomViewModel.roomProxyMessage = messageModel.message;
                    } else if ( messageModel.key == 2 && !StringUtil.emptyOrNull( messageModel.message ) ) {
                        roomViewModel.roomProxyRemark = messageModel.message;
                    }
                }
            }
        }

        // For non-platform rooms with bit 16 set, the cached remark replaces any key 2 remark
        // found above; if the lookup returns null the remark ends up empty, not the earlier
        // message text.
        if ( !model.isPlatformSupplied && ( model.roomSatus & 16 ) == 16 ) {
            roomViewModel.roomProxyRemark = HotelCacheableDB.instance().getRemarkSpecialOfferByID( 150007 );
            if ( roomViewModel.roomProxyRemark == null ) roomViewModel.roomProxyRemark = "";
        }
    }

    /**
     * 将房型状态相关属性设置到 ViewModel 中
     *
     * @param model         源数据
     * @param roomViewModel room 预处理后的ViewModel
     */
    private static void setRoomStatusInfo( HotelRoomModel model, HotelRoomInfoViewModel roomViewModel ) {
        // Bits of roomSatus read here: 4 marks the room unbookable and 2 marks it full, so
        // roomSatus 6 gives isBookable false and isFullHouse true.
        if ( ( model.roomSatus & 4 ) == 4 ) {//不可订
            roomViewModel.roomStatusInfo.isBookable = false;
        } else {
            roomViewModel.roomStatusInfo.isBookable = true;
        }

        if ( ( model.roomSatus & 2 ) == 2 ) {//满房
            roomViewModel.roomStatusInfo.isFullHouse = true;
        } else {
            roomViewModel.roomStatusInfo.isFullHouse = false;
        }


        if ( model.payType == 0 ) {//预付
            roomViewModel.roomStatusInfo.isPrepay = true;
        } else {
            roomViewModel.roomStatusInfo.isPrepay = false;
        }

        // isGuarantee is written only when guarantee info exists; otherwise it keeps the default
        // of RoomStatusInfoViewModel.
        if ( model.guranteeInfoModel != null ) {
            if ( model.guranteeInfoModel.gurantee == 1 ) {//担保
                roomViewModel.roomStatusInfo.isGuarantee = true;
            } else {
                roomViewModel.roomStatusInfo.isGuarantee = false;
            }
        }


        // Either condition alone is enough, so roomSatus 4 yields FullHouse even though the full
        // bit is clear; this method never sets the state back to Selectable.
        if ( !roomViewModel.roomStatusInfo.isBookable || roomViewModel.roomStatusInfo.isFullHouse ) {
            roomViewModel.roomStatusType = RoomStatusType.FullHouse;
        }
    }

    /**
     * 将平均模型数据转换成平均价viewModel 并复制到 RoomPriceInfoViewModel中
     *
     * @param model    源数据
     * @param viewModel 待复制的目标对象
     */
    private static void setAvgPriceInfo( HotelRoomModel model, RoomPriceInfoViewModel viewModel, String currency ) {
        // Type 1 records fill the room price pair and type 2 the tax pair; with RMB preferred the
        // CNY amount is main and the foreign amount sub, otherwise they swap, so USD puts amount
        // with its code as main and cNYAmount as the RMB sub. Later records of the same type
        // overwrite earlier ones.
        for ( HotelRoomAvgPriceModel priceModel : model.avgPriceList ) {
            if ( priceModel != null && priceModel.type == 1 ) {
                if ( "RMB".equals( currency ) ) {
                    viewModel.mainRoomPrice.currency = "RMB";
                    viewModel.mainRoomPrice.price = priceModel.cNYAmount;

                    viewModel.subRoomPrice.currency = priceModel.currencyCode;
                    viewModel.subRoomPrice.price = priceModel.amount;
                } else {
                    viewModel.mainRoomPrice.currency = priceModel.currencyCode;
                    viewModel.mainRoomPrice.price = priceModel.amount;

                    viewModel.subRoomPrice.currency = "RMB";
                    viewModel.subRoomPrice.price = priceModel.cNYAmount;
                }
            } else if ( priceModel != null && priceModel.type == 2 ) {
                if ( "RMB".equals( currency ) ) {
                    viewModel.mainTaxPrice.currency = "RMB";
                    viewModel.mainTaxPrice.price = priceModel.cNYAmount;

                    viewModel.subTaxPrice.currency = priceModel.currencyCode;
                    viewModel.subTaxPrice.price = priceModel.amount;

                } else {
                    viewModel.mainTaxPrice.currency = priceModel.currencyCode;
                    viewModel.mainTaxPrice.price = priceModel.amount;

                    viewModel.subTaxPrice.currency = "RMB";
                    viewModel.subTaxPrice.price = priceModel.cNYAmount;
                }
            }
        }
    }

    /**
     * 将原价模型数据转换成原价viewModel 并复制到 RoomPriceInfoViewModel中
     *
     * @param model    源数据
     * @param viewModel 待复制的目标对象
     */
    private static void setCostPriceInfo( HotelRoomModel model, RoomPriceInfoViewModel viewModel, String currency ) {
        // Same main and sub choice as the average price, read from the original price list;
        // records of other types are skipped, and a room without original prices leaves both pairs
        // at their defaults.
        for ( HotelRoomOriPriceModel priceModel : model.oriPriceList ) {
            if ( priceModel != null && priceModel.type == 1 ) {
                if ( "RMB".equals( currency ) ) {
                    viewModel.mainRoomPrice.currency = "RMB";
                    viewModel.mainRoomPrice.price = priceModel.cNYAmount;

                    viewModel.subRoomPrice.currency = priceModel.currencyCode;
                    viewModel.subRoomPrice.price = priceModel.amount;
                } else {
                    viewModel.mainRoomPrice.currency = priceModel.currencyCode;
                    viewModel.mainRoomPrice.price = priceModel.amount;

                    viewModel.subRoomPrice.currency = "RMB";
                    viewModel.subRoomPrice.price = priceModel.cNYAmount;
                }
            } else if ( priceModel != null && priceModel.type == 2 ) {
                if ( "RMB".equals( currency ) ) {
                    viewModel.mainTaxPrice.currency = "RMB";
                    viewModel.mainTaxPrice.price = priceModel.cNYAmount;

                    viewModel.subTaxPrice.currency = priceModel.currencyCode;
                    viewModel.subTaxPrice.price = priceModel.amount;

                } else {
                    viewModel.mainTaxPrice.currency = priceModel.currencyCode;
                    viewModel.mainTaxPrice.price = priceModel.amount;

                    viewModel.subTaxPrice.currency = "RMB";
                    viewModel.subTaxPrice.price = priceModel.cNYAmount;
                }
            }
        }
    }

    /**
     * 将总价模型数据转换成总价viewModel 并复制到 RoomPriceInfoViewModel中
     *
     * @param model    源数据
     * @param viewModel 待复制的目标对象
     */
    private static void setTotalPriceInfo( HotelRoomModel model, RoomPriceInfoViewModel viewModel, String currency ) {
        // Same main and sub choice as the other price helpers, but each side also carries the
        // record's exchange value, which is the same value on both sides.
        for ( HotelRoomTotalPriceModel priceModel : model.totalPriceList ) {
            if ( priceModel != null && priceModel.type == 1 ) {
                if ( "RMB".equals( currency ) ) {
                    viewModel.mainRoomPrice.currency = "RMB";
                    viewModel.mainRoomPrice.price = priceModel.cNYAmount;
                    viewModel.mainRoomPrice.exchange = priceModel.exchange;

                    viewModel.subRoomPrice.currency = priceModel.currencyCode;
                    viewModel.subRoomPrice.price = priceModel.amount;
                    viewModel.subRoomPrice.exchange = priceModel.exchange;
                } else {
                    viewModel.mainRoomPrice.currency = priceModel.currencyCode;
                    viewModel.mainRoomPrice.price = priceModel.amount;
                    viewModel.mainRoomPrice.exchange = priceModel.exchange;

                    viewModel.subRoomPrice.currency = "RMB";
                    viewModel.subRoomPrice.price = priceModel.cNYAmount;
                    viewModel.subRoomPrice.exchange = priceModel.exchange;
                }
            } else if ( priceModel != null && priceModel.type == 2 ) {
                if ( "RMB".equals( currency ) ) {
                    viewModel.mainTaxPrice.currency = "RMB";
                    viewModel.mainTaxPrice.price = priceModel.cNYAmount;
                    viewModel.mainTaxPrice.exchange = priceModel.exchange;

                    viewModel.subTaxPrice.currency = priceModel.currencyCode;
                    viewModel.subTaxPrice.price = priceModel.amount;
                    viewModel.subTaxPrice.exchange = priceModel.exchange;
                } else {
                    viewModel.mainTaxPrice.currency = priceModel.currencyCode;
                    viewModel.mainTaxPrice.price = priceModel.amount;
                    viewModel.mainTaxPrice.exchange = priceModel.exchange;

                    viewModel.subTaxPrice.currency = "RMB";
                    viewModel.subTaxPrice.price = priceModel.cNYAmount;
                    viewModel.subTaxPrice.exchange = priceModel.exchange;
                }
            }
        }
    }

    /**
     * 将HotelRoomModel 的 List转换成 HotelRoomInfoViewModel 的List
     *
     * @param response 源数据 List
     * @return 转换结果
     */
    public static ArrayList <HotelRoomInfoViewModel> transResponseModelToViewModelList( ArrayList <HotelRoomModel> response ) {
        // Null or empty input gives an empty list, and null rooms are skipped, so the result can
        // be shorter than the input while keeping its order.
        ArrayList <HotelRoomInfoViewModel> viewModelArrayList = new ArrayList <>();

        if ( response != null && response.size() > 0 ) {
            for ( HotelRoomModel model : response ) {
                if ( model != null ) {
                    HotelRoomInfoViewModel viewModel = transResponseModelToViewModel( model );
                    viewModelArrayList.add( viewModel );
                }
            }
        }

        return viewModelArrayList;
    }

    /**
     * Rooms match when room ID, check ID, rate plan and pay type agree; subPayType is compared
     * only when the argument's pay type is PP, so two FG rooms with different sub types still
     * match. This instance's ratePlanID must be non-null for the equals call.
     */
    public boolean isSameRoomInfo( HotelRoomInfoViewModel fillInViewModel ) {
        return ( roomBasicInfo.roomID == fillInViewModel.roomBasicInfo.roomID ) &&
                ( roomBasicInfo.checkAvID == fillInViewModel.roomBasicInfo.checkAvID ) &&
                ( roomBasicInfo.ratePlanID.equals( fillInViewModel.roomBasicInfo.ratePlanID ) )
                && ( roomBasicInfo.payEType == fillInViewModel.roomBasicInfo.payEType )
                && ( fillInViewModel.roomBasicInfo.payEType != HotelPayTypeEnum.PP || roomBasicInfo.subPayType == fillInViewModel.roomBasicInfo.subPayType );
    }




    /**
     * Builds one light view model per non-null comparison record, all sharing the name and base
     * room ID from baseRoomInfo, which must therefore be non-null whenever the list has entries.
     */
    public static ArrayList <HotelRoomInfoViewModel> transToViewModelListForCompare(
            ArrayList <HotelComparativeInformationModel> comInfoModels,
            HotelBaseRoomInformationModel baseRoomInfo
    ) {
        ArrayList <HotelRoomInfoViewModel> viewModelArrayList = new ArrayList <>();
        if ( comInfoModels != null && comInfoModels.size() > 0 ) {
            for ( HotelComparativeInformationModel comInfoModel : comInfoModels ) {
                if ( comInfoModel != null ) {

                    HotelRoomInfoViewModel viewModel = new HotelRoomInfoViewModel();

                    viewModel.roomBasicInfo.roomName = baseRoomInfo.baseRoomName;
                    viewModel.roomBasicInfo.payEType = comInfoModel.payEType;
                    viewModel.roomBasicInfo.subPayType = comInfoModel.subPayType;
                    viewModel.roomBasicInfo.baseRoomID = baseRoomInfo.baseRoomID;
                    viewModel.roomBasicInfo.vendorName = comInfoModel.vendorName;

                    // A fresh price view replaces the default and only its main room price is set,
                    // using the record's own currency and price; cost and total prices stay at
                    // their defaults.
                    viewModel.avgPriceViewModel = new RoomPriceInfoViewModel();
                    viewModel.avgPriceViewModel.mainRoomPrice.currency = comInfoModel.currency;
                    viewModel.avgPriceViewModel.mainRoomPrice.price = comInfoModel.roomPrice;


                    // This status layout differs from the room response: bit 0x0001 means full and
                    // 0x0002 unbookable, so roomStatus 3 sets both. roomStatusType is not derived
                    // from these flags here and stays Selectable.
                    viewModel.roomStatusInfo.isBookable = true;
                    viewModel.roomStatusInfo.isFullHouse = false;
                    if ( ( comInfoModel.roomStatus & 0x0001 ) == 0x0001 ) {
                        viewModel.roomStatusInfo.isFullHouse = true;
                    }
                    if ( ( comInfoModel.roomStatus & 0x0002 ) == 0x0002 ) {
                        viewModel.roomStatusInfo.isBookable = false;
                    }
                    viewModel.roomStatusInfo.isPrepay = comInfoModel.payEType == HotelPayTypeEnum.PP;


                    // The coupon slot gets a fresh gift object only for a positive refund, labeled
                    // RMB; its calculation type and remark keep the new object's defaults.
                    if ( comInfoModel.refundAmount != null && comInfoModel.refundAmount.priceValue > 0 ) {
                        viewModel.roomGiftInfo.couponTicket = new RoomGiftViewModel();
                        viewModel.roomGiftInfo.couponTicket.hasGift = true;
                        viewModel.roomGiftInfo.couponTicket.giftCurrency = "RMB";
                        viewModel.roomGiftInfo.couponTicket.giftAmount = comInfoModel.refundAmount;
                    }

                    // Only non-empty breakfast, bed and network texts are shown, each as a value
                    // without a title.
                    if ( comInfoModel.comparativeRoomInfoModel != null ) {
                        if ( !StringUtil.emptyOrNull( comInfoModel.comparativeRoomInfoModel.breakfast ) ) {
                            viewModel.roomBasicInfo.breakfastInfo.hasInfo = true;
                            viewModel.roomBasicInfo.breakfastInfo.itemValue = comInfoModel.comparativeRoomInfoModel.breakfast;
                        }
                        if ( !StringUtil.emptyOrNull( comInfoModel.comparativeRoomInfoModel.bedTypeInfo ) ) {
                            viewModel.roomBasicInfo.bedInfo.hasInfo = true;
                            viewModel.roomBasicInfo.bedInfo.itemValue = comInfoModel.comparativeRoomInfoModel.bedTypeInfo;
                        }
                        if ( !StringUtil.emptyOrNull( comInfoModel.comparativeRoomInfoModel.netWork ) ) {
                            viewModel.roomBasicInfo.broadbandInfo.hasInfo = true;
                            viewModel.roomBasicInfo.broadbandInfo.itemValue = comInfoModel.comparativeRoomInfoModel.netWork;
                        }
                    }

                    // Bits 0x01 and 0x08 select this branch, and 0x01 takes precedence when
                    // choosing the room type; only here does 0x04 mark the lowest price.
                    // controlBitMap 0x0D gives the 0x01 type marked lowest, while 0x0A enters via
                    // 0x08, so the third-party branch is skipped.
                    if ( ( comInfoModel.controlBitMap & 0x01 ) == 0x01 || ( comInfoModel.controlBitMap & 0x0008 ) == 0x0008 ) {
                        if ( ( comInfoModel.controlBitMap & 0x01 ) == 0x01 ) {
                            viewModel.roomCompareInfo.roomType = RoomCompareInfoViewModel.RoomType.CtripRoom;
                        } else {
                            viewModel.roomCompareInfo.roomType = RoomCompareInfoViewModel.RoomType.CtripVestRoom;
                        }

                        if ( ( comInfoModel.controlBitMap & 0x04 ) == 0x04 ) {
                            viewModel.roomCompareInfo.roomPriceStatus = RoomCompareInfoViewModel.RoomPriceStatus.LowestPriceRoom;
                        }

                        // Room ID, shadow ID and the compare icon and titles come only from the
                        // static info; without it these stay at their defaults.
                        if ( comInfoModel.ctripRoomStaticInfoModel != null ) {
                            viewModel.roomBasicInfo.roomID = comInfoModel.ctripRoomStaticInfoModel.roomID;
                            viewModel.roomBasicInfo.shadowID = comInfoModel.ctripRoomStaticInfoModel.shadowID;

                            viewModel.roomCompareInfo.compareIconUrl = comInfoModel.ctripRoomStaticInfoModel.vendorIconUrl;
                            viewModel.roomCompareInfo.compareMainTitle = comInfoModel.ctripRoomStaticInfoModel.dataSourceTitle;
                            viewModel.roomCompareInfo.compareSubTitle = comInfoModel.ctripRoomStaticInfoModel.dataSourceSubTitle;
                        }

                    } else if ( ( comInfoModel.controlBitMap & 0x0002 ) == 0x0002 ) {


                        // The third-party type applies only when neither 0x01 nor 0x08 is set; a
                        // record with none of the three bits keeps the default compare info.
                        viewModel.roomCompareInfo.roomType = RoomCompareInfoViewModel.RoomType.ThirdPartyRoom;

                        if ( comInfoModel.thirdRoomStaticInfoModel != null ) {
                            viewModel.roomCompareInfo.targetUrl = comInfoModel.thirdRoomStaticInfoModel.targetUrl;
                        }
                    }


                    viewModelArrayList.add( viewModel );

                }
            }
        }

        return viewModelArrayList;
    }


}
