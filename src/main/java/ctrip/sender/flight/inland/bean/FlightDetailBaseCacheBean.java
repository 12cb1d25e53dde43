/*
 * Holds the shared state of the inland flight detail and order-filling screens, and stores a
 * user's last choices so they can be restored later. The constructor picks promise-image URLs by
 * screen width. The save methods write the last passengers, invoice title and type, insurance and
 * package choices, dispatch choice and contact phone into per-user records under the
 * FLIGHT_ORDER_CACHEBEAN page name, and getAllRecordData reads them back into a map keyed by the
 * same constants. Activity titles are built from per-passenger prices, a trip factor and insurance
 * or dispatch values. Records are keyed by getUID, so every non-member shares one fixed key.
 */
package ctrip.sender.flight.inland.bean;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightDetailSearchV2Request;
import ctrip.business.handle.PriceType;
import ctrip.business.payment.model.BlackPaymentWayEntityModel;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.ActivityBusinessUtil;
import ctrip.business.util.SystemParamUtil;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.CalculateType;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.enumclass.EFlightDispatchActivityType;
import ctrip.enumclass.FlightPackageTypeEnum;
import ctrip.foundation.util.StringUtil;
import ctrip.model.FlightFilterModel;
import ctrip.model.LastDispatchModel;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.common.model.FlightCouponInfoModel;
import ctrip.sender.flight.common.model.FlightInlandPromotionViewModel;
import ctrip.sender.flight.common.model.FlightOrderPaymentInfoViewModel;
import ctrip.sender.flight.common.model.FlightOrderResultInfoViewModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.common.model.FlightRepeatOrderViewModel;
import ctrip.sender.flight.common.model.FlightSubmitPositionViewModel;
import ctrip.sender.flight.common.model.FlightToH5ParamModel;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightInlandCartridViewModel;
import ctrip.sender.flight.inland.model.FlightOrderViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;
import ctrip.viewcache.set.ContactRecordUtil;
import ctrip.viewcache.util.SaveRecordUtil;
import ctrip.viewcache.widget.InvoiceRecordUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class FlightDetailBaseCacheBean extends TourActivityCache {

	/**
	 * Key in the map returned by getAllRecordData that holds the contact phone read from
	 * ContactRecordUtil.
	 */
	public static final String KEY_COMMON_CONTACT = "KEY_COMMON_CONTACT";

	/**
	 * The LAST_ keys name fields of the per-user record: the save methods write them through
	 * SaveRecordUtil, and getAllRecordData reads them back under the same names.
	 */
	public static final String LAST_INVOICE_TITLE = "lastInvoiceTitle";
	public static final String LAST_INVOICE_TYPE = "lastInvoiceType";
	public static final String LAST_IS_SELECT_BUY_INSURANCE = "lastIsSelectBuyInsurance";
	public static final String LAST_IS_SELECT_BUY_INSURANCE_FOR_DELAY = "lastIsSelectBuyInsuranceForDelay";
	public static final String LAST_PASSENGER_LIST = "lastPassengerList";
	public static final String LAST_MULTIPLE_PACKAGE_SELECT = "last_multiple_package_select";
	public static final String DEFAULT_TRAVEL_PACKAGE_SELECT = "5";
	public static final String LAST_IS_SELECT_PACKAGE_GIFT = "last_is_select_package_gift";
	public static final String LAST_IS_SELECT_PACKAGE_COUPON = "last_is_select_package_coupon";
	public static final String LAST_IS_SELECT_PACKAGE_INSURANCE = "last_is_select_package_insurance";
	public static final String LAST_IS_SELECT_BUY_INSURANCE_MULTIPLE = "last_is_select_buy_insurance_multiple";
	public static final String DEFAULT_MULTIPLE_PACKAGE_SELECT = "1";
	/**
	 * Page name under which every record in this class is written and read; it is passed to both
	 * SaveRecordUtil and DatabaseAccess.getUserInfoPageMap, so changing it orphans existing
	 * records.
	 */
	public static final String FLIGHT_ORDER_CACHEBEAN = "FlightOrderCacheBean";
	
	/**
	 * Separator between member passenger ids under LAST_PASSENGER_LIST; savePassenger joins with
	 * it and getAllRecordData splits with it, so the two must agree.
	 */
	private static final String SPLIT_SYMBOL = ",";
	public boolean isHxFlight;
	/**
	 * Compared by isNeedSendServices: while it is null, a new detail request is always needed.
	 */
	public FlightDetailSearchV2Request lastSuccessRequest = null;
	public FlightDetailSearchV2Request lastRequest = null;
	/**
	 * A "|"-joined list of package type values, in the format of getSelectedPackageStr, that
	 * isMatchedLastSelectedPackage compares with the current policy; empty means no package
	 * selection is remembered.
	 */
	public String lastSelectedPolicy = "";
	public TripTypeEnum tripType = TripTypeEnum.OW;// 航程类型
	public CityModel departCity = new CityModel();// 出发城市
	public CityModel arriveCity = new CityModel();// 到达城市
	public String stopCity = "";
	public String departDate = "";
	public String returnDate = "";// 返程日期
	public String lastInputAdditionalCouponCode;
	public FlightOrderViewModel flightOrderViewModel = new FlightOrderViewModel();// 机票订单
	public FlightOrderResultInfoViewModel flightOrderResultInfoModel = new FlightOrderResultInfoViewModel();// 机票订单
	public FlightOrderPaymentInfoViewModel flightOrderPaymentInfoModel = new FlightOrderPaymentInfoViewModel();// 机票订单
	public FlightSubmitPositionViewModel flightSubmitPositionModel = new FlightSubmitPositionViewModel();// 提交点
	public FlightFilterModel flightFilterModel = new FlightFilterModel();

	public ArrayList<AirlinePassengerCardViewModel> airlinePassengerCardListGo = new ArrayList<AirlinePassengerCardViewModel>();
	public ArrayList<AirlinePassengerCardViewModel> airlinePassengerCardListReturn = new ArrayList<AirlinePassengerCardViewModel>();

	public FlightRepeatOrderViewModel repeatInfoModel = new FlightRepeatOrderViewModel();// 重复下单验证

	public boolean isCombineRound = false;// 往程返程同时，相同航空，相同航程，相同舱位
	public boolean isItineraryMode = false;
	public boolean isTibetFlight = false;
	public boolean supportAdditionalCoupon = false;

	public ArrayList<BasicDescriptionViewModel> invoiceDescList = new ArrayList<BasicDescriptionViewModel>();// 发票描述
	public BasicDescriptionViewModel inWaitingDesc = new BasicDescriptionViewModel();// 写入等待

	public String customerInfoDesc = "";// 入住人描述
	public String promiseImageUrl = "";// 承诺小图
	public String promiseDetailImageUrl = "";// 承诺大图

	public int payTypeList = 0;
	public int subPayType = 0;

	public ArrayList<BlackPaymentWayEntityModel> blackPaymentList = new ArrayList<BlackPaymentWayEntityModel>();// 黑卡支付名单列表

	public int result = 0;// 状态码
	public String checkCode = "";// 错误信息
	public String packagename = "";// 当前元信息
	public String activityname = "";// 当前元信息
	public boolean isFromH5 = false;// 是否从H5进入机票详情页面

	public FlightInlandCartridViewModel cartridViewModel = new FlightInlandCartridViewModel();

	/**
	 * Marker written in place of a null or empty invoice title so that an empty choice is still
	 * stored; getAllRecordData turns it back into "".
	 */
	public static final String TITLE_EMPTY = "TiTlEeMpTy_123";

	public HashMap<String, Object> traceMap = new HashMap<String, Object>();// 记录跟踪日志的信息

	/**
	 * Reads the display width in pixels to choose an image pair: up to 480 uses the 480P keys, 481
	 * to 720 uses the 720P keys, and anything wider uses the 1080P keys. For example, a
	 * 1080-pixel-wide screen reads the 1080P small and big pictures. The application from
	 * BusinessController must exist at construction time.
	 */
	public FlightDetailBaseCacheBean() {

		WindowManager manager = (WindowManager) BusinessController.getApplication().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(outMetrics);
		int resolution = outMetrics.widthPixels;
		if (resolution <= 480) {
			promiseImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_480P_SMALL_PIC);
			promiseDetailImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_480P_BIG_PIC);
		} else if (resolution <= 720) {
			promiseImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_720P_SMALL_PIC);
			promiseDetailImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_720P_BIG_PIC);
		} else {
			promiseImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_1080P_SMALL_PIC);
			promiseDetailImageUrl = DatabaseAccess.getParamDicValue(SystemParamUtil.KEY_ANDROID_FLIGHTPROMISES_DETAIL_1080P_BIG_PIC);
		}
	}

	/**
	 * Replaces "{0}" in the title with a computed amount, or returns the title unchanged when it
	 * has no placeholder. typeFactor is 1 for one-way and 2 for round trips; any other trip type
	 * gives 0, which cancels every per-passenger part.
	 */
	private String getCombineTitle(String activityTitle, CalculateType type, PriceType unitPrice, int num, TripTypeEnum _tripType,
			boolean isSupportTravelByPlane, boolean isSupportInsurance) {
		if (!activityTitle.contains("{0}"))
			return activityTitle;
		int typeFactor = 0;
		if (_tripType == TripTypeEnum.OW) { // 单程
			typeFactor = 1;
		} else if (_tripType == TripTypeEnum.RT) { // 往返
			typeFactor = 2;
		}

		PriceType priceType = new PriceType();
		// Unit pricing counts every passenger in every direction; for example, a unit price of
		// 1000 with 2 passengers on a round trip gives 1000*2*2 = 4000.
		if (type == CalculateType.UnitPriceCalc) {
			priceType.priceValue = unitPrice.priceValue * num * typeFactor;
			// The insurance part uses the second field of delayInsuranceInfo, multiplied by
			// passengers and directions. It is added only when travel-by-plane is supported and
			// the info splits into exactly two fields.
			if (isSupportTravelByPlane && hasInsuranceActivity())
				priceType.priceValue += StringUtil.toInt(getInsuranceActivity()[1]) * num * typeFactor;
			if (isSupportInsurance) {
				// The dispatch activity value is multiplied by 100 to put it on the same scale as
				// priceValue.
				priceType.priceValue += flightOrderViewModel.dispatchModel.selectDispatchActivity.activityValue * 100;
			}
			// A total that is not positive blanks the whole title, so no activity text is shown
			// instead of a zero amount.
			if (priceType.priceValue > 0) {
				activityTitle = activityTitle.replace("{0}", " ￥" + priceType.getPriceValueForDisplay());
			} else {
				activityTitle = "";
			}

		} else if (type == CalculateType.OrderCalc) {
			// Order pricing takes the unit price once for the whole order rather than per
			// passenger.
			priceType.priceValue = unitPrice.priceValue;
			if (isSupportTravelByPlane && hasInsuranceActivity())
				priceType.priceValue += StringUtil.toInt(getInsuranceActivity()[1]) * num * typeFactor;
			// Here the dispatch value depends on the selected activity being a gift-card activity,
			// and isSupportInsurance is ignored.
			if (flightOrderViewModel.dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY) {
				priceType.priceValue += flightOrderViewModel.dispatchModel.selectDispatchActivity.activityValue * 100;
			}
			if (priceType.priceValue > 0) {
				activityTitle = activityTitle.replace("{0}", " ￥" + priceType.getPriceValueForDisplay());
			} else {
				activityTitle = "";
			}
		}
		return activityTitle;
	}

	/**
	 * Returns the price of the first Rebate promotion in the policy. It returns 0 when the policy
	 * or its list is null or when there is no Rebate entry.
	 */
	private int getCouponAmount(FlightPolicyInfoViewModel policyInfoViewModel) {
		if (policyInfoViewModel == null || policyInfoViewModel.flightPromotionList == null) {
			return 0;
		}
		for (FlightInlandPromotionViewModel model : policyInfoViewModel.flightPromotionList) {
			if (model.promotionType == FlightInlandPromotionTypeEnum.Rebate) {
				return model.promotionPrice.priceValue;
			}
		}
		return 0;
	}

	/**
	 * Same search as getCouponAmount, but for the first TravelVoucher promotion.
	 */
	private int getCouponAvaiableAmount(FlightPolicyInfoViewModel policyInfoViewModel) {
		if (policyInfoViewModel == null || policyInfoViewModel.flightPromotionList == null) {
			return 0;
		}
		for (FlightInlandPromotionViewModel model : policyInfoViewModel.flightPromotionList) {
			if (model.promotionType == FlightInlandPromotionTypeEnum.TravelVoucher) {
				return model.promotionPrice.priceValue;
			}
		}
		return 0;
	}

	/**
	 * Gives "1" or "0" for whether the package of this type is selected; if several packages share
	 * the type, the last one wins. Returns "0" when there is no list. These strings are the record
	 * values stored by the insurance save methods.
	 */
	private String getFlightPackageViewModelByType(FlightPackageTypeEnum type) {
		String select = "0";
		if (flightOrderViewModel == null || flightOrderViewModel.flightPackageList == null) {
			return select;
		}
		for (FlightPackageViewModel viewModel : flightOrderViewModel.flightPackageList) {
			if (viewModel.packageType == type) {
				select = viewModel.isSelectBuy ? "1" : "0";
			}
		}
		return select;
	}
	
	/**
	 * Restores the dispatch choice written by saveInlandLastDispatchModelToRecord. The saved type
	 * is always copied. Express and delivery also reload the saved address from InvoiceRecordUtil,
	 * and express restores the activity type as well.
	 */
	private void getInlandLastDispatchModel(String CacheBeanName){
		
		LastDispatchModel lastDispatchModel =new LastDispatchModel();
			lastDispatchModel.getLastDispatchModel(CacheBeanName);
			
			flightOrderViewModel.dispatchModel.selectDispatchType = lastDispatchModel.dispatchType;
			switch (lastDispatchModel.dispatchType) {

			case eExpress:
				flightOrderViewModel.dispatchModel.emsAddressModel=InvoiceRecordUtil.getInstance().getCustomerAddressItemModel("");
				flightOrderViewModel.dispatchModel.selectDispatchActivity.activityType=lastDispatchModel.activityType;
				break;
			case eDelivery:
				flightOrderViewModel.dispatchModel.postAddressModel=InvoiceRecordUtil.getInstance().getCustomerAddressItemModel("");

				break;

			default:
				break;
			}
		}

	/**
	 * Returns the stored record map for the current user and the given page. It returns null when
	 * getUID yields an empty id, for example a member with no user_id attribute.
	 */
	public static HashMap<String, String> getRecordDataMap(String CacheBeanName) {
		String uid = getUID();
		return !StringUtil.isEmpty(uid) ? DatabaseAccess.getUserInfoPageMap(uid, CacheBeanName) : null;
	}

	/**
	 * Joins the packageType values of the selected packages with "|" and drops the trailing bar.
	 * For example, selected types with values 1 and 3 give "1|3", and no selection gives "". The
	 * list must not be null.
	 */
	public static String getSelectedPackageStr(ArrayList<FlightPackageViewModel> packageList) {

		String selectedPackage = "";
		for (FlightPackageViewModel model : packageList) {
			if (model.isSelectBuy) {
				selectedPackage = selectedPackage + model.packageType.getValue() + "|";
			}
		}
		if (!StringUtil.isEmpty(selectedPackage) && selectedPackage.length() > 1) {
			selectedPackage = selectedPackage.substring(0, selectedPackage.length() - 1);
		}
		return selectedPackage;

	}

	/**
	 * Non-members all share the fixed record key; members use the user_id attribute.
	 */
	public static String getUID() {
		LoginStatusEnum mode = ApplicationCache.getInstance().getLoginStatus();
		boolean b = mode == LoginStatusEnum.NonMemberLogin;
		return (b ? "Ctrip&NonMember%Record" : BusinessController.getAttribute(CacheKeyEnum.user_id));
	}

	/**
	 * Builds the completion-page description activity and runs it through ActivityBusinessUtil
	 * with the passenger count and trip type. The result is added to the order result cache bean,
	 * so the next screen can show it.
	 */
	private void handleActivityInfoViewModel(FlightOrderResultCacheBean resultCacheBean) {
		int willPayNum = 0;
		if (flightOrderViewModel.passengerList != null) {
			willPayNum = flightOrderViewModel.passengerList.size();
		}

		BasicActivityInfoViewModel tourActivityModel = ActivityBusinessUtil.getAdvertiseActivityInfo(Advertise_Business_Type.AD_BU_FLIGHT,
				Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INLAND, Advertise_Page_Type.AD_PAGE_CompletePage, ActivityType.DescriptionText);
		ArrayList<BasicActivityInfoViewModel> collection = new ArrayList<BasicActivityInfoViewModel>();
		collection.add(tourActivityModel);

		BasicActivityInfoViewModel model = ActivityBusinessUtil.handleBasicActivityInfoViewModel(collection, tourActivityModel.activityType, willPayNum, tripType);
		resultCacheBean.addTourActivityModel(model);
	}

	/**
	 * Makes the address the current InvoiceRecordUtil item and saves it; it does nothing when the
	 * address is null.
	 */
	private void saveGlobeAddress(CustomerAddressItemModel itemModel) {
		// 保存到普通联系人
		InvoiceRecordUtil util = InvoiceRecordUtil.getInstance();
		if (util != null && itemModel != null) {
			util.itemMode = itemModel;
			util.itemSetup();
			util.save("");
		}
	}

	/**
	 * Copies each known key from the stored record into a fresh map, keeping only non-empty values
	 * for the flag keys. It returns an empty map when the user has no record. When a record
	 * exists, it also restores the dispatch choice into flightOrderViewModel as a side effect.
	 */
	public HashMap<String, Object> getAllRecordData() {

		HashMap<String, String> hashMap = getRecordDataMap(FLIGHT_ORDER_CACHEBEAN);
		HashMap<String, Object> resultMap = new HashMap<String, Object>();

		if (hashMap != null) {
			{
				if (hashMap.containsKey(LAST_IS_SELECT_BUY_INSURANCE)) {
					String value = hashMap.get(LAST_IS_SELECT_BUY_INSURANCE);
					if (!StringUtil.isEmpty(value))
						resultMap.put(LAST_IS_SELECT_BUY_INSURANCE, value);
				}
			}
			{
				if (hashMap.containsKey(LAST_IS_SELECT_BUY_INSURANCE_MULTIPLE)) {
					String value = hashMap.get(LAST_IS_SELECT_BUY_INSURANCE_MULTIPLE);
					if (!StringUtil.isEmpty(value))
						resultMap.put(LAST_IS_SELECT_BUY_INSURANCE_MULTIPLE, value);
				}
			}
			{
				if (hashMap.containsKey(LAST_IS_SELECT_BUY_INSURANCE_FOR_DELAY)) {
					String value = hashMap.get(LAST_IS_SELECT_BUY_INSURANCE_FOR_DELAY);
					if (!StringUtil.isEmpty(value))
						resultMap.put(LAST_IS_SELECT_BUY_INSURANCE_FOR_DELAY, value);
				}
			}
			{
				if (hashMap.containsKey(LAST_MULTIPLE_PACKAGE_SELECT)) {
					String value = hashMap.get(LAST_MULTIPLE_PACKAGE_SELECT);
					if (!StringUtil.isEmpty(value))
						resultMap.put(LAST_MULTIPLE_PACKAGE_SELECT, value);
				}
			}
			{
				if (hashMap.containsKey(LAST_INVOICE_TITLE)) {
					String title = hashMap.get(LAST_INVOICE_TITLE);
					// The marker is turned back into "" so that a deliberately empty title is
					// restored as empty rather than left missing.
					if (TITLE_EMPTY.equals(title)) {
						title = "";
					}
					if (title != null) {
						resultMap.put(LAST_INVOICE_TITLE, title);
					}
				}
			}
			{
				if (hashMap.containsKey(LAST_INVOICE_TYPE)) {
					String type = hashMap.get(LAST_INVOICE_TYPE);
					if (type != null) {
						resultMap.put(LAST_INVOICE_TYPE, type);
					}
				}
			}
			{
				// How passengers are decoded depends on the login status at read time: non-members
				// have full PersonModel data serialized, while members have only comma-separated
				// inforIDs.
				if (hashMap.containsKey(LAST_PASSENGER_LIST)) {
					LoginStatusEnum mode = ApplicationCache.getInstance().getLoginStatus();
					boolean b = mode == LoginStatusEnum.NonMemberLogin;

					if (b) {
						String storedPassengers = hashMap.get(LAST_PASSENGER_LIST);
						if (!StringUtil.isEmpty(storedPassengers)) {
							ArrayList<PersonModel> passengers = PersonModel.readPersons(storedPassengers);
							if (passengers != null) {
								resultMap.put(LAST_PASSENGER_LIST, passengers);
							}
						}
					} else {

						String storedPassengers = hashMap.get(LAST_PASSENGER_LIST);

						String[] passengerIds = StringUtil.split(storedPassengers, SPLIT_SYMBOL);

						if (passengerIds != null) {

							ArrayList<PersonModel> passengerList = new ArrayList<PersonModel>();

							ArrayList<PersonModel> serverPassenger = SessionCache.getInstance().getPersonList();

							// Each stored id is matched against the session person list, following
							// the stored order. Ids that do not parse to a positive number are
							// skipped, and nothing is restored if the session list is null or
							// empty.
							for (int i = 0; i < passengerIds.length; i++) {
								int passengerId = StringUtil.toInt(passengerIds[i]);

								if (passengerId > 0 && serverPassenger != null && serverPassenger.size() > 0) {
									for (PersonModel personModel : serverPassenger) {
										if (personModel.inforID == passengerId) {
											passengerList.add(personModel);
										}
									}
								}
							}

							// Members whose ids match nobody get no LAST_PASSENGER_LIST entry at
							// all, rather than an empty list.
							if (passengerList != null && passengerList.size() > 0) {
								resultMap.put(LAST_PASSENGER_LIST, passengerList);
							}
						}
					}
				}
			}

			// This runs only inside the non-null branch, so a user with no record gets neither the
			// dispatch choice restored nor the contact phone.
			getInlandLastDispatchModel(FLIGHT_ORDER_CACHEBEAN);
			String phone = ContactRecordUtil.getInstance().getContactPhone();
			resultMap.put(KEY_COMMON_CONTACT, phone);

		}
		return resultMap;
	}

	/**
	 * isCanUseCoupon becomes true when the Rebate amounts of the outbound and return policies add
	 * up to more than zero. couponBalance comes from the outbound policy's TravelVoucher amount
	 * alone.
	 */
	public FlightCouponInfoModel getCouponInfoModel(FlightPolicyInfoViewModel goModel, FlightPolicyInfoViewModel returnModel) {

		FlightCouponInfoModel couponInfoModel = new FlightCouponInfoModel();
		int couponAmount = getCouponAmount(goModel) + getCouponAmount(returnModel);

		if (couponAmount > 0) {
			couponInfoModel.isCanUseCoupon = true;
		} else {
			couponInfoModel.isCanUseCoupon = false;
		}// 是否可以下单送优惠券

		int couponBalance = getCouponAvaiableAmount(goModel);// 可用优惠券余额
		couponInfoModel.couponBalance.priceValue = couponBalance;

		return couponInfoModel;
	}

	/**
	 * The first outbound segment supplies the departure time. The last segment supplies the flight
	 * number and arrival time; it is taken from the outbound detail for one-way trips and from the
	 * return detail for round trips. Round trips set the arrival city to departCity because the
	 * trip ends at its origin. Other trip types leave these return fields unset.
	 */
	public FlightToH5ParamModel getFlightToH5ParamModel(FlightDetailViewModel goViewModel, FlightDetailViewModel returnViewModel) {
		FlightSegmentDetailViewModel viewModel = null;
		FlightSegmentDetailViewModel retViewModel = null;
		FlightToH5ParamModel h5ParamModel = new FlightToH5ParamModel();// 弹出跳转H5的模型
		if (goViewModel != null && goViewModel.flightSegmentList != null && goViewModel.flightSegmentList.size() > 0) {
			viewModel = goViewModel.flightSegmentList.get(0);
		}
		if (tripType == TripTypeEnum.OW) {
			if (goViewModel != null && goViewModel.flightSegmentList != null && goViewModel.flightSegmentList.size() > 0) {
				retViewModel = goViewModel.flightSegmentList.get(goViewModel.flightSegmentList.size() - 1);
			}
		} else if (tripType == TripTypeEnum.RT) {
			if (returnViewModel != null && returnViewModel.flightSegmentList != null && returnViewModel.flightSegmentList.size() > 0) {
				retViewModel = returnViewModel.flightSegmentList.get(returnViewModel.flightSegmentList.size() - 1);
			}
		}

		if (viewModel != null) {
			h5ParamModel.departCityModel = departCity;
			h5ParamModel.departDateTime = viewModel.departDateTime;
		}
		if (retViewModel != null) {
			if (tripType == TripTypeEnum.OW) {
				h5ParamModel.arriveCityModel = arriveCity;
			} else if (tripType == TripTypeEnum.RT) {
				h5ParamModel.arriveCityModel = departCity;
			}
			h5ParamModel.flightNo = retViewModel.flightNo;
			h5ParamModel.arriveDateTime = retViewModel.arriveDateTime;
		}

		return h5ParamModel;

	}


	/**
	 * Splits delayInsuranceInfo on "|", escaped because split takes a regex. It returns null when
	 * the text is empty or has no bar. Callers treat the first field as title text and the second
	 * as an integer amount.
	 */
	public String[] getInsuranceActivity() {
		if (!StringUtil.isEmpty(cartridViewModel.delayInsuranceInfo) && cartridViewModel.delayInsuranceInfo.contains("|")) {
			return cartridViewModel.delayInsuranceInfo.split("\\|");
		}
		return null;
	}

	/**
	 * 根据需要获取BasicActivityInfoViewModel
	 **/
	public BasicActivityInfoViewModel getTourActivityModel(ActivityType type, boolean isSupportTravelPlane, boolean isSupportInsurance) {
		// When no Special activity exists for this user, a fallback title is built from the
		// insurance and dispatch values. For example, a one-way trip with 2 passengers and info
		// "X|500" gives 500*2*1 = 1000, plus the dispatch value times 100. The fallback is used
		// only when that sum is positive.
		int num = flightOrderViewModel.passengerList != null ? flightOrderViewModel.passengerList.size() : 0;
		BasicActivityInfoViewModel model = handleBasicActivityInfoViewModel(tourActivityModelList, type, num, tripType, isSupportTravelPlane, isSupportInsurance);
		boolean isNoActivity = model.activityType == ActivityType.NoActivity;
		if (isNoActivity && type == ActivityType.Special) {
			int typeFactor = 0;
			if (tripType == TripTypeEnum.OW) { // 单程
				typeFactor = 1;
			} else if (tripType == TripTypeEnum.RT) { // 往返
				typeFactor = 2;
			}
			String[] strArray = getInsuranceActivity();
			int activityValue = 0;
			if (isSupportTravelPlane && hasInsuranceActivity())
				activityValue += StringUtil.toInt(strArray[1]) * num * typeFactor;
			if (isSupportInsurance) {
				activityValue += flightOrderViewModel.dispatchModel.selectDispatchActivity.activityValue * 100;
			}
			if (activityValue > 0)
				model.activityTitle = (strArray != null && strArray.length == 2 ? strArray[0] : "送礼品卡") + "￥" + new PriceType(activityValue).getPriceValueForDisplay() + "元";
		}

		return model;
	}

	/**
	 * Only logged-in members can get a real activity; the last model of the requested type wins.
	 * It is cloned so that rewriting the title does not change the list entry. NoCalc titles are
	 * kept as they are. When nothing is found, a NoActivity placeholder is returned, so callers
	 * never receive null.
	 */
	public BasicActivityInfoViewModel handleBasicActivityInfoViewModel(ArrayList<BasicActivityInfoViewModel> models, ActivityType type, int originalPriceCount,
			TripTypeEnum _tripType, boolean isSupportTravelPlane, boolean isSupportInsurance) {
		BasicActivityInfoViewModel loginInfoViewModel = null;
		LoginStatusEnum mode = ApplicationCache.getInstance().getLoginStatus();
		boolean b = mode == LoginStatusEnum.MemberLogin;

		if (b) {
			for (BasicActivityInfoViewModel model : models) {
				if (model.activityType == type) {
					loginInfoViewModel = model.clone();
				}
			}
			if (loginInfoViewModel != null) {
				if (loginInfoViewModel.calcType != CalculateType.NoCalc) {
					loginInfoViewModel.activityTitle = getCombineTitle(loginInfoViewModel.activityTitle, loginInfoViewModel.calcType, loginInfoViewModel.activityPrice,
							originalPriceCount, _tripType, isSupportTravelPlane, isSupportInsurance);
				}
			}
		}
		if (loginInfoViewModel == null) {
			// 如果未找到相应的活动，加一个无活动信息
			loginInfoViewModel = new BasicActivityInfoViewModel();
			loginInfoViewModel.activityType = ActivityType.NoActivity;
		}

		return loginInfoViewModel;
	}

	/**
	 * True only when the insurance info splits into exactly two fields, which is what
	 * getCombineTitle and getTourActivityModel need before reading field 1.
	 */
	public boolean hasInsuranceActivity() {
		String[] strArray = getInsuranceActivity();
		if (strArray != null && strArray.length == 2) {
			return true;
		}
		return false;
	}

	/**
	 * With a remembered selection, a multi-package policy matches only if its current selection
	 * string equals it, ignoring case. Without one, a multi-package policy never matches. Policies
	 * that are not multi-package always match.
	 */
	public boolean isMatchedLastSelectedPackage(FlightPolicyInfoViewModel mainPolicy) {

		boolean b = true;

		if (!StringUtil.isEmpty(lastSelectedPolicy)) {
			if (mainPolicy.tagInfoModel.isMultiplePackage) {
				String currentSelectedPackageStr = getSelectedPackageStr(mainPolicy.flightCartridgeModel);
				if (!lastSelectedPolicy.equalsIgnoreCase(currentSelectedPackageStr))

				{
					b = false;
				}
			}

		} else {
			if (mainPolicy.tagInfoModel.isMultiplePackage) {
				b = false;
			}
		}

		return b;
	}

	/**
	 * A new request is needed when nothing has succeeded yet, when the product differs, or when
	 * the package selection differs. The last request's productID must not be null here.
	 */
	public boolean isNeedSendServices(FlightPolicyInfoViewModel mainpolicy) {
		return lastSuccessRequest == null || !lastSuccessRequest.productID.equals(mainpolicy.productID) || !isMatchedLastSelectedPackage(mainpolicy);
	}

	/**
	 * Stores the dispatch type under the page name; express also keeps the activity type. Express
	 * and delivery addresses go to InvoiceRecordUtil, and getInlandLastDispatchModel reads them
	 * back from there.
	 */
	public void saveInlandLastDispatchModelToRecord(){
		LastDispatchModel lastDispatchModel =new LastDispatchModel();
		lastDispatchModel.dispatchType=flightOrderViewModel.dispatchModel.selectDispatchType;
		switch (flightOrderViewModel.dispatchModel.selectDispatchType) {
		case eExpress:
			CustomerAddressItemModel emsaddress= flightOrderViewModel.dispatchModel.emsAddressModel;
			lastDispatchModel.activityType=flightOrderViewModel.dispatchModel.selectDispatchActivity.activityType;
			saveGlobeAddress(emsaddress);
			
			break;
		case eDelivery:
			saveGlobeAddress(flightOrderViewModel.dispatchModel.postAddressModel);
			break;

		default:
			break;
		}
		lastDispatchModel.saveLastDispatchModel(FLIGHT_ORDER_CACHEBEAN);
		
	}
	/**
	 * Runs only when invoicing is supported. An empty or null title is stored as TITLE_EMPTY.
	 * Saving the type is wrapped in try, so a failure there is printed and the already-saved title
	 * stays.
	 */
	public void saveLastInvoiceTitleToRecord() {
		if (flightOrderViewModel.dispatchImportContentModel.invoiceInfoViewModel.isSupportInvoice) {
			String uid = getUID();

			String invoiceTitle = flightOrderViewModel.dispatchModel.invoiceInfoViewModel.invoiceTitle;
			SaveRecordUtil.saveRecord(uid, FLIGHT_ORDER_CACHEBEAN, LAST_INVOICE_TITLE, (invoiceTitle == null) || invoiceTitle.equals("") ? TITLE_EMPTY : invoiceTitle);
			try {
				SaveRecordUtil.saveRecord(uid, FLIGHT_ORDER_CACHEBEAN, LAST_INVOICE_TYPE, String.valueOf(flightOrderViewModel.dispatchModel.invoiceInfoViewModel.selectedInvoiceType
						.getValue()));// 保存发票领取类型
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Stores the same insurance-package flag as saveLastIsSelectBuyInsuranceToRecord, but under
	 * the LAST_IS_SELECT_BUY_INSURANCE_MULTIPLE key.
	 */
	public void saveLastIsSelectBuyInsurance2ToRecord() {
		SaveRecordUtil.saveRecord(getUID(), FLIGHT_ORDER_CACHEBEAN, LAST_IS_SELECT_BUY_INSURANCE_MULTIPLE, getFlightPackageViewModelByType(FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE));
	}

	/**
	 * Stores "1" or "0" for the delay-insurance package.
	 */
	public void saveLastIsSelectBuyInsuranceForDelayToRecord() {
		SaveRecordUtil.saveRecord(getUID(), FLIGHT_ORDER_CACHEBEAN, LAST_IS_SELECT_BUY_INSURANCE_FOR_DELAY, getFlightPackageViewModelByType(FlightPackageTypeEnum.FLIGHT_PACKAGE_DELAYINSURANCE));

	}

	public void saveLastIsSelectBuyInsuranceToRecord() {
		SaveRecordUtil.saveRecord(getUID(), FLIGHT_ORDER_CACHEBEAN, LAST_IS_SELECT_BUY_INSURANCE, getFlightPackageViewModelByType(FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE));

	}

	/**
	 * Stores the "|"-joined selected package types of the policy, in the same format that
	 * lastSelectedPolicy is compared against.
	 */
	public void saveLastSelectTravelPkg(FlightPolicyInfoViewModel mainPolicyViewModel) {
		SaveRecordUtil.saveRecord(getUID(), FlightDetailBaseCacheBean.FLIGHT_ORDER_CACHEBEAN, LAST_MULTIPLE_PACKAGE_SELECT, FlightDetailBaseCacheBean.getSelectedPackageStr(mainPolicyViewModel.flightCartridgeModel));

	}

	/**
	 * Non-members store fully serialized persons under the shared fixed key. Members store
	 * comma-joined inforIDs, or "" when there are no passengers. A null entry still gets its
	 * separator, so ids 12, null, 34 give "12,,34", and the empty slot is dropped on read unless
	 * it parses to a positive id.
	 */
	public void savePassenger() {
		LoginStatusEnum mode = ApplicationCache.getInstance().getLoginStatus();
		boolean b = mode == LoginStatusEnum.NonMemberLogin;
		String uid = null;
		String spoonValue = null;
		ArrayList<PersonModel> passengerList = flightOrderViewModel.passengerList;

		if (b) {
			uid = "Ctrip&NonMember%Record";
			spoonValue = PersonModel.personsToString(passengerList);

		} else {
			uid = BusinessController.getAttribute(CacheKeyEnum.user_id);

			if (passengerList != null && passengerList.size() > 0) {
				StringBuilder sb = new StringBuilder();
				int size = passengerList.size();
				for (int i = 0; i < size; i++) {
					PersonModel pm = passengerList.get(i);
					if (pm != null) {
						sb.append(passengerList.get(i).inforID);
					}
					if (i < size - 1) {
						sb.append(SPLIT_SYMBOL);
					}
				}
				spoonValue = sb.toString();
			} else {
				spoonValue = "";
			}

		}
		SaveRecordUtil.saveRecord(uid, FLIGHT_ORDER_CACHEBEAN, LAST_PASSENGER_LIST, spoonValue);
	}

	/**
	 * Hands the order's contact mobile to ContactRecordUtil, which getAllRecordData reads back
	 * under KEY_COMMON_CONTACT.
	 */
	public void saveToRecordByContactPhone() {
		String contactPhone = flightOrderViewModel.contactMobile;
		ContactRecordUtil contactRecordUtil = ContactRecordUtil.getInstance();
		contactRecordUtil.saveContactPhone(contactPhone);
	}

	@Override
	public void saveViewData(String nextActivityName, TourActivityCache cach) {
		super.saveViewData(nextActivityName, cach);
		if (cach instanceof FlightOrderResultCacheBean) {
			FlightOrderResultCacheBean orderCacheBean = (FlightOrderResultCacheBean) cach;
			if (this instanceof FlightDetailGoCacheBean) {
				FlightDetailGoCacheBean bean = (FlightDetailGoCacheBean) this;
				if (bean != null && bean.flightDetailGoViewModel != null && bean.flightDetailGoViewModel.selectedPolicyModel != null
						&& bean.flightDetailGoViewModel.selectedPolicyModel.flightPromotionList != null) {
					for (FlightInlandPromotionViewModel promotionInfo : bean.flightDetailGoViewModel.selectedPolicyModel.flightPromotionList) {
						if (promotionInfo.promotionType == FlightInlandPromotionTypeEnum.Coupon && flightOrderResultInfoModel != null) {
							if (flightOrderResultInfoModel.orderTotalAmount != null) {
								int total = Integer.parseInt(flightOrderResultInfoModel.orderTotalAmount);
								if (total > 0) {
									int preferett = Integer.parseInt(promotionInfo.promotionPrice.getPriceValueForDisplay());
									total = total - preferett;
									orderCacheBean.flightOrderResultInfoModel.orderTotalAmount = "" + total;
								}
							}
						}
					}
				}

			} else if (this instanceof FlightDetailReturnCacheBean) {
				// The return-trip bean also reads flightDetailGoViewModel, so both branches apply
				// the outbound policy's coupons.
				FlightDetailReturnCacheBean bean = (FlightDetailReturnCacheBean) this;
				if (bean != null && bean.flightDetailGoViewModel != null && bean.flightDetailGoViewModel.selectedPolicyModel != null
						&& bean.flightDetailGoViewModel.selectedPolicyModel.flightPromotionList != null) {
					for (FlightInlandPromotionViewModel promotionInfo : bean.flightDetailGoViewModel.selectedPolicyModel.flightPromotionList) {
						if (promotionInfo.promotionType == FlightInlandPromotionTypeEnum.Coupon && flightOrderResultInfoModel != null) {
							if (flightOrderResultInfoModel.orderTotalAmount != null) {
								int total = Integer.parseInt(flightOrderResultInfoModel.orderTotalAmount);
								if (total > 0) {
									int preferett = Integer.parseInt(promotionInfo.promotionPrice.getPriceValueForDisplay());
									total = total - preferett;
									orderCacheBean.flightOrderResultInfoModel.orderTotalAmount = "" + total;
								}
							}
						}
					}
				}
			}

			// The completion-page activity is attached whenever the next cache is an order result,
			// even when no coupon applied.
			handleActivityInfoViewModel(orderCacheBean);
		}

	}
}
