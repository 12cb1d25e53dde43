/*
 * Caches the detail of one hotel order as public fields that the order detail page fills in and
 * reads. When the page hands off to another screen, saveViewData runs the parent's save and then
 * matches the payload against three fixed route keys. It copies the matching fields into the next
 * screen's cache: hotel detail, order extension, or order modification. A null payload, an unknown
 * key, or a cache of the wrong type leaves the target untouched. Lists and room models are handed
 * over by reference, so the caches share them afterwards.
 */
package ctrip.viewcache.myctrip.orderInfo;

import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.enumclass.HotelPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.model.HotelBaseInformationModel;
import ctrip.business.hotel.model.HotelBasicInfoEntityModel;
import ctrip.business.hotel.model.HotelCustomeRemarkModel;
import ctrip.business.hotel.model.HotelPromotionItemModel;
import ctrip.business.hotel.model.InvoiceInformationModel;
import ctrip.business.hotel.model.OrderOptionalModel;
import ctrip.business.hotel.model.OrderProcessInformationModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.HotelDetailCacheBean;
import ctrip.viewcache.hotel.HotelOrderExtendCacheBean;
import ctrip.viewcache.hotel.HotelOrderModifyCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelInsurancesInformationViewmModel;
import ctrip.viewcache.hotel.viewmodel.HotelPriceDetailViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelTourActivityModel;
import ctrip.viewcache.hotel.viewmodel.OriginalOrderViewModel;
import ctrip.viewcache.hotel.viewmodel.RecommendProductDetailViewModel;
import ctrip.viewcache.hotel.viewmodel.RecommendProductViewModel;
import ctrip.viewcache.hotel.viewmodel.RoomBasicInfoViewModel;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.HotelProxyViewModel;
import ctrip.viewcache.overseashotel.viewmodel.ConfirmationOrdersViewModel;

import java.util.ArrayList;

public class HotelOrderDetailCacheBean extends TourActivityCache
{
  public boolean isTaiwanHotel;
  public ConfirmationOrdersViewModel confirmationOrder = new ConfirmationOrdersViewModel();
  /**
   * Sets the hotelDataType code sent to the hotel detail cache: NormalHotel and any other value
   * other than OverseasHotel give 1, and OverseasHotel gives 2.
   */
  public HotelDataType hotelType = HotelDataType.NormalHotel;
  public long orderIdDetail = 0L;
  public String orderDate = "";
  public String checkInDate = "";
  public String checkOutDate = "";
  public String earlyArrTime = "";
  public String lateArrTime = "";
  public int hotelId = 0;
  public int maskedHotelId = 0;
  public String hotelName = "";
  public String maskedHotelName = "";
  /**
   * When copied into the modify flow, 0 becomes HotelPayTypeEnum.PP and any other value becomes
   * FG.
   */
  public int payType = 0;
  public int quantity = 0;
  public int orderStatus = 0;
  public String orderStatusRemark = "";
  public String contactMobilephone = "";
  public String contactEmail = "";
  public String cityName = "";
  public String hotelFax = "";
  public String hotelAddress = "";
  public String roomName = "";
  public String breakfast = "";
  public String contactRemark = "";
  public String passengers = "";
  public String guaranteeInfo = "";
  public String lastCancelTime = "";
  public InvoiceInformationModel invoiceModel = new InvoiceInformationModel();
  public int orderDetailFlag = 0;
  public String orderDetailExtension = "";
  public String backAmount = "";
  public String backType = "";
  public String orderGuaranteeMessage = "";
  public boolean hotelOrderCanceled = false;
  public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList();
  /**
   * A value of 1 makes the hotel detail cache's hotelAdditionalType 1; any other value gives 0.
   */
  public int hotelPriceType = 0;
  public int cityId = 0;
  public String hotelDisplayTelephone = "";
  public ArrayList<String> hotelTelephoneList = new ArrayList();
  public HotelTourActivityModel tourActivityModel = new HotelTourActivityModel();

  // 是否显示顺便订保险
  public boolean isShowInsurancesInfo() {
    boolean flag;
    if (((this.insurancesInfoModel.insurancesType & 0x1) != 1)
        || (HotelDataType.OverseasHotel != this.hotelType)) {
      flag = false;
    } else {
      flag = true;
    }
    return flag;
  }

