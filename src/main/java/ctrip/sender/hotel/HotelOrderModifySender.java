/*
 * Drives the network calls behind modifying an existing hotel order or continuing to book from it,
 * keeping all working state in a HotelOrderModifyCacheBean passed to every method.
 * sendGetModifyOrderByUrl loads the original order and fills the bean's dates, selected room,
 * originalOrderInfo, invoice and passenger data, which the validators of the room-list and
 * booking-check methods then require. Booking-check responses flow through
 * pushDataToCacheBeanFromResponse, which rebuilds prices, guarantees, coupons, remarks, invoice
 * and insurance state on the bean. Later calls such as coupon validation, insurance pricing,
 * invoice fee merge and order submission read and update that same state. Most send methods
 * validate inputs with checkValueAndGetSenderResul, build a request only when isCanSender() is
 * true, and apply results inside SenderCallBack handlers.
 */
package ctrip.sender.hotel;

import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.basicModel.BasicMessageInformationModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.ApplicationCache.LoginStatusEnum;
import ctrip.business.controller.RequestEntity;
import ctrip.business.controller.ResponseEntity;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.enumclass.BasicUseTypeEnum;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.enumclass.HotelPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.HotelBookCheckRequest;
import ctrip.business.hotel.HotelBookCheckResponse;
import ctrip.business.hotel.HotelCouponValidationResponse;
import ctrip.business.hotel.HotelDetailSearchV2Request;
import ctrip.business.hotel.HotelDetailSearchV2Response;
import ctrip.business.hotel.HotelOrderAmountCalculationResponse;
import ctrip.business.hotel.HotelOrderDetailSearchRequest;
import ctrip.business.hotel.HotelOrderDetailSearchResponse;
import ctrip.business.hotel.InvoiceDeliveryFeeMergeCheckRequest;
import ctrip.business.hotel.InvoiceDeliveryFeeMergeCheckResponse;
import ctrip.business.hotel.model.HotelInsurancesBaseInformationModel;
import ctrip.business.hotel.model.HotelInsurancesInformationListItemModel;
import ctrip.business.hotel.model.HotelInvoiceTypeModel;
import ctrip.business.hotel.model.HotelOrderInvoiceRefModel;
import ctrip.business.hotel.model.HotelOriOrderInformationModel;
import ctrip.business.hotel.model.HotelPromotionItemModel;
import ctrip.business.hotel.model.HotelSearchSettingModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.hotel.model.HotelVendorMemberInformationModel;
import ctrip.business.hotel.model.InvoiceInformationModel;
import ctrip.business.overseas.HotelOrderCreateRequest;
import ctrip.business.overseas.HotelOrderCreateResponse;
import ctrip.business.overseas.HotelRoomPriceListSearchRequest;
import ctrip.business.overseas.HotelRoomPriceListSearchResponse;
import ctrip.business.overseas.model.HotelNotifyModel;
import ctrip.business.overseas.model.OutlandRoomInfoModel;
import ctrip.business.util.ListUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.Sender.CheckValueInterface;
import ctrip.sender.SenderResultModel;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.sender.CtripPaymentSender;
import ctrip.sender.widget.PersonDownloader;
import ctrip.viewcache.hotel.BaseHotelOrderCacheBean.CouponCheckType;
import ctrip.viewcache.hotel.HotelOrderModifyCacheBean;
import ctrip.viewcache.hotel.HotelOrderModifyCacheBean.OperationTypeEnum;
import ctrip.viewcache.hotel.hotelCache.HotelCacheableDB;
import ctrip.viewcache.hotel.viewmodel.HotelCouponItemViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCouponsSelectorViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelInsurancesInformationViewmModel;
import ctrip.viewcache.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel.RoomStatusType;
import ctrip.viewcache.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.viewcache.hotel.viewmodel.OriginalOrderViewModel;
import ctrip.viewcache.hotel.viewmodel.RoomBasicInfoViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The request methods here go through HotelSender's checkValueAndGetSenderResul and senderService
 * helpers; the only per-order data is the cache bean each caller passes in.
 */
public class HotelOrderModifySender extends HotelSender {
    /**
     * Holds the one shared instance created on the first getInstance call; it has no other fields,
     * so nothing order-specific is kept between calls.
     */
    private static HotelOrderModifySender instance;

    /**
     * Returns the shared instance, creating it on the first call and returning the same object
     * afterwards.
     */
    public static HotelOrderModifySender getInstance() {
        if (instance == null) {
            instance = new HotelOrderModifySender();
        }
        return instance;
    }

    /**
     * Picks the advertising sub-type from the hotel kind, loads the booking-page special activity
     * and stores its title and total price on the bean. Overseas hotels not flagged isTaiwanHotel
     * get the international sub-type, WiseHotel gets the wise sub-type, and every other case,
     * Taiwan hotels included, keeps the inland default.
     */
    private void handleAdvertiseActivity(HotelOrderModifyCacheBean cacheBean) {
        Advertise_Business_SubType subType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INLAND;
        if (cacheBean.hotelDataType == HotelDataType.OverseasHotel && !cacheBean.isTaiwanHotel) {
            subType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INTL;
        } else if (cacheBean.hotelDataType == HotelDataType.WiseHotel) {
            subType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_WISE;
        }

        BasicActivityInfoViewModel rCActivity = HotelUtil.handleAdvertiseActivityNoCalc(cacheBean, Advertise_Business_Type.AD_BU_HOTEL,
                subType, Advertise_Page_Type.AD_PAGE_BookingPage, BasicActivityInfoViewModel.ActivityType.Special);
        cacheBean.defaultTourActivityTitle = rCActivity.activityTitle;
        // The night count from the check-in and check-out dates and roomQuantity scale the
        // activity price, so those fields must already hold their final values;
        // pushDataToCacheBeanFromResponse calls this after setting them.
        int nights = HotelUtil.getDayCount(cacheBean.checkInDate, cacheBean.checkOutDate, false);
        cacheBean.totalTourActivityPrice = HotelUtil.handleAdvertiseActivityForCalc(rCActivity, cacheBean.defaultTourActivityTitle, nights,
                cacheBean.roomQuantity);
    }

