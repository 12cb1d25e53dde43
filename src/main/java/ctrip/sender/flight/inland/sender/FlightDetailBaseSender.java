package ctrip.sender.flight.inland.sender;

import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.cache.SessionCache;
import ctrip.business.controller.RequestEntity;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicCardTypeEnum;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.enumclass.BasicGenderTypeEnum;
import ctrip.business.enumclass.BasicInlandPackageTypeEnum;
import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.enumclass.FlightBasicOperateTypeEnum;
import ctrip.business.enumclass.FlightClassGradeEnum;
import ctrip.business.enumclass.FlightInlandCoordinateTypeEnum;
import ctrip.business.enumclass.FlightInlandOrderPromotionTypeEnum;
import ctrip.business.enumclass.FlightInlandPromotionTypeEnum;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.FlightBookingCheckRequest;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.flight.FlightDeliveryTypeSearchV2Request;
import ctrip.business.flight.FlightDeliveryTypeSearchV2Response;
import ctrip.business.flight.FlightDetailSearchV2Request;
import ctrip.business.flight.FlightDetailSearchV2Response;
import ctrip.business.flight.FlightOrderCreateV2Request;
import ctrip.business.flight.model.BIUserActionInformationModel;
import ctrip.business.flight.model.FlightBasicPassengerModel;
import ctrip.business.flight.model.FlightContactInformationModel;
import ctrip.business.flight.model.FlightCreatePriceDetailInformationModel;
import ctrip.business.flight.model.FlightDeliverySettingModel;
import ctrip.business.flight.model.FlightGroupInformationModel;
import ctrip.business.flight.model.FlightInlandInforItemModel;
import ctrip.business.flight.model.FlightInlandInvoiceInformationModel;
import ctrip.business.flight.model.FlightInlandNoteInformationModel;
import ctrip.business.flight.model.FlightInlandPackageSettingModel;
import ctrip.business.flight.model.FlightInlandPolicyDetailInformationModel;
import ctrip.business.flight.model.FlightInlandPromotionSettingModel;
import ctrip.business.flight.model.FlightListGroupItemInformationModel;
import ctrip.business.flight.model.FlightOrderCreateInformationModel;
import ctrip.business.flight.model.FlightSegmentSettingModel;
import ctrip.business.flight.model.FlightSendAddressModel;
import ctrip.business.flight.model.FlightSubmitFFPInformationModel;
import ctrip.business.flightCommon.FlightCouponCheckRequest;
import ctrip.business.flightCommon.FlightCouponCheckResponse;
import ctrip.business.flightCommon.FlightPassengerOperateRequest;
import ctrip.business.flightCommon.FlightPassengerSearchRequest;
import ctrip.business.flightCommon.FlightRepeatOrderCheckRequest;
import ctrip.business.flightCommon.FlightValidCouponListSearchRequest;
import ctrip.business.flightCommon.FlightVerityNumberSearchRequest;
import ctrip.business.flightCommon.model.FlightCheckCouponInformationModel;
import ctrip.business.flightCommon.model.FlightCheckCouponUserInformationModel;
import ctrip.business.flightCommon.model.FlightCustomerIDCardOperateItemModel;
import ctrip.business.flightCommon.model.FlightFFPSearchInformationModel;
import ctrip.business.flightCommon.model.FlightPassengerOperateInformationModel;
import ctrip.business.flightCommon.model.FlightPassengerSettingModel;
import ctrip.business.flightCommon.model.FlightPublicRepeatCheckInformationModel;
import ctrip.business.flightCommon.model.FlightRepeatCheckPassengerInformationModel;
import ctrip.business.handle.PriceType;
import ctrip.business.intFlight.IntFlightDelliveryAddressCheckRequest;
import ctrip.business.other.CustomerInvoiceSearchRequest;
import ctrip.business.system.CustomerCouponSearchRequest;
import ctrip.business.system.model.CustomerAddressItemModel;
import ctrip.business.util.ActivityBusinessUtil;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.AirlinePassengerCardViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.enumclass.ChangedPriceTypeEnum;
import ctrip.enumclass.EFlightDispatchActivityType;
import ctrip.enumclass.FlightPackageTypeEnum;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.model.DispatchImportContentModel;
import ctrip.sender.Sender;
import ctrip.sender.SenderCondition;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.common.model.FlightAdditionalCouponViewModel;
import ctrip.sender.flight.common.model.FlightFilterSimpleDataModel;
import ctrip.sender.flight.common.model.FlightFilterWidgetDataModel;
import ctrip.sender.flight.common.model.FlightInlandPromotionViewModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.common.model.FlightPriceViewModel;
import ctrip.sender.flight.inland.bean.FlightDetailBaseCacheBean;
import ctrip.sender.flight.inland.bean.FlightDetailGoCacheBean;
import ctrip.sender.flight.inland.bean.FlightDetailReturnCacheBean;
import ctrip.sender.flight.inland.bean.FlightOrderVerifyCacheBean;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightListItemViewModel;
import ctrip.sender.flight.inland.model.FlightListSegmentViewModel;
import ctrip.sender.flight.inland.model.FlightOrderViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyPriceInfoViewModel;
import ctrip.sender.flight.inland.model.FlightRemarkViewModel;
import ctrip.sender.flight.inland.model.FlightSalePolicyViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.sender.CtripPaymentSender;
import ctrip.viewcache.util.DispatchActivityModel;
import ctrip.viewcache.util.DispatchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Singleton sender that the flight detail, order-fill and order-check screens call. It reads from
 * and writes into the cache beans passed to it and keeps no per-request state of its own apart
 * from the shared instance.
 */
public class FlightDetailBaseSender extends Sender {
    /**
     * Created lazily by getInstance. Every caller shares this one object, so setUseCache from
     * getInstance(boolean) also changes the instance other callers get.
     */
    private static FlightDetailBaseSender instance = null;

    /**
     * Protected so callers go through getInstance while subclasses can still extend the sender.
     */
    protected FlightDetailBaseSender() {
    }

    /**
     * Fallback used only by setDefaultPolicyInfoList when no policy qualified for default display.
     * It appends policies whose isDefaultShow is false, in list order, until the result holds
     * five. For example, a total list of eight non-default policies yields the first five; a list
     * of three yields all three.
     */
    private void addDefaultListUntilCount5(ArrayList<FlightPolicyInfoViewModel> resultList, List<FlightPolicyInfoViewModel> totalPolicyInfoList) {
        // The loop stops at whichever comes first: the end of the total list or a result size of
        // five. Because of the size check, a result that already holds five or more is left as it
        // is.
        for (int i = 0; i < totalPolicyInfoList.size() && resultList.size() < 5; i++) {
            FlightPolicyInfoViewModel model = totalPolicyInfoList.get(i);
            if (!model.isDefaultShow) {
                // Adding at index resultList.size() puts the model at the end, so the source order
                // is kept.
                resultList.add(resultList.size(), model);
            }
        }
    }

    /**
     * The order's contact mobile is the only contact field copied. Other fields keep the defaults
     * of FlightContactInformationModel.
     */
    private FlightContactInformationModel createContactInfoModel(FlightOrderViewModel orderInfoModel) {
        FlightContactInformationModel contactInfoModel = new FlightContactInformationModel();
        contactInfoModel.contactPhone = orderInfoModel.contactMobile;
        return contactInfoModel;
    }

    /**
     * Asks for the first page of the customer's coupons with flag 0. sendGetCustomerCouponSearch
     * sends it only if the condition check passed.
     */
    private CustomerCouponSearchRequest createCustomerCouponSearchRequest() {
        CustomerCouponSearchRequest customerCouponSearchRequest = new CustomerCouponSearchRequest();
        customerCouponSearchRequest.pageIndex = 1;
        customerCouponSearchRequest.flag = 0;
        return customerCouponSearchRequest;
    }

    /**
     * Builds the delivery section of the order request from the order's dispatchModel. The local
     * dispatch type is first mapped to the server delivery type, and then EMS, PJS and AIR each
     * fill their own fields. Any other type returns a model that carries only deliveryType. For
     * EMS, the selected dispatch activity decides the fee and the extendInfoModel payType and
     * payAmount, and the free-shipping flag can then zero them again.
     */
    private FlightDeliverySettingModel createDeliveryInfoModel(FlightOrderViewModel orderModel) {
        FlightDeliverySettingModel deliveryInfoModel = new FlightDeliverySettingModel();
        // Everything below depends on this mapped value. If DispatchUtil returns a type that none
        // of the three checks match, no address or fee is filled.
        deliveryInfoModel.deliveryType = DispatchUtil.transBasicDeliveryTypeFromLocalDeliveryType(orderModel.dispatchModel.selectDispatchType);
        if (BasicDeliveryTypeEnum.EMS.equals(deliveryInfoModel.deliveryType)) {
            boolean isSetSendForFree = orderModel.dispatchModel.isSendForFree;
            DispatchActivityModel selectedActivityModel = orderModel.dispatchModel.selectDispatchActivity;
            // GIFTCARD_ACTIVITY keeps the selected EMS fee and records the activity type and value
            // as payType and payAmount. The fee object is the dispatch model's own selectEMSFee
            // reference, not a copy.
            if (selectedActivityModel.activityType == EFlightDispatchActivityType.GIFTCARD_ACTIVITY) {
                deliveryInfoModel.sendFee = orderModel.dispatchModel.selectEMSFee;
                deliveryInfoModel.extendInfoModel.payType = selectedActivityModel.activityType.getValue();
                deliveryInfoModel.extendInfoModel.payAmount = selectedActivityModel.activityValue;
            } else if (selectedActivityModel.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY) {
                deliveryInfoModel.sendFee.priceValue = 0;
                deliveryInfoModel.extendInfoModel.payType = selectedActivityModel.activityType.getValue();
                deliveryInfoModel.extendInfoModel.payAmount = selectedActivityModel.activityValue;
            } else if (selectedActivityModel.activityType == EFlightDispatchActivityType.DIAMOND_ACTIVITY) {
                deliveryInfoModel.sendFee.priceValue = 0;
                deliveryInfoModel.extendInfoModel.payType = selectedActivityModel.activityType.getValue();
                deliveryInfoModel.extendInfoModel.payAmount = 0;
            } else {
                deliveryInfoModel.sendFee = orderModel.dispatchModel.selectEMSFee;
                deliveryInfoModel.extendInfoModel.payType = 0;
                deliveryInfoModel.extendInfoModel.payAmount = 0;
            }
            // Free shipping is applied after the activity branch, so it overrides any fee or
            // payAmount set above. For example, a GIFTCARD activity worth 10 with isSendForFree
            // true ends with fee 0 and payAmount 0. In that branch sendFee points at selectEMSFee,
            // so zeroing priceValue here writes into that shared PriceType.
            if (isSetSendForFree) {
                deliveryInfoModel.sendFee.priceValue = 0;
                deliveryInfoModel.extendInfoModel.payAmount = 0;
                // Only a session vipGrade of exactly 30 rewrites payType to DIAMOND_ACTIVITY on
                // free shipping. Other grades keep whatever payType the activity branch chose.
                if (SessionCache.getInstance().getUserInfoViewModel().vipGrade == 30) {
                    deliveryInfoModel.extendInfoModel.payType = EFlightDispatchActivityType.DIAMOND_ACTIVITY.getValue();
                }
            }
            // EMS ships to the EMS address chosen in the dispatch model.
            setSendAddressModel(deliveryInfoModel.sendAddressModel, orderModel.dispatchModel.emsAddressModel);
        }
        // PJS uses the separate postAddressModel, copied with the same field mapping as EMS.
        if (BasicDeliveryTypeEnum.PJS.equals(deliveryInfoModel.deliveryType)) {
            setSendAddressModel(deliveryInfoModel.sendAddressModel, orderModel.dispatchModel.postAddressModel);
        }
        // AIR means pickup at an airport site. The site ID becomes a string, and the pickup date
        // and time are joined into sendDate.
        if (BasicDeliveryTypeEnum.AIR.equals(deliveryInfoModel.deliveryType)) {
            // Appending "" turns the numeric addressId into the String that siteID expects.
            deliveryInfoModel.deliveryAddressModel.siteID = orderModel.dispatchModel.airGetAddress.addressId + "";
            deliveryInfoModel.deliveryAddressModel.saleSiteID = orderModel.dispatchModel.airGetAddress.sendSite;
            deliveryInfoModel.deliveryAddressModel.address = orderModel.dispatchModel.airGetAddress.addressName;
            // sendDate is the plain concatenation of dateAirGet, timeAirGet and the literal "00",
            // with no parsing or validation.
            deliveryInfoModel.sendDate = orderModel.dispatchModel.dateAirGet + orderModel.dispatchModel.timeAirGet + "00";
        }
        return deliveryInfoModel;
    }