  public ExtenOrderStates extenOrderState = ExtenOrderStates.ExtenOrderStateShowAndUsable;
  public String extenOrderStateHint = "";
  public int roomID = 0;
  public int checkAVID = 0;
  public String ratePlanID = "";
  public int subPayType = 1;
  public HotelProxyViewModel proxyViewModel = new HotelProxyViewModel();

  public ModifyOrderStates modifyOrderState = ModifyOrderStates.ModifyOrderStatesHidden;
  public HotelReminderAlertType hotelReminderAlertType = HotelReminderAlertType.Toast;
  public String modifyOrderStateHint = "";
  public ArrayList<HotelCustomeRemarkModel> specialRemarkList = new ArrayList();
  public String customerRemark = "";
  public ArrayList<PersonModel> passengesListForDisplay = new ArrayList();
  public ArrayList<HotelPromotionItemModel> promotionList = new ArrayList();
  public boolean hasCouponActivity = false;
  public PriceType couponAmount = new PriceType();
  public ArrayList<String> payTypeRemarkList = new ArrayList();
  public boolean isCanReminderOrder = false;
  public String remindOrderStateHint = "";
  public String additionalInfoMessage = "";
  public boolean isShowSendSMSBtn=false;

  public String orderConfirmInfoMessage = "";

  public boolean hasOptionInfList = false;
  // 从订单详情取到的选项列表参数
  public ArrayList<OrderOptionalModel> hotelOptionInfListFromOrderDetail = new ArrayList();

  public String backRemark = "";
  public boolean isCanContinueBooking = false;

  // 保险
  public HotelInsurancesInformationViewmModel insurancesInfoModel = new HotelInsurancesInformationViewmModel();
  // 合计返现
  public String totalBackText = "";

  public OrderProcessInformationModel orderProcessDescriptionModel = new OrderProcessInformationModel();

  public boolean isCanDeleteOrder = false;

  public String deleteOrderResultMessage = "";
  public String countryCode;

  public String localAddress = "";
  public HotelBaseInformationModel hotelBaseInfoModel= new HotelBaseInformationModel();

  public ArrayList<RecommendProductViewModel> recommendProductList = new ArrayList();
  public RecommendProductDetailViewModel selectRecommendProduct = new RecommendProductDetailViewModel();

  public boolean isFormOrderInfo = false;

  public HotelPriceDetailViewModel priceDetailViewModel = new HotelPriceDetailViewModel();

  public String vendorCode = "";
  public String vendorName = "";
  public String vendorMemberNo = "";
  public String vendorMemberRemark = "";
  public String vendorMemberLevel = "";

  public String rebateToastRemark = "";
  public String marriottCode;