    /**
     * Copies a booking-check response into the bean and rebuilds derived state. isFullBooking is
     * true when sendRoomBookingCheckForModifyOrder calls it for the first check after the order
     * loads, and false from sendRoomBookingCheck; the true path seeds passengers, options,
     * guarantee, coupon use and special requests from the original order, while the false path
     * keeps existing user choices where they still match.
     */
    final void pushDataToCacheBeanFromResponse(final HotelOrderModifyCacheBean cacheBean, final HotelBookCheckResponse response,
            boolean isFullBooking) {
        // roomChanged compares against lastSelectRoomModel, which is only overwritten near the end
        // of this method, so it sees the room used for the previous response. If either model is
        // null the room counts as changed, which clears the special-request selection,
        // customerRemark and the invoice flag further down.
        boolean roomChanged = false;
        if (cacheBean.lastSelectRoomModel != null && cacheBean.selectRoomModel != null) {
            roomChanged = !cacheBean.selectRoomModel.isSameRoomInfo(cacheBean.lastSelectRoomModel);
        } else {
            roomChanged = true;
        }

        // status is read as bits: 0x2 sets isSpecialRegion and 0x1 (used just below) selects
        // OverseasHotel. For example status 3 sets isSpecialRegion and makes a non-WiseHotel an
        // OverseasHotel; status 0 gives NormalHotel unless isTaiwanHotel is set.
        cacheBean.isSpecialRegion = (response.status & 0x2) == 0x2; //是否是特殊地区
        if (cacheBean.hotelDataType != HotelDataType.WiseHotel) { //非智能酒店时按台湾/海外标志重新确定酒店类型
            if (cacheBean.isTaiwanHotel) {
                cacheBean.hotelDataType = HotelDataType.OverseasHotel;
            } else if ((response.status & 0x1) == 0x1) {
                cacheBean.hotelDataType = HotelDataType.OverseasHotel;
            } else {
                cacheBean.hotelDataType = HotelDataType.NormalHotel;
            }
        }
        cacheBean.payEType = response.payEType;
        cacheBean.subPayType = response.subPayType;
        //双价
        cacheBean.isNeedShowTwoPrice = false;
        // isNeedShowTwoPrice ends true only when isAllRMBCurrency returns false, the hotel is a
        // special region, Taiwan or overseas, and payment is FG or PP with subPayType 2. Example:
        // an overseas PP hotel with subPayType 1 gives false. Totals, options, daily prices, taxes
        // and guarantees below all take this flag, so it must be settled first.
        if (HotelOrderBusinessSender.isAllRMBCurrency(response.roomPriceList)) {
            cacheBean.isNeedShowTwoPrice = false;
        } else if ((cacheBean.isSpecialRegion || cacheBean.isTaiwanHotel || cacheBean.hotelDataType == HotelDataType.OverseasHotel)
                && (response.payEType == HotelPayTypeEnum.FG || (response.payEType == HotelPayTypeEnum.PP && response.subPayType == 2))) {
            cacheBean.isNeedShowTwoPrice = true;
        }
        cacheBean.payTypeBitMap = response.payTypeBitMap;
        cacheBean.maxGuestCounts = response.maxGuestCounts;//最大入住人数
        //默认每间房一个入住人
        if (cacheBean.maxGuestCounts <= 0) {
            // A non-positive maxGuestCounts from the server falls back to 1, so the passenger
            // split below gets at least one guest per room.
            cacheBean.maxGuestCounts = 1;
        }
        // On a full booking the editable selectPassenges and orignalPassengesList are each built
        // from their own ListUtil.cloneList result instead of sharing passengesNameList.
        if (isFullBooking) {
            cacheBean.orignalPassengesList.clear();
            cacheBean.selectPassenges = HotelOrderBusinessSender.getPassengers(ListUtil.cloneList(cacheBean.passengesNameList),
                    cacheBean.roomQuantity, cacheBean.maxGuestCounts);//入住人
            cacheBean.orignalPassengesList = HotelOrderBusinessSender.getPassengers(ListUtil.cloneList(cacheBean.passengesNameList),
                    cacheBean.roomQuantity, cacheBean.maxGuestCounts);//入住人
        }
        cacheBean.minQuantityPerOrder = response.minQuantityPerOrder;//最少可定间数
        cacheBean.maxQuantityPerOrder = response.maxQuantityPerOrder;//最多可定间数
        // roomPriceList must be non-empty later, because sendMakeHotelOrder's validator rejects a
        // null or empty list.
        cacheBean.roomPriceList = response.roomPriceList;//每对入住人和离店时间价格列表
        //处理总价双价
        ArrayList<HotelTinyPriceModel> returnList = HotelOrderBusinessSender.getPriceList(response.roomPriceList, cacheBean.isNeedShowTwoPrice);//每对入住人和离店时间总价格列表
        // getPriceList's result must hold at least two entries or get(1) throws; index 0 feeds
        // mainTotalPrice and index 1 subTotalPrice.
        cacheBean.listOfExpensesModel.mainTotalPrice = HotelTinyPriceViewModel.changeModel(returnList.get(0));
        cacheBean.listOfExpensesModel.subTotalPrice = HotelTinyPriceViewModel.changeModel(returnList.get(1));
        // With add-on options, the full-booking path passes hotelOptionInfListFromOrderDetail, the
        // options saved from the original order, while the partial path passes null.
        if (response.addOptionList.size() > 0) {
            cacheBean.hasOptionInfList = true;
            if (isFullBooking) {
                cacheBean.hotelOptionInfList = HotelOptionCatetoryViewModel.getOptionCatetoryListByBusinessList(response.addOptionList,
                        cacheBean.isNeedShowTwoPrice, cacheBean.hotelOptionInfListFromOrderDetail);
            } else {
                cacheBean.hotelOptionInfList = HotelOptionCatetoryViewModel.getOptionCatetoryListByBusinessList(response.addOptionList,
                        cacheBean.isNeedShowTwoPrice, null);
            }
        } else {
            cacheBean.hasOptionInfList = false;
        }

        ArrayList<HotelTinyPriceViewModel> optionPriceList = HotelOptionInfViewModel.selectHotelOption(cacheBean.hotelOptionInfList);
        // When selectHotelOption returns at least two entries, index 0 goes to hotelOptionAmount
        // and index 1 to hotelOptionCNYAmount; with fewer, the previous option amounts in
        // listOfExpensesModel are left as they were.
        if (optionPriceList != null && optionPriceList.size() > 1) {
            HotelTinyPriceViewModel displayOptionPrice = optionPriceList.get(0);
            HotelTinyPriceViewModel displayOptionCNYPrice = optionPriceList.get(1);

            cacheBean.listOfExpensesModel.hotelOptionAmount.price.priceValue = displayOptionPrice.price.priceValue;
            cacheBean.listOfExpensesModel.hotelOptionAmount.currency = displayOptionPrice.currency;
            cacheBean.listOfExpensesModel.hotelOptionAmount.exchange = displayOptionPrice.exchange;

            cacheBean.listOfExpensesModel.hotelOptionCNYAmount.price.priceValue = displayOptionCNYPrice.price.priceValue;
            cacheBean.listOfExpensesModel.hotelOptionCNYAmount.currency = displayOptionCNYPrice.currency;
            cacheBean.listOfExpensesModel.hotelOptionCNYAmount.exchange = displayOptionCNYPrice.exchange;
        }
        cacheBean.listOfExpensesModel.dailyPriceList = HotelOrderBusinessSender.getDailyPriceInfo(response.roomDailyPriceList,
                cacheBean.isNeedShowTwoPrice);//每对入住人和离店时间每天的价格列表;
        // The coupon selector is reused and cleaned when present, and created otherwise; it must
        // be non-null from here on because the noCouponRemark reset and key 13 handling below
        // write to it.
        if (cacheBean.couponsViewModel == null) {
            cacheBean.couponsViewModel = new HotelCouponsSelectorViewModel();
        } else {
            cacheBean.couponsViewModel.clean();
        }
        // showCouponWidget comes from handleCouponsInfo, which fills the cleaned selector from the
        // response's promotionList.
        cacheBean.showCouponWidget = HotelCouponsSelectorViewModel.handleCouponsInfo(cacheBean.couponsViewModel, response.promotionList);
        //清空优惠金额
        cacheBean.listOfExpensesModel.couponAmount.price = new PriceType();
        //处理税费双价
        ArrayList<HotelTinyPriceModel> taxList = HotelOrderBusinessSender.getPriceList(response.totalFeeList, cacheBean.isNeedShowTwoPrice);
        // Tax totals follow the same two-entry rule as the room totals: index 0 goes to
        // displayTaxAmount and index 1 to displayTaxCNYAmount.
        cacheBean.listOfExpensesModel.displayTaxAmount = HotelTinyPriceViewModel.changeModel(taxList.get(0));
        cacheBean.listOfExpensesModel.displayTaxCNYAmount = HotelTinyPriceViewModel.changeModel(taxList.get(1));
        cacheBean.lastArrivalTime = response.lastArrivalTime; //后随系统房型房最晚预达时间
        cacheBean.hourSpan = response.hourSpan; //后随系统房型房最晚预达时间顺延的小时数
        // The guarantee list is converted with the two-price flag, so it must run after
        // isNeedShowTwoPrice is decided.
        cacheBean.roomGuranteeList = HotelRoomGuranteeViewModel.transResponseModelToViewModelListresponse(response.roomGuranteeList,
                cacheBean.isNeedShowTwoPrice);//连住优惠担保列表
        // On a full booking the guarantee whose latestArrivalTime equals the original order's
        // lateArrTime is preselected; otherwise the previous selection is matched by
        // arrivalTimeAbbrText and replaced by the matching object from the new list. If nothing
        // matches, the first entry is used; a null or empty list leaves the old selection as it
        // is.
        boolean selectedGNT = false;
        if (isFullBooking) {
            if (cacheBean.roomGuranteeList != null && cacheBean.roomGuranteeList.size() > 0) {
                for (HotelRoomGuranteeViewModel item : cacheBean.roomGuranteeList) {
                    if (item == null || StringUtil.emptyOrNull(item.latestArrivalTime))
                        continue;
                    // originalOrderInfo is non-null here because
                    // sendRoomBookingCheckForModifyOrder's validator requires it before the
                    // full-booking path can run.
                    if (item.latestArrivalTime.equals(cacheBean.originalOrderInfo.lateArrTime)) {
                        cacheBean.listOfExpensesModel.selectGuranteeInformation = item;
                        selectedGNT = true;
                        break;
                    }
                }
            }
            if (!selectedGNT) {
                if (cacheBean.roomGuranteeList != null && cacheBean.roomGuranteeList.size() > 0) {
                    cacheBean.listOfExpensesModel.selectGuranteeInformation = cacheBean.roomGuranteeList.get(0);
                }
            }
        } else {
            // Every entry is skipped when the current selection has an empty arrivalTimeAbbrText,
            // so such a selection falls through to the first-entry default below.
            if (cacheBean.listOfExpensesModel.selectGuranteeInformation != null && cacheBean.roomGuranteeList != null
                    && cacheBean.roomGuranteeList.size() > 0) {
                // 不是房间数新加，则选连住优惠也要保持一样
                for (HotelRoomGuranteeViewModel item : cacheBean.roomGuranteeList) {
                    if (item == null || StringUtil.emptyOrNull(cacheBean.listOfExpensesModel.selectGuranteeInformation.arrivalTimeAbbrText))
                        continue;
                    if (cacheBean.listOfExpensesModel.selectGuranteeInformation.arrivalTimeAbbrText.equals(item.arrivalTimeAbbrText)) {
                        cacheBean.listOfExpensesModel.selectGuranteeInformation = item;
                        selectedGNT = true;

                        break;
                    }
                }
            }
            if (!selectedGNT) {
                if (cacheBean.roomGuranteeList != null && cacheBean.roomGuranteeList.size() > 0) {
                    cacheBean.listOfExpensesModel.selectGuranteeInformation = cacheBean.roomGuranteeList.get(0);
                }
            }
        }

        // promotionList and couponAmount are stored before the combined coupon and cash-back
        // computation that follows, which receives both the bean and the response.
        cacheBean.promotionList = response.promotionList;
        cacheBean.couponAmount = response.couponAmount;//编辑订单时重算的可用返现金额
        // 可用优惠券 返现信息 处理一起 -开始
        HotelOrderSenderProtcol.computeTicketAndCoupon(cacheBean, response);
        // 可用优惠券 返现信息 处理一起 -结束

        if (isFullBooking) {
            // On a full booking coupon use is switched on only when coupons are usable and the
            // original order had a C-type promotion, as recorded by sendGetModifyOrderByUrl; this
            // step never switches it off.
            if (cacheBean.isCanUseCoupon && cacheBean.originalOrderInfo.isUseCoupon) {
                cacheBean.isUseCoupons = true;
            }
        }
        cacheBean.isCanUserRemark = response.isCanUserRemark;//是否可编辑特殊要求
        cacheBean.specialRequireListForDisplay = HotelOrderBusinessSender.setSpecialRemark(response.remarkList); //特殊要求 、前者为模版
        // A full booking merges the remark template with selectSpecialRequireList, which
        // sendGetModifyOrderByUrl filled from the original order; later checks keep the user's
        // picks unless the room changed, in which case the selection is rebuilt from defaults and
        // customerRemark is emptied.
        if (isFullBooking) {
            cacheBean.selectSpecialRequireList = HotelOrderBusinessSender.setSelectRequireList(cacheBean.selectSpecialRequireList,
                    response.remarkList, cacheBean.specialRequireListForDisplay);//默认选中列表；
        } else {
            if (roomChanged) {
                cacheBean.selectSpecialRequireList = HotelOrderBusinessSender.setSelectRequireList(null, response.remarkList,
                        cacheBean.specialRequireListForDisplay);//默认选中列表；
                cacheBean.customerRemark = "";
            }
        }
        cacheBean.invoiceBodyList = response.invoiceTypeList; //支持发票列表
        //是否支持发票
        cacheBean.isSupportInvoice = false;
        // Invoices are offered only for PP payment: for NormalHotel and WiseHotel always, for
        // OverseasHotel only with subPayType 1 or 3. An overseas PP order with subPayType 2, or
        // any FG order, leaves isSupportInvoice false.
        if (response.payEType == HotelPayTypeEnum.PP) {
            if (cacheBean.hotelDataType == HotelDataType.NormalHotel || cacheBean.hotelDataType == HotelDataType.WiseHotel
                    || (cacheBean.hotelDataType == HotelDataType.OverseasHotel && (response.subPayType == 1 || response.subPayType == 3))) {
                cacheBean.isSupportInvoice = true;
            }
        }
        // After a room change needInvoice is reset, creating invoiceModel first if absent, so an
        // invoice choice made for the previous room is not carried into the next booking request.
        if (roomChanged) {
            if (cacheBean.invoiceModel != null) {
                cacheBean.invoiceModel.needInvoice = false;
            } else {
                cacheBean.invoiceModel = new InvoiceInformationModel();
                cacheBean.invoiceModel.needInvoice = false;
            }
        }
        //查找新价格表中是否有对应的快递
        HotelOrderInvoiceRefModel refModel = HotelOrderBusinessSender.getHotelOrderInvoiceRefModelForm(cacheBean.invoiceModel);
        cacheBean.invoiceDeliveryModeList = response.invoiceDeliveryModeList;//发票快递方式；
        // The delivery mode matching the bean's invoice reference is looked up in this response's
        // list; when it has postType 1 and postPayType 1, its value becomes the RMB
        // invoiceDeliveryAmount used in the totals.
        cacheBean.invoiceDeliveryModeFromOrder = HotelOrderBusinessSender.getInvoiceDeliveryModelByInvoiceRefModel(refModel,
                response.invoiceDeliveryModeList);
        //重算价格时是用订单返回的价格计算
        if (cacheBean.invoiceDeliveryModeFromOrder != null && cacheBean.invoiceDeliveryModeFromOrder.postType == 1
                && cacheBean.invoiceDeliveryModeFromOrder.postPayType == 1) {
            cacheBean.listOfExpensesModel.invoiceDeliveryAmount.currency = "RMB";
            cacheBean.listOfExpensesModel.invoiceDeliveryAmount.price.priceValue = cacheBean.invoiceDeliveryModeFromOrder.value.priceValue;

        }
        //rckey提示列表
        cacheBean.modifyInfo = "";
        // Every rckey-driven text is reset before the loop, and warningInfoList gets a fresh list,
        // so a message absent from this response does not survive from an earlier one.
        cacheBean.proxyRemark = "";
        cacheBean.inTheLimitRemark = "";
        cacheBean.warningInfoList = new ArrayList<String>();
        cacheBean.vendorMemberRemark = "";
        cacheBean.couponsViewModel.noCouponRemark = "";
        if (response.rCkRoomRefInfoList != null) {
            for (BasicMessageInformationModel rckeyInfo : response.rCkRoomRefInfoList) {
                // Only entries with moduleType 1 and a non-empty message count. Key 1 sets
                // proxyRemark, 8 modifyInfo, 6 inTheLimitRemark, 12 vendorMemberRemark and 13 the
                // selector's noCouponRemark, each keeping the last matching message; key 3
                // messages accumulate in warningInfoList; other keys are ignored.
                if (rckeyInfo != null && 1 == rckeyInfo.moduleType) {
                    if (!StringUtil.emptyOrNull(rckeyInfo.message)) {
                        switch (rckeyInfo.key) {
                        case 1:
                            cacheBean.proxyRemark = rckeyInfo.message;
                            break;

                        case 8:
                            cacheBean.modifyInfo = rckeyInfo.message;
                            break;

                        case 6:
                            cacheBean.inTheLimitRemark = rckeyInfo.message;
                            break;

                        case 3:
                            cacheBean.warningInfoList.add(rckeyInfo.message);
                            break;

                        case 12:
                            cacheBean.vendorMemberRemark = rckeyInfo.message;
                            break;

                        case 13: //不可用优惠券提示
                            cacheBean.couponsViewModel.noCouponRemark = rckeyInfo.message;
                            break;

                        default:
                            break;
                        }
                    }
                }
            }
        }
        //最迟担保时间
        cacheBean.lastGuranteeDay = response.lastGuranteeDay;
        //获取可用的信用卡；
        cacheBean.creditCardList = HotelOrderBusinessSender.getHotelCreditCardList(response.whiteList);
        //是否需要预授权
        cacheBean.isPreAuthorization = (response.paymentSettingsBitMap & 0x1) == 0x1;
        //bookingLimit==2 说明是万豪
        cacheBean.isMarriottHotel = response.bookingLimit == 2;
        //税费说明
        cacheBean.taxRemark = response.taxRemark;
        //保险
        cacheBean.showInsurance = false;
        // Insurance state is rebuilt on every response: a new view model and a zero amount, then
        // the first insurance whose insurancesType has bit 0x1 sets showInsurance and fills the
        // model. Its first RMB cost entry becomes insuranceAmount; without one the amount stays
        // zero.
        cacheBean.insuranceItemModel = new HotelInsurancesInformationViewmModel();
        cacheBean.listOfExpensesModel.insuranceAmount.price.priceValue = 0;
        if (response.insurancesList != null && response.insurancesList.size() > 0) {
            for (HotelInsurancesInformationListItemModel item : response.insurancesList) {
                if ((item.insurancesType & 0x1) == 0x1) {
                    cacheBean.showInsurance = true;
                    cacheBean.insuranceItemModel.insurancesID = item.insurancesID;
                    cacheBean.insuranceItemModel.insurancesType = item.insurancesType;
                    cacheBean.insuranceItemModel.insurancesName = item.insurancesName;
                    cacheBean.insuranceItemModel.productCode = item.productCode;
                    cacheBean.insuranceItemModel.companyID = item.companyID;
                    cacheBean.insuranceItemModel.flag = item.flag;
                    cacheBean.insuranceItemModel.costList = item.costList;
                    // costList and realCostList start as the same list; realCostList is what
                    // sendMakeHotelOrder submits.
                    cacheBean.insuranceItemModel.realCostList = item.costList;
                    //默认选中人民币价格
                    for (HotelTinyPriceModel priceModel : item.costList) {
                        if (priceModel != null && priceModel.priceType == BasicCurrencyTypeEnum.RMB) {
                            cacheBean.listOfExpensesModel.insuranceAmount = HotelTinyPriceViewModel.changeModel(priceModel);
                            break;
                        }
                    }
                    // The button text comes from the rckey entry with key 9, and insurancesRemark
                    // is read from HotelDBUtils by the fixed id used here.
                    cacheBean.insuranceItemModel.insurancesButtonRemark = HotelOrderBusinessSender.getRemark(response.rCkRoomRefInfoList,
                            9);//显示控制文本
                    cacheBean.insuranceItemModel.insurancesRemark = HotelDBUtils.getRemarkSpecialOffer(150012);//固定文案
                    break;
                }
            }
        }
        // hasInsurances is forced off only on a full booking with no insurance offered; on later
        // checks it keeps the user's setting even if showInsurance turned false.
        if (isFullBooking && !cacheBean.showInsurance) {
            cacheBean.listOfExpensesModel.hasInsurances = false;
        }
        // After the room quantity info, lastSelectRoomModel is advanced to the current room; this
        // must stay after every roomChanged use above, since the next call compares against it.
        cacheBean.hotelRoomQuantity = HotelOrderBusinessSender.getHotelRoomQuantity(response.holdRoomQuantity);//房量查询信息

        //lastSelectRoomModel是用来判断房型是否已经改变
        cacheBean.lastSelectRoomModel = cacheBean.selectRoomModel;
        //处理优惠活动
        handleAdvertiseActivity(cacheBean);

        //国内国外海外酒店
        if (cacheBean.hotelDataType == HotelDataType.OverseasHotel) {
            // The country type follows the hotelDataType settled at the top of this method, so a
            // Taiwan hotel that is not a WiseHotel counts as Global.
            cacheBean.listOfExpensesModel.hotelCountryType = CountryEnum.Global;
        } else {
            cacheBean.listOfExpensesModel.hotelCountryType = CountryEnum.Domestic;
        }

        // selectRoomModel must be non-null here. With a vendor code, an empty vendorMemberNo is
        // filled from the member info stored for that code and a non-empty one is kept; without a
        // vendor code vendorMemberNo is cleared.
        if (!StringUtil.emptyOrNull(cacheBean.selectRoomModel.vendorCode)) {
            // 供应商会员号为空时，取已选房型对应的供应商会员号
            if (StringUtil.emptyOrNull(cacheBean.vendorMemberNo)) {
                HotelVendorMemberInformationModel info = HotelUtil.getVendorMemberInfoByVendorCode(cacheBean.selectRoomModel.vendorCode);
                if (info != null && !StringUtil.emptyOrNull(info.vendorMemberNo)) {
                    cacheBean.vendorMemberNo = info.vendorMemberNo;
                }
            }
        } else {
            cacheBean.vendorMemberNo = "";
        }

        // 服务端分享数据
        cacheBean.serverSharedData = response.serverSharedData;
        //提交选购项目
        cacheBean.submitSelectHotelOption();
    }