    /**
     * The delivery-type query needs only the selected policy's product and policy IDs and the trip
     * type. The cacheBean parameter is not read.
     */
    private FlightDeliveryTypeSearchV2Request createFlightDeliveryTypeSearchV2Request(FlightDetailBaseCacheBean cacheBean, TripTypeEnum tripType, FlightPolicyInfoViewModel selectedPolicyModel) {
        FlightDeliveryTypeSearchV2Request flightDeliveryTypeSearchV2Request = new FlightDeliveryTypeSearchV2Request();
        flightDeliveryTypeSearchV2Request.productID = selectedPolicyModel.productID;
        flightDeliveryTypeSearchV2Request.policyID = selectedPolicyModel.policyId;
        // TripTypeEnum and FlightTripTypeEnum are matched by their integer values through
        // EnumUtil, so the two enums must keep the same values.
        flightDeliveryTypeSearchV2Request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(tripType.getValue(), FlightTripTypeEnum.class);
        return flightDeliveryTypeSearchV2Request;
    }

    /**
     * Builds the detail re-query sent before order fill. It carries the product and policy IDs,
     * plus a flag bitmask built from the mode and from whether an INSURANCE30 package is selected.
     * Bits 1 and 2 go with segment 1 and segment 2, bit 4 is set for combined round trips and bit
     * 16 for itinerary mode. Bits are combined with |=, so the branches below add to one another.
     */
    private FlightDetailSearchV2Request createFlightDetailSearchV2Request(FlightDetailBaseCacheBean cacheBean, TripTypeEnum tripType, FlightPolicyInfoViewModel orignalPolicyModel) {
        FlightDetailSearchV2Request flightDetailRequest = new FlightDetailSearchV2Request();
        flightDetailRequest.productID = orignalPolicyModel.productID;
        flightDetailRequest.policyID = orignalPolicyModel.policyId;
        // The itinerary branch only affects Go cache beans. A Return bean in itinerary mode gets
        // bit 16 but no insurance bits from this block.
        if (cacheBean.isItineraryMode) {
            // Example: itinerary mode with mutiplePackageSegmentNo 0 and a selected INSURANCE30
            // package gives 16 | 1 | 2 = 19; with segment number 1 it gives 17.
            flightDetailRequest.flag |= 16;
            if (cacheBean instanceof FlightDetailGoCacheBean) {
                FlightPolicyInfoViewModel selectedPolicyModel = ((FlightDetailGoCacheBean) cacheBean).flightDetailGoViewModel.selectedPolicyModel;
                int mutiplePackageSegmentNo = ((FlightDetailGoCacheBean) cacheBean).mutiplePackageSegmentNo;
                Iterator iterator;
                FlightPackageViewModel packageModel;
                // Segment number 1 or 2 marks only that leg; 0 marks both legs. Any other value
                // adds no insurance bit. Each loop stops at the first selected INSURANCE30
                // package, since further matches would set the same bit.
                if (mutiplePackageSegmentNo == 1) {
                    iterator = selectedPolicyModel.flightCartridgeModel.iterator();
                    while (iterator.hasNext()) {
                        packageModel = (FlightPackageViewModel) iterator.next();
                        if (packageModel.isSelectBuy && packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30) {
                            flightDetailRequest.flag |= 1;
                            break;
                        }
                    }
                } else if (mutiplePackageSegmentNo == 2) {
                    iterator = selectedPolicyModel.flightCartridgeModel.iterator();
                    while (iterator.hasNext()) {
                        packageModel = (FlightPackageViewModel) iterator.next();
                        if (packageModel.isSelectBuy && packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30) {
                            flightDetailRequest.flag |= 2;
                            break;
                        }
                    }
                } else if (mutiplePackageSegmentNo == 0) {
                    iterator = selectedPolicyModel.flightCartridgeModel.iterator();
                    while (iterator.hasNext()) {
                        packageModel = (FlightPackageViewModel) iterator.next();
                        if (packageModel.isSelectBuy && packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30) {
                            flightDetailRequest.flag |= 1;
                            flightDetailRequest.flag |= 2;
                            break;
                        }
                    }
                }
            }
        }
        // Round-trip requests from a Return bean take one of two routes. A combined round trip
        // reads the packages from the temporary combined policy. A separate round trip checks the
        // go and return policies on their own.
        if (tripType == TripTypeEnum.RT && (cacheBean instanceof FlightDetailReturnCacheBean)) {
            FlightPolicyInfoViewModel selectedGoPolicyModel = ((FlightDetailReturnCacheBean) cacheBean).flightDetailGoViewModel.selectedPolicyModel;
            FlightPolicyInfoViewModel returnPolicyInfoModel = ((FlightDetailReturnCacheBean) cacheBean).flightDetailReturnViewModel.selectedPolicyModel;
            FlightPolicyInfoViewModel combineTempPolicyInfoModel = ((FlightDetailReturnCacheBean) cacheBean).flightCombineTempViewModel;
            // Example: a combined round trip with segment number 2 and a selected INSURANCE30
            // package gives 4 | 2 = 6.
            if (cacheBean.isCombineRound) {
                flightDetailRequest.flag |= 4;
                int mutiplePackageSegmentNo2 = ((FlightDetailReturnCacheBean) cacheBean).mutiplePackageSegmentNo;
                Iterator iterator;
                FlightPackageViewModel packageModel;
                if (mutiplePackageSegmentNo2 == 1) {
                    iterator = combineTempPolicyInfoModel.flightCartridgeModel.iterator();
                    while (iterator.hasNext()) {
                        packageModel = (FlightPackageViewModel) iterator.next();
                        if (packageModel.isSelectBuy && packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30) {
                            flightDetailRequest.flag |= 1;
                            break;
                        }
                    }
                } else if (mutiplePackageSegmentNo2 == 2) {
                    iterator = combineTempPolicyInfoModel.flightCartridgeModel.iterator();
                    while (iterator.hasNext()) {
                        packageModel = (FlightPackageViewModel) iterator.next();
                        if (packageModel.isSelectBuy && packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30) {
                            flightDetailRequest.flag |= 2;
                            break;
                        }
                    }
                } else if (mutiplePackageSegmentNo2 == 0) {
                    iterator = combineTempPolicyInfoModel.flightCartridgeModel.iterator();
                    while (iterator.hasNext()) {
                        packageModel = (FlightPackageViewModel) iterator.next();
                        if (packageModel.isSelectBuy && packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30) {
                            flightDetailRequest.flag |= 1;
                            flightDetailRequest.flag |= 2;
                            break;
                        }
                    }
                }
            } else {
                Iterator iterator;
                FlightPackageViewModel packageModel;
                if (selectedGoPolicyModel.tagInfoModel.isMultiplePackage) {
                    iterator = selectedGoPolicyModel.flightCartridgeModel.iterator();
                    while (iterator.hasNext()) {
                        packageModel = (FlightPackageViewModel) iterator.next();
                        if (packageModel.isSelectBuy && packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30) {
                            flightDetailRequest.flag |= 1;
                            break;
                        }
                    }
                }
                if (returnPolicyInfoModel.tagInfoModel.isMultiplePackage) {
                    iterator = returnPolicyInfoModel.flightCartridgeModel.iterator();
                    while (iterator.hasNext()) {
                        packageModel = (FlightPackageViewModel) iterator.next();
                        if (packageModel.isSelectBuy && packageModel.packageType == FlightPackageTypeEnum.FLIGHT_PACKAGE_INSURANCE30) {
                            flightDetailRequest.flag |= 2;
                            break;
                        }
                    }
                }
            }
        }
        // tripType is set last and does not depend on the flags above.
        flightDetailRequest.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(tripType.getValue(), FlightTripTypeEnum.class);
        return flightDetailRequest;
    }

    /**
     * Builds the full order-creation request from the cache bean. The calls run in a fixed order.
     * createInvoiceList and createPassengerList write into requestModel directly instead of only
     * returning a value, and createPromotionList also sets isShowFirstOrderShare on the cache bean
     * when it finds a coupon promotion.
     */
    private FlightOrderCreateV2Request createFlightOrderCreateV2Request(FlightDetailBaseCacheBean cacheBean, PriceType priceType) {
        FlightOrderCreateV2Request requestModel = new FlightOrderCreateV2Request();
        requestModel.operateEType = FlightBasicOperateTypeEnum.Create;
        requestModel.orderInfoModel = createOrerInforModel(cacheBean, priceType);
        requestModel.segmentList = createSegmentList(cacheBean);
        requestModel.priceList = createPriceList(cacheBean);
        requestModel.promotionList = createPromotionList(cacheBean);
        // policy1 is the go leg and policy2 the return leg. policy2 stays null for a Go bean, and
        // both stay null for any other bean type, so createPackageList then adds only order-level
        // packages.
        FlightPolicyInfoViewModel policy1 = null;
        FlightPolicyInfoViewModel policy2 = null;
        if (cacheBean instanceof FlightDetailGoCacheBean) {
            policy1 = ((FlightDetailGoCacheBean) cacheBean).flightDetailGoViewModel.selectedPolicyModel;
        } else if (cacheBean instanceof FlightDetailReturnCacheBean) {
            policy1 = ((FlightDetailReturnCacheBean) cacheBean).flightDetailGoViewModel.selectedPolicyModel;
            policy2 = ((FlightDetailReturnCacheBean) cacheBean).flightDetailReturnViewModel.selectedPolicyModel;
        }
        // Passing isItineraryMode lets the go leg's packages carry the policy's own segment number
        // instead of 1.
        requestModel.packageList = createPackageList(cacheBean.flightOrderViewModel, policy1, policy2, cacheBean.isItineraryMode);
        // createInvoiceList receives the request so it can set isNeedInvoice at the same time.
        requestModel.invoiceList = createInvoiceList(requestModel, cacheBean.flightOrderViewModel);
        requestModel.contactInfoModel = createContactInfoModel(cacheBean.flightOrderViewModel);
        requestModel.deliveryInfoModel = createDeliveryInfoModel(cacheBean.flightOrderViewModel);
        // Fills passengerList and passengerSettingList on the request instead of returning them.
        createPassengerList(requestModel, cacheBean);
        requestModel.miscInfoModel = createMiscInfoModel(cacheBean);
        // Customer description and check code are copied from the cache bean unchanged.
        requestModel.customerInfo = cacheBean.customerInfoDesc;
        requestModel.checkCode = cacheBean.checkCode;
        return requestModel;
    }

