/*
 * Builds and sends the service requests behind international flight booking: seat and price
 * checks, delivery and invoice lookup, coupon lookup and checks, duplicate-order checks, passenger
 * edits and order creation. Each send method gets a SenderResultModel from
 * checkValueAndGetSenderResul, passing a newly built object and a method-name tag. It then fills a
 * request bean, mostly from an IntFlightOrderCacheBean, wraps it in a RequestEntity and hands both
 * to senderService with an object built from the method's inputs, usually including the cache
 * bean. sendCreateOrder assembles segments, prices, promotions, packages, delivery and passengers
 * through the public set... helpers, all reading that one cache bean.
 */
package ctrip.sender.flight.global.sender;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicPackageTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.BasicPromotionCategoryEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.enumclass.FlightBasicOperateTypeEnum;
import ctrip.business.enumclass.FlightChecktypeEnum;
import ctrip.business.enumclass.FlightIntlBasicCoordinateTypeEnum;
import ctrip.business.enumclass.FlightIntlOrderPromotionTypeEnum;
import ctrip.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.model.FlightBasicInvoiceInformationModel;
import ctrip.business.flight.model.FlightBasicPackageSettingModel;
import ctrip.business.flight.model.FlightCreatePriceDetailInformationModel;
import ctrip.business.flight.model.FlightDeliverySettingModel;
import ctrip.business.flight.model.FlightSegmentSettingModel;
import ctrip.business.flightCommon.FlightCouponCheckRequest;
import ctrip.business.flightCommon.FlightCouponCheckResponse;
import ctrip.business.flightCommon.FlightGetTempOrderInfoRequest;
import ctrip.business.flightCommon.FlightGetTempOrderInfoResponse;
import ctrip.business.flightCommon.FlightPassengerOperateRequest;
import ctrip.business.flightCommon.FlightPassengerOperateResponse;
import ctrip.business.flightCommon.FlightPassengerSearchRequest;
import ctrip.business.flightCommon.FlightRepeatOrderCheckRequest;
import ctrip.business.flightCommon.FlightRepeatOrderCheckResponse;
import ctrip.business.flightCommon.FlightValidCouponListSearchRequest;
import ctrip.business.flightCommon.FlightValidCouponListSearchResponse;
import ctrip.business.flightCommon.model.FlightCheckCouponInformationModel;
import ctrip.business.flightCommon.model.FlightCheckCouponUserInformationModel;
import ctrip.business.flightCommon.model.FlightCustomerIDCardOperateItemModel;
import ctrip.business.flightCommon.model.FlightFFPSearchInformationModel;
import ctrip.business.flightCommon.model.FlightIntlBasicPassengerModel;
import ctrip.business.flightCommon.model.FlightIntlDeliveryInformationModel;
import ctrip.business.flightCommon.model.FlightIntlSubmitFFPInformationModel;
import ctrip.business.flightCommon.model.FlightPassengerOperateInformationModel;
import ctrip.business.flightCommon.model.FlightPassengerSettingModel;
import ctrip.business.flightCommon.model.FlightPublicRepeatCheckInformationModel;
import ctrip.business.flightCommon.model.FlightRepeatCheckPassengerInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.IntFlightBookingQueryRequest;
import ctrip.business.intFlight.IntFlightBookingQueryResponse;
import ctrip.business.intFlight.IntFlightDelliveryAddressCheckRequest;
import ctrip.business.intFlight.IntFlightDelliveryAddressCheckResponse;
import ctrip.business.intFlight.IntlFlightBookingCheckRequest;
import ctrip.business.intFlight.IntlFlightBookingCheckResponse;
import ctrip.business.intFlight.IntlFlightDeliverySearchV2Request;
import ctrip.business.intFlight.IntlFlightDeliverySearchV2Response;
import ctrip.business.intFlight.IntlFlightOrderCreateRequest;
import ctrip.business.intFlight.IntlFlightOrderCreateResponse;
import ctrip.business.intFlight.model.FlightIntlDetailInvoiceInformationModel;
import ctrip.business.intFlight.model.FlightIntlPromotionSettingModel;
import ctrip.business.intFlight.model.FlightPackageSettingModel;
import ctrip.business.intFlight.model.PackageSettingInformationModel;
import ctrip.business.system.CustomerCouponSearchRequest;
import ctrip.business.system.CustomerCouponSearchResponse;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.enumclass.EFlightDispatchActivityType;
import ctrip.enumclass.FlightPackageTypeEnum;
import ctrip.enumclass.IntlFlightBookQueryResultEnum;
import ctrip.enumclass.QTESendPageTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.QTEInfoModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.FlightAdditionalCouponViewModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.global.bean.IntFlightOrderCacheBean;
import ctrip.sender.flight.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.sender.flight.global.model.IntlFlightPromotionViewModel;
import ctrip.sender.flight.inland.model.FlightInvoiceTypeViewModel;
import ctrip.sender.flight.inland.model.InvoiceInfoViewModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.sender.CtripPaymentSender;
import ctrip.viewcache.util.DispatchActivityModel;
import ctrip.viewcache.util.DispatchUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Relies on the inherited Sender members checkValueAndGetSenderResul, senderService and
 * setUseCache; every send method follows the same get-result, build-bean, wrap, senderService
 * sequence.
 */
public class IntFlightOrderSender extends Sender
{
  /**
   * Holds the one shared sender; it stays null until the first getInstance call creates it.
   */
  private static IntFlightOrderSender instance = null;

  private IntFlightOrderSender()
  {
  }

  /**
   * Creates the instance on first use and returns that same object on every later call.
   */
  public static IntFlightOrderSender getInstance()
  {
    if (instance == null) {
      instance = new IntFlightOrderSender();
    }
    return instance;
  }

  /**
   * The flag is set on the shared instance, so it stays in effect for later callers of the
   * no-argument getInstance until someone changes it again.
   */
  public static IntFlightOrderSender getInstance(boolean useCache)
  {
    IntFlightOrderSender sender = getInstance();
    sender.setUseCache(useCache);
    return sender;
  }

  /**
   * Maps a numeric card type to its enum by scanning BasicCardTypeEnum.values() and comparing
   * getValue; the first constant in declaration order whose value matches wins. An unknown number,
   * such as one no constant carries, yields BasicCardTypeEnum.NULL rather than an exception. The
   * repeat-order check, the passenger update and setUpPassengerList use it to convert stored
   * integer card types.
   */
  public BasicCardTypeEnum getCardTypeEnumWithInteger(int source)
  {
    BasicCardTypeEnum[] cardTypeEnumList = BasicCardTypeEnum.values();
    BasicCardTypeEnum[] arrayOfBasicCardTypeEnum1;
    int j = (arrayOfBasicCardTypeEnum1 = cardTypeEnumList).length; for (int i = 0; i < j; i++) { BasicCardTypeEnum cardTypeEnum = arrayOfBasicCardTypeEnum1[i];
      int compareValue = cardTypeEnum.getValue();
      if (compareValue == source) {
        return cardTypeEnum;
      }
    }
    return BasicCardTypeEnum.NULL;
  }

