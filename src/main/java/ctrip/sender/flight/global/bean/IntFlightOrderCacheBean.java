/*
 * Holds the state of an international flight order form and stores the user's last choices per
 * account so that the next order can be prefilled. The save methods write passengers, the
 * insurance choice, the invoice title and type, the contact phone and the dispatch address into a
 * record store keyed by getUID() and the module name. getAllRecordData reads these back into a map
 * and, as a side effect, also restores dispatchModel. saveViewData passes order data to an
 * IntFlightOrderResultCacheBean for the result page, deriving hotel dates, the H5 parameter model,
 * car recommendation requests, activity info and a coupon-adjusted total.
 */
package ctrip.sender.flight.global.bean;

import android.util.DisplayMetrics;
import android.view.WindowManager;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.FlightIntlPromotionDetailTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.model.FlightPaymentLimitInformationModel;
import ctrip.business.flightCommon.model.FlightIntlPaymentInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.other.model.CustomerUserInvoiceModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.ActivityBusinessUtil;
import ctrip.business.util.SystemParamUtil;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.enumclass.FlightPackageTypeEnum;
import ctrip.enumclass.OrderSubmitResultEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.DispatchImportContentModel;
import ctrip.model.DispatchModel;
import ctrip.model.LastDispatchModel;
import ctrip.model.QTEInfoModel;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.common.model.FlightAdditionalCouponViewModel;
import ctrip.sender.flight.common.model.FlightCouponInfoModel;
import ctrip.sender.flight.common.model.FlightOrderPaymentInfoViewModel;
import ctrip.sender.flight.common.model.FlightOrderResultInfoViewModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.common.model.FlightRepeatOrderViewModel;
import ctrip.sender.flight.common.model.FlightSubmitPositionViewModel;
import ctrip.sender.flight.common.model.FlightToH5ParamModel;
import ctrip.sender.flight.global.model.IntFlightTempOrderViewModel;
import ctrip.sender.flight.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.sender.flight.global.model.IntlFlightPromotionViewModel;
import ctrip.sender.flight.global.model.IntlFlightSegmentDetailViewModel;
import ctrip.viewcache.set.ContactRecordUtil;
import ctrip.viewcache.util.SaveRecordUtil;
import ctrip.viewcache.widget.InvoiceRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class IntFlightOrderCacheBean extends TourActivityCache
{
  public static final String LAST_INVOICE_TITLE = "lastInvoiceTitle";
  public static final String LAST_INVOICE_TYPE = "lastInvoiceType";
  public static final String LAST_IS_SELECT_BUY_INSURANCE = "lastIsSelectBuyInsurance";
  public static final String LAST_PASSENGER_LIST = "lastPassengerList";
  public static final String KEY_COMMON_CONTACT = "KEY_COMMON_CONTACT";

  public static final String INT_FLIGHT_ORDER_CACHEBEAN = "IntFlightOrderCacheBean";
  // Stored in place of an empty invoice title
  public static final String TITLE_EMPTY = "TiTlEeMpTy_123";

  public boolean isTimeOut = false;

  /**
   * saveViewData chooses the H5 arrival city from this value, and the activity lookups use it to
   * scale activity info.
   */
  public TripTypeEnum tripType = TripTypeEnum.OW;

  public CityModel departCity = new CityModel();
  public CityModel arriveCity = new CityModel();
  public String departDate = "";
  public String returnDate = "";
  public BasicPassengerTypeEnum intlPassengerType = BasicPassengerTypeEnum.NULL;

  public ArrayList<IntlFlightSegmentDetailViewModel> goSegmentDetailList = new ArrayList();
  public ArrayList<IntlFlightSegmentDetailViewModel> returnSegmentDetailList = new ArrayList();

  public IntlFlightPolicyInfoViewModel policyInfoViewModel = new IntlFlightPolicyInfoViewModel();
  public BasicDescriptionViewModel noticeDescModel = new BasicDescriptionViewModel();

  public FlightCouponInfoModel flightCouponInfoModel = new FlightCouponInfoModel();
  public DispatchImportContentModel dispatchImportContentModel = new DispatchImportContentModel();
  public ArrayList<CustomerUserInvoiceModel> invoiceList = new ArrayList();

  public boolean hasAcceptQTEPrice = false;
  public String contactMobile = "";
  public ArrayList<PersonModel> passengerList = new ArrayList();

  public DispatchModel dispatchModel = new DispatchModel();
  public ArrayList<FlightPackageViewModel> flightPackageList = new ArrayList();

  public QTEInfoModel qTEInfoModel = new QTEInfoModel();

  public PriceType availableTravelMoney = new PriceType();

  public OrderSubmitResultEnum orderResult = OrderSubmitResultEnum.NULL;
  public FlightPackageViewModel selectedPackageViewModel = new FlightPackageViewModel();

  public FlightSubmitPositionViewModel locationInfo = new FlightSubmitPositionViewModel();
  public FlightOrderResultInfoViewModel flightOrderResultInfoModel = new FlightOrderResultInfoViewModel();
  public FlightOrderPaymentInfoViewModel flightOrderPaymentInfoModel = new FlightOrderPaymentInfoViewModel();
  public ArrayList<AirlinePassengerCardViewModel> airlinePassengerCardList = new ArrayList();
  public FlightRepeatOrderViewModel repeatInfoModel = new FlightRepeatOrderViewModel();
  public FlightIntlPaymentInformationModel paymentInfoModel = new FlightIntlPaymentInformationModel();

  public IntFlightTempOrderViewModel tempOrderViewModel = new IntFlightTempOrderViewModel();
  public String customerInfoDesc = "";

  public boolean isFirstOrder = false;

  public String promiseImageUrl = "";
  public String promiseDetailImageUrl = "";

  public FlightPaymentLimitInformationModel supportPaymentInfoModel = new FlightPaymentLimitInformationModel();

  public boolean supportAdditionalCoupon = false;
  public ArrayList<FlightAdditionalCouponViewModel> additionalCouponList = new ArrayList();
  public FlightAdditionalCouponViewModel selectedAdditionalCoupon = null;

  public String departDuration = "";
  public String arriveDuration = "";
  /**
   * Handed to the result bean by reference in saveViewData, not copied.
   */
  public HashMap<String, Object> traceMap = new HashMap();

  /**
   * Picks the promise image URLs from the param dictionary by screen width in pixels. Widths up to
   * 480 use the 480p keys, up to 720 the 720p keys, and anything wider the 1080p keys; for
   * example, a 600-pixel screen gets the 720p pair. BusinessController's application must already
   * be set, because the window manager comes from its context.
   */
  public IntFlightOrderCacheBean()
  {
    this.tripType = TripTypeEnum.OW;

    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager)BusinessController.getApplication().getApplicationContext()
      .getSystemService("window");
    windowManager.getDefaultDisplay().getMetrics(displayMetrics);

    if (displayMetrics.widthPixels <= 480) {
      this.promiseImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_480P_SMALL_PIC);
      this.promiseDetailImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_480P_BIG_PIC);
    }
    else if (displayMetrics.widthPixels <= 720) {
      this.promiseImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_720P_SMALL_PIC);
      this.promiseDetailImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_720P_BIG_PIC);
    }
    else {
      this.promiseImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_1080P_SMALL_PIC);
      this.promiseDetailImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_1080P_BIG_PIC);
    }
  }
  /**
   * Builds the international flight completion-page description-text activity and adds it to the
   * result bean. ActivityBusinessUtil adjusts it by the passenger count, which is zero when
   * passengerList is null, and by the trip type.
   */
  private void handleActivityInfoViewModel(IntFlightOrderResultCacheBean tempCacheBean) {
    int passengerNum;
    if (this.passengerList != null)
      passengerNum = this.passengerList.size();
    else {
      passengerNum = 0;
    }

    BasicActivityInfoViewModel actModel = ActivityBusinessUtil.getAdvertiseActivityInfo(Advertise_Business_Type.AD_BU_FLIGHT, Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INTL, Advertise_Page_Type.AD_PAGE_CompletePage, BasicActivityInfoViewModel.ActivityType.DescriptionText);

    ArrayList<BasicActivityInfoViewModel> tourActivityInfoList = new ArrayList<BasicActivityInfoViewModel>();
    tourActivityInfoList.add(actModel);

    BasicActivityInfoViewModel tempActInfo = ActivityBusinessUtil.handleBasicActivityInfoViewModel(tourActivityInfoList, actModel.activityType, passengerNum, this.tripType);

    tempCacheBean.addTourActivityModel(tempActInfo);
  }

  /**
   * Restores last-order choices for the current account into a map keyed by the LAST_* and
   * KEY_COMMON_CONTACT strings. A key is present only when its stored value passes the checks
   * below. If getRecordDataMap returns null because there is no uid, the map comes back empty, and
   * neither dispatchModel nor the contact phone is restored.
   */
  public HashMap<String, Object> getAllRecordData()
  {
    HashMap<String, String> recordDataMap = getRecordDataMap("IntFlightOrderCacheBean");
    HashMap<String, Object> returnMap = new HashMap<String, Object>();
    if (recordDataMap != null)
    {
      if (recordDataMap.containsKey("lastIsSelectBuyInsurance")) {
        String strSelectInsurance = recordDataMap.get("lastIsSelectBuyInsurance");
        if (!StringUtil.isEmpty(strSelectInsurance)) {
          returnMap.put("lastIsSelectBuyInsurance", strSelectInsurance);
        }
      }
      if (recordDataMap.containsKey("lastPassengerList")) {
        String strPassengerList = recordDataMap.get("lastPassengerList");
        if (!StringUtil.isEmpty(strPassengerList))
        {
          ArrayList passengerModelList = new ArrayList();
          ArrayList tempPassengerModeList = PersonModel.readPersons(strPassengerList);

          if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin)
          {
            // Members only get back passengers that still exist in their account
            ArrayList<PersonModel> customerPassengerList = SessionCache.getInstance().getPersonList();
            // Both lists must be non-empty, or no passenger is restored for a member. Matching is
            // by inforID, so a saved passenger no longer in the account is dropped. The account's
            // current PersonModel is returned instead of the stored copy, in saved order.
            if ((tempPassengerModeList != null) && (tempPassengerModeList.size() > 0) && (customerPassengerList != null) && (customerPassengerList.size() > 0))
            {
              for (PersonModel record : (ArrayList<PersonModel>) tempPassengerModeList) {
                for (PersonModel personModel : customerPassengerList) {
                  if (personModel.inforID == record.inforID) {
                    passengerModelList.add(personModel);
                  }
                }
              }
            }
          }
          else {
            // Non-members get the stored list exactly as readPersons returned it, and it is kept
            // only if it is non-empty.
            passengerModelList = tempPassengerModeList;
          }

          if ((passengerModelList != null) && (passengerModelList.size() > 0)) {
            returnMap.put("lastPassengerList", passengerModelList);
          }
        }
      }
      if (recordDataMap.containsKey("lastInvoiceTitle")) {
        String lastTitle = recordDataMap.get("lastInvoiceTitle");
        // Reverses the TITLE_EMPTY marker written by saveInternationalLastInvoiceTitleToRecord, so
        // a blank title comes back as an empty string instead of being missing.
        if ("TiTlEeMpTy_123".equals(lastTitle)) {
          lastTitle = "";
        }
        if (lastTitle != null) {
          returnMap.put("lastInvoiceTitle", lastTitle);
        }
      }
      if (recordDataMap.containsKey("lastInvoiceType")) {
        String type = recordDataMap.get("lastInvoiceType");
        if (type != null) {
          returnMap.put("lastInvoiceType", type);
        }
      }

      // Side effect: fills this.dispatchModel from the last saved dispatch record, using the same
      // page key that saveInternationalLastDispatchModelToRecord writes under.
      getInternationalLastDispatchModel("FlightOrderCacheBean");
      returnMap.put("KEY_COMMON_CONTACT", ContactRecordUtil.getInstance().getContactPhone());
    }
    return returnMap;
  }

  // Non-members share one record key instead of a user id
  public static String getUID()
  {
    ApplicationCache.LoginStatusEnum status = ApplicationCache.getInstance().getLoginStatus();
    boolean isNonMember = false;
    if (status == ApplicationCache.LoginStatusEnum.NonMemberLogin) {
      isNonMember = true;
    }

    // For members this is the user_id attribute, which may be empty; getRecordDataMap then skips
    // the lookup and returns null.
    return isNonMember ? "Ctrip&NonMember%Record" : BusinessController.getAttribute(CacheKeyEnum.user_id);
  }

  /**
   * Returns the stored key/value map for moduleName under the current uid, or null when the uid is
   * empty.
   */
  public static HashMap<String, String> getRecordDataMap(String moduleName) {
    String uid = getUID();
    HashMap<String, String> map = null;
    if (!StringUtil.isEmpty(uid)) {
      map = DatabaseAccess.getUserInfoPageMap(uid, moduleName);
    }
    return map;
  }

  public void savePassengerToRecord() {
    if (this.passengerList != null) {
      String uid = getUID();
      // Overwrites the stored list with all current passengers, serialised with
      // PersonModel.personsToString and read back with readPersons in getAllRecordData.
      SaveRecordUtil.saveRecord(uid, "IntFlightOrderCacheBean", "lastPassengerList", PersonModel.personsToString(this.passengerList));
    }
  }

  public void saveLastIsSelectBuyInsuranceToRecord()
  {
    if (this.selectedPackageViewModel != null) {
      String uid = getUID();
      // Stores "0" when the chosen package type is FLIGHT_PACKAGE_NONE and "1" for any other
      // package type.
      SaveRecordUtil.saveRecord(uid, "IntFlightOrderCacheBean", "lastIsSelectBuyInsurance", this.selectedPackageViewModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_NONE ? "0" : "1");
    }
  }

  public void saveInternationalLastInvoiceTitleToRecord()
  {
    // Runs only when the imported content marks invoices as supported, but the title and type are
    // read from dispatchModel.
    if (this.dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice) {
      String uid = getUID();
      String invoiceTitle = this.dispatchModel.invoiceInfoViewModel.invoiceTitle;
      // A null or empty title is stored as TITLE_EMPTY so that the record still holds a value;
      // getAllRecordData turns it back into an empty string.
      if ((invoiceTitle == null) || (invoiceTitle.equals(""))) {
        invoiceTitle = "TiTlEeMpTy_123";
      }
      SaveRecordUtil.saveRecord(uid, "IntFlightOrderCacheBean", "lastInvoiceTitle", invoiceTitle);
      // The type is saved in its own try block, so an exception while reading selectedInvoiceType
      // only logs the stack trace and leaves the title already saved.
      try
      {
        SaveRecordUtil.saveRecord(uid, "IntFlightOrderCacheBean", "lastInvoiceType", String.valueOf(this.dispatchModel.invoiceInfoViewModel.selectedInvoiceType.getValue()));
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public void saveContactPhoneToRecord()
  {
    ContactRecordUtil.getInstance().saveContactPhone(this.contactMobile);
  }

  public void saveInternationalLastDispatchModelToRecord() {
    LastDispatchModel lastDispatchModel = new LastDispatchModel();
    lastDispatchModel.dispatchType = this.dispatchModel.selectDispatchType;
    // Express saves the EMS address and the selected dispatch activity type, delivery saves the
    // post address, and other types save only the dispatch type. Both address kinds go through
    // saveGlobeAddress under the same empty key, so the latest saved address replaces the other.
    switch (this.dispatchModel.selectDispatchType) {
    case eExpress:
      CustomerAddressItemModel addressModel1 = this.dispatchModel.emsAddressModel;
      lastDispatchModel.activityType = this.dispatchModel.selectDispatchActivity.activityType;
      saveGlobeAddress(addressModel1);
      break;
    case eDelivery:
      CustomerAddressItemModel addressModel2 = this.dispatchModel.postAddressModel;
      saveGlobeAddress(addressModel2);
      break;
    default:
      break;
    }

    // Written under the FlightOrderCacheBean page key, which getAllRecordData passes when
    // restoring.
    lastDispatchModel.saveLastDispatchModel("FlightOrderCacheBean");
  }

  /**
   * Gives the address to the InvoiceRecordUtil instance, sets it up and saves it under the empty
   * key; a null address leaves the stored one unchanged.
   */
  private void saveGlobeAddress(CustomerAddressItemModel itemMode) {
    InvoiceRecordUtil record;
    if ((record = InvoiceRecordUtil.getInstance()) != null && itemMode != null) {
      record.itemMode = itemMode;
      record.itemSetup();
      record.save("");
    }
  }

  /**
   * Reverses saveInternationalLastDispatchModelToRecord by restoring the dispatch type. For
   * express or delivery, it reads the single address stored under the empty key into the matching
   * address field, and express also restores the activity type.
   */
  private void getInternationalLastDispatchModel(String pageNumber) {
    LastDispatchModel lastDispatchModel = new LastDispatchModel();
    lastDispatchModel.getLastDispatchModel(pageNumber);
    this.dispatchModel.selectDispatchType = lastDispatchModel.dispatchType;
    switch (lastDispatchModel.dispatchType) {
    case eExpress:
      this.dispatchModel.emsAddressModel = InvoiceRecordUtil.getInstance().getCustomerAddressItemModel("");
      this.dispatchModel.selectDispatchActivity.activityType = lastDispatchModel.activityType;
      break;
    case eDelivery:
      this.dispatchModel.postAddressModel = InvoiceRecordUtil.getInstance().getCustomerAddressItemModel("");
      break;
    default:
      break;
    }
  }

  /**
   * Looks up the activity in the inherited tourActivityModelList using the size of passengerList
   * (zero when null) and the trip type.
   */
  public BasicActivityInfoViewModel getTourActivityModel(BasicActivityInfoViewModel.ActivityType type, int passengerNum)
  {
    int passNum = 0;
    if (this.passengerList != null)
      passNum = this.passengerList.size();
    return ActivityBusinessUtil.handleBasicActivityInfoViewModel(this.tourActivityModelList, type, passNum, this.tripType);
  }

  @Override
  public void saveViewData(String jumpStr, TourActivityCache tempCacheBean) {
    super.saveViewData(jumpStr, tempCacheBean);
    if ((tempCacheBean instanceof IntFlightOrderResultCacheBean)) {
      IntFlightOrderResultCacheBean intFlightOrderResultCacheBean = (IntFlightOrderResultCacheBean)tempCacheBean;
      // Fields that depend on segments are filled only when at least one direction has segments,
      // which keeps the get(size - 1) calls below within range.
      if ((this.goSegmentDetailList != null) && (this.goSegmentDetailList.size() > 0) || ((this.returnSegmentDetailList != null) && (this.returnSegmentDetailList.size() > 0)))
      {
        // The final arrival comes from the last return segment if there is one, otherwise from the
        // last go segment. Its first eight characters become the hotel check-in date, and
        // check-out is one day later through DateUtil.addDays.
        String arriveDateTime = (this.returnSegmentDetailList != null) && (this.returnSegmentDetailList.size() > 0)
          ? this.returnSegmentDetailList.get(this.returnSegmentDetailList.size() - 1).arriveDateTime
          : this.goSegmentDetailList.get(this.goSegmentDetailList.size() - 1).arriveDateTime;

        if (arriveDateTime.length() > 0) {
          intFlightOrderResultCacheBean.checkInDate = arriveDateTime.substring(0, 8);
          intFlightOrderResultCacheBean.checkOutDate = DateUtil.addDays(intFlightOrderResultCacheBean.checkInDate, 1);
        }

        FlightToH5ParamModel tempToH5ParamModel = new FlightToH5ParamModel();

        // startFlightModel is null when only return segments exist; endFlightModel follows the
        // same rule as arriveDateTime.
        IntlFlightSegmentDetailViewModel startFlightModel = (this.goSegmentDetailList != null) && (this.goSegmentDetailList.size() > 0) ? this.goSegmentDetailList
          .get(0) : null;

        IntlFlightSegmentDetailViewModel endFlightModel = (this.returnSegmentDetailList != null) && (this.returnSegmentDetailList.size() > 0) ? this.returnSegmentDetailList
          .get(this.returnSegmentDetailList.size() - 1) : this.goSegmentDetailList
          .get(this.goSegmentDetailList.size() - 1);

        if (startFlightModel != null) {
          tempToH5ParamModel.departCityModel = this.departCity;
          tempToH5ParamModel.departDateTime = startFlightModel.departDateTime;
          intFlightOrderResultCacheBean.firstFlightNo = startFlightModel.flightNo;
          intFlightOrderResultCacheBean.firstFlightDepartTime = startFlightModel.departDateTime;
        }
        if (endFlightModel != null) {
          tempToH5ParamModel.flightNo = endFlightModel.flightNo;
          // One-way trips end the H5 journey at arriveCity, and every other trip type ends it at
          // departCity.
          if (this.tripType == TripTypeEnum.OW)
            tempToH5ParamModel.arriveCityModel = this.arriveCity;
          else {
            tempToH5ParamModel.arriveCityModel = this.departCity;
          }
          tempToH5ParamModel.arriveDateTime = endFlightModel.arriveDateTime;
        }
        intFlightOrderResultCacheBean.flightToH5ParamModel = tempToH5ParamModel;

        // fillFlightCarReqModel only appends, so the list is cleared first to stop repeated saves
        // from piling up requests; go segments are added before return segments.
        intFlightOrderResultCacheBean.flightCarRecommendReqList.clear();
        intFlightOrderResultCacheBean.fillFlightCarReqModel(this.goSegmentDetailList);
        intFlightOrderResultCacheBean.fillFlightCarReqModel(this.returnSegmentDetailList);
      }

      // Runs even without segments, looking up the city by the arrival city's ID.
      intFlightOrderResultCacheBean.chechInCityModel = HotelDBUtils.getCityModelById(this.arriveCity.cityID);

      handleActivityInfoViewModel(intFlightOrderResultCacheBean);

      // For each coupon promotion, the result bean's total is set to this bean's total minus that
      // promotion's display price. Every pass starts again from this bean's total, so for a total
      // of 3000 with coupons of 100 and then 50, the result is 2950. A total of 0 or less leaves
      // the result bean's amount unchanged.
      if ((this.policyInfoViewModel != null) && (this.policyInfoViewModel.flightPromotionList != null)) {
        for (IntlFlightPromotionViewModel flightPromotionViewModel : this.policyInfoViewModel.flightPromotionList)
        {
          if ((flightPromotionViewModel.promotionType == FlightIntlPromotionDetailTypeEnum.Coupon) && 
            (this.flightOrderResultInfoModel != null) && (this.flightOrderResultInfoModel.orderTotalAmount != null))
          {
            int originAmount = Integer.parseInt(this.flightOrderResultInfoModel.orderTotalAmount);
            if (originAmount > 0) {
              int promotionAmount = Integer.parseInt(flightPromotionViewModel.promotionPrice.getPriceValueForDisplay());
              intFlightOrderResultCacheBean.flightOrderResultInfoModel.orderTotalAmount = "" + (originAmount - promotionAmount);
            }
          }
        }

      }

      // The same map object is shared, so later changes through either bean show in both.
      intFlightOrderResultCacheBean.traceMap = this.traceMap;
      intFlightOrderResultCacheBean.reminder = this.flightOrderResultInfoModel.reminder;
    }
  }
}