    /**
     * Validates a coupon with the server. The bean's selector and the coupon item must be
     * non-null; when isNeedCouponVaildCheck returns false the result gets setUnSync(false) and no
     * request is sent. checkType is passed to every helper, so the same flow serves both picking a
     * coupon and submitting the order.
     */
    private SenderResultModel sendCouponVaildCheck(final HotelOrderModifyCacheBean cacheBean, final HotelCouponItemViewModel couponItem,
            final CouponCheckType checkType) {
        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String source, StringBuilder errorStr) {
                boolean checkResult = true;
                if (cacheBean.couponsViewModel == null) {
                    checkResult = false;
                    errorStr.append("couponsViewModel can't be emptyOrNull");
                } else if (couponItem == null) {
                    checkResult = false;
                    errorStr.append("selectCouponItemFinal can't be emptyOrNull");
                }
                return checkResult;
            }
        }, "sendCouponVaildCheck");
        if (senderResult.isCanSender()) {
            if (!HotelOrderBusinessSender.isNeedCouponVaildCheck(cacheBean, couponItem, checkType)) {
                senderResult.setUnSync(false);
            } else {
                RequestEntity requestEntity = HotelOrderBusinessSender.getCouponRequestEntity(couponItem.couponCode, cacheBean.couponsViewModel);

                senderService(senderResult, new SenderCallBack() {

                    @Override
                    public boolean senderFail(SenderTask task, int index) {
                        // Only a failure with response state "1" and error code 10001 resets the
                        // coupon selection, using the server's error text; any other failure
                        // leaves the bean unchanged.
                        ResponseEntity response = task.getResponseEntityArr()[index];
                        //校验失败时重置优惠券选择
                        if ("1".equals(response.getResponseState()) && response.getErrorCode() == 10001) {
                            HotelOrderBusinessSender.resetCouponInfo(cacheBean, response.getErrorInfo(), checkType);
                        }
                        return false;
                    }

                    @Override
                    public boolean senderSuccess(SenderTask task, int index) {
                        // setCouponInfoForVaildCheck applies the validation result for this coupon
                        // and checkType to the bean.
                        HotelCouponValidationResponse response = (HotelCouponValidationResponse) task.getResponseEntityArr()[index].getResponseBean();
                        HotelOrderBusinessSender.setCouponInfoForVaildCheck(response, cacheBean, couponItem, checkType);
                        return true;
                    }
                }, requestEntity);
            }
        }
        return senderResult;

    }

    /**
     * @param isFullBooking
     *            是否是选中房型后的完整订单
     */
    private SenderResultModel sendRoomBookingCheck(final HotelOrderModifyCacheBean cacheBean, final boolean isFullBooking) {
        // Checks that the selected room can be booked for the current dates and quantity. Dates
        // must be exactly eight characters and selectRoomModel, its roomBasicInfo and
        // originalOrderInfo must exist; the branches are exclusive, so only the first failure is
        // reported.
        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String source, StringBuilder errorStr) {
                boolean checkResult = true;
                if (StringUtil.emptyOrNull(cacheBean.checkInDate) || cacheBean.checkInDate.length() != 8) {
                    checkResult = false;
                    errorStr.append("checkInDate can't be emptyOrNull");
                } else if (StringUtil.emptyOrNull(cacheBean.checkOutDate) || cacheBean.checkOutDate.length() != 8) {
                    checkResult = false;
                    errorStr.append("checkOutDate can't be emptyOrNull");
                } else if (cacheBean.selectRoomModel == null || cacheBean.selectRoomModel.roomBasicInfo == null) {
                    checkResult = false;
                    errorStr.append("selectRoomModel can't be empty or null");
                } else if (cacheBean.originalOrderInfo == null) {
                    checkResult = false;
                    errorStr.append("originalOrderInfo can not empty or null!");
                }
                return checkResult;
            }
        }, "sendRoomBookingCheck");
        if (senderResult.isCanSender()) {
            // The request is built with the same isFullBooking flag, which decides the roomCount
            // sent.
            HotelBookCheckRequest bookCheckRequest = setBookingRequestByCacheBean(cacheBean, isFullBooking);
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(bookCheckRequest);

            senderService(senderResult, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    // On failure with state "1" and error code 10001, the selected room and the
                    // first matching entry in roomInfoList are both marked FullHouse.
                    ResponseEntity response = task.getResponseEntityArr()[index];
                    if ("1".equals(response.getResponseState()) && response.getErrorCode() == 10001) {//满房特殊处理
                        cacheBean.selectRoomModel.roomStatusType = RoomStatusType.FullHouse;
                        //把列表里相同的给置为满房
                        for (HotelRoomInfoViewModel item : cacheBean.roomInfoList) {
                            if (item != null && item.isSameRoomInfo(cacheBean.selectRoomModel)) {
                                item.roomStatusType = RoomStatusType.FullHouse;
                                break;
                            }
                        }
                    }
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    ResponseEntity response = task.getResponseEntityArr()[index];
                    // The response type is checked first; any other bean leaves the cache as it
                    // was while still returning true.
                    if (response.getResponseBean() instanceof HotelBookCheckResponse) {
                        HotelBookCheckResponse bookingResponse = (HotelBookCheckResponse) response.getResponseBean();
                        cacheBean.minQualityToastRemark = "";
                        // The server's roomCount can override the user's quantity. On a full
                        // booking of an inland NormalHotel it is taken only when larger, with a
                        // toast text: roomQuantity 1 and roomCount 2 give roomQuantity 2 and a
                        // two-room message, while roomCount 1 against roomQuantity 3 keeps 3.
                        // Other hotels and non-full checks take roomCount directly.
                        if (isFullBooking) {
                            //国内酒店会有最小预定间数
                            if (cacheBean.hotelDataType == HotelDataType.NormalHotel && !cacheBean.isTaiwanHotel) {
                                if (bookingResponse.roomCount > cacheBean.roomQuantity) {
                                    cacheBean.roomQuantity = bookingResponse.roomCount;
                                    cacheBean.minQualityToastRemark = String.format("此房型至少预订%d间", bookingResponse.roomCount);
                                }
                            } else {
                                cacheBean.roomQuantity = bookingResponse.roomCount;
                            }
                        } else {
                            cacheBean.roomQuantity = bookingResponse.roomCount;
                        }

                        // The response is pushed with false here even when isFullBooking is true,
                        // so the full-booking seeding steps in pushDataToCacheBeanFromResponse do
                        // not run from this path.
                        pushDataToCacheBeanFromResponse(cacheBean, bookingResponse, false);

                    }
                    return true;
                }
            }, requestEntity);

        }
        return senderResult;
    }

    /**
     * Builds the booking-check request from the selected room, dates and invoice data.
     * selectRoomModel.roomBasicInfo and invoiceModel must be set, since their fields are copied
     * without null checks.
     */
    private HotelBookCheckRequest setBookingRequestByCacheBean(final HotelOrderModifyCacheBean cacheBean, final boolean isFullBooking) {
        HotelBookCheckRequest bookCheckRequest = new HotelBookCheckRequest();
        bookCheckRequest.hotelID = cacheBean.hotelID;
        bookCheckRequest.roomID = cacheBean.selectRoomModel.roomBasicInfo.roomID;
        bookCheckRequest.checkAVID = cacheBean.selectRoomModel.roomBasicInfo.checkAvID;
        bookCheckRequest.ratePlanID = cacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
        bookCheckRequest.payEType = cacheBean.selectRoomModel.roomBasicInfo.payEType;
        bookCheckRequest.subPayType = cacheBean.selectRoomModel.roomBasicInfo.subPayType;
        bookCheckRequest.checkInDate = cacheBean.checkInDate;
        bookCheckRequest.checkOutDate = cacheBean.checkOutDate;
        if (isFullBooking) {
            // On a full booking the count depends on how the stay compares with the original:
            // compareCalendar of the new and original check-in must be ≥ 0, that of the check-outs
            // ≤ 0, and the room must be the same. Then the current quantity is kept, raised to
            // minBookingRoom for inland NormalHotel; otherwise other hotels send 1 and inland
            // NormalHotel sends the larger of roomQuantity and minBookingRoom.
            if (DateUtil.compareCalendar(cacheBean.checkInDate, cacheBean.originalOrderInfo.checkInDate, 2) >= 0
                    && DateUtil.compareCalendar(cacheBean.checkOutDate, cacheBean.originalOrderInfo.checkOutDate, 2) <= 0
                    && cacheBean.selectRoomModel.isSameRoomInfo(cacheBean.originalOrderInfo.originalRoomModel)) {
                // 如果房间变成更短时间
                if (cacheBean.hotelDataType == HotelDataType.NormalHotel && !cacheBean.isTaiwanHotel) {
                    // The ternary yields the larger value: minBookingRoom 2 with roomQuantity 1
                    // sends 2, minBookingRoom 1 with roomQuantity 3 sends 3, and equal values send
                    // minBookingRoom.
                    bookCheckRequest.roomCount = cacheBean.selectRoomModel.minBookingRoom < cacheBean.roomQuantity ? cacheBean.roomQuantity
                            : cacheBean.selectRoomModel.minBookingRoom;
                } else {
                    bookCheckRequest.roomCount = cacheBean.roomQuantity;
                }
            } else {
                bookCheckRequest.roomCount = 1;
                if (cacheBean.hotelDataType == HotelDataType.NormalHotel && !cacheBean.isTaiwanHotel) {
                    bookCheckRequest.roomCount = cacheBean.selectRoomModel.minBookingRoom < cacheBean.roomQuantity ? cacheBean.roomQuantity
                            : cacheBean.selectRoomModel.minBookingRoom;
                }
            }
        } else {
            bookCheckRequest.roomCount = cacheBean.roomQuantity;
        }
        // isCouponRefund is true only for a member login and false for every other login status.
        bookCheckRequest.isCouponRefund = false;
        if (ApplicationCache.getInstance().getLoginStatus() == LoginStatusEnum.MemberLogin) {
            bookCheckRequest.isCouponRefund = true;//支付回退时退回优惠券
        }
        // A modification sends the original order id, its payment and guarantee info, and bit 0x10
        // of controlBitMap; the original payEType maps to payType 0 for PP and 1 otherwise.
        // ContinueBooking sends none of this.
        if (cacheBean.operationType == OperationTypeEnum.ModifyOrder) {
            bookCheckRequest.originalOrderID = cacheBean.originalOrderInfo.originalOrderID;
            HotelOriOrderInformationModel oriOrderInfo = new HotelOriOrderInformationModel();
            oriOrderInfo.payType = cacheBean.originalOrderInfo.payEType == HotelPayTypeEnum.PP ? 0 : 1;
            oriOrderInfo.subPayType = cacheBean.originalOrderInfo.subPayType;
            oriOrderInfo.guaranteeInfo = cacheBean.originalOrderInfo.guaranteeInfo;
            bookCheckRequest.originalOrderInfoModel = oriOrderInfo;
            bookCheckRequest.controlBitMap = bookCheckRequest.controlBitMap | 0x10;
        }

        // WiseHotel adds bit 0x01, so a modified wise-hotel order carries 0x10 and 0x01 together,
        // giving 0x11.
        if (cacheBean.hotelDataType == HotelDataType.WiseHotel) {
            bookCheckRequest.controlBitMap = bookCheckRequest.controlBitMap | 0x01;
        }
        bookCheckRequest.invoiceModel.deliveryTypeName = cacheBean.invoiceModel.deliveryTypeName;
        bookCheckRequest.invoiceModel.deliveryFee = cacheBean.invoiceModel.deliveryFee;
        bookCheckRequest.invoiceModel.postType = cacheBean.invoiceModel.postType;
        bookCheckRequest.invoiceModel.postPayType = cacheBean.invoiceModel.postPayType;
        bookCheckRequest.invoiceModel.referenceOrderID = cacheBean.invoiceModel.referenceOrderID;
        bookCheckRequest.hotelUserInfoModel = HotelOrderBusinessSender.getHotelUserInfoModel();
        // Member info is looked up by the room's vendor code and must be non-null, as its fields
        // are read directly; with no member number there, the code plus the member number and
        // level saved from the original order detail are used.
        bookCheckRequest.vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(cacheBean.selectRoomModel.vendorCode);
        if (StringUtil.emptyOrNull(bookCheckRequest.vendorMemberInfoModel.vendorMemberNo)) {
            bookCheckRequest.vendorMemberInfoModel.vendorCode = cacheBean.selectRoomModel.vendorCode;
            bookCheckRequest.vendorMemberInfoModel.vendorMemberNo = cacheBean.vendorMemberNoFromOrderDetail;
            bookCheckRequest.vendorMemberInfoModel.vendorMemberLevel = cacheBean.vendorMemberLevelFromOrderDetail;
        }
        return bookCheckRequest;
    }

    /**
     * 优惠券可用性校验
     */
    public SenderResultModel sendCouponVaildCheck(final HotelOrderModifyCacheBean cacheBean, final HotelCouponItemViewModel selectCouponItem) {
        // Checks a coupon the user has just picked, in CouponValid mode.
        return sendCouponVaildCheck(cacheBean, selectCouponItem, CouponCheckType.CouponValid);
    }

    /**
     * 优惠券可用性校验-随订单提交时触发
     */
    public SenderResultModel sendCouponVaildCheckForSubmit(final HotelOrderModifyCacheBean cacheBean) {
        // Re-checks the current coupon at submit time in CouponSubmit mode; a null selector is
        // passed through and fails the private method's first validation branch.
        return sendCouponVaildCheck(cacheBean, cacheBean.couponsViewModel == null ? null : cacheBean.couponsViewModel.selectCouponItem, CouponCheckType.CouponSubmit);
    }

    /**
     * Loads the order to modify or continue from, using the orderId and operationType parameters,
     * and seeds the bean for the later room-list and booking checks. operationType 1 selects
     * ContinueBooking; 0 or any other number keeps ModifyOrder.
     */
    public SenderResultModel sendGetModifyOrderByUrl(final HotelOrderModifyCacheBean cacheBean, HashMap<String, String> paramMap) {
        final long orderId = StringUtil.toLong(paramMap.get("orderId"));
        OperationTypeEnum operationType = OperationTypeEnum.ModifyOrder;
        switch (StringUtil.toInt(paramMap.get("operationType"))) {
        case 0:
            operationType = OperationTypeEnum.ModifyOrder;
            break;

        case 1:
            operationType = OperationTypeEnum.ContinueBooking;
            break;
        }
        // operationType is stored before validation, so the bean is updated even when orderId is
        // rejected.
        cacheBean.operationType = operationType;
        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String source, StringBuilder errorStr) {
                boolean checkResult = true;
                // Only a positive orderId passes; zero or a negative id stops the request.
                if (orderId <= 0) {
                    checkResult = false;
                    errorStr.append("orderId can't be <= 0!");
                }
                return checkResult;
            }
        }, "sendGetModifyOrderByUrl");

        if (senderResult.isCanSender()) {
            HotelOrderDetailSearchRequest request = new HotelOrderDetailSearchRequest();
            request.orderId = orderId;
            request.flag = 0;

            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(request);

            senderService(senderResult, new SenderCallBack() {

                @Override
                public boolean senderFail(SenderTask task, int index) {

                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    ResponseEntity response = task.getResponseEntityArr()[index];
                    // The success bean is copied field by field onto the bean, so dates, hotel id,
                    // remarks, invoice, quantity and contact data start from the booked values.
                    HotelOrderDetailSearchResponse modifyOrderResponse = (HotelOrderDetailSearchResponse) response.getResponseBean();
                    cacheBean.cityID = modifyOrderResponse.cityID;
                    cacheBean.checkInDate = modifyOrderResponse.checkInDate;
                    cacheBean.checkOutDate = modifyOrderResponse.checkOutDate;
                    cacheBean.hotelID = modifyOrderResponse.hotelId;
                    cacheBean.selectSpecialRequireList = modifyOrderResponse.remarkList;//默认选中列表；
                    cacheBean.customerRemark = modifyOrderResponse.contactRemark;
                    cacheBean.invoiceModel = modifyOrderResponse.invoiceModel;//发票信息
                    cacheBean.roomQuantity = modifyOrderResponse.quantity;//房间数量
                    cacheBean.contactPhone = modifyOrderResponse.contactMobilephone;//联系人电话
                    cacheBean.contactEmail = modifyOrderResponse.contactEmail;//联系人邮箱

                    // hotelName is taken when non-empty, otherwise maskedHotelName when that is
                    // non-empty.
                    if (!StringUtil.emptyOrNull(modifyOrderResponse.hotelName)) {
                        cacheBean.hotelName = modifyOrderResponse.hotelName;
                    } else if (!StringUtil.emptyOrNull(modifyOrderResponse.maskedHotelName)) {
                        cacheBean.hotelName = modifyOrderResponse.maskedHotelName;
                    } else {
                        cacheBean.hotelName = modifyOrderResponse.hotelName;
                    }

                    // hotelStatus 3, 1 and 2 map to WiseHotel, NormalHotel and OverseasHotel; any
                    // other value leaves hotelDataType unchanged.
                    if (modifyOrderResponse.hotelStatus == 3) {
                        cacheBean.hotelDataType = HotelDataType.WiseHotel;
                    } else if (modifyOrderResponse.hotelStatus == 1) {
                        cacheBean.hotelDataType = HotelDataType.NormalHotel;
                    } else if (modifyOrderResponse.hotelStatus == 2) {
                        cacheBean.hotelDataType = HotelDataType.OverseasHotel;
                    }

                    cacheBean.passengesNameList = HotelOrderBusinessSender.getPassengersFromPassengerList(modifyOrderResponse.passengerList);
                    // The selected room is created if missing and filled with the booked room's
                    // ids and payment; payType 0 maps to PP and any other value to FG.
                    if (cacheBean.selectRoomModel == null) {
                        cacheBean.selectRoomModel = new HotelRoomInfoViewModel();
                    }
                    if (cacheBean.selectRoomModel.roomBasicInfo == null) {
                        cacheBean.selectRoomModel.roomBasicInfo = new RoomBasicInfoViewModel();
                    }
                    cacheBean.selectRoomModel.roomBasicInfo.roomName = modifyOrderResponse.roomName;
                    cacheBean.selectRoomModel.roomBasicInfo.roomID = modifyOrderResponse.roomID;
                    cacheBean.selectRoomModel.roomBasicInfo.checkAvID = modifyOrderResponse.checkAVID;
                    cacheBean.selectRoomModel.roomBasicInfo.ratePlanID = modifyOrderResponse.ratePlanID;
                    cacheBean.selectRoomModel.roomBasicInfo.payEType = modifyOrderResponse.payType == 0 ? HotelPayTypeEnum.PP
                            : HotelPayTypeEnum.FG;
                    cacheBean.selectRoomModel.roomBasicInfo.subPayType = modifyOrderResponse.subPayType;
                    // Vendor code, member number and level are taken only when the order has a
                    // vendor code; the saved number and level are the fallback used by
                    // setBookingRequestByCacheBean and sendMakeHotelOrder.
                    if (modifyOrderResponse.vendorMemberInfoModel != null && !StringUtil.emptyOrNull(modifyOrderResponse.vendorMemberInfoModel.vendorCode)) {
                        cacheBean.selectRoomModel.vendorCode = modifyOrderResponse.vendorMemberInfoModel.vendorCode;
                        cacheBean.vendorMemberNoFromOrderDetail = modifyOrderResponse.vendorMemberInfoModel.vendorMemberNo;
                        cacheBean.vendorMemberLevelFromOrderDetail = modifyOrderResponse.vendorMemberInfoModel.vendorMemberLevel;
                    }
                    // lastSelectRoomModel and originalOrderInfo.originalRoomModel point at the
                    // same object as selectRoomModel, so the first booking check sees no room
                    // change and comparisons with the original room match until the user picks
                    // another room.
                    cacheBean.lastSelectRoomModel = cacheBean.selectRoomModel;

                    if (cacheBean.originalOrderInfo == null) {
                        cacheBean.originalOrderInfo = new OriginalOrderViewModel();
                    }
                    cacheBean.originalOrderInfo.roomID = modifyOrderResponse.roomID;
                    cacheBean.originalOrderInfo.checkAvID = modifyOrderResponse.checkAVID;
                    cacheBean.originalOrderInfo.ratePlanID = modifyOrderResponse.ratePlanID;
                    cacheBean.originalOrderInfo.payEType = modifyOrderResponse.payType == 0 ? HotelPayTypeEnum.PP : HotelPayTypeEnum.FG;
                    cacheBean.originalOrderInfo.subPayType = modifyOrderResponse.subPayType;
                    cacheBean.originalOrderInfo.guaranteeInfo = modifyOrderResponse.guaranteeInfo;
                    cacheBean.originalOrderInfo.lateArrTime = modifyOrderResponse.lateArrTime;
                    cacheBean.originalOrderInfo.originalOrderID = String.valueOf(modifyOrderResponse.orderID);
                    cacheBean.originalOrderInfo.checkInDate = modifyOrderResponse.checkInDate;
                    cacheBean.originalOrderInfo.checkOutDate = modifyOrderResponse.checkOutDate;
                    cacheBean.originalOrderInfo.roomQuantity = modifyOrderResponse.quantity;
                    cacheBean.originalOrderInfo.originalRoomModel = cacheBean.selectRoomModel;

                    // Options already on the order are kept in hotelOptionInfListFromOrderDetail
                    // for the full-booking pass of pushDataToCacheBeanFromResponse.
                    if (modifyOrderResponse.orderOptionalsList.size() > 0) {
                        cacheBean.hotelOptionInfListFromOrderDetail = modifyOrderResponse.orderOptionalsList;
                        cacheBean.hasOptionInfList = true;
                    } else {
                        cacheBean.hasOptionInfList = false;
                    }
                    cacheBean.invoiceModel.mobilephone = modifyOrderResponse.invoiceModel.mobilephone;//发票信息
                    cacheBean.invoiceModel.deliveryTypeName = modifyOrderResponse.invoiceModel.deliveryTypeName;//发票信息
                    cacheBean.invoiceModel.deliveryFeeDisplayText = modifyOrderResponse.invoiceModel.deliveryFeeDisplayText;//发票信息
                    cacheBean.invoiceModel.deliveryFee = modifyOrderResponse.invoiceModel.deliveryFee;//发票信息
                    cacheBean.invoiceModel.postType = modifyOrderResponse.invoiceModel.postType;//发票信息
                    cacheBean.invoiceModel.postPayType = modifyOrderResponse.invoiceModel.postPayType;//发票信息
                    cacheBean.invoiceModel.referenceOrderID = modifyOrderResponse.invoiceModel.referenceOrderID;//发票信息

                    //重算价格时用订单上返回的值计算
                    if (modifyOrderResponse.invoiceModel.postType == 1 && modifyOrderResponse.invoiceModel.postPayType == 1) {
                        // With postType 1 and postPayType 1, the order's deliveryFee object itself
                        // becomes the price of the RMB delivery amount.
                        cacheBean.listOfExpensesModel.invoiceDeliveryAmount.currency = "RMB";
                        cacheBean.listOfExpensesModel.invoiceDeliveryAmount.price = modifyOrderResponse.invoiceModel.deliveryFee;
                    }

                    // The original order counts as having used a coupon when any promotion has
                    // type C; this flag is only ever set true here.
                    for (HotelPromotionItemModel item : modifyOrderResponse.orderPromotionList) {
                        if (item != null && item.type == HotelPromotionTypeEnum.C) {
                            cacheBean.originalOrderInfo.isUseCoupon = true;
                            break;
                        }
                    }

                    // hotelDataType 3 on the order marks a Taiwan hotel, which
                    // pushDataToCacheBeanFromResponse later treats as OverseasHotel unless it is a
                    // WiseHotel.
                    cacheBean.isTaiwanHotel = modifyOrderResponse.hotelDataType == 3;
                    cacheBean.countryCode = modifyOrderResponse.countryCode;
                    //是否有保险的判断方式只用看订单详情上返回的数据
                    cacheBean.showInsurance = false;
                    cacheBean.listOfExpensesModel.hasInsurances = false;
                    // The first insurance item whose insurancesType has bit 0x1 switches on both
                    // flags; without one both stay false.
                    if (modifyOrderResponse.insurancesList != null && modifyOrderResponse.insurancesList.size() > 0) {
                        for (HotelInsurancesInformationListItemModel item : modifyOrderResponse.insurancesList) {
                            if (item != null && (item.insurancesType & 0x1) == 0x1) {
                                cacheBean.showInsurance = true;
                                cacheBean.listOfExpensesModel.hasInsurances = true;
                                break;
                            }
                        }
                    }

                    //万豪酒店
                    if (modifyOrderResponse.hotelLimitInfoModel.bookingLimit == 2 && !StringUtil.emptyOrNull(modifyOrderResponse.hotelLimitInfoModel.limitCondition)) {
                        // The hotel-limit flag and code are set only when bookingLimit is 2 and
                        // limitCondition is non-empty; otherwise both are cleared.
                        cacheBean.isMarriottHotel = true;
                        cacheBean.marriottCode = modifyOrderResponse.hotelLimitInfoModel.limitCondition;
                    } else {
                        cacheBean.isMarriottHotel = false;
                        cacheBean.marriottCode = "";
                    }

                    cacheBean.cityName = modifyOrderResponse.cityName;//查地图用到
                    cacheBean.coordinateItemList = modifyOrderResponse.coordinateItemList;//查地图用到
                    return true;
                }

            }, requestEntity);

        }
        return senderResult;

    }

    /**
     * Fetches payment info through the shared payment sender, with no validation or bean update
     * here. The business type comes from hotelDataType unless paymentRequestIsInland forces
     * HotelInland, and isGuarantee switches the use type from Pay to Guarantee.
     */
    public SenderResultModel sendGetPaymentInfo(PaymentCacheBean cacheBean, long oid, boolean isGuarantee, HotelDataType hotelDataType,
            boolean paymentRequestIsInland) {

        BasicBusinessTypeEnum businessType = HotelOrderBusinessSender.getPaymentBusinessType(hotelDataType);
        //Payment接口酒店是国内酒店的情况下统一用国内酒店的业务类型
        if (paymentRequestIsInland) {
            businessType = BasicBusinessTypeEnum.HotelInland;
        }
        BasicUseTypeEnum useType = BasicUseTypeEnum.Pay;
        if (isGuarantee) {
            useType = BasicUseTypeEnum.Guarantee;
        }
        return CtripPaymentSender.getInstance().sendGetPaymentInfo(cacheBean, oid, businessType, useType);
    }

    /**
     * 重新计算保险价格
     */
    public SenderResultModel sendInsurancePriceCheck(final HotelOrderModifyCacheBean cacheBean) {
        // The validator always passes. Without insurance the order total is recalculated locally
        // and no request is sent; with insurance an amount-calculation request is sent and
        // setInsurancePrice applies its result.
        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String source, StringBuilder errorStr) {
                return true;
            }
        }, "sendInsurancePriceCheck");
        if (senderResult.isCanSender()) {
            if (!cacheBean.listOfExpensesModel.hasInsurances) {
                cacheBean.listOfExpensesModel.calculateDisplayOrderPrice(cacheBean.isNeedShowTwoPrice);
                senderResult.setUnSync(false);
            } else {
                // The third argument is true only for ModifyOrder.
                RequestEntity requestEntity = HotelOrderBusinessSender.getCalculationRequestEntity(cacheBean, false,
                        cacheBean.operationType == OperationTypeEnum.ModifyOrder);

                senderService(senderResult, new SenderCallBack() {
                    @Override
                    public boolean senderFail(SenderTask task, int index) {

                        return false;
                    }

                    @Override
                    public boolean senderSuccess(SenderTask task, int index) {
                        ResponseEntity response = task.getResponseEntityArr()[index];
                        HotelOrderAmountCalculationResponse amountResponse = (HotelOrderAmountCalculationResponse) response.getResponseBean();
                        HotelOrderBusinessSender.setInsurancePrice(amountResponse, cacheBean);

                        return true;
                    }
                }, requestEntity);
            }
        }
        return senderResult;
    }

    /**
     * 发票和快递费合并校验
     */
    public SenderResultModel sendInvoiceDeliveryFeeMerge(final HotelOrderModifyCacheBean cacheBean) {
        // The validator always passes, so the merge request is built whenever isCanSender() allows
        // it.
        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String source, StringBuilder errorStr) {
                return true;
            }
        }, "sendInvoiceDeliveryFeeMerge");
        if (senderResult.isCanSender()) {

            final InvoiceDeliveryFeeMergeCheckRequest invoiceDeliveryFeeMergeCheckRequest = HotelOrderBusinessSender
                    .getInvoiceDeliveryFeeMergeCheckRequestWithCacheBean(cacheBean);
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(invoiceDeliveryFeeMergeCheckRequest);

            senderService(senderResult, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    ResponseEntity response = task.getResponseEntityArr()[index];
                    InvoiceDeliveryFeeMergeCheckResponse mergeCheckResponse = (InvoiceDeliveryFeeMergeCheckResponse) response.getResponseBean();
                    HotelOrderSenderProtcol.handleInvoiceDeliveryFeeMergeCheckResponse(mergeCheckResponse, cacheBean);
                    // After the merge response updates the bean, the delivery mode is looked up
                    // again from the updated invoiceModel against the list stored by the last
                    // booking check, so invoiceDeliveryModeFromOrder follows the new invoice
                    // choice.
                    HotelOrderInvoiceRefModel refModel = HotelOrderBusinessSender.getHotelOrderInvoiceRefModelForm(cacheBean.invoiceModel);
                    cacheBean.invoiceDeliveryModeFromOrder = HotelOrderBusinessSender.getInvoiceDeliveryModelByInvoiceRefModel(refModel,
                            cacheBean.invoiceDeliveryModeList);
                    return true;
                }
            }, requestEntity);
        }
        return senderResult;
    }

    /**
     * 提交订单
     *
     * @param cacheBean
     */
    public SenderResultModel sendMakeHotelOrder(final HotelOrderModifyCacheBean cacheBean) {
        // The first four checks stop at the first failure, but once they pass the passenger,
        // room-quantity and phone checks all run and append their messages; no passengers plus
        // roomQuantity 0 yield both texts in one error string.
        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String source, StringBuilder errorStr) {
                boolean checkResult = true;
                if (cacheBean.checkInDate == null || cacheBean.checkOutDate == null) {
                    checkResult = false;
                    errorStr.append("cacheBean.checkInDate and cacheBean.checkOutDate can't be null!");
                } else if (cacheBean.selectRoomModel == null) {
                    checkResult = false;
                    errorStr.append("cacheBean.selectRoomModel can't be null!");
                } else if (cacheBean.selectRoomModel.roomBasicInfo == null) {
                    checkResult = false;
                    errorStr.append("cacheBean.selectRoomModel.roomBasicInfo can't be null!");
                } else if (cacheBean.roomPriceList == null || cacheBean.roomPriceList.size() <= 0) {
                    checkResult = false;
                    errorStr.append("cacheBean.roomPriceList can't be null!");
                }

                else {
                    if (cacheBean.selectPassenges == null || cacheBean.selectPassenges.size() <= 0) {
                        checkResult = false;
                        errorStr.append("cacheBean.selectPassenges can't be Empty!");
                    }
                    if (cacheBean.roomQuantity <= 0) {
                        checkResult = false;
                        errorStr.append("cacheBean.roomQuantity can't be 0!");
                    }
                    if (StringUtil.emptyOrNull(cacheBean.contactPhone)) {
                        checkResult = false;
                        errorStr.append("contactName or contactPhone can't be Empty!");
                    }
                }
                return checkResult;
            }
        }, "sendMakeHotelOrder");
        if (senderResult.isCanSender()) {
            // The room model is built first, then its arrival fields are filled: overseas and
            // Taiwan hotels send lastArrivalTime and hourSpan from the last booking check, and
            // other hotels derive them from the selected guarantee entry.
            OutlandRoomInfoModel roomModel = HotelOrderSenderProtcol.buildOutlandRoomInfoModel(cacheBean);

            if (cacheBean.hotelDataType == HotelDataType.OverseasHotel || cacheBean.isTaiwanHotel) {
                roomModel.earlyArrivalTime = cacheBean.lastArrivalTime;
                roomModel.hourSpan = cacheBean.hourSpan;
            } else {
                HotelOrderBusinessSender.setLastArriveTimeAndHourSpan(roomModel, cacheBean.listOfExpensesModel.selectGuranteeInformation);
            }

            // Passengers are gathered room by room from selectPassenges, keyed by the strings "1"
            // to roomQuantity; missing or empty rooms add nobody. Example: roomQuantity 2 with "1"
            // = [A, B] and "2" = [C] gives passengers 3 and passengerList "A,B,C" once the
            // trailing comma is removed.
            ArrayList<PersonModel> tempPassengers = new ArrayList<PersonModel>();
            for (int roomCount = 1; roomCount <= cacheBean.roomQuantity; roomCount++) {
                ArrayList<PersonModel> tempPerson = cacheBean.selectPassenges.get(String.valueOf(roomCount));
                if (tempPerson != null && tempPerson.size() > 0) {
                    tempPassengers.addAll(tempPerson);
                }
            }
            roomModel.passengers = tempPassengers.size();
            StringBuilder passengerStr = new StringBuilder();
            for (PersonModel item : tempPassengers) {
                passengerStr.append(item.nameFinal + ",");
            }
            if (passengerStr.length() > 0) {
                passengerStr.deleteCharAt(passengerStr.length() - 1);
            }
            roomModel.passengerList = passengerStr.toString();
            final HotelOrderCreateRequest orderCreateRequest = HotelOrderSenderProtcol.buildBaseHotelOrderCreateRequest(cacheBean,
                    roomModel, true);
            //会员号为空时使用订单详情中的供应商会员信息
            if (StringUtil.emptyOrNull(orderCreateRequest.vendorMemberInfoModel.vendorMemberNo)) {
                // Same fallback as the booking check: with no member number, the room's vendor
                // code and the member data saved from the original order are sent.
                orderCreateRequest.vendorMemberInfoModel.vendorCode = cacheBean.selectRoomModel.vendorCode;
                orderCreateRequest.vendorMemberInfoModel.vendorMemberNo = cacheBean.vendorMemberNoFromOrderDetail;
                orderCreateRequest.vendorMemberInfoModel.vendorMemberLevel = cacheBean.vendorMemberLevelFromOrderDetail;
            }

            // A modification sets bit 0x10 and sends the original order id, converted from the
            // stored string to a long.
            if (cacheBean.operationType == OperationTypeEnum.ModifyOrder) {
                orderCreateRequest.controlBitMap = orderCreateRequest.controlBitMap | 0x10;
                orderCreateRequest.oriOrderID = StringUtil.toLong(cacheBean.originalOrderInfo.originalOrderID);
            }

            // Insurance is added only when hasInsurances is on and an insurance model exists;
            // realCostList supplies the prices sent.
            if (cacheBean.listOfExpensesModel.hasInsurances && cacheBean.insuranceItemModel != null) {
                HotelInsurancesBaseInformationModel itemModel = new HotelInsurancesBaseInformationModel();
                itemModel.insurancesID = cacheBean.insuranceItemModel.insurancesID;
                itemModel.insurancesType = cacheBean.insuranceItemModel.insurancesType;
                itemModel.costList = cacheBean.insuranceItemModel.realCostList;
                orderCreateRequest.insurancesList.add(itemModel);
            }
            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(orderCreateRequest);

            senderService(senderResult, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    ResponseEntity response = task.getResponseEntityArr()[index];
                    HotelOrderCreateResponse orderCreateResponse = (HotelOrderCreateResponse) response.getResponseBean();
                    //修改缓存数据
                    HotelOrderSenderProtcol.handleBaseHotelOrderResponse(orderCreateResponse, cacheBean);

                    // isCompletePay is set from bit 0x2 of orderOperateType only when hasBlackInfo
                    // is false after handleBaseHotelOrderResponse runs; otherwise it keeps its
                    // previous value.
                    if (!cacheBean.hasBlackInfo) {
                        if ((orderCreateResponse.orderOperateType & 0x2) == 0x2) {
                            cacheBean.isCompletePay = true;
                        } else {
                            cacheBean.isCompletePay = false;
                        }
                    }
                    return true;
                }
            }, requestEntity);

        }
        return senderResult;

    }

    /**
     * 房型可订检查
     *
     * @param cacheBean
     */
    public SenderResultModel sendRoomBookingCheck(final HotelOrderModifyCacheBean cacheBean) {
        // Full-booking variant: the roomCount sent follows the original-order rules in
        // setBookingRequestByCacheBean.
        return sendRoomBookingCheck(cacheBean, true);
    }

    /**
     * Room-count change variant: sends roomQuantity as is and takes the server's roomCount.
     */
    public SenderResultModel sendRoomBookingCheckForChangeRoomCount(final HotelOrderModifyCacheBean cacheBean) {
        return sendRoomBookingCheck(cacheBean, false);
    }

    /**
     * Sends a hotel detail search and a booking check together, dispatching each response by its
     * type. Validation matches sendRoomBookingCheck except that dates are checked only for null
     * and length.
     */
    public SenderResultModel sendRoomBookingCheckForModifyOrder(final HotelOrderModifyCacheBean cacheBean) {

        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String source, StringBuilder errorStr) {
                boolean checkResult = true;
                if (cacheBean.checkInDate == null || cacheBean.checkOutDate == null || cacheBean.checkInDate.length() != 8
                        || cacheBean.checkOutDate.length() != 8) {
                    checkResult = false;
                    errorStr.append("checkInDate and checkOutDate is not correct!");
                } else if (cacheBean.selectRoomModel == null || cacheBean.selectRoomModel.roomBasicInfo == null) {
                    checkResult = false;
                    errorStr.append("selectRoomModel can not empty or null!");
                } else if (cacheBean.originalOrderInfo == null) {
                    checkResult = false;
                    errorStr.append("originalOrderInfo can not empty or null!");
                }
                return checkResult;
            }
        }, "sendRoomBookingCheckForModifyOrder");
        if (senderResult.isCanSender()) {
            // The booking request is built in non-full mode, so roomCount is the quantity loaded
            // from the order, while the response is pushed in full mode below.
            HotelBookCheckRequest bookCheckRequest = setBookingRequestByCacheBean(cacheBean, false);

            RequestEntity requestEntity = RequestEntity.getInstance();
            requestEntity.setRequestBean(bookCheckRequest);
            // The detail search asks for one room without room info; Taiwan hotels send
            // hotelDataType 3, overseas hotels 2 and others 1, and WiseHotel sends hotelPriceType
            // 1.
            HotelDetailSearchV2Request detailRequestModel = new HotelDetailSearchV2Request();
            detailRequestModel.hotelID = cacheBean.hotelID;
            detailRequestModel.isNeedRoomInfo = false;
            detailRequestModel.roomQuantity = 1;
            if (cacheBean.isTaiwanHotel) {
                detailRequestModel.hotelDataType = 3;
            } else {
                detailRequestModel.hotelDataType = cacheBean.hotelDataType == HotelDataType.OverseasHotel ? 2 : 1;
            }
            detailRequestModel.hotelSourceType = 0;
            detailRequestModel.hotelPriceType = cacheBean.hotelDataType == HotelDataType.WiseHotel ? 1 : 0;
            HotelSearchSettingModel modelTmp = new HotelSearchSettingModel();
            modelTmp.checkInDate = cacheBean.checkInDate;
            modelTmp.checkOutDate = cacheBean.checkOutDate;
            modelTmp.cityID = 0;
            modelTmp.districtID = 0;
            detailRequestModel.htlBasicFilterParamsModel = modelTmp;
            detailRequestModel.payTypeBitMap = 0;
            detailRequestModel.controlBitMap = 0;

            RequestEntity requestEntityDetail = RequestEntity.getInstance();
            requestEntityDetail.setRequestBean(detailRequestModel);
            // The detail request is placed before the booking check in the list passed to
            // senderService.
            ArrayList<RequestEntity> requestList = new ArrayList<RequestEntity>();
            requestList.add(requestEntityDetail);
            requestList.add(requestEntity);

            senderService(senderResult, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {
                    ResponseEntity response = task.getResponseEntityArr()[index];
                    if (response.getResponseBean() instanceof HotelDetailSearchV2Response) {
                        HotelDetailSearchV2Response detailResponse = (HotelDetailSearchV2Response) response.getResponseBean();
                        // A non-zero timeZone is cached per city in HotelCacheableDB; zero is
                        // treated as no time zone.
                        if (detailResponse != null && detailResponse.hotelBasicInfoModel != null && detailResponse.hotelBasicInfoModel.timeZone != 0) {
                            HotelCacheableDB.instance().setTimeZoneWithCityID(detailResponse.hotelBasicInfoModel.cityID,
                                    detailResponse.hotelBasicInfoModel.timeZone);
                        }
                        cacheBean.hotelPoliciesModel = HotelPoliciesViewModel.changeToViewModel(detailResponse);
                        //解析酒店最早可达时间
                        cacheBean.earliestArrivalRemark = "";
                        // The first service item with itemType 1 and a non-empty value gives the
                        // earliest-arrival text, which was reset first so a hotel without one
                        // shows nothing.
                        for (BasicItemSettingModel priceTypeItem : detailResponse.hotelServiceList) {
                            if (priceTypeItem != null && priceTypeItem.itemType == 1 && !StringUtil.emptyOrNull(priceTypeItem.itemValue)) {
                                cacheBean.earliestArrivalRemark = priceTypeItem.itemValue;
                                break;
                            }
                        }
                        // isTaiwanHotel is refreshed from the detail's hotelDataType, replacing
                        // the value taken from the order.
                        if (detailResponse.hotelBasicInfoModel != null && detailResponse.hotelBasicInfoModel.hotelDataType == 3) {
                            cacheBean.isTaiwanHotel = true;
                        } else {
                            cacheBean.isTaiwanHotel = false;
                        }
                        //供应商信息
                        cacheBean.vendorCodeForRoomList = detailResponse.hotelVendorCode;
                        // Vendor name and URLs are resolved only for a non-empty vendor code;
                        // otherwise their previous values stay.
                        if (!StringUtil.emptyOrNull(cacheBean.vendorCodeForRoomList)) {
                            cacheBean.vendorName = HotelUtil.getVendorName(cacheBean.vendorCodeForRoomList);
                            cacheBean.vendorUrl = HotelUtil.getVendorURL(cacheBean.vendorCodeForRoomList);
                            cacheBean.vendorBindingUrl = HotelUtil.getVendorBindingURL(cacheBean.vendorCodeForRoomList);
                        }
                    } else if (response.getResponseBean() instanceof HotelBookCheckResponse) {
                        HotelBookCheckResponse bookingResponse = (HotelBookCheckResponse) response.getResponseBean();
                        // When the order wants an invoice, the invoice type whose invoiceRemark
                        // equals invoicebody, ignoring case, becomes selectInvoicebody.
                        // roomQuantity then takes roomCount without the inland minimum handling of
                        // sendRoomBookingCheck.
                        if (cacheBean.invoiceModel != null && cacheBean.invoiceModel.needInvoice) {
                            for (HotelInvoiceTypeModel invoiceItem : bookingResponse.invoiceTypeList) {
                                if (invoiceItem != null && invoiceItem.invoiceRemark.equalsIgnoreCase(cacheBean.invoiceModel.invoicebody)) {
                                    cacheBean.selectInvoicebody = invoiceItem;
                                    break;
                                }
                            }
                        }
                        cacheBean.roomQuantity = bookingResponse.roomCount;
                        // Pushed in full mode, which seeds passengers, guarantee, coupon use and
                        // special requests from the original order.
                        pushDataToCacheBeanFromResponse(cacheBean, bookingResponse, true);
                    }
                    // PersonDownloader is called for every successful response, detail and booking
                    // check alike, with the same task and index.
                    PersonDownloader.getInstance().sendGetPersonAsMainServer(task, index);
                    return true;
                }
            }, requestList.get(0), requestList.get(1));
        }


        return senderResult;
    }

    /**
     * Fetches the room and price list for the current dates for one room; dates, selectRoomModel
     * and originalOrderInfo must be present.
     */
    public SenderResultModel sendRoomList(final HotelOrderModifyCacheBean cacheBean) {
        SenderResultModel senderResult = checkValueAndGetSenderResul(new CheckValueInterface() {
            @Override
            public boolean checkValue(String source, StringBuilder errorStr) {
                boolean checkResult = true;
                if (StringUtil.emptyOrNull(cacheBean.checkInDate) || StringUtil.emptyOrNull(cacheBean.checkOutDate)) {
                    checkResult = false;
                    errorStr.append("checkInDate or checkOutDate can't be emptyOrNull");
                } else if (cacheBean.selectRoomModel == null) {
                    checkResult = false;
                    errorStr.append("selectRoomModel can't be null");
                } else if (cacheBean.originalOrderInfo == null) {
                    checkResult = false;
                    errorStr.append("originalOrderInfo can not empty or null!");
                }
                return checkResult;
            }
        }, "sendRoomList");
        if (senderResult.isCanSender()) {
            HotelRoomPriceListSearchRequest roomListRequestModel = new HotelRoomPriceListSearchRequest();
            roomListRequestModel.hotelId = cacheBean.hotelID;
            roomListRequestModel.quantity = 1;
            roomListRequestModel.checkInDate = cacheBean.checkInDate;
            roomListRequestModel.checkOutDate = cacheBean.checkOutDate;
            // controlBitMap gets 0x01 for WiseHotel, 0x02 for OverseasHotel and 0x10 for Taiwan,
            // and these combine: an overseas Taiwan hotel sends 0x12.
            if (cacheBean.hotelDataType == HotelDataType.WiseHotel) {
                roomListRequestModel.controlBitMap = roomListRequestModel.controlBitMap | 0x01;
            }
            if (cacheBean.hotelDataType == HotelDataType.OverseasHotel) {
                roomListRequestModel.controlBitMap = roomListRequestModel.controlBitMap | 0x02;
            }
            if (cacheBean.isTaiwanHotel) {
                roomListRequestModel.controlBitMap = roomListRequestModel.controlBitMap | 0x10;
            }
            // flag gets 0x800 plus the original order id for ModifyOrder, or 0x10 for
            // ContinueBooking.
            if (cacheBean.operationType == OperationTypeEnum.ModifyOrder) {
                roomListRequestModel.flag = roomListRequestModel.flag | 0x800;
                roomListRequestModel.originalOrderID = cacheBean.originalOrderInfo.originalOrderID;
            } else if (cacheBean.operationType == OperationTypeEnum.ContinueBooking) {
                roomListRequestModel.flag = roomListRequestModel.flag | 0x10;
            }
            // Member info for the request is then looked up with vendorCodeForRoomList, which the
            // detail search in sendRoomBookingCheckForModifyOrder stores.
            roomListRequestModel.isAnonymous = HotelOrderBusinessSender.isAnonymous();//判断本次请求是否为匿名请求；

            //按供应商code取会员信息
            roomListRequestModel.vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(cacheBean.vendorCodeForRoomList);

            RequestEntity requestEntityRoomList = RequestEntity.getInstance();
            requestEntityRoomList.setRequestBean(roomListRequestModel);

            senderService(senderResult, new SenderCallBack() {
                @Override
                public boolean senderFail(SenderTask task, int index) {
                    return false;
                }

                @Override
                public boolean senderSuccess(SenderTask task, int index) {

                    ResponseEntity responseEntity = task.getResponseEntityArr()[index];
                    HotelRoomPriceListSearchResponse response = (HotelRoomPriceListSearchResponse) responseEntity.getResponseBean();
                    // Non-empty hotel notices replace hotelPoliciesModel.hotelWarningList;
                    // hotelPoliciesModel is the one set by the detail search.
                    ArrayList<String> hotelWarningList = new ArrayList<String>();
                    for (HotelNotifyModel notifyModel : response.hotelNotifyList) {
                        if (notifyModel != null) {
                            if (!StringUtil.emptyOrNull(notifyModel.message)) {
                                hotelWarningList.add(notifyModel.message);
                            }
                        }
                    }
                    cacheBean.hotelPoliciesModel.hotelWarningList = hotelWarningList;

                    cacheBean.orgRoomInfoList = HotelRoomInfoViewModel.transResponseModelToViewModelList(response.roomList);
                    boolean isFound = false;
                    // The selected room is looked up among bookable rooms in the new list by
                    // isSameRoomInfo; when found, that item replaces selectRoomModel and is marked
                    // Selected. If it is missing or not bookable, selectRoomModel keeps the old
                    // object and status.
                    if (cacheBean.selectRoomModel != null && cacheBean.selectRoomModel.roomBasicInfo != null) {
                        for (HotelRoomInfoViewModel item : cacheBean.orgRoomInfoList) {
                            if (item != null && item.roomBasicInfo != null && item.isSameRoomInfo(cacheBean.selectRoomModel) && item.roomStatusInfo != null
                                    && item.roomStatusInfo.isBookable) {
                                isFound = true;
                                cacheBean.selectRoomModel = item;
                                cacheBean.selectRoomModel.roomStatusType = RoomStatusType.Selected;
                                break;
                            }
                        }
                    }
                    // A found room is moved to the front: [A, B, C] with C matching becomes [C, A,
                    // B].
                    if (isFound) {
                        cacheBean.orgRoomInfoList.remove(cacheBean.selectRoomModel);
                        cacheBean.orgRoomInfoList.add(0, cacheBean.selectRoomModel);
                    }
                    // The filter model is set up for the hotel kind if needed, then filterRoomList
                    // receives roomInfoList, vendorRoomInfoList and the reordered orgRoomInfoList.
                    cacheBean.roomFilterModel.initFilterModelIfNecessary(cacheBean.hotelDataType, cacheBean.isTaiwanHotel);
                    cacheBean.roomFilterModel.filterRoomList(cacheBean.roomInfoList, cacheBean.vendorRoomInfoList, cacheBean.orgRoomInfoList);
                    return true;
                }
            }, requestEntityRoomList);

        }
        return senderResult;
    }

}