  /**
   * Copies a saved customer address into a new delivery setting of type PJS. The address's
   * recipient becomes receiver and its cantonName becomes zoneName.
   * setUpDeliverInfoInOrderSubmitModelWithIntFlightOrderCacheBean uses it for the eDelivery
   * choice.
   */
  public FlightDeliverySettingModel getDeliveryInfoModel(CustomerAddressItemModel customerAddress)
  {
    FlightDeliverySettingModel deliveryModel = new FlightDeliverySettingModel();
    deliveryModel.deliveryType = BasicDeliveryTypeEnum.PJS;
    deliveryModel.sendAddressModel.receiver = customerAddress.recipient;
    deliveryModel.sendAddressModel.mobilephone = customerAddress.mobilephone;
    deliveryModel.sendAddressModel.provinceName = customerAddress.provinceName;
    deliveryModel.sendAddressModel.cityName = customerAddress.cityName;
    deliveryModel.sendAddressModel.zoneName = customerAddress.cantonName;
    deliveryModel.sendAddressModel.address = customerAddress.address;
    deliveryModel.sendAddressModel.postCode = customerAddress.postCode;
    return deliveryModel;
  }

  /**
   * Returns true when provinceId is exactly one of "1" to "4", or contains the Chinese name of
   * Beijing, Shanghai, Tianjin or Chongqing. The id test is exact, so "12" gives false, while the
   * name test is a substring test, so "北京市" gives true. provinceId must not be null, because
   * equals is called on it.
   */
  public boolean isMunicipalities(String provinceId)
  {
    boolean municipalities = false;
    if ((provinceId.equals("1")) || (provinceId.equals("2")) || (provinceId.equals("3")) || (provinceId.equals("4")))
    {
      municipalities = true;
    } else if ((provinceId.contains("北京")) || (provinceId.contains("上海")) || (provinceId.contains("天津")) || (provinceId.contains("重庆")))
    {
      municipalities = true;
    }
    return municipalities;
  }

  /**
   * Decides whether a QTE search must be sent. For ORDERPAGE the answer is always true. For other
   * pages it is false when the last book query result is SEATBOOK_SOLDOUT or either
   * SEATBOOK_NOFULL_QTE result. Otherwise PAYMENTPAGE returns the model's
   * isNeedQTESearchInPaymentPage flag, and any other page gives false. qteInfoModel is only read
   * for non-ORDERPAGE calls, so it must be non-null there.
   */
  public boolean isNeedSendQTEByQTESnNo(String qteSnNo, QTESendPageTypeEnum enumType, QTEInfoModel qteInfoModel)
  {
    boolean result = true;

    if (enumType == QTESendPageTypeEnum.ORDERPAGE)
    {
      result = true;
    }
    else if ((qteInfoModel.bookQueryResult == IntlFlightBookQueryResultEnum.SEATBOOK_SOLDOUT) || (qteInfoModel.bookQueryResult == IntlFlightBookQueryResultEnum.SEATBOOK_NOFULL_QTE_NOCHANGE) || (qteInfoModel.bookQueryResult == IntlFlightBookQueryResultEnum.SEATBOOK_NOFULL_QTE_CHANGE))
    {
      result = false;
    }
    else if (enumType == QTESendPageTypeEnum.ORDERPAGE)
    {
      result = qteInfoModel.isNeedQTESearchInOrderPage;
    }
    else if (enumType == QTESendPageTypeEnum.PAYMENTPAGE)
    {
      result = qteInfoModel.isNeedQTESearchInPaymentPage;
    } else {
      result = false;
    }

    return result;
  }

  /**
   * Asks the coupon service whether an additional coupon code applies to the current policy,
   * sending channel type 2, today's date, a user grade and the order's passenger type. The object
   * given to senderService receives the coupon, its position in cacheBean.additionalCouponList and
   * the cache bean.
   */
  public SenderResultModel sendCheckAdditionalCoupon(IntFlightOrderCacheBean cacheBean, FlightAdditionalCouponViewModel additionalCoupon, int passengerCount)
  {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$7(this), "sendCheckAdditionalCoupon");