    /**
     * Only the city name is sent for the delivery-address check. The cache bean parameter is not
     * read.
     */
    private IntFlightDelliveryAddressCheckRequest createIntFlightDelliveryAddressCheckRequest(FlightDetailBaseCacheBean detailInfoCacheBean, String cityName) {
        IntFlightDelliveryAddressCheckRequest flightCheckRequest = new IntFlightDelliveryAddressCheckRequest();
        flightCheckRequest.cityName = cityName;
        return flightCheckRequest;
    }

    /**
     * Returns an empty list when the dispatch model does not support invoices, and then leaves
     * isNeedInvoice untouched. Otherwise it returns exactly one invoice with the selected type and
     * title, and marks the request as needing an invoice.
     */
    private ArrayList<FlightInlandInvoiceInformationModel> createInvoiceList(FlightOrderCreateV2Request requestModel, FlightOrderViewModel orderInfoModel) {
        ArrayList<FlightInlandInvoiceInformationModel> invoiceModelList = new ArrayList();
        if (orderInfoModel.dispatchModel.invoiceInfoViewModel.isSupportInvoice) {
            requestModel.isNeedInvoice = true;
            FlightInlandInvoiceInformationModel invoiceModel = new FlightInlandInvoiceInformationModel();
            invoiceModel.invoiceType = orderInfoModel.dispatchModel.invoiceInfoViewModel.selectedInvoiceType;
            invoiceModel.title = orderInfoModel.dispatchModel.invoiceInfoViewModel.invoiceTitle;
            // The invoice body is sent as an empty string, not left unset.
            invoiceModel.body = "";
            invoiceModelList.add(invoiceModel);
        }
        return invoiceModelList;
    }

    /**
     * Sends the submit position with the GD coordinate type. Latitude and longitude are turned
     * into strings by appending "".
     */
    private BIUserActionInformationModel createMiscInfoModel(FlightDetailBaseCacheBean cacheBean) {
        BIUserActionInformationModel miscInfoModel = new BIUserActionInformationModel();
        miscInfoModel.positionInfoModel.coordinateEType = FlightInlandCoordinateTypeEnum.GD;
        miscInfoModel.positionInfoModel.latitude = cacheBean.flightSubmitPositionModel.latitude + "";
        miscInfoModel.positionInfoModel.longitude = cacheBean.flightSubmitPositionModel.longitude + "";
        return miscInfoModel;
    }

    /**
     * Fills the order header: the trip type mapped case by case, a zero order ID, the anonymous
     * flag, the check number and the order price. Any trip type besides OW, RT and MT leaves
     * orderCreateModel.tripType at its default.
     */
    private FlightOrderCreateInformationModel createOrerInforModel(FlightDetailBaseCacheBean cacheBean, PriceType priceType) {
        FlightOrderCreateInformationModel orderCreateModel = new FlightOrderCreateInformationModel();
        switch (cacheBean.tripType) {
            case OW:
                orderCreateModel.tripType = FlightTripTypeEnum.OW;
                break;
            case RT:
                orderCreateModel.tripType = FlightTripTypeEnum.RT;
                break;
            case MT:
                orderCreateModel.tripType = FlightTripTypeEnum.MT;
                break;
        }
        // Zero is sent as the order ID because a create request has no existing order.
        orderCreateModel.orderID = 0;
        // Only the NonMemberLogin status counts as anonymous. Members and any other status send
        // false.
        orderCreateModel.isAnonymous = ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.NonMemberLogin;
        orderCreateModel.checkNo = cacheBean.flightOrderViewModel.checkNo;
        // The price passed by the caller of sendCreateOrder becomes the order price. It is not
        // recalculated here.
        orderCreateModel.price = priceType;
        return orderCreateModel;
    }

    /**
     * Collects every package marked isSelectBuy from three sources, in this order: order-level
     * packages, packages on the go policy, and packages on the return policy. Order-level packages
     * carry no segment number. Go packages default to segment 1, or the go policy's
     * mutiplePackageSegmentNo in itinerary mode, and return packages use segment 2. Each count is
     * the package's minCount.
     */
    private ArrayList<FlightInlandPackageSettingModel> createPackageList(FlightOrderViewModel orderModel, FlightPolicyInfoViewModel selectPolicyGo, FlightPolicyInfoViewModel selectPolidyReturn, boolean isItineraryMode) {
        ArrayList<FlightInlandPackageSettingModel> packageList = new ArrayList();
        Iterator iterator;
        FlightPackageViewModel packageModel;
        FlightInlandPackageSettingModel viewModel;
        // Order-level packages are read without a null check, so flightPackageList must be
        // non-null.
        for (FlightPackageViewModel packageViewModel : orderModel.flightPackageList) {
            if (packageViewModel.isSelectBuy) {
                viewModel = new FlightInlandPackageSettingModel();
                // The local package type is mapped to the server enum through its integer value,
                // so both enums must share values.
                viewModel.packageType = (BasicInlandPackageTypeEnum) EnumUtil.getEnumByValue(packageViewModel.packageType.getValue(), BasicInlandPackageTypeEnum.class);
                viewModel.packageSubType = packageViewModel.packageSubType;
                viewModel.packageID = packageViewModel.packageID;
                viewModel.packageName = packageViewModel.packageName;
                viewModel.price = packageViewModel.price;
                viewModel.count = packageViewModel.minCount;
                packageList.add(viewModel);
            }
        }
        // Go-leg packages are added only when the policy exists, has a non-empty cartridge list
        // and is tagged isMultiplePackage. Any failed condition skips the whole block.
        if (!(selectPolicyGo == null || selectPolicyGo.flightCartridgeModel == null || selectPolicyGo.flightCartridgeModel.size() <= 0 || !selectPolicyGo.tagInfoModel.isMultiplePackage)) {
            iterator = selectPolicyGo.flightCartridgeModel.iterator();
            while (iterator.hasNext()) {
                packageModel = (FlightPackageViewModel) iterator.next();
                if (packageModel.isSelectBuy) {
                    viewModel = new FlightInlandPackageSettingModel();
                    viewModel.packageType = (BasicInlandPackageTypeEnum) EnumUtil.getEnumByValue(packageModel.packageType.getValue(), BasicInlandPackageTypeEnum.class);
                    viewModel.packageSubType = packageModel.packageSubType;
                    viewModel.packageID = packageModel.packageID;
                    viewModel.packageName = packageModel.packageName;
                    viewModel.price = packageModel.price;
                    viewModel.segmentNo = 1;
                    // In itinerary mode the policy's own segment number replaces 1. That number
                    // can be 0, which createFlightDetailSearchV2Request treats as both legs.
                    if (isItineraryMode) {
                        viewModel.segmentNo = selectPolicyGo.mutiplePackageSegmentNo;
                    }
                    viewModel.count = packageModel.minCount;
                    packageList.add(viewModel);
                }
            }
        }
        // The return leg uses the same four conditions as the go leg, applied to the return
        // policy.
        if (!(selectPolidyReturn == null || selectPolidyReturn.flightCartridgeModel == null || selectPolidyReturn.flightCartridgeModel.size() <= 0 || !selectPolidyReturn.tagInfoModel.isMultiplePackage)) {
            iterator = selectPolidyReturn.flightCartridgeModel.iterator();
            while (iterator.hasNext()) {
                packageModel = (FlightPackageViewModel) iterator.next();
                if (packageModel.isSelectBuy) {
                    viewModel = new FlightInlandPackageSettingModel();
                    viewModel.packageType = (BasicInlandPackageTypeEnum) EnumUtil.getEnumByValue(packageModel.packageType.getValue(), BasicInlandPackageTypeEnum.class);
                    viewModel.packageSubType = packageModel.packageSubType;
                    viewModel.packageID = packageModel.packageID;
                    viewModel.packageName = packageModel.packageName;
                    viewModel.price = packageModel.price;
                    // Return-leg packages always use segment 2; itinerary mode does not change
                    // this.
                    viewModel.segmentNo = 2;
                    viewModel.count = packageModel.minCount;
                    packageList.add(viewModel);
                }
            }
        }
        return packageList;
    }