  @Override
  public void saveViewData(String payload, TourActivityCache cache)
  {
    // The parent's save runs first, so the branches below only add hotel-specific fields on top of
    // it.
    super.saveViewData(payload, cache);
    if ((payload != null) && (payload.equals("hotel_inland_orderdetail#hotel_inland_detail#hotel_inland_orderdetail"))) {
      // Stops at once if the target is not a hotel detail cache, so nothing is copied into it.
      if ((cache == null) || (!(cache instanceof HotelDetailCacheBean)))
        return;
      HotelDetailCacheBean bean = (HotelDetailCacheBean)cache;

      // Creates the basic info model if it is missing, so the writes below always have an object
      // to fill.
      if (bean.hotelBasicInfoModel == null) {
        bean.hotelBasicInfoModel = new HotelBasicInfoEntityModel();
      }
      bean.hotelBasicInfoModel.hotelName = this.hotelName;
      switch (hotelType) {
        case NormalHotel:
          bean.hotelBasicInfoModel.hotelDataType = 1;
          break;
        case OverseasHotel:
          bean.hotelBasicInfoModel.hotelDataType = 2;
          break;
        default:
          bean.hotelBasicInfoModel.hotelDataType = 1;
          break;
      }

      // A Taiwan hotel overrides the code picked by the switch with 3, whatever hotelType is.
      if (isTaiwanHotel) {
        bean.hotelBasicInfoModel.hotelDataType = 3;
      }

      if (this.hotelPriceType == 1) {
        bean.hotelBasicInfoModel.hotelAdditionalType = 1;
      }
      else {
        bean.hotelBasicInfoModel.hotelAdditionalType = 0;
      }

      bean.isTaiwanHotel = isTaiwanHotel;

      // The hotel detail screen opened from an order is always told it is not in the before-dawn
      // case.
      bean.isTodayBeforeDawn = false;
    }
    else if ((payload != null) && (payload.equals("hotel_inland_orderdetail#hotel_inland_delayorder#hotel_inland_orderdetail")))
    {
      if ((cache == null) || (!(cache instanceof HotelOrderExtendCacheBean))) {
        return;
      }
      HotelOrderExtendCacheBean bean = (HotelOrderExtendCacheBean)cache;

      bean.hotelID = hotelId; // 酒店ID
      bean.roomID = this.roomID;// 房型ID
      // The extension starts on the original check-out date and ends one day later through
      // DateUtil.addDays. For example, a check-out on the 10th gives an extension from the 10th to
      // the 11th.
      bean.checkInDate = this.checkOutDate;// 入住日期
      bean.checkOutDate = DateUtil.addDays(this.checkOutDate, 1);// 离店日期
      bean.originalOrderID = String.valueOf(this.orderIdDetail);
      bean.cityID = this.cityId;// 城市ID
      bean.checkAVID = this.checkAVID;// 房间AVID
      bean.ratePlanID = this.ratePlanID;// 产品ID
      bean.hotelName = this.hotelName;
      bean.roomName = this.roomName;
      bean.contactPhone = this.contactMobilephone;
      bean.contactEmail = this.contactEmail;
      bean.specialRemark = this.contactRemark;

      bean.isTaiwanHotel = isTaiwanHotel;

      bean.countryCode = this.countryCode;
      bean.cityName = this.cityName;
      // The same list object is shared with the extension cache, so a change made through either
      // bean is seen by both.
      bean.coordinateItemList = this.coordinateItemList;

      // vendor Info信息
      bean.vendorCode = this.vendorCode;
      bean.vendorMemberNoFromOrderDetail = this.vendorMemberNo;// 原单VendorInfo
      bean.vendorMemberLevelFromOrderDetail = this.vendorMemberLevel;// 原单VendorInfo
    }
    else if ((payload != null) && (payload.equals("hotel_inland_orderdetail#hotel_inland_modifyorder#hotel_inland_orderdetail")) && 
      (cache != null) && ((cache instanceof HotelOrderModifyCacheBean)))
    {
      HotelOrderModifyCacheBean bean = (HotelOrderModifyCacheBean)cache;

      // Uses the real name when it is non-empty, then falls back to the masked name. If both are
      // empty, the possibly empty real name is copied anyway.
      if (!(StringUtil.isEmpty(this.hotelName)))
        bean.hotelName = this.hotelName;
      else if (!(StringUtil.isEmpty(this.maskedHotelName)))
        bean.hotelName = this.maskedHotelName;
      else {
        bean.hotelName = this.hotelName;
      }

      bean.hotelDataType = this.hotelType;

      // A null passenger list is swapped for a new empty list, so the modify cache never receives
      // null. Otherwise the same list instance is shared.
      if (this.passengesListForDisplay == null)
        bean.passengesNameList = new ArrayList();
      else
        bean.passengesNameList = this.passengesListForDisplay;

      // Creates the room model and its basic info when missing, so the field writes below cannot
      // hit a null.
      if (bean.selectRoomModel == null) {
        bean.selectRoomModel = new HotelRoomInfoViewModel();
      }

      if (bean.selectRoomModel.roomBasicInfo == null)
        bean.selectRoomModel.roomBasicInfo = new RoomBasicInfoViewModel();

      bean.selectRoomModel.roomBasicInfo.roomName = this.roomName;
      bean.selectRoomModel.roomBasicInfo.roomID = this.roomID;
      bean.selectRoomModel.roomBasicInfo.checkAvID = this.checkAVID;
      bean.selectRoomModel.roomBasicInfo.ratePlanID = this.ratePlanID;

      bean.selectRoomModel.roomBasicInfo.payEType = (this.payType == 0 ? HotelPayTypeEnum.PP : HotelPayTypeEnum.FG);
      bean.selectRoomModel.roomBasicInfo.subPayType = this.subPayType;

      // vendor Info信息
      bean.selectRoomModel.vendorCode = this.vendorCode;
      bean.vendorMemberNoFromOrderDetail = this.vendorMemberNo;// 原单VendorInfo
      bean.vendorMemberLevelFromOrderDetail = this.vendorMemberLevel;// 原单VendorInfo

      // lastSelectRoomModel and, further down, originalRoomModel point to the same object as
      // selectRoomModel. Editing one through the modify cache changes all three.
      bean.lastSelectRoomModel = bean.selectRoomModel;

      if (bean.originalOrderInfo == null) {
        bean.originalOrderInfo = new OriginalOrderViewModel();
      }
      bean.originalOrderInfo.roomID = this.roomID;
      bean.originalOrderInfo.checkAvID = this.checkAVID;
      bean.originalOrderInfo.ratePlanID = this.ratePlanID;
      bean.originalOrderInfo.payEType = (this.payType == 0 ? HotelPayTypeEnum.PP : HotelPayTypeEnum.FG);
      bean.originalOrderInfo.subPayType = this.subPayType;

      bean.originalOrderInfo.guaranteeInfo = this.guaranteeInfo;
      bean.originalOrderInfo.lateArrTime = this.lateArrTime;
      bean.originalOrderInfo.originalOrderID = String.valueOf(this.orderIdDetail);
      bean.originalOrderInfo.checkInDate = this.checkInDate;
      bean.originalOrderInfo.checkOutDate = this.checkOutDate;

      bean.originalOrderInfo.roomQuantity = this.quantity;

      bean.originalOrderInfo.originalRoomModel = bean.selectRoomModel;

      bean.hasOptionInfList = this.hasOptionInfList;
      bean.hotelOptionInfListFromOrderDetail = this.hotelOptionInfListFromOrderDetail;
      // config invoice
      bean.invoiceModel.mobilephone = this.invoiceModel.mobilephone;
      bean.invoiceModel.deliveryTypeName = this.invoiceModel.deliveryTypeName;
      bean.invoiceModel.deliveryFeeDisplayText = this.invoiceModel.deliveryFeeDisplayText;
      bean.invoiceModel.deliveryFee = this.invoiceModel.deliveryFee;
      bean.invoiceModel.postType = this.invoiceModel.postType;
      bean.invoiceModel.postPayType = this.invoiceModel.postPayType;
      bean.invoiceModel.referenceOrderID = this.invoiceModel.referenceOrderID;
      // The delivery fee is charged as an expense in RMB only when postType and postPayType are
      // both 1. In any other case the expense list is left as it was.
      if ((bean.invoiceModel.postType == 1) && (bean.invoiceModel.postPayType == 1) ) {
        bean.listOfExpensesModel.invoiceDeliveryAmount.currency = "RMB";
        bean.listOfExpensesModel.invoiceDeliveryAmount.price = this.invoiceModel.deliveryFee;
      }

      // The loop stops at the first non-null promotion of type C and marks the original order as
      // using a coupon. Null entries and other types are skipped. If no coupon is found,
      // isUseCoupon keeps its earlier value.
      for (HotelPromotionItemModel promotionModel : this.promotionList) {
        if ((promotionModel == null) || (promotionModel.type != HotelPromotionTypeEnum.C)) continue; {
          bean.originalOrderInfo.isUseCoupon = true;
          break;
        }
      }

      bean.isTaiwanHotel = isTaiwanHotel;

      bean.countryCode = this.countryCode;

      // 保险字段
      if (!(this.insurancesInfoModel == null) && ((this.insurancesInfoModel.insurancesType & 0x1) == 1)) {
        bean.showInsurance = true;

        bean.listOfExpensesModel.hasInsurances = true;
      } else {
        bean.showInsurance = false;

        bean.listOfExpensesModel.hasInsurances = false;
      }

      // The Marriott fields are written only when a code is present. Otherwise the target keeps
      // its previous isMarriottHotel and marriottCode.
      if (!(StringUtil.isEmpty(this.marriottCode)))
      {
        bean.isMarriottHotel = true;
        bean.marriottCode = this.marriottCode;
      }
      // 城市名称信息
      bean.cityName = this.cityName;
      bean.coordinateItemList = this.coordinateItemList;
    }
  }

  /**
   * Selects how the order extension entry is shown; the field default is shown and usable.
   */
  public static enum ExtenOrderStates
  {
    ExtenOrderStateHidden, ExtenOrderStateShowAndUsable, ExtenOrderStateShowAndUnusable;
  }

  public static enum HotelDataType {
    NormalHotel, WiseHotel, GroupHotel, OverseasHotel;
  }

  public static enum HotelReminderAlertType {
    Toast, AlertDialog;
  }

  /**
   * Selects how the order modification entry is shown; the field default is hidden.
   */
  public static enum ModifyOrderStates {
    ModifyOrderStatesHidden, ModifyOrderStatesShowAndUnusable, ModifyOrderStatesShowAndUsable;
  }
}