    FlightCouponCheckRequest requestModel = new FlightCouponCheckRequest();
    RequestEntity request = RequestEntity.create();
    request.setRequestBean(requestModel);
    requestModel.channelType = 2;
    requestModel.policyID = cacheBean.policyInfoViewModel.policyID;
    FlightCheckCouponInformationModel infoModel = new FlightCheckCouponInformationModel();
    infoModel.couponCode = additionalCoupon.couponCode;
    infoModel.saleDate = DateUtil.getCurrentDate();
    requestModel.couponInfoModel = infoModel;
    FlightCheckCouponUserInformationModel userInfoModel = new FlightCheckCouponUserInformationModel();
    int grade = 1;
    // Non-members and members outside the three listed VIP grades send grade 1. Members map
    // vipGrade 10, 20 and 30 to grades 2, 3 and 4, so a member with vipGrade 20 sends userGrade 3.
    if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
      switch (SessionCache.getInstance().getUserInfoViewModel().vipGrade) {
      case 10:
        grade = 2;
        break;
      case 20:
        grade = 3;
        break;
      case 30:
        grade = 4;
        break;
      default:
        grade = 1;
      }
    }
    userInfoModel.userGrade = grade;
    userInfoModel.passengerType = cacheBean.intlPassengerType;
    requestModel.userInfoModel = userInfoModel;
    // The coupon's list index is worked out at send time: -1 when the list is null or does not
    // contain the coupon, otherwise its first position by indexOf.
    senderService(resultModel, new IntFlightOrderSender$8(this, additionalCoupon, cacheBean.additionalCouponList == null ? -1 : cacheBean.additionalCouponList.indexOf(additionalCoupon), cacheBean), request);
    return resultModel;
  }
  // 检查配送城市的配送费用
  public SenderResultModel sendCheckDispatchFee(IntFlightOrderCacheBean cacheBean, String cityName) {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$11(this), "sendCheckDispatchFee");
    // A non-empty city equal to the last checked city returns at once with setUnSync(false), so no
    // request goes out. A null or empty cityName always sends a request.
    if ((!StringUtil.emptyOrNull(cityName)) && (cityName.equals(cacheBean.dispatchImportContentModel.lastCheckCityName))) {
      resultModel.setUnSync(false);
      return resultModel;
    }
    IntFlightDelliveryAddressCheckRequest requestModel = new IntFlightDelliveryAddressCheckRequest();
    requestModel.cityName = cityName;

    RequestEntity request = RequestEntity.create();
    request.setRequestBean(requestModel);
    senderService(resultModel, new IntFlightOrderSender$2(this, cacheBean, cityName), request);
    return resultModel;
  }

  /**
   * Builds a duplicate-order check from the route, dates and passengers in the cache bean.
   */
  public SenderResultModel sendCheckRepeatOrder(IntFlightOrderCacheBean cacheBean)
  {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$27(this), "sendCheckRepeatOrder");
    FlightRepeatOrderCheckRequest requestModel = new FlightRepeatOrderCheckRequest();

    FlightPublicRepeatCheckInformationModel flightInfo = new FlightPublicRepeatCheckInformationModel();
    flightInfo.departCityCode = cacheBean.departCity.cityCode;
    flightInfo.departCityID = cacheBean.departCity.cityID;
    // Appending "000000" turns the stored date string into the date followed by a zero time of
    // day; the return leg below does the same.
    flightInfo.departDate = (cacheBean.departDate + "000000");
    requestModel.flightInfoList.add(flightInfo);

    // Round trips add a second entry that departs from the arrival city on the return date, so
    // both legs are checked.
    if (cacheBean.tripType == TripTypeEnum.RT) {
      flightInfo = new FlightPublicRepeatCheckInformationModel();
      flightInfo.departCityCode = cacheBean.arriveCity.cityCode;
      flightInfo.departCityID = cacheBean.arriveCity.cityID;
      flightInfo.departDate = (cacheBean.returnDate + "000000");
      requestModel.flightInfoList.add(flightInfo);
    }
    // Each passenger is identified by inforID, English name and the single card in
    // idCardChildModel; the integer card type is converted through getCardTypeEnumWithInteger.
    Iterator passengerIterator = cacheBean.passengerList.iterator(); while (passengerIterator.hasNext()) {
      PersonModel person = (PersonModel)passengerIterator.next();
      FlightRepeatCheckPassengerInformationModel passengerModel = new FlightRepeatCheckPassengerInformationModel();
      passengerModel.passengerID = person.inforID;
      passengerModel.passengerName = person.nameEN;
      passengerModel.cardEType = getCardTypeEnumWithInteger(person.idCardChildModel.iDCardType);
      passengerModel.cardNumber = person.idCardChildModel.iDCardNo;
      requestModel.passengerInfoList.add(passengerModel);
    }

    RequestEntity request = RequestEntity.create();
    request.setRequestBean(requestModel);
    senderService(resultModel, new IntFlightOrderSender$13(this, cacheBean), request);
    return resultModel;
  }

  /**
   * Rechecks seat availability before or after the order exists. A temporary order sends its id
   * with AfterOrder; otherwise the policy's product and policy ids go with PreOrder.
   */
  public SenderResultModel sendCheckSeatSoldOut(IntFlightOrderCacheBean cacheBean, String checkNo) {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$23(this), "sendCheckSeatSoldOut");

    IntFlightBookingQueryRequest request = new IntFlightBookingQueryRequest();
    if (cacheBean.tempOrderViewModel.isTempOrder) {
      // A checkNo of four or more characters is cut to its first four characters plus everything
      // from the first ';' on, e.g. "ABCDxyz;123" becomes "ABCD;123". Such a checkNo must contain
      // ';', since indexOf would return -1 and substring(-1) throws. Shorter or null values leave
      // checkNo unset.
      if ((checkNo != null) && (checkNo.length() >= 4)) {
        request.checkNo = (checkNo.substring(0, 4) + checkNo.substring(checkNo.indexOf(";")));
      }

      // The request's orderID is an int, so the long temporary order id is narrowed by the cast.
      request.orderID = (int)cacheBean.tempOrderViewModel.tempOrderID;
      request.checkType = FlightChecktypeEnum.AfterOrder;
    } else {
      if ((checkNo != null) && (checkNo.length() >= 4)) {
        request.checkNo = (checkNo.substring(0, 4) + checkNo.substring(checkNo.indexOf(";")));
      }

      request.productID = cacheBean.policyInfoViewModel.productID;
      request.policyID = cacheBean.policyInfoViewModel.policyID;
      request.checkType = FlightChecktypeEnum.PreOrder;
    }

    RequestEntity requestEntity = RequestEntity.create();
    requestEntity.setRequestBean(request);
    senderService(resultModel, new IntFlightOrderSender$25(this, cacheBean), requestEntity);
    return resultModel;
  }

  /**
   * Assembles the full order-creation request. orderType 1 submits with status 1, modifying the
   * temporary order (Modify_sub) when one exists, else creating. orderType 2 creates with status 2
   * and records the chosen delivery address id. orderType 4 modifies the given orderId with status
   * 1 (Modify_Unsub). Any other orderType leaves operateEType and status at their defaults.
   */
  public SenderResultModel sendCreateOrder(IntFlightOrderCacheBean cacheBean, PriceType payAmount, int orderType, int orderId)
  {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$21(this), "sendCreateOrder");
    RequestEntity requestModel = RequestEntity.create();
    IntlFlightOrderCreateRequest request = new IntlFlightOrderCreateRequest();

    if (orderType == 1)
    {
      request.orderInfoModel.orderStatus = 1;

      if (cacheBean.tempOrderViewModel.isTempOrder) {
        request.operateEType = FlightBasicOperateTypeEnum.Modify_sub;
        request.orderInfoModel.orderID = cacheBean.tempOrderViewModel.tempOrderID;
      } else {
        request.operateEType = FlightBasicOperateTypeEnum.Create;
      }
    }
    else if (orderType == 2)
    {
      request.operateEType = FlightBasicOperateTypeEnum.Create;

      request.orderInfoModel.orderStatus = 2;

      // Only post delivery and express carry an address id; any other dispatch choice leaves
      // deliverInfoID unset.
      if (cacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.eDelivery)
      {
        request.orderInfoModel.deliverInfoID = cacheBean.dispatchModel.postAddressModel.inforID;
      }
      else if (cacheBean.dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress)
      {
        request.orderInfoModel.deliverInfoID = cacheBean.dispatchModel.emsAddressModel.inforID;
      }

    }
    else if (orderType == 4)
    {
      request.orderInfoModel.orderID = orderId;
      request.orderInfoModel.orderStatus = 1;
      request.operateEType = FlightBasicOperateTypeEnum.Modify_Unsub;
    }

    // Only OW and RT have counterparts; every other trip type is sent as one-way.
    switch (cacheBean.tripType)
    {
    case OW:
      request.orderInfoModel.tripType = FlightTripTypeEnum.OW;
      break;
    case RT:
      request.orderInfoModel.tripType = FlightTripTypeEnum.RT;
      break;
    default:
      request.orderInfoModel.tripType = FlightTripTypeEnum.OW;
    }

    // Only a NonMemberLogin session marks the order anonymous; every other login status counts as
    // named.
    request.orderInfoModel.isAnonymous = (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.NonMemberLogin);

    request.orderInfoModel.checkNo = cacheBean.qTEInfoModel.qTESnNo;
    request.orderInfoModel.price = payAmount;
    request.segmentList = setSegmentList(cacheBean);
    request.priceList = setPriceList(cacheBean);
    request.promotionList = setPromotionList(cacheBean);
    request.packageList = setPackageList(cacheBean);
    request.packageSettingList = setPackageSettingList(cacheBean);

    // An invoice entry is added only when invoices are supported and the dispatch choice is not
    // eNotNeedExpenseAccount, and the entry carries only the title.
    request.isNeedInvoice = cacheBean.dispatchModel.invoiceInfoViewModel.isSupportInvoice;
    if ((request.isNeedInvoice) && (cacheBean.dispatchModel.selectDispatchType != EFlightDeliveryType.eNotNeedExpenseAccount)) {
      FlightBasicInvoiceInformationModel invoiceModel = new FlightBasicInvoiceInformationModel();
      invoiceModel.title = cacheBean.dispatchModel.invoiceInfoViewModel.invoiceTitle;
      request.invoiceList.add(invoiceModel);
    }

    request.contactInfoModel.contactPhone = cacheBean.contactMobile;
    request.deliveryInfoModel = setUpDeliverInfoInOrderSubmitModelWithIntFlightOrderCacheBean(cacheBean);
    request.passengerList = setUpPassengerList(cacheBean);
    request.passengerSettingList = setUpPassengerSettingList(cacheBean);

    // The location is tagged with the GD coordinate type, and the numeric latitude and longitude
    // are turned into strings by concatenation with "".
    request.miscInfoModel.positionInfoModel.coordinateEType = FlightIntlBasicCoordinateTypeEnum.GD;
    request.miscInfoModel.positionInfoModel.latitude = ("" + cacheBean.locationInfo.latitude);
    request.miscInfoModel.positionInfoModel.longitude = ("" + cacheBean.locationInfo.longitude);

    // The payment and customer info objects are placed into the request directly from the cache
    // bean, without building new models.
    request.paymentInfoModel = cacheBean.paymentInfoModel;
    request.customerInfo = cacheBean.customerInfoDesc;

    requestModel.setRequestBean(request);
    // Only when the result model allows sending is the request passed to senderService; otherwise
    // the built request is discarded and the result model returned unchanged.
    if (resultModel.isCanSender())
    {
      senderService(resultModel, new IntFlightOrderSender$22(this, cacheBean, cacheBean), requestModel);
    }

    return resultModel;
  }

  /**
   * Fetches valid additional coupons. The cached list is created or emptied, and the selection
   * cleared, before the request goes out, so no coupon from an earlier search stays selectable
   * whatever the response.
   */
  public SenderResultModel sendGetAdditionalCouponList(IntFlightOrderCacheBean cacheBean)
  {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$5(this), "sendGetAdditionalCouponList");
    if (cacheBean.additionalCouponList == null)
    {
      cacheBean.additionalCouponList = new ArrayList();
    }
    else
    {
      cacheBean.additionalCouponList.clear();
    }

    cacheBean.selectedAdditionalCoupon = null;
    FlightValidCouponListSearchRequest requestModel = new FlightValidCouponListSearchRequest();
    RequestEntity request = RequestEntity.create();
    request.setRequestBean(requestModel);
    senderService(resultModel, new IntFlightOrderSender$6(this, cacheBean), request);
    return resultModel;
  } 

  /**
   * Requests the first page of the customer's coupons with flag 0; the response is handed, with
   * the cache bean, to the object passed to senderService.
   */
  public SenderResultModel sendGetCustomerCoupon(IntFlightOrderCacheBean cacheBean) {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$3(this), "sendGetCustomerCoupon");

    CustomerCouponSearchRequest requestModel = new CustomerCouponSearchRequest();
    requestModel.pageIndex = 1;
    requestModel.flag = 0;

    RequestEntity request = RequestEntity.create();
    request.setRequestBean(requestModel);
    senderService(resultModel, new IntFlightOrderSender$4(this, cacheBean), request);
    return resultModel;
  }

  /**
   * Delegates to the shared payment sender, tagging the request as international flight business
   * with the Pay use type.
   */
  public SenderResultModel sendGetPaymentInfo(PaymentCacheBean paymentCacheBean, long orderID)
  {
    return CtripPaymentSender.getInstance().sendGetPaymentInfo(paymentCacheBean, orderID, BasicBusinessTypeEnum.FlightInternational, BasicUseTypeEnum.Pay);
  }

  /**
   * Requests a booking check number for the chosen policy. For a temporary order it returns at
   * once with setUnSync(false) and sends nothing. Unlike the other methods, it checks
   * tempOrderViewModel for null first.
   */
  public SenderResultModel sendGetQTENo(IntFlightOrderCacheBean cacheBean, IntlFlightPolicyInfoViewModel policyInfo) {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$9(this), "sendGetQTENo");
    IntlFlightBookingCheckRequest request;
    if ((cacheBean.tempOrderViewModel != null) && (cacheBean.tempOrderViewModel.isTempOrder)) {
      resultModel.setUnSync(false);
      return resultModel;
    }

    request = new IntlFlightBookingCheckRequest();
    // Trip type mapping matches sendCreateOrder: OW and RT pass through, anything else becomes OW.
    switch (cacheBean.tripType)
    {
    case OW:
      request.tripType = FlightTripTypeEnum.OW;
      break;
    case RT:
      request.tripType = FlightTripTypeEnum.RT;
      break;
    default:
      request.tripType = FlightTripTypeEnum.OW;
    }

    request.productID = policyInfo.productID;
    request.policyID = policyInfo.policyID;

    RequestEntity requestModel = RequestEntity.create();
    requestModel.setRequestBean(request);
    senderService(resultModel, new IntFlightOrderSender$10(this, cacheBean), requestModel);
    return resultModel;
  }

  /**
   * Loads a stored temporary order by id; the object given to senderService receives the cache
   * bean and the same id.
   */
  public SenderResultModel sendGetTempOrderInfo(IntFlightOrderCacheBean cacheBean, long tempOrderId)
  {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$18(this), "sendGetTempOrderInfo");
    FlightGetTempOrderInfoRequest requestModel = new FlightGetTempOrderInfoRequest();
    requestModel.orderID = tempOrderId;
    RequestEntity request = RequestEntity.create();
    request.setRequestBean(requestModel);
    senderService(resultModel, new IntFlightOrderSender$19(this, cacheBean, tempOrderId), request);
    return resultModel;
  }

  /**
   * Looks up delivery options for a policy. The validating object is built with policyInfo, and
   * the request is built and sent only when the result model allows sending.
   */
  public SenderResultModel sendIntDeliveryInfoSearch(IntFlightOrderCacheBean cacheBean, IntlFlightPolicyInfoViewModel policyInfo)
  {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$1(this, policyInfo), "sendIntDeliveryInfoSearch");

    if (resultModel.isCanSender()) {
      IntlFlightDeliverySearchV2Request request = new IntlFlightDeliverySearchV2Request();
      switch (cacheBean.tripType)
      {
      case OW:
        request.tripType = FlightTripTypeEnum.OW;
        break;
      case RT:
        request.tripType = FlightTripTypeEnum.RT;
        break;
      default:
        request.tripType = FlightTripTypeEnum.OW;
      }

      request.productID = policyInfo.productID;
      request.policyID = policyInfo.policyID;

      RequestEntity requestModel = RequestEntity.create();
      requestModel.setRequestBean(request);
      senderService(resultModel, new IntFlightOrderSender$12(this, cacheBean), requestModel);
    }
    return resultModel;
  }

  /**
   * Loads saved passengers. A passengerEntityId of 0 leaves inforID at its default, so only a
   * non-zero id narrows the search.
   */
  public SenderResultModel sendPersonAirlinePassengerCardList(int passengerEntityId)
  {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$14(this), "sendPersonAirlinePassengerCardList");
    FlightPassengerSearchRequest requestModel = new FlightPassengerSearchRequest();
    if (passengerEntityId != 0) {
      requestModel.inforID = passengerEntityId;
    }
    RequestEntity request = RequestEntity.create();
    request.setRequestBean(requestModel);
    senderService(resultModel, new IntFlightOrderSender$15(this), request);
    return resultModel;
  }

  /**
   * Runs a QTE search only when isNeedSendQTEByQTESnNo approves, clearing
   * isNeedQTESearchInOrderPage first. When it is not needed, the result is marked not
   * unsynchronised and no request is sent.
   */
  public SenderResultModel sendQTESearch(IntFlightOrderCacheBean cacheBean, String checkNo, QTESendPageTypeEnum enumType, IntlFlightPolicyInfoViewModel policyInfo)
  {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$24(this), "sendQTESearch");
    if (isNeedSendQTEByQTESnNo(checkNo, enumType, cacheBean.qTEInfoModel)) {
      cacheBean.qTEInfoModel.isNeedQTESearchInOrderPage = false;
      resultModel = sendQTESearchPrivate(cacheBean, checkNo, policyInfo, resultModel);
    }
    else {
      resultModel.setUnSync(false);
    }
    return resultModel;
  }

  /**
   * Builds and sends the booking query with checkNo unchanged, unlike sendCheckSeatSoldOut, which
   * shortens it. A temporary order takes precedence and sends AfterOrder with its id; otherwise a
   * non-null policyInfo sends PreOrder. With neither, the ids and checkType stay at their
   * defaults. The caller's result model is reused, so no checks run here.
   */
  public SenderResultModel sendQTESearchPrivate(IntFlightOrderCacheBean cacheBean, String checkNo, IntlFlightPolicyInfoViewModel policyInfo, SenderResultModel resultModel)
  {
    IntFlightBookingQueryRequest request = new IntFlightBookingQueryRequest();

    request.checkNo = checkNo;
    if (cacheBean.tempOrderViewModel.isTempOrder) {
      request.orderID = (int)cacheBean.tempOrderViewModel.tempOrderID;
      request.checkType = FlightChecktypeEnum.AfterOrder;
    } else if (policyInfo != null) {
      request.productID = policyInfo.productID;
      request.policyID = policyInfo.policyID;
      request.checkType = FlightChecktypeEnum.PreOrder;
    }

    RequestEntity requestEntity = RequestEntity.create();
    requestEntity.setRequestBean(request);
    senderService(resultModel, new IntFlightOrderSender$26(this, cacheBean), requestEntity);
    return resultModel;
  }

  /**
   * Sends an add, edit or delete of saved passengers, with operateType passed through unchanged.
   * Every PersonModel becomes one operate entry with its names, contact data, id cards and
   * frequent-flyer cards; the object given to senderService receives the original personList.
   */
  public SenderResultModel sendUpdatePersonInfo(int operateType, ArrayList<PersonModel> personList)
  {
    SenderResultModel resultModel = checkValueAndGetSenderResul(new IntFlightOrderSender$16(this), "sendUpdatePersonInfo");

    FlightPassengerOperateRequest requestModel = new FlightPassengerOperateRequest();
    requestModel.operateType = operateType;
    FlightPassengerOperateInformationModel operateModel;
    // The loop's update clause appends each operateModel after its body has filled it, so every
    // person yields exactly one entry, in list order.
    for (Iterator personIterator = personList.iterator(); personIterator.hasNext(); 
      requestModel.passengerInfoList.add(operateModel)) {
      PersonModel person = (PersonModel)personIterator.next();
      operateModel = new FlightPassengerOperateInformationModel();
      operateModel.inforID = person.inforID;
      operateModel.nameCN = person.nameCN;
      operateModel.firstName = person.firstName;
      operateModel.lastName = person.lastName;
      operateModel.nameEN = person.nameEN;
      operateModel.gender = person.gender;
      operateModel.birthday = person.birthday;
      operateModel.nationality = person.nationality;
      operateModel.mobilephone = person.mobilephone;
      operateModel.mobilephoneFG = person.mobilephoneFG;
      operateModel.email = person.email;

      // Each id card is copied with its integer type converted by getCardTypeEnumWithInteger; the
      // flag, time limit and per-card operateType pass through as stored.
      for (Iterator idCardIterator = person.iDCardOperateItemList.iterator(); idCardIterator.hasNext(); ) {
        IDCardChildModel idCardModel = (IDCardChildModel)idCardIterator.next();
        FlightCustomerIDCardOperateItemModel itemModel = new FlightCustomerIDCardOperateItemModel();
        itemModel.iDCardType = getCardTypeEnumWithInteger(idCardModel.iDCardType);
        itemModel.iDCardNo = idCardModel.iDCardNo;
        itemModel.iDCardTimelimit = idCardModel.iDCardTimelimit;
        itemModel.flag = idCardModel.flag;
        itemModel.operateType = idCardModel.operateType;
        operateModel.iDCardItemList.add(itemModel);
      }

      for (AirlinePassengerCardViewModel cardModel : person.didSelectedAirlineCardList) {
        // A frequent-flyer card is sent only when both its type and number are non-null and
        // non-empty; other cards are skipped silently.
        if ((cardModel.cardType == null) || (cardModel.cardType.length() <= 0) || (cardModel.cardNumber == null) || (cardModel.cardNumber.length() <= 0))
          continue;
        FlightFFPSearchInformationModel ffpModel = new FlightFFPSearchInformationModel();
        ffpModel.fFPType = cardModel.cardType;
        ffpModel.fFPNo = cardModel.cardNumber;
        operateModel.fFPInfoList.add(ffpModel);
      }
    }
    RequestEntity requestEntity = RequestEntity.create();
    requestEntity.setRequestBean(requestModel);
    senderService(resultModel, new IntFlightOrderSender$17(this, personList), requestEntity);
    return resultModel;
  }

  /**
   * Returns at most one package entry, and an empty list when the policy lists no packages or
   * none, or the NONE type, is selected. Gift-card packages map to Coupon; insurance and any other
   * type map to Insurance.
   */
  public ArrayList<FlightBasicPackageSettingModel> setPackageList(IntFlightOrderCacheBean cacheBean)
  {
    ArrayList settingList = new ArrayList();
    FlightBasicPackageSettingModel packageModel;
    if ((cacheBean.policyInfoViewModel.flightPackageList.size() > 0) && 
      (cacheBean.selectedPackageViewModel != null) && (cacheBean.selectedPackageViewModel.packageType != FlightPackageTypeEnum.FLIGHT_PACKAGE_NONE))
    {
      FlightPackageViewModel packageVM = cacheBean.selectedPackageViewModel;
      packageModel = new FlightBasicPackageSettingModel();
      switch (packageVM.packageType)
      {
      case FLIGHT_PACKAGE_INSURANCE:
        packageModel.packageType = BasicPackageTypeEnum.Insurance;
        break;
      case FLIGHT_PACKAGE_GIFTCARD:
        packageModel.packageType = BasicPackageTypeEnum.Coupon;
        break;
      default:
        packageModel.packageType = BasicPackageTypeEnum.Insurance;
      }

      packageModel.packageID = packageVM.packageID;
      packageModel.price = packageVM.price;
      packageModel.count = packageVM.minCount;

      // The total is the unit price times the number of passengers flagged isBuyInsurance, so a
      // unit price of 30 with 2 of 3 passengers insured gives 60. count, by contrast, is the
      // package's minCount.
      int buyInsuranceCount = 0;

      for (PersonModel person : cacheBean.passengerList) {
        if (person.isBuyInsurance)
          buyInsuranceCount++;
      }
      packageModel.amount.priceValue = (buyInsuranceCount * packageVM.price.priceValue);
      settingList.add(packageModel);
    }
    return settingList;
  }

  /**
   * Uses the same selection rule and type mapping as setPackageList, then adds one detail row per
   * passenger flagged isBuyInsurance.
   */
  public ArrayList<FlightPackageSettingModel> setPackageSettingList(IntFlightOrderCacheBean cacheBean)
  {
    ArrayList settingList = new ArrayList();
    FlightPackageSettingModel packageSetting;
    if ((cacheBean.policyInfoViewModel.flightPackageList.size() > 0) && 
      (cacheBean.selectedPackageViewModel != null) && (cacheBean.selectedPackageViewModel.packageType != FlightPackageTypeEnum.FLIGHT_PACKAGE_NONE))
    {
      FlightPackageViewModel packageVM = cacheBean.selectedPackageViewModel;
      packageSetting = new FlightPackageSettingModel();
      switch (packageVM.packageType)
      {
      case FLIGHT_PACKAGE_INSURANCE:
        packageSetting.packageType = BasicPackageTypeEnum.Insurance;
        break;
      case FLIGHT_PACKAGE_GIFTCARD:
        packageSetting.packageType = BasicPackageTypeEnum.Coupon;
        break;
      default:
        packageSetting.packageType = BasicPackageTypeEnum.Insurance;
      }

      for (PersonModel person : cacheBean.passengerList) {
        if (person.isBuyInsurance) {
          PackageSettingInformationModel infoModel = new PackageSettingInformationModel();
          // Each row carries the passenger id as a string, by the same rule as setUpPassengerList,
          // so rows point at submitted passengers. Members and other statuses use inforID;
          // non-members use the position in passengerList, so the third passenger gives "2".
          switch (ApplicationCache.getInstance().getLoginStatus())
          {
          case MemberLogin:
            infoModel.detailinfo = ("" + person.inforID);
            break;
          case NonMemberLogin:
            infoModel.detailinfo = ("" + cacheBean.passengerList.indexOf(person));
            break;
          default:
            infoModel.detailinfo = ("" + person.inforID);
          }

          packageSetting.settingDetailList.add(infoModel);
        }
      }

      settingList.add(packageSetting);
    }
    return settingList;
  }

  /**
   * Always returns one price entry for segment 0, holding the order's passenger type and the
   * policy's unit ticket, fuel and tax prices.
   */
  public ArrayList<FlightCreatePriceDetailInformationModel> setPriceList(IntFlightOrderCacheBean cacheBean)
  {
    ArrayList settingList = new ArrayList();
    FlightCreatePriceDetailInformationModel priceSettingModel = new FlightCreatePriceDetailInformationModel();
    priceSettingModel.segmentNo = 0;
    priceSettingModel.ticketType = cacheBean.intlPassengerType;
    priceSettingModel.price = cacheBean.policyInfoViewModel.priceModel.ticketPrice;
    priceSettingModel.fuelCharge = cacheBean.policyInfoViewModel.priceModel.fuelChargePrice;
    priceSettingModel.tax = cacheBean.policyInfoViewModel.priceModel.taxPrice;
    settingList.add(priceSettingModel);
    return settingList;
  }

  /**
   * Turns each policy promotion whose type is not NULL into a submitted promotion with count 1 and
   * the promotion's price, then may add an additional-coupon entry. Unknown types are sent as
   * Rebate. Only GiftPackage also passes its promotionID.
   */
  public ArrayList<FlightIntlPromotionSettingModel> setPromotionList(IntFlightOrderCacheBean cacheBean) {
    ArrayList settingList = new ArrayList();
    FlightIntlPromotionSettingModel settingModel;
    for (IntlFlightPromotionViewModel promotionModel : cacheBean.policyInfoViewModel.flightPromotionList)
    {
      if (promotionModel.promotionType != FlightIntlPromotionDetailTypeEnum.NULL) {
        settingModel = new FlightIntlPromotionSettingModel();
        settingModel.promotionCategory = BasicPromotionCategoryEnum.Normal;
        switch (promotionModel.promotionType) {
        case Rebate:
          settingModel.promotionType = FlightIntlOrderPromotionTypeEnum.Rebate;
          // 返现只在使用了优惠券时提交
          if (cacheBean.flightCouponInfoModel.isUsedCoupon) {
            settingModel.amount = cacheBean.flightCouponInfoModel.usedCouponBalance;
            break;
          }
          // This continue belongs to the enclosing for loop, so a Rebate with no coupon used skips
          // the add below and is never submitted; with a coupon, its amount is the used coupon
          // balance.
          continue;
        case Promote:
          settingModel.promotionType = FlightIntlOrderPromotionTypeEnum.Promote;
          break;
        case Gift:
          settingModel.promotionType = FlightIntlOrderPromotionTypeEnum.Gift;
          break;
        case Coupon:
          settingModel.promotionType = FlightIntlOrderPromotionTypeEnum.Coupon;

          // Building the request also sets a flag in the cache bean's order result model whenever
          // a Coupon promotion is present.
          cacheBean.flightOrderResultInfoModel.isShowFirstOrderShare = true;
          break;
        case GiftPackage:
          settingModel.promotionType = FlightIntlOrderPromotionTypeEnum.GiftPackage;
          settingModel.promotionID = promotionModel.promotionID;
          break;
        default:
          settingModel.promotionType = FlightIntlOrderPromotionTypeEnum.Rebate;
        }

        settingModel.price = promotionModel.promotionPrice;
        settingModel.count = 1;
        settingList.add(settingModel);
      }
    }

    // An additional coupon is sent only when supported, selected and given a non-empty extension.
    // Deduction type 1 counts per passenger, and only when the coupon's flag has the bit for the
    // order's passenger type: 0x1 adult, 0x2 child, 0x4 baby. Any other deduction type counts
    // once. With flag 3, two child passengers and price 50, count is 2 and amount 100; with flag 4
    // and adults, count is 0 and nothing is added.
    if ((cacheBean.supportAdditionalCoupon) && (cacheBean.selectedAdditionalCoupon != null) && (!StringUtil.emptyOrNull(cacheBean.selectedAdditionalCoupon.extension)))
    {
      int count = 0;
      if (cacheBean.selectedAdditionalCoupon.deductionType == 1) {
        if (((cacheBean.selectedAdditionalCoupon.flag & 0x1) == 1) && (cacheBean.intlPassengerType == BasicPassengerTypeEnum.Adult) || (((cacheBean.selectedAdditionalCoupon.flag & 0x2) == 2) && (cacheBean.intlPassengerType == BasicPassengerTypeEnum.Child)) || (((cacheBean.selectedAdditionalCoupon.flag & 0x4) == 4) && (cacheBean.intlPassengerType == BasicPassengerTypeEnum.Baby)))
        {
          count = cacheBean.passengerList.size();
        }
      }
      else {
        count = 1;
      }

      if (count > 0) {
        FlightIntlPromotionSettingModel additionalCoupon = new FlightIntlPromotionSettingModel();
        additionalCoupon.promotionCategory = BasicPromotionCategoryEnum.Normal;
        additionalCoupon.promotionType = FlightIntlOrderPromotionTypeEnum.AdditionalCoupon;
        additionalCoupon.price = cacheBean.selectedAdditionalCoupon.priceTypeAmount;
        additionalCoupon.count = count;
        additionalCoupon.amount = new PriceType(additionalCoupon.price.priceValue * additionalCoupon.count);
        additionalCoupon.extendInformation = cacheBean.selectedAdditionalCoupon.extension;
        settingList.add(additionalCoupon);
      }
    }
    return settingList;
  }

  /**
   * Always returns a single segment numbered 0 carrying the policy's product and policy ids, for
   * round trips as well.
   */
  public ArrayList<FlightSegmentSettingModel> setSegmentList(IntFlightOrderCacheBean cacheBean)
  {
    ArrayList settingList = new ArrayList();
    FlightSegmentSettingModel segmentSettingModel = new FlightSegmentSettingModel();
    segmentSettingModel.segmentNo = 0;
    segmentSettingModel.productID = cacheBean.policyInfoViewModel.productID;
    segmentSettingModel.policyID = cacheBean.policyInfoViewModel.policyID;
    settingList.add(segmentSettingModel);
    return settingList;
  }

  /**
   * Chooses the delivery model from the dispatch choice: eNotNeedExpenseAccount and unknown
   * choices send PJN without an address, eDelivery sends the post address as PJS, and eExpress
   * sends the EMS address with fee and activity details.
   */
  public FlightDeliverySettingModel setUpDeliverInfoInOrderSubmitModelWithIntFlightOrderCacheBean(IntFlightOrderCacheBean cacheBean)
  {
    FlightDeliverySettingModel deliveryModel = new FlightDeliverySettingModel();
    switch (cacheBean.dispatchModel.selectDispatchType) {
    case eNotNeedExpenseAccount:
      deliveryModel.deliveryType = BasicDeliveryTypeEnum.PJN;
      break;
    case eDelivery:
      deliveryModel = getDeliveryInfoModel(cacheBean.dispatchModel.postAddressModel);

      break;
    case eExpress:
      deliveryModel.deliveryType = BasicDeliveryTypeEnum.EMS;

      boolean isSendForFree = cacheBean.dispatchModel.isSendForFree;
      deliveryModel.sendAddressModel.receiver = cacheBean.dispatchModel.emsAddressModel.recipient;
      deliveryModel.sendAddressModel.mobilephone = cacheBean.dispatchModel.emsAddressModel.mobilephone;
      deliveryModel.sendAddressModel.provinceName = cacheBean.dispatchModel.emsAddressModel.provinceName;
      deliveryModel.sendAddressModel.cityName = cacheBean.dispatchModel.emsAddressModel.cityName;
      deliveryModel.sendAddressModel.zoneName = cacheBean.dispatchModel.emsAddressModel.cantonName;
      deliveryModel.sendAddressModel.address = cacheBean.dispatchModel.emsAddressModel.address;
      deliveryModel.sendAddressModel.postCode = cacheBean.dispatchModel.emsAddressModel.postCode;
      DispatchActivityModel dispatchActivityModel = cacheBean.dispatchModel.selectDispatchActivity;
      // The activity decides the fee and pay fields. Gift card: EMS fee plus the activity's type
      // and value. Grade: type and value, with the fee left at its default. Diamond: zero fee and
      // zero pay amount. Anything else: EMS fee with pay type and amount 0. selectDispatchActivity
      // must be non-null here.
      if (dispatchActivityModel.activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY)
      {
        deliveryModel.sendFee = cacheBean.dispatchModel.selectEMSFee;
        deliveryModel.extendInfoModel.payType = dispatchActivityModel.activityType.getValue();
        deliveryModel.extendInfoModel.payAmount = dispatchActivityModel.activityValue;
      } else if (dispatchActivityModel.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
        deliveryModel.extendInfoModel.payType = dispatchActivityModel.activityType.getValue();
        deliveryModel.extendInfoModel.payAmount = dispatchActivityModel.activityValue;
      } else if (dispatchActivityModel.activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY) {
        deliveryModel.sendFee.priceValue = 0;
        deliveryModel.extendInfoModel.payType = dispatchActivityModel.activityType.getValue();
        deliveryModel.extendInfoModel.payAmount = 0;
      } else {
        deliveryModel.sendFee = cacheBean.dispatchModel.selectEMSFee;
        deliveryModel.extendInfoModel.payType = 0;
        deliveryModel.extendInfoModel.payAmount = 0;
      }

      // Free shipping zeroes the fee and pay amount, and for vipGrade 30 also marks the pay type
      // as the diamond activity. When sendFee was assigned selectEMSFee above, it is that same
      // object, so the cached EMS fee is zeroed too.
      if (isSendForFree) {
        deliveryModel.sendFee.priceValue = 0;

        if (SessionCache.getInstance().getUserInfoViewModel().vipGrade == 30)
        {
          deliveryModel.extendInfoModel.payType = EFlightDispatchActivityType.DIAMOND_ACTIVITY.getValue();
        }

        deliveryModel.extendInfoModel.payAmount = 0;
      }
      break;
    default:
      deliveryModel.deliveryType = BasicDeliveryTypeEnum.PJN;
    }

    return deliveryModel;
  }

  /**
   * Replaces the cache bean's dispatch content with one built from deliveryList by DispatchUtil,
   * then fills in coupon and invoice support.
   */
  public void setUpDispatchInfo(final IntFlightOrderCacheBean cacheBean, ArrayList<FlightIntlDeliveryInformationModel> deliveryList, ArrayList<FlightIntlDetailInvoiceInformationModel> invoiceDetailList) {
    cacheBean.dispatchImportContentModel = DispatchUtil.initDispatchDataFromIntlFlightList(deliveryList);
    // Coupon use is enabled only when the first policy promotion is a Rebate, matching
    // setPromotionList, which submits a Rebate only when a coupon was used.
    if ((cacheBean.policyInfoViewModel != null) && (cacheBean.policyInfoViewModel.flightPromotionList != null) && (cacheBean.policyInfoViewModel.flightPromotionList.size() > 0))
    {
      IntlFlightPromotionViewModel promotionModel = cacheBean.policyInfoViewModel.flightPromotionList.get(0);
      if (promotionModel.promotionType == FlightIntlPromotionDetailTypeEnum.Rebate)
      {
        cacheBean.flightCouponInfoModel.isCanUseCoupon = true;
      }
    }
    final InvoiceInfoViewModel invoiceInfoViewModel = cacheBean.dispatchImportContentModel.invoiceInfoViewModel;
    // Invoices count as supported only when invoiceDetailList is non-empty; each entry is then
    // appended as a type view model on the new dispatch content.
    if ((invoiceDetailList != null) && (invoiceDetailList.size() > 0)) {
      invoiceInfoViewModel.isSupportInvoice = true;
      for (final FlightIntlDetailInvoiceInformationModel invoiceInfo : invoiceDetailList) {
        FlightInvoiceTypeViewModel typeModel = new FlightInvoiceTypeViewModel();
        typeModel.setUpWithProtoModel(invoiceInfo);
        invoiceInfoViewModel.invoiceTypeInfoList.add(typeModel);
      }
    }
  }

  /**
   * Builds one passenger entry per cached person. The id rule matches setPackageSettingList and
   * setUpPassengerSettingList: inforID for members and other statuses, list position for
   * non-members. The English name is sent upper-cased, and nameEN must be non-null.
   */
  public ArrayList<FlightIntlBasicPassengerModel> setUpPassengerList(IntFlightOrderCacheBean cacheBean)
  {
    ArrayList passengerList = new ArrayList();
    FlightIntlBasicPassengerModel passengerModel;
    for (PersonModel person : cacheBean.passengerList)
    {
      passengerModel = new FlightIntlBasicPassengerModel();
      switch (ApplicationCache.getInstance().getLoginStatus())
      {
      case MemberLogin:
        passengerModel.passengerID = person.inforID;
        break;
      case NonMemberLogin:
        passengerModel.passengerID = cacheBean.passengerList.indexOf(person);
        break;
      default:
        passengerModel.passengerID = person.inforID;
      }

      passengerModel.passengerName = person.nameEN.toUpperCase();
      // flightTicketType 0 maps to Adult and 1 to Child; any other value is sent as Adult.
      switch (person.flightTicketType) {
      case 0:
        passengerModel.passengerEType = BasicPassengerTypeEnum.Adult;
        break;
      case 1:
        passengerModel.passengerEType = BasicPassengerTypeEnum.Child;
        break;
      default:
        passengerModel.passengerEType = BasicPassengerTypeEnum.Adult;
      }
      passengerModel.birthday = person.birthday;
      passengerModel.cardEType = getCardTypeEnumWithInteger(person.idCardChildModel.iDCardType);
      passengerModel.cardNumber = person.idCardChildModel.iDCardNo;
      // gender 1 is Male and 0 is Female; any other value is sent as UnKnown.
      if (person.gender == 1) {
        passengerModel.genderEType = BasicGenderTypeEnum.Male;
      } else if (person.gender == 0) {
        passengerModel.genderEType = BasicGenderTypeEnum.Female;
      } else {
        passengerModel.genderEType = BasicGenderTypeEnum.UnKnown;
      }

      passengerModel.nationality = person.nationality;
      // Only selected airline cards with a non-empty number are sent, keyed by the ticketing
      // airline's code; cardNumber must be non-null.
      for (AirlinePassengerCardViewModel cardModel : person.didSelectedAirlineCardList)
        if (cardModel.cardNumber.length() > 0) {
          FlightIntlSubmitFFPInformationModel ffpModel = new FlightIntlSubmitFFPInformationModel();
          ffpModel.airlineCode = cardModel.ticketAirlineCode;
          ffpModel.fFPNo = cardModel.cardNumber;
          passengerModel.fFPNoInfoList.add(ffpModel);
        }
      passengerList.add(passengerModel);
    }
    return passengerList;
  }

  /**
   * Builds one setting entry per passenger, in the same order and with the same id rule as
   * setUpPassengerList. The ticket type comes from the order-wide intlPassengerType rather than
   * each person's own type: Adult and Child pass through, and any other type, Baby included, is
   * sent as Adult.
   */
  public ArrayList<FlightPassengerSettingModel> setUpPassengerSettingList(IntFlightOrderCacheBean order)
  {
    ArrayList settingList = new ArrayList();
    FlightPassengerSettingModel settingModel;
    for (PersonModel person : order.passengerList) {
      settingModel = new FlightPassengerSettingModel();
      switch (ApplicationCache.getInstance().getLoginStatus())
      {
      case MemberLogin:
        settingModel.passengerID = person.inforID;
        break;
      case NonMemberLogin:
        settingModel.passengerID = order.passengerList.indexOf(person);
        break;
      default:
        settingModel.passengerID = person.inforID;
      }

      switch (order.intlPassengerType) {
      case Adult:
        settingModel.ticketType = BasicPassengerTypeEnum.Adult;
        break;
      case Child:
        settingModel.ticketType = BasicPassengerTypeEnum.Child;
        break;
      default:
        settingModel.ticketType = BasicPassengerTypeEnum.Adult;
      }
      settingList.add(settingModel);
    }
    return settingList;
  }
}