    /**
     * Copies each selected passenger into two parallel lists: basic passenger models and
     * per-passenger settings. Matching entries share a passengerID. Members send their saved
     * inforID, while guests get a 0-based position, so a guest's three passengers get IDs 0, 1 and
     * 2.
     */
    private void createPassengerList(FlightOrderCreateV2Request requestModel, FlightDetailBaseCacheBean cacheBean) {
        ArrayList<FlightBasicPassengerModel> passengerList = new ArrayList();
        ArrayList<FlightPassengerSettingModel> passengerSettingList = new ArrayList();
        int index = 0;
        Iterator iterator = cacheBean.flightOrderViewModel.passengerList.iterator();
        while (iterator.hasNext()) {
            PersonModel person = (PersonModel) iterator.next();
            FlightBasicPassengerModel passengerModel = new FlightBasicPassengerModel();
            // The display name is uppercased before sending, so a name like "li lei" is sent as
            // "LI LEI".
            passengerModel.passengerName = person.getInlandDispalyName().toUpperCase();
            passengerModel.birthday = person.birthday;
            // The integer ID card type is turned into the enum by a linear search. Unknown values
            // become BasicCardTypeEnum.NULL.
            passengerModel.cardEType = getCardTypeEnumWithInteger(person.idCardChildModel.iDCardType);
            passengerModel.cardNumber = person.idCardChildModel.iDCardNo;
            passengerModel.genderEType = getGenderTypeEnum(person.gender);
            Iterator cardIterator = person.didSelectedAirlineCardList.iterator();
            while (cardIterator.hasNext()) {
                AirlinePassengerCardViewModel cardChildModel = (AirlinePassengerCardViewModel) cardIterator.next();
                // Airline membership cards with an empty number are skipped. A null cardNumber
                // would fail at length().
                if (cardChildModel.cardNumber.length() > 0) {
                    FlightSubmitFFPInformationModel innerModel = new FlightSubmitFFPInformationModel();
                    innerModel.airlineCode = cardChildModel.ticketAirlineCode;
                    innerModel.fFPNo = cardChildModel.cardNumber;
                    passengerModel.fFPNoInfoList.add(innerModel);
                }
            }
            passengerList.add(passengerModel);
            FlightPassengerSettingModel passengerSettingModel = new FlightPassengerSettingModel();
            // Each passenger setting uses segment 0, without splitting by leg.
            passengerSettingModel.segmentNo = 0;
            // Login status is read once per passenger, so all passengers of one request follow the
            // same ID rule unless the status changes during the loop.
            if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
                passengerModel.passengerID = person.inforID;
                passengerSettingModel.passengerID = person.inforID;
            } else {
                passengerModel.passengerID = index;
                passengerSettingModel.passengerID = index;
            }
            // The local ticket type is shifted by one before the enum lookup. For example,
            // flightTicketType 2 is looked up as value 3.
            passengerSettingModel.ticketType = (BasicPassengerTypeEnum) EnumUtil.getEnumByValue(person.flightTicketType + 1, BasicPassengerTypeEnum.class);
            passengerSettingList.add(passengerSettingModel);
            index++;
        }
        requestModel.passengerList = passengerList;
        requestModel.passengerSettingList = passengerSettingList;
    }

    /**
     * Builds the per-leg price rows. A Go bean gives segment-1 rows only, and a Return bean gives
     * segment-1 rows for the go policy followed by segment-2 rows. Any other bean type yields an
     * empty list.
     */
    private ArrayList<FlightCreatePriceDetailInformationModel> createPriceList(FlightDetailBaseCacheBean cacheBean) {
        ArrayList<FlightCreatePriceDetailInformationModel> priceList = new ArrayList();
        // supportPolicyPriceType is called on the sale policy before the helpers read its
        // isApplyAdult, isApplyBaby and isApplyChild flags.
        cacheBean.flightOrderViewModel.salePolicyModel.supportPolicyPriceType();
        if (cacheBean instanceof FlightDetailGoCacheBean) {
            setFlightCreatePriceDetailInformationModelList(priceList, ((FlightDetailGoCacheBean) cacheBean).flightDetailGoViewModel.selectedPolicyModel.flightPolicyPriceModel, cacheBean.flightOrderViewModel.salePolicyModel, 1);
        } else if (cacheBean instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean cacheReturnBean = (FlightDetailReturnCacheBean) cacheBean;
            setFlightCreatePriceDetailInformationModelList(priceList, cacheReturnBean.flightDetailGoViewModel.selectedPolicyModel.flightPolicyPriceModel, cacheBean.flightOrderViewModel.salePolicyModel, 1);
            setFlightCreatePriceDetailInformationModelList(priceList, cacheReturnBean.flightDetailReturnViewModel.selectedPolicyModel.flightPolicyPriceModel, cacheBean.flightOrderViewModel.salePolicyModel, 2);
        }
        return priceList;
    }

    /**
     * Collects the order's discounts in a fixed order: a rebate from the used coupon balance, the
     * selected additional coupon, every Coupon promotion on the go policy, and, for Go beans only,
     * an InWaiting marker.
     */
    private ArrayList<FlightInlandPromotionSettingModel> createPromotionList(FlightDetailBaseCacheBean cacheBean) {
        ArrayList<FlightInlandPromotionSettingModel> promotionList = new ArrayList();
        FlightInlandPromotionSettingModel promotionSettingModel;
        Iterator iterator;
        FlightInlandPromotionViewModel promotionViewModel;
        // The rebate is added only when the coupon is both used and usable, and its amount is the
        // used balance.
        if (cacheBean.flightOrderViewModel.flightCouponInfoModel.isUsedCoupon && cacheBean.flightOrderViewModel.flightCouponInfoModel.isCanUseCoupon) {
            promotionSettingModel = new FlightInlandPromotionSettingModel();
            promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.Rebate;
            promotionSettingModel.amount = cacheBean.flightOrderViewModel.flightCouponInfoModel.usedCouponBalance;
            promotionList.add(promotionSettingModel);
        }
        // An additional coupon counts only when the bean supports it, one is selected and its
        // extension string is non-empty. The extension is passed on to the server as
        // extendInformation.
        if (cacheBean.supportAdditionalCoupon && cacheBean.flightOrderViewModel.selectedAdditionalCoupon != null && !StringUtil.isEmpty(cacheBean.flightOrderViewModel.selectedAdditionalCoupon.extension)) {
            int count = 0;
            // With deductionType 1 the coupon is charged once per eligible passenger, using flag
            // bits 1, 2 and 4 for babies, children and adults. Any other deductionType counts it
            // once. Example: two adults and one child with flag 6 give count 1 + 2 = 3.
            if (cacheBean.flightOrderViewModel.selectedAdditionalCoupon.deductionType == 1) {
                int nBaby = 0;
                int nChild = 0;
                int nAdult = 0;
                Iterator passengerIterator = cacheBean.flightOrderViewModel.passengerList.iterator();
                while (passengerIterator.hasNext()) {
                    PersonModel person = (PersonModel) passengerIterator.next();
                    // Local ticket types 0, 1 and 2 are counted as baby, child and adult. Other
                    // values are not counted.
                    if (person.flightTicketType == 0) {
                        nBaby++;
                    } else if (person.flightTicketType == 1) {
                        nChild++;
                    } else if (person.flightTicketType == 2) {
                        nAdult++;
                    }
                }
                if (nBaby > 0 && (cacheBean.flightOrderViewModel.selectedAdditionalCoupon.flag & 1) > 0) {
                    // Baby is checked first, so this assignment starts the sum at nBaby.
                    count = 0 + nBaby;
                }
                if (nChild > 0 && (cacheBean.flightOrderViewModel.selectedAdditionalCoupon.flag & 2) > 0) {
                    count += nChild;
                }
                if (nAdult > 0 && (cacheBean.flightOrderViewModel.selectedAdditionalCoupon.flag & 4) > 0) {
                    count += nAdult;
                }
            } else {
                count = 1;
            }
            // A zero count adds no coupon promotion. This happens when no passenger type allowed
            // by the flag is present.
            if (count > 0) {
                promotionSettingModel = new FlightInlandPromotionSettingModel();
                promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.AdditionalCoupon;
                promotionSettingModel.price = cacheBean.flightOrderViewModel.selectedAdditionalCoupon.priceTypeAmount;
                promotionSettingModel.count = count;
                // The total is the unit price times the count. For example, a coupon priced 30
                // with count 3 sends an amount of 90.
                promotionSettingModel.amount = new PriceType(promotionSettingModel.price.priceValue * promotionSettingModel.count);
                promotionSettingModel.extendInformation = cacheBean.flightOrderViewModel.selectedAdditionalCoupon.extension;
                promotionList.add(promotionSettingModel);
            }
        }
        // Only the go policy's promotion list is read for Coupon promotions. This holds for Return
        // beans too, which check only their go-leg policy.
        if (cacheBean instanceof FlightDetailGoCacheBean) {
            FlightDetailGoCacheBean cacheGoBean = (FlightDetailGoCacheBean) cacheBean;
            if (!(cacheGoBean == null || cacheGoBean.flightDetailGoViewModel == null || cacheGoBean.flightDetailGoViewModel.selectedPolicyModel == null || cacheGoBean.flightDetailGoViewModel.selectedPolicyModel.flightPromotionList == null)) {
                iterator = cacheGoBean.flightDetailGoViewModel.selectedPolicyModel.flightPromotionList.iterator();
                while (iterator.hasNext()) {
                    promotionViewModel = (FlightInlandPromotionViewModel) iterator.next();
                    if (promotionViewModel.promotionType != null && promotionViewModel.promotionType == FlightInlandPromotionTypeEnum.Coupon) {
                        promotionSettingModel = new FlightInlandPromotionSettingModel();
                        promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.Coupon;
                        promotionSettingModel.price = promotionViewModel.promotionPrice;
                        promotionSettingModel.count = 1;
                        promotionList.add(promotionSettingModel);
                        // Finding a Coupon promotion also switches on the first-order share flag
                        // in the cache bean's result model.
                        cacheGoBean.flightOrderResultInfoModel.isShowFirstOrderShare = true;
                    }
                }
            }
            // Go beans whose selected policy is tagged isInWaiting get a bare InWaiting promotion
            // with no price or count.
            if (!(cacheGoBean == null || cacheGoBean.flightDetailGoViewModel == null || cacheGoBean.flightDetailGoViewModel.selectedPolicyModel == null || cacheGoBean.flightDetailGoViewModel.selectedPolicyModel.tagInfoModel == null || !cacheGoBean.flightDetailGoViewModel.selectedPolicyModel.tagInfoModel.isInWaiting)) {
                promotionSettingModel = new FlightInlandPromotionSettingModel();
                promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.InWaiting;
                promotionList.add(promotionSettingModel);
            }
        } else if (cacheBean instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean cacheReturnBean = (FlightDetailReturnCacheBean) cacheBean;
            if (!(cacheReturnBean == null || cacheReturnBean.flightDetailGoViewModel == null || cacheReturnBean.flightDetailGoViewModel.selectedPolicyModel == null || cacheReturnBean.flightDetailGoViewModel.selectedPolicyModel.flightPromotionList == null)) {
                iterator = cacheReturnBean.flightDetailGoViewModel.selectedPolicyModel.flightPromotionList.iterator();
                while (iterator.hasNext()) {
                    promotionViewModel = (FlightInlandPromotionViewModel) iterator.next();
                    if (promotionViewModel.promotionType != null && promotionViewModel.promotionType == FlightInlandPromotionTypeEnum.Coupon) {
                        promotionSettingModel = new FlightInlandPromotionSettingModel();
                        promotionSettingModel.promotionType = FlightInlandOrderPromotionTypeEnum.Coupon;
                        promotionSettingModel.price = promotionViewModel.promotionPrice;
                        promotionSettingModel.count = 1;
                        promotionList.add(promotionSettingModel);
                        cacheReturnBean.flightOrderResultInfoModel.isShowFirstOrderShare = true;
                    }
                }
            }
        }
        return promotionList;
    }

    /**
     * Sends a single segment 0 carrying the order's product and policy IDs, whatever the trip
     * type.
     */
    private ArrayList<FlightSegmentSettingModel> createSegmentList(FlightDetailBaseCacheBean cacheBean) {
        ArrayList<FlightSegmentSettingModel> segmentList = new ArrayList();
        FlightSegmentSettingModel settingModel = new FlightSegmentSettingModel();
        settingModel.segmentNo = 0;
        settingModel.productID = cacheBean.flightOrderViewModel.productID;
        settingModel.policyID = cacheBean.flightOrderViewModel.policyID;
        segmentList.add(settingModel);
        return segmentList;
    }

    /**
     * Each factory wraps a numbered callback class that receives this sender and the values it
     * will later update. The delivery-search factory passes only the cache bean, although it
     * accepts the trip type and policy.
     */
    private SenderCallBack createSenderCallBack4CheckDispatchFee(final FlightOrderViewModel flightOrderViewModel, final String cityName) {
        return new FlightDetailBaseSender$5(this, flightOrderViewModel, cityName);
    }

    private SenderCallBack createSenderCallBack4CreateOrder(final FlightDetailBaseCacheBean cacheBean) {
        return new FlightDetailBaseSender$7(this, cacheBean);
    }

    private SenderCallBack createSenderCallBack4GetCustomerCouponSearch(final FlightDetailBaseCacheBean cacheBean) {
        return new FlightDetailBaseSender$3(this, cacheBean);
    }

    private SenderCallBack createSenderCallBack4OrderCombineSearch(final FlightDetailBaseCacheBean cacheBean, TripTypeEnum orignaltripType, String deliveryToken) {
        return new FlightDetailBaseSender$29(this, cacheBean, orignaltripType, deliveryToken);
    }

    private SenderCallBack createSenderCallBack4OrderDeliverySearch(final FlightDetailBaseCacheBean cacheBean, TripTypeEnum orignaltripType, FlightPolicyInfoViewModel selectedPolicyModel) {
        return new FlightDetailBaseSender$30(this, cacheBean);
    }

    private SenderCallBack createSenderCallBackByFlightDetailPrivate(final FlightDetailBaseCacheBean cacheBean) {
        return new FlightDetailBaseSender$26(this, cacheBean);
    }

    /**
     * These four result-model factories all use the same condition, returnCheckValue. The cache
     * bean, city, trip type and policy parameters are not read.
     */
    private SenderResultModel createSenderResultModel4CheckDispatchFee(String sendTag, FlightDetailBaseCacheBean cacheBean, String cityName) {
        return checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, sendTag);
    }

    private SenderResultModel createSenderResultModel4CreateOrder(String sendTag, FlightDetailBaseCacheBean cacheBean) {
        return checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, sendTag);
    }

    private SenderResultModel createSenderResultModel4GetCustomerCouponSearch(String sendTag, FlightDetailBaseCacheBean cacheBean) {
        return checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, sendTag);
    }

    private SenderResultModel createSenderResultModel4OrderCombineSearch(String sendTag, FlightDetailBaseCacheBean cacheBean, TripTypeEnum orignaltripType, FlightPolicyInfoViewModel policyInfoViewModel) {
        return checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, sendTag);
    }

    /**
     * Builds display rows for the flights in a combined group whose segmentNo equals the requested
     * number. Passing 1 or 2 selects one leg; a number no flight carries gives an empty list.
     */
    public static ArrayList<FlightSegmentDetailViewModel> getFlightSegmentListFromCombinatMode(FlightGroupInformationModel groupInfoModel, int mutiplePackageSegmentNo) {
        ArrayList<FlightSegmentDetailViewModel> resultList = new ArrayList();
        Iterator iterator = groupInfoModel.flightList.iterator();
        while (iterator.hasNext()) {
            FlightListGroupItemInformationModel groupItem = (FlightListGroupItemInformationModel) iterator.next();
            if (groupItem.segmentNo == mutiplePackageSegmentNo) {
                FlightSegmentDetailViewModel viewModel = new FlightSegmentDetailViewModel();
                viewModel.flightNo = groupItem.basicInfoModel.flightNo;
                // The airline lookup result is dereferenced directly, so an unknown airline code
                // must still return a non-null model.
                viewModel.airlineName4Display = FlightDBUtils.getAirlineNameByCode(groupItem.basicInfoModel.airlineCode).airlineName;
                // Airport names are looked up by code with lookup type 4. Missing cities leave the
                // airport display fields unset.
                CityModel cityModel = FlightDBUtils.getFlightCityModelByStr(4, groupItem.departAirportInfoModel.airportCode);
                if (cityModel != null) {
                    // The substring 国际 is removed from the airport name for display.
                    viewModel.departureAirport4Display = cityModel.airportName.replace("国际", "");
                }
                CityModel arriveCityModel = FlightDBUtils.getFlightCityModelByStr(4, groupItem.arriveAirportInfoModel.airportCode);
                if (arriveCityModel != null) {
                    viewModel.arrivalAirport4Display = arriveCityModel.airportName.replace("国际", "");
                }
                viewModel.departureTerminal4Display = groupItem.departAirportInfoModel.buildingShortName;
                viewModel.arrivalTerminal4Display = groupItem.arriveAirportInfoModel.buildingShortName;
                viewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(groupItem.dateInfoModel.departDate);
                viewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(groupItem.dateInfoModel.arriveDate);
                viewModel.departureTime4Display = DateUtil.formatTime(groupItem.dateInfoModel.departDate);
                viewModel.arrivalTime4Display = DateUtil.formatTime(groupItem.dateInfoModel.arriveDate);
                viewModel.departureWeek4Display = DateUtil.getWeekName(DateUtil.toCalendar(groupItem.dateInfoModel.departDate));
                viewModel.arrivalWeek4Display = DateUtil.getWeekName(DateUtil.toCalendar(groupItem.dateInfoModel.arriveDate));
                resultList.add(viewModel);
            }
        }
        return resultList;
    }

    /**
     * Builds display rows for every segment of an itinerary list item. Unlike the other two
     * builders, it fills arriveCityCode instead of airline and airport names.
     */
    public static ArrayList<FlightSegmentDetailViewModel> getFlightSegmentListFromItineraryMode(FlightListItemViewModel flightListItemViewModel) {
        CityModel arriveCityModel;
        ArrayList<FlightSegmentDetailViewModel> resultList = new ArrayList();
        Iterator iterator = flightListItemViewModel.segments.iterator();
        while (iterator.hasNext()) {
            FlightListSegmentViewModel segmentItem = (FlightListSegmentViewModel) iterator.next();
            FlightSegmentDetailViewModel viewModel = new FlightSegmentDetailViewModel();
            viewModel.flightNo = segmentItem.flightNo;
            arriveCityModel = FlightDBUtils.getFlightCityModelByStr(4, segmentItem.arrivalAirPortCode);
            if (arriveCityModel != null) {
                viewModel.arriveCityCode = arriveCityModel.cityCode;
            }
            viewModel.departureTerminal4Display = segmentItem.departTeminal;
            viewModel.arrivalTerminal4Display = segmentItem.arrivalTeminal;
            viewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(segmentItem.departDateTime);
            viewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(segmentItem.arrivalDateTime);
            viewModel.departureTime4Display = DateUtil.formatTime(segmentItem.departDateTime);
            viewModel.arrivalTime4Display = DateUtil.formatTime(segmentItem.arrivalDateTime);
            viewModel.departureWeek4Display = DateUtil.getWeekName(DateUtil.toCalendar(segmentItem.departDateTime));
            viewModel.arrivalWeek4Display = DateUtil.getWeekName(DateUtil.toCalendar(segmentItem.arrivalDateTime));
            resultList.add(viewModel);
        }
        return resultList;
    }

    /**
     * Builds the single display row for one selected flight. The result list always holds exactly
     * one element.
     */
    public static ArrayList<FlightSegmentDetailViewModel> getFlightSegmentListWithSelectFlight(FlightInlandInforItemModel itemModel) {
        CityModel departCityModel;
        CityModel arriveCityModel;
        ArrayList<FlightSegmentDetailViewModel> resultList = new ArrayList();
        FlightSegmentDetailViewModel viewModel = new FlightSegmentDetailViewModel();
        viewModel.flightNo = itemModel.flightNo;
        viewModel.airlineName4Display = FlightDBUtils.getAirlineNameByCode(itemModel.airlineCode).airlineName;
        departCityModel = FlightDBUtils.getFlightCityModelByStr(4, itemModel.departAirportCode);
        if (departCityModel != null) {
            viewModel.departureAirport4Display = departCityModel.airportName.replace("国际", "");
        }
        arriveCityModel = FlightDBUtils.getFlightCityModelByStr(4, itemModel.arriveAirportCode);
        if (arriveCityModel != null) {
            viewModel.arrivalAirport4Display = arriveCityModel.airportName.replace("国际", "");
        }
        viewModel.departureTerminal4Display = itemModel.departAirportBuildingCode;
        viewModel.arrivalTerminal4Display = itemModel.arriveAirportBuildingCode;
        viewModel.departureDate4Display = FlightCommUtil.getMMDDFromDateString(itemModel.departTime);
        viewModel.arrivalDate4Display = FlightCommUtil.getMMDDFromDateString(itemModel.arriveTime);
        viewModel.departureTime4Display = DateUtil.formatTime(itemModel.departTime);
        viewModel.arrivalTime4Display = DateUtil.formatTime(itemModel.arriveTime);
        viewModel.departureWeek4Display = DateUtil.getWeekName(DateUtil.toCalendar(itemModel.departTime));
        viewModel.arrivalWeek4Display = DateUtil.getWeekName(DateUtil.toCalendar(itemModel.arriveTime));
        resultList.add(viewModel);
        return resultList;
    }

    /**
     * Creates the shared instance on the first call and returns the same one afterwards.
     */
    public static FlightDetailBaseSender getInstance() {
        if (instance == null) {
            instance = new FlightDetailBaseSender();
        }
        return instance;
    }

    /**
     * Sets the cache mode on the shared instance before returning it, so the setting stays for
     * later callers.
     */
    public static FlightDetailBaseSender getInstance(boolean isUseCache) {
        FlightDetailBaseSender curInstance = getInstance();
        curInstance.setUseCache(isUseCache);
        return curInstance;
    }

    /**
     * Returns the order label for adult, child or baby tickets, and a generic order label for any
     * other type.
     */
    public static String getOrderTypeName(BasicPassengerTypeEnum personTicketType) {
        String result;
        switch (personTicketType) {
            case Adult:
                result = "成人订单";
                break;
            case Child:
                result = "儿童订单";
                break;
            case Baby:
                result = "婴儿订单";
                break;
            default:
                result = "订单";
                break;
        }
        return result;
    }

    /**
     * Picks the label for a price row from trip type, segment number and passenger type. One-way
     * trips use the order label, replaced by the first-leg or second-leg label when the policy has
     * multiple packages and the segment is 1 or 2. For other trip types, segment 0 uses the order
     * label, and segments 1 and 2 use passenger-specific go or return labels.
     */
    public static String getPersonTicketTypeDesc(BasicPassengerTypeEnum personTicketType, int segmentNo, TripTypeEnum tripType, boolean isMutiplePackage) {
        String result = "";
        // Example: a one-way multi-package child row with segment 2 gets the second-leg label, not
        // the child order label.
        if (tripType == TripTypeEnum.OW) {
            result = getOrderTypeName(personTicketType);
            if (isMutiplePackage) {
                if (segmentNo == 1) {
                    result = "第一程";
                } else if (segmentNo == 2) {
                    result = "第二程";
                }
            }
        } else if (segmentNo == 0) {
            result = getOrderTypeName(personTicketType);
        } else if (segmentNo == 1) {
            switch (personTicketType) {
                case Adult:
                    result = "成人去程";
                    break;
                case Child:
                    result = "儿童去程";
                    break;
                case Baby:
                    result = "婴儿去程";
                    break;
                default:
                    result = "订单";
                    break;
            }
        } else if (segmentNo == 2) {
            switch (personTicketType) {
                case Adult:
                    result = "成人返程";
                    break;
                case Child:
                    result = "儿童返程";
                    break;
                case Baby:
                    result = "婴儿返程";
                    break;
                default:
                    result = "返程";
                    break;
            }
        }
        return result;
    }

    /**
     * Chooses the policies shown by default. Every policy marked isDefaultShow is kept, except
     * that for actual-price orders only C or F class grades are kept. If none qualify, up to five
     * non-default policies are used instead. The result replaces defaultPolicyInfoList with a new
     * list.
     */
    final void setDefaultPolicyInfoList(FlightDetailViewModel detailViewModel, boolean isActualPriceOrder) {
        ArrayList<FlightPolicyInfoViewModel> resultList = new ArrayList();
        int size = detailViewModel.totalPolicyInfoList.size();
        for (int i = 0; i < size; i++) {
            FlightPolicyInfoViewModel model = detailViewModel.totalPolicyInfoList.get(i);
            if (model.isDefaultShow) {
                // For example, with isActualPriceOrder true, a default-show Y-grade policy is left
                // out, but a default-show F-grade policy is kept.
                if (isActualPriceOrder) {
                    if (model.flightGradeModel.classGrade.equals(FlightClassGradeEnum.C) || model.flightGradeModel.classGrade.equals(FlightClassGradeEnum.F)) {
                        resultList.add(model);
                    }
                } else {
                    resultList.add(model);
                }
            }
        }
        // The fallback runs only when nothing qualified, so one qualifying policy is enough to
        // stop the non-default ones from being added.
        if (resultList.size() == 0) {
            addDefaultListUntilCount5(resultList, detailViewModel.totalPolicyInfoList);
        }
        detailViewModel.defaultPolicyInfoList = resultList;
    }

    /**
     * Copies the ticket price, fuel charge and tax for one passenger type and segment into a
     * request row.
     */
    private FlightCreatePriceDetailInformationModel setFlightCreatePriceDetailInformationModel(BasicPassengerTypeEnum ticketType, int segmentNo, FlightPriceViewModel priceViewModel) {
        FlightCreatePriceDetailInformationModel model = new FlightCreatePriceDetailInformationModel();
        model.segmentNo = segmentNo;
        model.ticketType = ticketType;
        model.price = priceViewModel.ticketPrice;
        model.fuelCharge = priceViewModel.fuelChargePrice;
        model.tax = priceViewModel.taxPrice;
        return model;
    }

    /**
     * Adds up to three rows for one segment, in the order adult, baby, child, each only when the
     * sale policy applies to that type.
     */
    private void setFlightCreatePriceDetailInformationModelList(ArrayList<FlightCreatePriceDetailInformationModel> resultList, FlightPolicyPriceInfoViewModel priceInfoModel, FlightSalePolicyViewModel salePolicyModel, int segmentNo) {
        if (salePolicyModel.isApplyAdult) {
            resultList.add(setFlightCreatePriceDetailInformationModel(BasicPassengerTypeEnum.Adult, segmentNo, priceInfoModel.adultPriceModel));
        }
        if (salePolicyModel.isApplyBaby) {
            resultList.add(setFlightCreatePriceDetailInformationModel(BasicPassengerTypeEnum.Baby, segmentNo, priceInfoModel.babyPriceModel));
        }
        if (salePolicyModel.isApplyChild) {
            resultList.add(setFlightCreatePriceDetailInformationModel(BasicPassengerTypeEnum.Child, segmentNo, priceInfoModel.childPriceModel));
        }
    }

    /**
     * Copies a saved customer address into the request's send address. Recipient maps to receiver
     * and cantonName to zoneName.
     */
    private void setSendAddressModel(FlightSendAddressModel sendAddressModel, CustomerAddressItemModel dispatchAddressModel) {
        sendAddressModel.receiver = dispatchAddressModel.recipient;
        sendAddressModel.mobilephone = dispatchAddressModel.mobilephone;
        sendAddressModel.provinceName = dispatchAddressModel.provinceName;
        sendAddressModel.cityName = dispatchAddressModel.cityName;
        sendAddressModel.zoneName = dispatchAddressModel.cantonName;
        sendAddressModel.address = dispatchAddressModel.address;
        sendAddressModel.postCode = dispatchAddressModel.postCode;
    }

    /**
     * Compares the cached adult ticket price with the price the server returned at order creation.
     * Go beans always use the go policy. Return beans use the go policy for segment 1 and the
     * return policy for segment 2; any other segment leaves adultPrice at 0.
     */
    protected ChangedPriceTypeEnum calcPrice4CreateOrder(FlightDetailBaseCacheBean detailBaseCacheBean, int createPrice, int segementNo) {
        int adultPrice = 0;
        if (detailBaseCacheBean instanceof FlightDetailGoCacheBean) {
            adultPrice = ((FlightDetailGoCacheBean) detailBaseCacheBean).flightDetailGoViewModel.selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
        } else if (detailBaseCacheBean instanceof FlightDetailReturnCacheBean) {
            FlightDetailReturnCacheBean cacheBean = (FlightDetailReturnCacheBean) detailBaseCacheBean;
            if (segementNo == 1) {
                adultPrice = cacheBean.flightDetailGoViewModel.selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
            } else if (segementNo == 2) {
                adultPrice = cacheBean.flightDetailReturnViewModel.selectedPolicyModel.flightPolicyPriceModel.adultPriceModel.ticketPrice.priceValue;
            }
        }
        // A cached price above the created price reports DOWN, and anything else, including equal
        // prices, reports UP. For example, cached 800 against created 750 is DOWN, and cached 800
        // against created 800 is UP.
        if (adultPrice > createPrice) {
            return ChangedPriceTypeEnum.DOWN;
        }
        return ChangedPriceTypeEnum.UP;
    }

    /**
     * Linear search over all card types by integer value. Returns NULL when no value matches.
     */
    public BasicCardTypeEnum getCardTypeEnumWithInteger(int iDCardType) {
        BasicCardTypeEnum result = BasicCardTypeEnum.NULL;
        BasicCardTypeEnum[] items = BasicCardTypeEnum.values();
        for (BasicCardTypeEnum item : items) {
            if (item.getValue() == iDCardType) {
                return item;
            }
        }
        return result;
    }

    /**
     * Same lookup for gender. Returns UnKnown when no value matches.
     */
    public BasicGenderTypeEnum getGenderTypeEnum(int gender) {
        BasicGenderTypeEnum result = BasicGenderTypeEnum.UnKnown;
        BasicGenderTypeEnum[] items = BasicGenderTypeEnum.values();
        for (BasicGenderTypeEnum item : items) {
            if (item.getValue() == gender) {
                return item;
            }
        }
        return result;
    }

    /**
     * Overwrites the change, refund and sign-transfer titles with return-leg wording. The
     * descriptions stay as they are.
     */
    public void modifyReturnRemark(FlightRemarkViewModel remarkViewModel) {
        remarkViewModel.changeDescModel.title = "返程更改条件：";
        remarkViewModel.refundDescModel.title = "部分使用后退票条件：";
        remarkViewModel.signDescModel.title = "返程签转：";
    }

    /**
     * The shared send condition passes only when the check builder is empty.
     */
    protected boolean returnCheckValue(StringBuilder sb) {
        return sb.length() <= 0;
    }

    /**
     * Validates one additional coupon code with the server for the current policy. The user grade
     * comes from the member VIP level, and the passenger type is always adult. The callback
     * receives the coupon, its index in the order's coupon list (-1 when the list is null or lacks
     * it) and the cache bean.
     */
    public SenderResultModel sendCheckAdditionalCoupon(final FlightDetailBaseCacheBean cacheBean, final FlightAdditionalCouponViewModel couponModel, final int couponPrice) {
        String methodName = "sendCheckAdditionalCoupon";
        SenderResultModel resultModel = checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, methodName);
        FlightCouponCheckRequest request = new FlightCouponCheckRequest();
        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequest(request);
        request.channelType = 1;
        request.policyID = cacheBean.flightOrderViewModel.policyID;
        FlightCheckCouponInformationModel couponInfoModel = new FlightCheckCouponInformationModel();
        couponInfoModel.couponCode = couponModel.couponCode;
        // The sale date is the current time when the request is built.
        couponInfoModel.saleDate = DateUtil.getCurrentTime();
        request.couponInfoModel = couponInfoModel;
        FlightCheckCouponUserInformationModel userInfoModel = new FlightCheckCouponUserInformationModel();
        // Grade 1 is the default for non-members and for members whose vipGrade is not 10, 20 or
        // 30. Those three levels map to 2, 3 and 4.
        int vipGrade = 1;
        if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
            switch (SessionCache.getInstance().getUserInfoViewModel().vipGrade) {
                case 10:
                    vipGrade = 2;
                    break;
                case 20:
                    vipGrade = 3;
                    break;
                case 30:
                    vipGrade = 4;
                    break;
                default:
                    break;
            }
        }
        userInfoModel.userGrade = vipGrade;
        userInfoModel.passengerType = BasicPassengerTypeEnum.Adult;
        request.userInfoModel = userInfoModel;
        // The index is taken with indexOf, so it depends on the coupon list's element equality and
        // finds the first equal entry.
        senderService(resultModel, new FlightDetailBaseSender$15(this, couponModel, cacheBean.flightOrderViewModel.additionalCouponList == null ? -1 : cacheBean.flightOrderViewModel.additionalCouponList.indexOf(couponModel), cacheBean), requestEntity);
        return resultModel;
    }

    /**
     * Checks the delivery address for a city and skips the request when the same non-empty city
     * was already checked.
     */
    public SenderResultModel sendCheckDispatchFee(FlightDetailBaseCacheBean detailBaseCacheBean, String cityName) {
        SenderResultModel resultModel = createSenderResultModel4CheckDispatchFee("sendCheckDispatchFee", detailBaseCacheBean, cityName);
        if (resultModel.isCanSender()) {
            // An empty city name always sends a request. A non-empty name sends only if it differs
            // from lastCheckCityName.
            if (StringUtil.isEmpty(cityName) || !cityName.equals(detailBaseCacheBean.flightOrderViewModel.dispatchImportContentModel.lastCheckCityName)) {
                IntFlightDelliveryAddressCheckRequest request = createIntFlightDelliveryAddressCheckRequest(detailBaseCacheBean, cityName);
                RequestEntity requestEntity = RequestEntity.getInstance();
                requestEntity.setRequest(request);
                senderService(resultModel, createSenderCallBack4CheckDispatchFee(detailBaseCacheBean.flightOrderViewModel, cityName), requestEntity);
            } else {
                resultModel.setUnSync(false);
            }
        }
        return resultModel;
    }

    /**
     * Asks the server whether the selected passengers already hold orders on the same dates. It
     * sends one flight entry for one-way trips, and a second entry, from the arrival city on the
     * return date, for round trips.
     */
    public SenderResultModel sendCheckRepeatOrder(final FlightDetailBaseCacheBean cacheBean) {
        String methodName = "sendCheckRepeatOrder";
        SenderResultModel resultModel = checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, methodName);
        FlightRepeatOrderCheckRequest request = new FlightRepeatOrderCheckRequest();
        FlightPublicRepeatCheckInformationModel groupInforModel = new FlightPublicRepeatCheckInformationModel();
        groupInforModel.departCityCode = cacheBean.departCity.cityCode;
        groupInforModel.departCityID = cacheBean.departCity.cityID;
        // Six zeros are appended to the stored date before it is sent.
        groupInforModel.departDate = cacheBean.departDate + "000000";
        request.flightInfoList.add(groupInforModel);
        // Only RT adds the return entry. Multi-trip checks only the first departure.
        if (cacheBean.tripType == TripTypeEnum.RT) {
            FlightPublicRepeatCheckInformationModel returnGroupInforModel = new FlightPublicRepeatCheckInformationModel();
            returnGroupInforModel.departCityCode = cacheBean.arriveCity.cityCode;
            returnGroupInforModel.departCityID = cacheBean.arriveCity.cityID;
            returnGroupInforModel.departDate = cacheBean.returnDate + "000000";
            request.flightInfoList.add(returnGroupInforModel);
        }
        // Unlike order creation, this check sends inforID for every passenger, and the name is not
        // uppercased.
        Iterator iterator = cacheBean.flightOrderViewModel.passengerList.iterator();
        while (iterator.hasNext()) {
            PersonModel person = (PersonModel) iterator.next();
            FlightRepeatCheckPassengerInformationModel repeatCheckPassengerModel = new FlightRepeatCheckPassengerInformationModel();
            repeatCheckPassengerModel.passengerID = person.inforID;
            repeatCheckPassengerModel.passengerName = person.getInlandDispalyName();
            repeatCheckPassengerModel.cardEType = getCardTypeEnumWithInteger(person.idCardChildModel.iDCardType);
            repeatCheckPassengerModel.cardNumber = person.idCardChildModel.iDCardNo;
            request.passengerInfoList.add(repeatCheckPassengerModel);
        }
        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequest(request);
        senderService(resultModel, new FlightDetailBaseSender$17(this, cacheBean), requestEntity);
        return resultModel;
    }

    /**
     * Fetches saved invoice titles with an empty search request, but only if the condition check
     * passed.
     */
    public SenderResultModel sendCommInvoiceTitleSearch(final FlightDetailBaseCacheBean cacheBean) {
        String methodName = "sendCommInvoiceTitleSearch";
        SenderResultModel resultModel = checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, methodName);
        if (resultModel.isCanSender()) {
            CustomerInvoiceSearchRequest searchRequest = new CustomerInvoiceSearchRequest();
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequest(searchRequest);
            senderService(resultModel, new FlightDetailBaseSender$10(this, cacheBean), requestEntity);
        }
        return resultModel;
    }

    /**
     * Sends the order-creation request built from the cache bean when the condition check passes.
     * Nothing is built or sent otherwise.
     */
    public SenderResultModel sendCreateOrder(FlightDetailBaseCacheBean detailBaseCacheBean, PriceType orderCreatePrice) {
        SenderResultModel resultModel = createSenderResultModel4CreateOrder("sendCreateOrder", detailBaseCacheBean);
        if (resultModel.isCanSender()) {
            FlightOrderCreateV2Request request = createFlightOrderCreateV2Request(detailBaseCacheBean, orderCreatePrice);
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequest(request);
            senderService(resultModel, createSenderCallBack4CreateOrder(detailBaseCacheBean), requestEntity);
        }
        return resultModel;
    }

    /**
     * Requests a combined round-trip detail with flag 4, keyed by the product ID of the group's
     * first policy.
     */
    public SenderResultModel sendFlightDetailFromCombinatList(FlightDetailBaseCacheBean cacheBean, FlightGroupInformationModel itemModel) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, "sendFlightDetailFromCombinatList");
        RequestEntity requestEntity = RequestEntity.getInstance();
        FlightDetailSearchV2Request request = new FlightDetailSearchV2Request();
        request.tripType = FlightTripTypeEnum.RT;
        // A null item or an empty policy list sends the request without a product ID. The null
        // check guards only itemModel, so a null flightPolicyList would still fail.
        if (itemModel != null && itemModel.flightPolicyList.size() > 0) {
            request.productID = itemModel.flightPolicyList.get(0).productID;
        }
        request.flag = 4;
        requestEntity.setRequest(request);
        senderService(resultModel, createSenderCallBackByFlightDetailPrivate(cacheBean), requestEntity);
        return resultModel;
    }

    /**
     * Requests a one-way itinerary detail with flag 16, keyed by the product ID of the item's
     * first sub-class.
     */
    public SenderResultModel sendFlightDetailFromIteneraryList(FlightDetailBaseCacheBean cacheBean, FlightListItemViewModel flightListItemViewModel) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, "sendFlightDetailFromIteneraryList");
        RequestEntity requestEntity = RequestEntity.getInstance();
        FlightDetailSearchV2Request request = new FlightDetailSearchV2Request();
        request.tripType = FlightTripTypeEnum.OW;
        if (flightListItemViewModel != null && flightListItemViewModel.subClassList.size() > 0) {
            request.productID = flightListItemViewModel.subClassList.get(0).productId;
        }
        request.flag = 16;
        requestEntity.setRequest(request);
        senderService(resultModel, createSenderCallBackByFlightDetailPrivate(cacheBean), requestEntity);
        return resultModel;
    }

    /**
     * Opens a detail page from URL parameters. It stores the route, dates and campaign names in
     * the cache bean as one-way, then requests the detail for the product ID. Missing parameters
     * are passed on as whatever getObjectForKeyFromMap returns.
     */
    public SenderResultModel sendFlightDetailPrivateFromUrl(final FlightDetailBaseCacheBean cacheBean, HashMap<String, String> paramterMap) {
        String methodName = "sendFlightDetailPrivateFromUrl";
        SenderResultModel resultModel = checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, methodName);
        String productID = FlightCommUtil.getObjectForKeyFromMap(paramterMap, "productID");
        String filterCode = FlightCommUtil.getObjectForKeyFromMap(paramterMap, "filterCode");
        String departcity = FlightCommUtil.getObjectForKeyFromMap(paramterMap, "departCity");
        String arrcity = FlightCommUtil.getObjectForKeyFromMap(paramterMap, "arriveCity");
        String departdate = FlightCommUtil.getObjectForKeyFromMap(paramterMap, "departDate");
        String returndate = FlightCommUtil.getObjectForKeyFromMap(paramterMap, "returnDate");
        String packagename = FlightCommUtil.getObjectForKeyFromMap(paramterMap, "packagename");
        String activityname = FlightCommUtil.getObjectForKeyFromMap(paramterMap, "activityname");
        // The trip type is forced to one-way even when a returnDate parameter is present.
        cacheBean.tripType = TripTypeEnum.OW;
        // Cities are looked up with lookup type 3 here, while the segment builders use type 4.
        cacheBean.departCity = FlightDBUtils.getFlightCityModelByStr(3, departcity);
        cacheBean.arriveCity = FlightDBUtils.getFlightCityModelByStr(3, arrcity);
        cacheBean.departDate = departdate;
        cacheBean.returnDate = returndate;
        cacheBean.packagename = packagename;
        cacheBean.activityname = activityname;
        // isFromH5 is set only when both packagename and activityname are empty. It is never reset
        // to false here, so a value left in the bean from before stays.
        if (StringUtil.isEmpty(packagename) && StringUtil.isEmpty(activityname)) {
            cacheBean.isFromH5 = true;
        }
        ArrayList<FlightFilterSimpleDataModel> classList = FlightFilterWidgetDataModel.getInfoToFlightClassList();
        // A filterCode of "9" selects the second class filter, and only when the class list has
        // exactly two entries.
        if (classList != null && classList.size() == 2 && "9".equals(filterCode)) {
            cacheBean.flightFilterModel.selectFlightClass = classList.get(1);
        }
        RequestEntity requestEntity = RequestEntity.getInstance();
        FlightDetailSearchV2Request request = new FlightDetailSearchV2Request();
        request.tripType = FlightTripTypeEnum.OW;
        request.productID = productID;
        requestEntity.setRequest(request);
        senderService(resultModel, createSenderCallBackByFlightDetailPrivate(cacheBean), requestEntity);
        return resultModel;
    }

    /**
     * Requests detail for a list item, keyed by its first sub-class product ID, with the caller's
     * trip type mapped to the server enum.
     */
    public SenderResultModel sendFlightDetailPrivateWithFlightDetailBaseCacheBean(FlightDetailBaseCacheBean cacheBean, TripTypeEnum orignaltripType, FlightInlandInforItemModel inforItemModel) {
        SenderResultModel resultModel = checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, "sendFlightDetailPrivateWithFlightDetailBaseCacheBean");
        RequestEntity requestEntity = RequestEntity.getInstance();
        FlightDetailSearchV2Request request = new FlightDetailSearchV2Request();
        request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(orignaltripType.getValue(), FlightTripTypeEnum.class);
        // Each level is null-checked, so a missing item or an empty sub-class list sends a request
        // without a product ID.
        if (inforItemModel != null && inforItemModel.flightSubClassItemList != null && inforItemModel.flightSubClassItemList.size() > 0) {
            request.productID = inforItemModel.flightSubClassItemList.get(0).productID;
        }
        requestEntity.setRequest(request);
        senderService(resultModel, createSenderCallBackByFlightDetailPrivate(cacheBean), requestEntity);
        return resultModel;
    }

    /**
     * Requests an SMS verification code for the given phone number. The callback updates the
     * order-verify cache bean.
     */
    public SenderResultModel sendFlightGetVerifyCode(final FlightOrderVerifyCacheBean cacheBean, String phoneNumber) {
        // This is the only request here built with a null send condition.
        SenderResultModel resultModel = checkValueAndGetSenderResul(null, "sendFlightGetVerifyCode");
        FlightVerityNumberSearchRequest request = new FlightVerityNumberSearchRequest();
        request.phoneNumber = phoneNumber;
        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequest(request);
        senderService(resultModel, new FlightDetailBaseSender$22(this, cacheBean), requestEntity);
        return resultModel;
    }

    /**
     * Checks seat availability for the order's product, with serviceVersion 0 and operateType 2.
     */
    public SenderResultModel sendFlightOrderCheckSeatNum(final FlightDetailBaseCacheBean cacheBean, TripTypeEnum orignaltripType) {
        String methodName = "sendFlightOrderCheckSeatNum";
        SenderResultModel resultModel = checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, methodName);
        FlightBookingCheckRequest request = new FlightBookingCheckRequest();
        request.serviceVersion = 0;
        request.operateType = 2;
        request.tripType = (FlightTripTypeEnum) EnumUtil.getEnumByValue(orignaltripType.getValue(), FlightTripTypeEnum.class);
        request.productID = cacheBean.flightOrderViewModel.productID;
        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequest(request);
        senderService(resultModel, new FlightDetailBaseSender$28(this, cacheBean), requestEntity);
        return resultModel;
    }

    /**
     * Reloads the additional coupon list. The stored list and the selection are cleared before
     * sending, so the order page shows no coupon until the callback fills them.
     */
    public SenderResultModel sendGetAdditionalCouponList(final FlightDetailBaseCacheBean cacheBean) {
        String methodName = "sendGetAdditionalCouponList";
        SenderResultModel resultModel = checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, methodName);
        // The list object is reused when present, so any other holder of that list also sees it
        // emptied.
        if (cacheBean.flightOrderViewModel.additionalCouponList == null) {
            cacheBean.flightOrderViewModel.additionalCouponList = new ArrayList();
        } else {
            cacheBean.flightOrderViewModel.additionalCouponList.clear();
        }
        cacheBean.flightOrderViewModel.selectedAdditionalCoupon = null;
        FlightValidCouponListSearchRequest request = new FlightValidCouponListSearchRequest();
        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequest(request);
        senderService(resultModel, new FlightDetailBaseSender$13(this, cacheBean), requestEntity);
        return resultModel;
    }

    /**
     * Fetches the first page of the customer's coupons when the condition check passes.
     */
    public SenderResultModel sendGetCustomerCouponSearch(FlightDetailBaseCacheBean detailBaseCacheBean) {
        SenderResultModel resultModel = createSenderResultModel4GetCustomerCouponSearch("sendGetCustomerCouponSearch", detailBaseCacheBean);
        if (resultModel.isCanSender()) {
            CustomerCouponSearchRequest request = createCustomerCouponSearchRequest();
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequest(request);
            senderService(resultModel, createSenderCallBack4GetCustomerCouponSearch(detailBaseCacheBean), requestEntity);
        }
        return resultModel;
    }

    /**
     * Runs the pre-order lookup as two requests. The delivery-type search is sent first, and its
     * token is passed to the detail callback along with the trip type. The detail request is then
     * built and sent after the cache bean records the request and the selected package string.
     */
    public SenderResultModel sendOrderCombineSearchWithFlightDetailBaseCacheBean(FlightDetailBaseCacheBean cacheBean, TripTypeEnum orignaltripType, FlightPolicyInfoViewModel policyInfoViewModel) {
        SenderResultModel resultModel = createSenderResultModel4OrderCombineSearch("sendOrderCombineSearchWithFlightDetailBaseCacheBean", cacheBean, orignaltripType, policyInfoViewModel);
        if (resultModel.isCanSender()) {
            // The dispatch extra content is reset before either request, so earlier delivery
            // results do not carry over.
            cacheBean.flightOrderViewModel.dispatchExtraContentModel = new DispatchImportContentModel();
            // The delivery search goes through senderService on its own. This method uses only its
            // token and does not wait for its result.
            SenderResultModel deliveryTypeResuletModel = sendOrderDeliveryCacheBean(cacheBean, orignaltripType, policyInfoViewModel);
            String deliveryToken = null;
            if (deliveryTypeResuletModel != null) {
                deliveryToken = deliveryTypeResuletModel.getToken();
            }
            FlightDetailSearchV2Request request = createFlightDetailSearchV2Request(cacheBean, orignaltripType, policyInfoViewModel);
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequest(request);
            // A clone is stored as lastRequest, so later changes to the sent request do not alter
            // the saved copy.
            cacheBean.lastRequest = request.clone();
            // The selected packages are saved as a string next to lastRequest.
            cacheBean.lastSelectedPolicy = FlightDetailBaseCacheBean.getSelectedPackageStr(policyInfoViewModel.flightCartridgeModel);
            senderService(resultModel, createSenderCallBack4OrderCombineSearch(cacheBean, orignaltripType, deliveryToken), requestEntity);
        }
        return resultModel;
    }

    /**
     * Sends the delivery-type search without checking isCanSender and returns the result model,
     * whose token the combined search uses.
     */
    public SenderResultModel sendOrderDeliveryCacheBean(FlightDetailBaseCacheBean cacheBean, TripTypeEnum orignaltripType, FlightPolicyInfoViewModel policyInfoViewModel) {
        SenderResultModel resuletModel = createSenderResultModel4OrderCombineSearch("sendOrderDeliveryCacheBean", cacheBean, orignaltripType, policyInfoViewModel);
        FlightDeliveryTypeSearchV2Request request = createFlightDeliveryTypeSearchV2Request(cacheBean, orignaltripType, policyInfoViewModel);
        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequest(request);
        senderService(resuletModel, createSenderCallBack4OrderDeliverySearch(cacheBean, orignaltripType, policyInfoViewModel), requestEntity);
        return resuletModel;
    }

    /**
     * Loads a passenger's airline membership cards. An inforID of 0 leaves the request's own
     * default ID.
     */
    public SenderResultModel sendPersonAirlinePassengerCardList(final int inforID) {
        String methodName = "sendPersonAirlinePassengerCardList";
        SenderResultModel resultModel = checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, methodName);
        FlightPassengerSearchRequest request = new FlightPassengerSearchRequest();
        if (inforID != 0) {
            request.inforID = inforID;
        }
        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequest(request);
        senderService(resultModel, new FlightDetailBaseSender$19(this), requestEntity);
        return resultModel;
    }

    /**
     * Sends add or update operations for saved passengers, copying names, contact data, every ID
     * card operation and the valid membership cards.
     */
    public SenderResultModel sendUpdatePersonInfo(int oprateType, final ArrayList<PersonModel> addPersonList) {
        String methodName = "sendUpdatePersonInfo";
        SenderResultModel resultModel = checkValueAndGetSenderResul(new SenderCondition() {
            public boolean checkValue(StringBuilder sb) {
                return FlightDetailBaseSender.this.returnCheckValue(sb);
            }
        }, methodName);
        FlightPassengerOperateRequest request = new FlightPassengerOperateRequest();
        request.operateType = oprateType;
        Iterator iterator = addPersonList.iterator();
        while (iterator.hasNext()) {
            PersonModel person = (PersonModel) iterator.next();
            FlightPassengerOperateInformationModel operateInforModel = new FlightPassengerOperateInformationModel();
            operateInforModel.inforID = person.inforID;
            operateInforModel.nameCN = person.nameCN;
            operateInforModel.firstName = person.firstName;
            operateInforModel.lastName = person.lastName;
            operateInforModel.nameEN = person.nameEN;
            operateInforModel.gender = person.gender;
            operateInforModel.birthday = person.birthday;
            operateInforModel.nationality = person.nationality;
            operateInforModel.mobilephone = person.mobilephone;
            operateInforModel.mobilephoneFG = person.mobilephoneFG;
            operateInforModel.email = person.email;
            // Every ID card operation is sent, with its type turned into the card enum and its own
            // flag and operateType.
            Iterator cardIterator = person.iDCardOperateItemList.iterator();
            while (cardIterator.hasNext()) {
                IDCardChildModel idCardModel = (IDCardChildModel) cardIterator.next();
                FlightCustomerIDCardOperateItemModel idCardOperateModel = new FlightCustomerIDCardOperateItemModel();
                idCardOperateModel.iDCardType = getCardTypeEnumWithInteger(idCardModel.iDCardType);
                idCardOperateModel.iDCardNo = idCardModel.iDCardNo;
                idCardOperateModel.iDCardTimelimit = idCardModel.iDCardTimelimit;
                idCardOperateModel.flag = idCardModel.flag;
                idCardOperateModel.operateType = idCardModel.operateType;
                operateInforModel.iDCardItemList.add(idCardOperateModel);
            }
            cardIterator = person.didSelectedAirlineCardList.iterator();
            while (cardIterator.hasNext()) {
                AirlinePassengerCardViewModel cardModel = (AirlinePassengerCardViewModel) cardIterator.next();
                // A membership card is sent only when both its type and number are non-null and
                // non-empty.
                if (!(cardModel.cardType == null || cardModel.cardType.length() <= 0 || cardModel.cardNumber == null || cardModel.cardNumber.length() <= 0)) {
                    FlightFFPSearchInformationModel ffpInformationModel = new FlightFFPSearchInformationModel();
                    ffpInformationModel.fFPType = cardModel.cardType;
                    ffpInformationModel.fFPNo = cardModel.cardNumber;
                    operateInforModel.fFPInfoList.add(ffpInformationModel);
                }
            }
            request.passengerInfoList.add(operateInforModel);
        }
        RequestEntity requestEntity = RequestEntity.getInstance();
        requestEntity.setRequest(request);
        senderService(resultModel, new FlightDetailBaseSender$21(this, addPersonList), requestEntity);
        return resultModel;
    }

    /**
     * Hands payment lookup to the shared payment sender as a domestic flight payment.
     */
    public SenderResultModel sendVerifyPaymentInfo(PaymentCacheBean cacheBean, long orderID) {
        return CtripPaymentSender.getInstance().sendGetPaymentInfo(cacheBean, orderID, BasicBusinessTypeEnum.FlightInland, BasicUseTypeEnum.Pay);
    }

    /**
     * Resets the tour activity list and adds two advertising entries in a fixed order: description
     * text for the detail page, then a special activity for the booking page.
     */
    public void setUpActivityModel(FlightDetailBaseCacheBean cacheBean) {
        cacheBean.resetTourActivityList();
        cacheBean.addTourActivityModel(ActivityBusinessUtil.getAdvertiseActivityInfo(Advertise_Business_Type.AD_BU_FLIGHT, Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INLAND, Advertise_Page_Type.AD_PAGE_DetailPage, ActivityType.DescriptionText));
        cacheBean.addTourActivityModel(ActivityBusinessUtil.getAdvertiseActivityInfo(Advertise_Business_Type.AD_BU_FLIGHT, Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INLAND, Advertise_Page_Type.AD_PAGE_BookingPage, ActivityType.Special));
    }

    /**
     * Rebuilds the invoice notes from every policy in the detail response. Notes of type 10 are
     * appended to invoiceDescList, and notes of type 11 overwrite inWaitingDesc, so the last
     * type-11 note across all policies wins.
     */
    public void setUpInvoiceDesc(FlightDetailBaseCacheBean cacheBean, FlightDetailSearchV2Response flightDetailResponse) {
        // Only a non-null, non-empty list is cleared. A null invoiceDescList would fail at the
        // first type-10 add below.
        if (cacheBean.invoiceDescList != null && cacheBean.invoiceDescList.size() > 0) {
            cacheBean.invoiceDescList.clear();
        }
        Iterator policyIterator = flightDetailResponse.policyList.iterator();
        while (policyIterator.hasNext()) {
            Iterator noteIterator = ((FlightInlandPolicyDetailInformationModel) policyIterator.next()).noteList.iterator();
            while (noteIterator.hasNext()) {
                FlightInlandNoteInformationModel noteModel = (FlightInlandNoteInformationModel) noteIterator.next();
                if (noteModel.noteType == 10) {
                    BasicDescriptionViewModel model = new BasicDescriptionViewModel();
                    model.title = noteModel.noteTitle;
                    // The note's lines are merged into one description string by
                    // getInlandDescStringWithList2.
                    model.description = FlightCommUtil.getInlandDescStringWithList2(noteModel.noteList);
                    cacheBean.invoiceDescList.add(model);
                } else if (noteModel.noteType == 11) {
                    cacheBean.inWaitingDesc.title = noteModel.noteTitle;
                    cacheBean.inWaitingDesc.description = FlightCommUtil.getInlandDescStringWithList2(noteModel.noteList);
                }
            }
        }
    }
}
