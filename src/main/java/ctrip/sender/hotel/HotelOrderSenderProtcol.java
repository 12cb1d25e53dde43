/*
 * Turns the hotel booking cache bean into request objects for the book-check and order-create
 * calls, and writes the responses of those calls back into the bean.
 * pushDataToCacheBeanForRoomBooking reloads the bean from a HotelBookCheckResponse: pay type,
 * prices, guarantee choice, promotions, remarks and insurance. The order-create builders later
 * read those same bean fields. All shared state lives in the cache bean that is passed in, since
 * every method here is static. Conditions are folded into each request's controlBitMap by OR-ing
 * fixed bits, so every check adds its bit without clearing the others.
 */
package ctrip.sender.hotel;

import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.basicModel.BasicMessageInformationModel;
import ctrip.business.cache.ApplicationCache;
import ctrip.business.cache.SessionCache;
import ctrip.business.database.HotelDBUtils;
import ctrip.business.enumclass.BasicCurrencyTypeEnum;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.enumclass.HotelPromotionTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.HotelBookCheckRequest;
import ctrip.business.hotel.HotelBookCheckResponse;
import ctrip.business.hotel.InvoiceDeliveryFeeMergeCheckResponse;
import ctrip.business.hotel.model.HotelInsurancesInformationListItemModel;
import ctrip.business.hotel.model.HotelInvoiceTypeModel;
import ctrip.business.hotel.model.HotelOrderInvoiceRefModel;
import ctrip.business.hotel.model.HotelPromotionItemModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.overseas.HotelOrderCreateRequest;
import ctrip.business.overseas.HotelOrderCreateResponse;
import ctrip.business.overseas.model.HotelOrderContactInformationModel;
import ctrip.business.overseas.model.OutlandRoomInfoModel;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.hotel.BaseHotelOrderCacheBean;
import ctrip.viewcache.hotel.HotelOrderCacheBean;
import ctrip.viewcache.hotel.viewmodel.HotelCouponsSelectorViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelInsurancesInformationViewmModel;
import ctrip.viewcache.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelOrderResultViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelPaymentInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;

public class HotelOrderSenderProtcol {
    public HotelOrderSenderProtcol() {
    }


    //EXDesc[EN]:获取HotelBookCheck业务协议类
    public static HotelBookCheckRequest buildHotelBookCheckRequest(HotelOrderCacheBean bookingCacheBean, HotelRoomInfoViewModel roomInfoModel, int roomCount) {
        // Takes hotel, dates and pay type from the bean and the room identifiers from
        // roomInfoModel; roomCount comes from the caller rather than from the bean's roomQuantity.
        HotelBookCheckRequest request = new HotelBookCheckRequest();
        request.hotelID = bookingCacheBean.hotelID;
        request.roomID = roomInfoModel.roomBasicInfo.roomID;
        request.checkAVID = roomInfoModel.roomBasicInfo.checkAvID;
        request.ratePlanID = roomInfoModel.roomBasicInfo.ratePlanID;
        request.checkInDate = bookingCacheBean.checkInDate;
        request.checkOutDate = bookingCacheBean.checkOutDate;
        request.roomCount = roomCount;
        request.payEType = bookingCacheBean.payEType;
        request.subPayType = bookingCacheBean.subPayType;
        request.shadowID = roomInfoModel.roomBasicInfo.shadowID;
        // This builder sends originalOrderID as an empty string and, further down, isCouponRefund
        // as false, unconditionally.
        request.originalOrderID = "";

        // controlBitMap starts from the new request's default and gains bits by OR, so the two
        // checks combine: a wise hotel booked before dawn gets 0x04 | 0x01 = 0x05.
        if (bookingCacheBean.isTodayBeforeDawn) {
            request.controlBitMap = request.controlBitMap | 0x04;
        }

        if (bookingCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            request.controlBitMap = request.controlBitMap | 0x01;
        }

        request.isCouponRefund = false;

        // This override must come after payEType and subPayType were copied above. When
        // cash-to-prepay is both shown and switched on, the request asks for PP with subPayType 3,
        // while the bean keeps its own pay type.
        if (bookingCacheBean.showCashToPrepay && bookingCacheBean.cashToPrepayButtonOn) {
            request.payEType = HotelPayTypeEnum.PP;
            request.subPayType = 3;
        }
        // The vendor member lookup is keyed by the vendor code of the bean's selectRoomModel, not
        // by the roomInfoModel argument.
        request.hotelUserInfoModel = HotelOrderBusinessSender.getHotelUserInfoModel();
        request.vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(bookingCacheBean.selectRoomModel.vendorCode);
        return request;
    }


    //EXDesc[EN]:获取单个房间预定信息
    public static OutlandRoomInfoModel buildOutlandRoomInfoModel(BaseHotelOrderCacheBean bookingCacheBean) {
        // Builds the single room's part of the create-order request from the bean alone. Room
        // identifiers come from selectRoomModel, and pay type and sub pay type pass through the
        // HotelOrderBusinessSender converters.
        OutlandRoomInfoModel roomInfoModel = new OutlandRoomInfoModel();
        roomInfoModel.roomID = bookingCacheBean.selectRoomModel.roomBasicInfo.roomID;
        roomInfoModel.quantity = bookingCacheBean.roomQuantity;
        roomInfoModel.payType = HotelOrderBusinessSender.getPayType(bookingCacheBean.payEType);
        roomInfoModel.subPayType = HotelOrderBusinessSender.getSubPayType(bookingCacheBean.subPayType);
        roomInfoModel.checkInDate = bookingCacheBean.checkInDate;
        roomInfoModel.checkOutDate = bookingCacheBean.checkOutDate;
        // earlyArrivalTime is filled from the bean's lastArrivalTime, which
        // pushDataToCacheBeanForRoomBooking sets from the book-check response.
        roomInfoModel.earlyArrivalTime = bookingCacheBean.lastArrivalTime;
        roomInfoModel.hourSpan = bookingCacheBean.hourSpan;
        roomInfoModel.checkAvID = bookingCacheBean.selectRoomModel.roomBasicInfo.checkAvID;
        roomInfoModel.ratePlanID = bookingCacheBean.selectRoomModel.roomBasicInfo.ratePlanID;
        roomInfoModel.shadowID = bookingCacheBean.selectRoomModel.roomBasicInfo.shadowID;
        // Guest names are joined with commas, so entries named A and B yield "A,B" once the
        // trailing comma is dropped. With no names, passengers is 0 and passengerList is not
        // assigned.
        roomInfoModel.passengers = bookingCacheBean.passengesNameList.size();
        if (roomInfoModel.passengers > 0) {
            StringBuilder builder = new StringBuilder();
            for (PersonModel model:bookingCacheBean.passengesNameList) {
                builder.append(model.nameFinal + ",");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            roomInfoModel.passengerList = builder.toString();
        }
        // The ticket gift list is derived from both the coupon selector and the promotion list
        // that the book-check step stored on the bean.
        roomInfoModel.ticketGiftList = HotelOrderBusinessSender.getTicketGiftList(bookingCacheBean.couponsViewModel, bookingCacheBean.promotionList);
        // A coupon amount is sent only when the user chose to use coupons; otherwise the model
        // keeps its default.
        if (bookingCacheBean.isUseCoupons) {
            roomInfoModel.couponAmount = bookingCacheBean.couponAmount;
        }
        roomInfoModel.addOptionalList = HotelOrderBusinessSender.getAddOptionalInfo(bookingCacheBean.hotelOptionInfList);
        return roomInfoModel;
    }

    public static HotelOrderCreateRequest buildBaseHotelOrderCreateRequest(BaseHotelOrderCacheBean bookingCacheBean, OutlandRoomInfoModel roomInfoModel, boolean isUseIntegral) {
        // Shared order-create builder for any BaseHotelOrderCacheBean;
        // buildHotelOrderCreateRequest adds its own bit on top of the result.
        HotelOrderCreateRequest request = new HotelOrderCreateRequest();
        request.cityID = bookingCacheBean.cityID;
        request.hotelID = bookingCacheBean.hotelID;
        request.roomInfoModel = roomInfoModel;

        HotelOrderContactInformationModel contactInformationModel = new HotelOrderContactInformationModel();
        // Contact fields depend on phoneNumType. Inland numbers go to mobilephone with confirmType
        // 1. Other numbers go to mobilephoneFG with country code, email and confirmType 2. Any
        // other phone type leaves only the empty name set.
        contactInformationModel.name = "";
        if (bookingCacheBean.phoneNumType == BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeInland) {
            contactInformationModel.confirmType = 1;
            contactInformationModel.mobilephone = bookingCacheBean.contactPhone;
            // For inland numbers an email is added only for Taiwan hotels or hotels classed as
            // overseas.
            if (bookingCacheBean.isTaiwanHotel || bookingCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel) {
                contactInformationModel.email = bookingCacheBean.contactEmail;
            }
        } else if (bookingCacheBean.phoneNumType == BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeOutInland) {
            contactInformationModel.mobilephoneFG = bookingCacheBean.contactPhone;

            contactInformationModel.countryCode = bookingCacheBean.countryCode;
            contactInformationModel.email = bookingCacheBean.contactEmail;
            contactInformationModel.confirmType = 2;
        }

        request.contactInformationModel = contactInformationModel;
        request.invoiceInformationModel = HotelOrderBusinessSender.getInvoiceModel(bookingCacheBean.invoiceModel, bookingCacheBean.selectInvoicebody);
        request.remarkList = HotelOrderBusinessSender.getRemarkListInfo(bookingCacheBean.selectSpecialRequireList);
        // The free-text remark is attached only when isCanUserRemark allows it, while the selected
        // special requirements are sent regardless.
        if (bookingCacheBean.isCanUserRemark) {
            request.customerRemark = bookingCacheBean.customerRemark;
        }

        // The price summary is recomputed from the roomPriceList that the book-check step stored
        // on the bean.
        request.priceInfoModel = HotelOrderBusinessSender.getTotalPriceModelInfo(bookingCacheBean.roomPriceList);

        // Guarantee data is written into the request from the guarantee chosen in the expenses
        // model, which may be null when nothing was selected.
        HotelOrderBusinessSender.setGuranteeInfoForCreateOrder(request, bookingCacheBean.listOfExpensesModel.selectGuranteeInformation);

        request.isAnonymous = HotelOrderBusinessSender.isAnonymous();

        // The bean's own latitude and longitude go into coordinateItemModel, separate from the
        // hotel coordinate info set further down.
        BasicCoordinateModel coordinateItemModel = new BasicCoordinateModel();
        coordinateItemModel.latitude = bookingCacheBean.latitude;
        coordinateItemModel.longitude = bookingCacheBean.longitude;
        request.coordinateItemModel = coordinateItemModel;
        if (bookingCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
            request.controlBitMap = request.controlBitMap | 0x01;
        }

        // Bit 0x20 is set for pay type FG when no guarantee is selected or the selected one has
        // hasGuarantee false. It stays clear for FG with a real guarantee and for every other pay
        // type.
        if ((bookingCacheBean.payEType == HotelPayTypeEnum.FG) && (bookingCacheBean.listOfExpensesModel.selectGuranteeInformation == null
        ||(bookingCacheBean.listOfExpensesModel.selectGuranteeInformation != null && !bookingCacheBean.listOfExpensesModel.selectGuranteeInformation.hasGuarantee))) {
            request.controlBitMap = request.controlBitMap | 0x20;
        }

        // Bits add up: an FG order without guarantee that uses integral points carries 0x20 | 0x40
        // = 0x60, plus 0x01 for a wise hotel.
        if (isUseIntegral) {
            request.controlBitMap = request.controlBitMap | 0x40;
        }

        // This flag is set in pushDataToCacheBeanForRoomBooking when response.bookingLimit is 2,
        // and the same value 2 is sent back here with the bean's code as the limit condition.
        if (bookingCacheBean.isMarriottHotel) {
            request.hotelLimitInfoModel.bookingLimit = 2;
            request.hotelLimitInfoModel.limitCondition = bookingCacheBean.marriottCode;
        }

        request.clientDetailInfo = HotelOrderBusinessSender.getClientDetailInfo();
        request.hotelCoordinateInfoModel = HotelOrderBusinessSender.getHotelCoordinateInfo(bookingCacheBean.coordinateItemList, bookingCacheBean.hotelDataType, bookingCacheBean.isTaiwanHotel);
        request.vendorMemberInfoModel = HotelUtil.getVendorMemberInfoByVendorCode(bookingCacheBean.selectRoomModel.vendorCode);
        // Bit 0x80 marks that the session cache holds no person list, whether it is null or empty.
        ArrayList<PersonModel> personList = SessionCache.getInstance().getPersonList();
        if (personList == null || personList.size() == 0) {
            request.controlBitMap = request.controlBitMap | 0x80;
        }

        return request;
    }

    //EXDesc[EN]:获取HotelOrderCreate业务协议类
    public static HotelOrderCreateRequest buildHotelOrderCreateRequest(HotelOrderCacheBean bookingCacheBean, OutlandRoomInfoModel roomInfoModel, boolean isUseIntegral) {
        // The before-dawn bit 0x04 is added only here, on top of the shared base request, because
        // the base builder does not apply it.
        HotelOrderCreateRequest request = buildBaseHotelOrderCreateRequest(bookingCacheBean, roomInfoModel, isUseIntegral);
        if (bookingCacheBean.isTodayBeforeDawn) {
            request.controlBitMap = request.controlBitMap | 0x04;
        }
        return request;
    }

    public static void handleAdvertiseActivity(HotelOrderCacheBean bookingCacheBean, int roomCount) {
        // A tour activity model is built only when the bean has none. Its sub type follows the
        // hotel data type (wise hotels versus all others), and its title is stored as the default
        // title used in the price calculation below.
        BasicActivityInfoViewModel activityModel = bookingCacheBean.getTourActivityModel();
        if (activityModel == null) {
            Advertise_Business_SubType subType;
            if (bookingCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
                subType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_WISE;
            } else {
                subType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INTL;
            }

            activityModel = HotelUtil.handleAdvertiseActivityNoCalc(bookingCacheBean, Advertise_Business_Type.AD_BU_HOTEL, subType,
                    Advertise_Page_Type.AD_PAGE_BookingPage, BasicActivityInfoViewModel.ActivityType.Special);

            bookingCacheBean.defaultTourActivityTitle = activityModel.activityTitle;
        }

        // The total activity price is recomputed on every call. It uses the day count between
        // check-in and check-out, adjusted by the before-dawn flag, together with the caller's
        // room count.
        int count = HotelUtil.getDayCount(bookingCacheBean.checkInDate, bookingCacheBean.checkOutDate, bookingCacheBean.isTodayBeforeDawn);
        bookingCacheBean.totalTourActivityPrice =  HotelUtil.handleAdvertiseActivityForCalc(activityModel, bookingCacheBean.defaultTourActivityTitle, count, roomCount);
    }

    public static boolean handleHotelOrderResponse(HotelOrderCreateResponse response, HotelOrderCacheBean bookingCacheBean) {
        // isRepeatedOrder is cleared first so an earlier attempt's result does not linger. Result
        // code 3 returns before the base handling, so no status refresh or result view is built
        // for it; both paths return true.
        bookingCacheBean.isRepeatedOrder = false;
        if (response.resultCode == 3) {
            bookingCacheBean.isRepeatedOrder = true;
            return true;
        }
        return handleBaseHotelOrderResponse(response, bookingCacheBean);
    }

    //EXDesc[EN]:发票配送费检测修改
    public static boolean handleInvoiceDeliveryFeeMergeCheckResponse(InvoiceDeliveryFeeMergeCheckResponse response, BaseHotelOrderCacheBean bookingCacheBean) {
        // Prompt state is reset on each response so an earlier prompt does not persist when result
        // is not 0.
        bookingCacheBean.prompText = "";
        bookingCacheBean.isShowPrompText = false;

        // The delivery fee is stored with currency "RMB" whatever the result code is.
        bookingCacheBean.listOfExpensesModel.invoiceDeliveryAmount.currency = "RMB";
        bookingCacheBean.listOfExpensesModel.invoiceDeliveryAmount.price = response.deliveryFee;

        // On result 0, the first returned invoice is copied into the bean's invoiceModel and the
        // invoice body matching it becomes the selected one. If no body matches, the previous
        // selection stays.
        if (response.result == 0) {
            bookingCacheBean.prompText = response.promptText;
            bookingCacheBean.isShowPrompText = true;
            HotelOrderInvoiceRefModel invoicesModel = response.invoicesList.get(0);
            if (invoicesModel != null) {
                HotelOrderBusinessSender.getInvoiceInformationModelForm(invoicesModel, bookingCacheBean.invoiceModel);

                for (HotelInvoiceTypeModel item:bookingCacheBean.invoiceBodyList) {
                    if (invoicesModel.invoicebody == item.invoiceBody) {
                        bookingCacheBean.selectInvoicebody = item;
                        break;
                    }
                }
            }
        }
        // submitSelectHotelOption runs on every path, and the method returns true in all cases.
        bookingCacheBean.submitSelectHotelOption();
        return true;
    }


    public static void computeTicketAndCoupon(BaseHotelOrderCacheBean bookingCacheBean, HotelBookCheckResponse response) {
        // Works out the cash-back to show from the book-check promotions, but only for a logged-in
        // member. Otherwise both flags stay false and a zero PriceType is stored as
        // usedCouponAmount.
        PriceType couponAmount = new PriceType();
        boolean couponFlag = false;
        bookingCacheBean.hasStraightBackActivity = false;
        bookingCacheBean.straightBackRemark = "";
        bookingCacheBean.couponBackRemark = "";
        if (ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin) {
            if (response.promotionList != null && response.promotionList.size() > 0) {
                // Each D or C promotion overwrites couponAmount, so the last such item in the list
                // decides the amount, and the last C item alone decides couponFlag.
                for (HotelPromotionItemModel item : response.promotionList) {
                    if (item.type.getValue() == HotelPromotionTypeEnum.D.getValue()) {
                        bookingCacheBean.hasStraightBackActivity = true;
                        couponAmount.priceValue = item.amount.priceValue;
                    } else if (item.type.getValue() == HotelPromotionTypeEnum.C.getValue()) {
                        // For a C item both amounts must be positive, and the smaller one is
                        // taken: a bean coupon of 50 and a promotion of 30 give 30. If either
                        // amount is 0, couponFlag becomes false.
                        if (item.amount.priceValue > 0 && bookingCacheBean.couponAmount.priceValue > 0) {
                            if (bookingCacheBean.couponAmount.priceValue < item.amount.priceValue) {
                                couponAmount.priceValue = bookingCacheBean.couponAmount.priceValue;
                            } else {
                                couponAmount.priceValue = item.amount.priceValue;
                            }
                            couponFlag = true;
                        } else {
                            couponFlag = false;
                        }
                    }
                }
            }
        }

        if (bookingCacheBean.hasStraightBackActivity || couponFlag) {
            // The remark is the first non-empty message with moduleType 1 and key 10; when none
            // exists it stays empty.
            String remark = "";
            for (BasicMessageInformationModel item : response.rCkRoomRefInfoList) {
                if (item != null
                        && item.moduleType == 1
                        && item.key == 10
                        && !StringUtil.isEmpty(item.message)) {
                    remark = item.message;
                    break;
                }
            }

            // The straight-back case takes priority, so when both apply only straightBackRemark
            // receives the text.
            if (bookingCacheBean.hasStraightBackActivity) {
                bookingCacheBean.straightBackRemark = remark;
            }
            else if (couponFlag) {
                bookingCacheBean.couponBackRemark = remark;
            }
        }

        // usedCouponAmount is later handed to the order result view in
        // handleBaseHotelOrderResponse.
        bookingCacheBean.isCanUseCoupon = couponFlag;
        bookingCacheBean.usedCouponAmount = couponAmount;
    }

    public static boolean handleBaseHotelOrderResponse(HotelOrderCreateResponse response, BaseHotelOrderCacheBean bookingCacheBean) {
        // Result code 2 stores the blacklist info and skips every other step. Any other code
        // refreshes the order status and fills the result and payment views, creating them on
        // first use. Both paths return true.
        bookingCacheBean.hasBlackInfo = false;
        if (response.resultCode == 2) {
            bookingCacheBean.hasBlackInfo = true;
            bookingCacheBean.hotelBlackInfoList = response.hotelBlackInfoList;
        } else {
            //  refresh hotel order collect order status
            HotelOrderBusinessSender.refreshOrderStatus(response.orderId,bookingCacheBean.checkOutDate);

            if (bookingCacheBean.orderResultViewModel == null) {
                bookingCacheBean.orderResultViewModel =new HotelOrderResultViewModel();
            }
            bookingCacheBean.orderResultViewModel.setResultInfo(response, bookingCacheBean.usedCouponAmount);
            if (bookingCacheBean.paymentInfoModel == null) {
                bookingCacheBean.paymentInfoModel = new HotelPaymentInfoViewModel();
            }
            bookingCacheBean.setHotelPaymentInfo(response);
        }
        return true;
    }

    public static void pushDataToCacheBeanForRoomBooking(HotelOrderCacheBean bookingCacheBean,
                                                         HotelBookCheckResponse response) {
        // Bit 0x02 of response.status marks a special region, and bit 0x01 picks overseas versus
        // normal below. Wise hotels keep their type, and non-wise Taiwan hotels become overseas
        // regardless of the bit.
        bookingCacheBean.isSpecialRegion = (response.status & 0x02) ==  0x02;
        if (bookingCacheBean.hotelDataType != HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {

            if (bookingCacheBean.isTaiwanHotel) {
                bookingCacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
            } else {
                if ((response.status & 0x1) == 0x1) {
                    bookingCacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.OverseasHotel;
                } else {
                    bookingCacheBean.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
                }
            }
        }

        // The server's pay type replaces the bean's, so the later create-order builders send what
        // the server last returned.
        bookingCacheBean.payEType = response.payEType;
        bookingCacheBean.subPayType = response.subPayType;

        // Two prices are shown only when the room prices are not all RMB, the hotel is
        // special-region, Taiwan or overseas, and payment is FG or PP with subPayType 2. An
        // overseas FG booking in another currency gives true, while PP with subPayType 1 gives
        // false. This check relies on the hotel type updated above.
        bookingCacheBean.isNeedShowTwoPrice = false;

        if (HotelOrderBusinessSender.isAllRMBCurrency(response.roomPriceList)) {
            bookingCacheBean.isNeedShowTwoPrice = false;
        } else if ((bookingCacheBean.isSpecialRegion
                || bookingCacheBean.isTaiwanHotel
                || bookingCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel)
                && ((response.payEType == HotelPayTypeEnum.FG)
                || (response.payEType == HotelPayTypeEnum.PP && response.subPayType == 2))) {
            bookingCacheBean.isNeedShowTwoPrice = true;
        }

        bookingCacheBean.payTypeBitMap = response.payTypeBitMap;

        bookingCacheBean.maxGuestCounts = response.maxGuestCounts;
        // A non-positive guest limit from the server is raised to 1, so 0 and -1 both become 1.
        if (bookingCacheBean.maxGuestCounts <= 0) {
            bookingCacheBean.maxGuestCounts = 1;
        }

        bookingCacheBean.minQuantityPerOrder = response.minQuantityPerOrder;
        bookingCacheBean.maxQuantityPerOrder = response.maxQuantityPerOrder;
        bookingCacheBean.minQualityToastRemark = "";

        // For a normal, non-Taiwan hotel, the room quantity is raised to the server minimum and a
        // toast text carrying that number is prepared: roomQuantity 1 against roomCount 2 becomes
        // 2.
        if ((bookingCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel)
                && !bookingCacheBean.isTaiwanHotel
                && bookingCacheBean.roomQuantity < response.roomCount) {
            bookingCacheBean.roomQuantity = response.roomCount;
            bookingCacheBean.minQualityToastRemark = String.format("此房型至少预订%d间", response.roomCount);
        }

        bookingCacheBean.roomPriceList = response.roomPriceList;
        // The price list is read as main total at index 0 and sub total at index 1, so
        // getPriceList is expected to return at least two entries here.
        ArrayList<HotelTinyPriceModel> priceList = HotelOrderBusinessSender.getPriceList(bookingCacheBean.roomPriceList, bookingCacheBean.isNeedShowTwoPrice);
        bookingCacheBean.listOfExpensesModel.mainTotalPrice = HotelTinyPriceViewModel.changeModel(priceList.get(0));
        bookingCacheBean.listOfExpensesModel.subTotalPrice = HotelTinyPriceViewModel.changeModel(priceList.get(1));

        if (response.addOptionList.size() > 0) {
            bookingCacheBean.hasOptionInfList = true;
            bookingCacheBean.hotelOptionInfList = HotelOptionCatetoryViewModel.getOptionCatetoryListByBusinessList(response.addOptionList, bookingCacheBean.isNeedShowTwoPrice,null);
        } else {
            bookingCacheBean.hasOptionInfList = false;
        }

        //  select hotel Option
        ArrayList<HotelTinyPriceViewModel> optionPriceList = HotelOptionInfViewModel.selectHotelOption(bookingCacheBean.hotelOptionInfList);
        if (optionPriceList != null && optionPriceList.size() > 1) {
            HotelTinyPriceViewModel optionMainPrice = optionPriceList.get(0);
            HotelTinyPriceViewModel optionSubPrice = optionPriceList.get(1);
            bookingCacheBean.listOfExpensesModel.hotelOptionAmount.price.priceValue = optionMainPrice.price.priceValue;
            bookingCacheBean.listOfExpensesModel.hotelOptionAmount.currency = optionMainPrice.currency;
            bookingCacheBean.listOfExpensesModel.hotelOptionAmount.exchange = optionMainPrice.exchange;

            bookingCacheBean.listOfExpensesModel.hotelOptionCNYAmount.price.priceValue = optionSubPrice.price.priceValue;
            bookingCacheBean.listOfExpensesModel.hotelOptionCNYAmount.currency = optionSubPrice.currency;
            bookingCacheBean.listOfExpensesModel.hotelOptionCNYAmount.exchange = optionSubPrice.exchange;
        }

        bookingCacheBean.listOfExpensesModel.dailyPriceList = HotelOrderBusinessSender.getDailyPriceInfo(response.roomDailyPriceList, bookingCacheBean.isNeedShowTwoPrice);

        // An existing coupon selector is cleaned and reused rather than replaced, then refilled
        // from the promotions. The displayed coupon amount is reset to a fresh PriceType.
        if (bookingCacheBean.couponsViewModel== null) {
            bookingCacheBean.couponsViewModel = new HotelCouponsSelectorViewModel();
        } else {
            bookingCacheBean.couponsViewModel.clean();
        }
        bookingCacheBean.showCouponWidget = HotelCouponsSelectorViewModel.handleCouponsInfo(bookingCacheBean.couponsViewModel, response.promotionList);
        bookingCacheBean.listOfExpensesModel.couponAmount.price = new PriceType();

        // Tax and fee totals use the same layout as the room prices: index 0 for the main amount,
        // index 1 for the CNY amount.
        ArrayList<HotelTinyPriceModel> totalFeeList = HotelOrderBusinessSender.getPriceList(response.totalFeeList, bookingCacheBean.isNeedShowTwoPrice);
        bookingCacheBean.listOfExpensesModel.displayTaxAmount = HotelTinyPriceViewModel.changeModel(totalFeeList.get(0));
        bookingCacheBean.listOfExpensesModel.displayTaxCNYAmount = HotelTinyPriceViewModel.changeModel(totalFeeList.get(1));

        bookingCacheBean.lastArrivalTime = response.lastArrivalTime;
        bookingCacheBean.hourSpan = response.hourSpan;

        // An earlier guarantee choice is kept by matching its non-empty arrivalTimeAbbrText
        // against the new list and swapping in the fresh item. Without a match the first new item
        // is selected, and with a null or empty new list the old selection stays.
        ArrayList<HotelRoomGuranteeViewModel> tempGuranteeList = HotelRoomGuranteeViewModel.transResponseModelToViewModelListresponse(response.roomGuranteeList, bookingCacheBean.isNeedShowTwoPrice);
        boolean isExistGuranteeInfo = false;
        if (bookingCacheBean.listOfExpensesModel.selectGuranteeInformation != null && tempGuranteeList !=null && tempGuranteeList.size() > 0) {
            for (HotelRoomGuranteeViewModel item:tempGuranteeList) {
                if (item == null)
                    continue;

                if (!StringUtil.isEmpty(bookingCacheBean.listOfExpensesModel.selectGuranteeInformation.arrivalTimeAbbrText)
                        && bookingCacheBean.listOfExpensesModel.selectGuranteeInformation.arrivalTimeAbbrText.equals(item.arrivalTimeAbbrText)) {
                    isExistGuranteeInfo = true;
                    bookingCacheBean.listOfExpensesModel.selectGuranteeInformation = item;
                    break;
                }
            }
        }

        if (!isExistGuranteeInfo && (tempGuranteeList!=null && tempGuranteeList.size() > 0)) {
            bookingCacheBean.listOfExpensesModel.selectGuranteeInformation = tempGuranteeList.get(0);
        }
        bookingCacheBean.roomGuranteeList = tempGuranteeList;
        bookingCacheBean.promotionList = response.promotionList;

        // computeTicketAndCoupon runs after the promotions are stored and reads the bean's
        // couponAmount together with the response.
        computeTicketAndCoupon(bookingCacheBean,response);

        // Invoices are supported only for PP payment: for normal and wise hotels with any sub pay
        // type, and for overseas hotels only with subPayType 1 or 3.
        bookingCacheBean.isSupportInvoice = false;
        if (response.payEType == HotelPayTypeEnum.PP &&
                (bookingCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.NormalHotel
                || bookingCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel
                || (bookingCacheBean.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel && (response.subPayType == 1 || response.subPayType == 3)))) {
            bookingCacheBean.isSupportInvoice = true;
        }
        bookingCacheBean.invoiceDeliveryModeList = response.invoiceDeliveryModeList;
        // Remark fields are cleared before the scan so only this response's remarks show. Only
        // items with moduleType 1 and a non-empty message count. Keys 1, 6, 0x0b, 0x0c and 0x0d
        // keep the last such message, and key 3 collects every warning in order.
        bookingCacheBean.proxyRemark = "";
        bookingCacheBean.inTheLimitRemark = "";
        bookingCacheBean.warningInfoList = new ArrayList<String>();
        bookingCacheBean.vendorMemberPriceChangeRemark = "";
        bookingCacheBean.vendorMemberRemark = "";
        bookingCacheBean.couponsViewModel.noCouponRemark = "";
        if (response.rCkRoomRefInfoList != null) {
            for (BasicMessageInformationModel item:response.rCkRoomRefInfoList) {
                if (item == null || item.moduleType != 0x01 || StringUtil.isEmpty(item.message))
                    continue;

                switch (item.key) {
                    case 0x01: {
                        bookingCacheBean.proxyRemark = item.message;
                    }
                    break;

                    case 0x03: {
                        bookingCacheBean.warningInfoList.add(item.message);
                    }
                    break;

                    case 0x06: {
                        bookingCacheBean.inTheLimitRemark = item.message;
                    }
                    break;

                    case 0x0b: {
                        bookingCacheBean.vendorMemberPriceChangeRemark = item.message;
                    }
                    break;

                    case 0x0c: {
                        bookingCacheBean.vendorMemberRemark = item.message;
                    }
                    break;

                    case 0x0d: {
                        bookingCacheBean.couponsViewModel.noCouponRemark = item.message;
                    }
                    break;
                }
            }
        }

        bookingCacheBean.lastGuranteeDay = response.lastGuranteeDay;
        bookingCacheBean.creditCardList = HotelOrderBusinessSender.getHotelCreditCardList(response.whiteList);
        // Bit 0x01 of paymentSettingsBitMap sets pre-authorization; bit 0x02 of the same map is
        // read further down for cash-to-prepay.
        bookingCacheBean.isPreAuthorization = (response.paymentSettingsBitMap & 0x01) == 0x01;
        bookingCacheBean.isMarriottHotel = response.bookingLimit == 2;
        bookingCacheBean.taxRemark = response.taxRemark;

        // Insurance state is reset first so an insurance from an earlier response is not kept.
        // Only the first item whose insurancesType has bit 1 set is loaded, because the loop
        // breaks after handling it.
        bookingCacheBean.showInsurance = false;
        bookingCacheBean.insuranceItemModel = new HotelInsurancesInformationViewmModel();
        bookingCacheBean.listOfExpensesModel.insuranceAmount.price.priceValue = 0;   // 重新计算保险费用

        if (response.insurancesList != null && response.insurancesList.size() > 0) {
            for (HotelInsurancesInformationListItemModel item:response.insurancesList) {
                if ((item.insurancesType & 1) != 1)
                    continue;
                {
                    bookingCacheBean.showInsurance = true;

                    bookingCacheBean.insuranceItemModel.insurancesID = item.insurancesID;
                    bookingCacheBean.insuranceItemModel.insurancesType = item.insurancesType;
                    bookingCacheBean.insuranceItemModel.insurancesName = item.insurancesName;
                    bookingCacheBean.insuranceItemModel.productCode = item.productCode;
                    bookingCacheBean.insuranceItemModel.companyID = item.companyID;
                    bookingCacheBean.insuranceItemModel.flag = item.flag;
                    bookingCacheBean.insuranceItemModel.costList = item.costList;
                    bookingCacheBean.insuranceItemModel.realCostList = item.costList;

                    // The insurance amount becomes the first RMB cost in the list; without an RMB
                    // entry it stays at the 0 set above.
                    for (HotelTinyPriceModel tinyPrice:item.costList) {
                        if (tinyPrice == null) {
                            continue;
                        }
                        if (tinyPrice.priceType == BasicCurrencyTypeEnum.RMB) {
                            bookingCacheBean.listOfExpensesModel.insuranceAmount = HotelTinyPriceViewModel.changeModel(tinyPrice);
                            break;
                        }
                    }

                    // The button remark comes from the message list entry with key 9, and the
                    // description from a stored special-offer remark looked up by number.
                    bookingCacheBean.insuranceItemModel.insurancesButtonRemark = HotelOrderBusinessSender.getRemark(response.rCkRoomRefInfoList, 9);
                    bookingCacheBean.insuranceItemModel.insurancesRemark = HotelDBUtils.getRemarkSpecialOffer(150012);
                }
                break;
            }
        }

        // Once the cash-to-prepay button is on, the option is hidden even if the server offers it.
        // The matching remark is copied only while the option is shown.
        bookingCacheBean.showCashToPrepay = (response.paymentSettingsBitMap & 0x02) == 0x02;
        if (bookingCacheBean.cashToPrepayButtonOn) {
            bookingCacheBean.showCashToPrepay = false;
        }

        if (bookingCacheBean.showCashToPrepay) {
            bookingCacheBean.gurranteeToPPRemark = response.guranteeToPPRemark;
        }

        bookingCacheBean.hotelRoomQuantity = HotelOrderBusinessSender.getHotelRoomQuantity(response.holdRoomQuantity);
        bookingCacheBean.invoiceBodyList = response.invoiceTypeList;

        // Finishes by letting HotelOrderBusinessSender set the status change type, keeping the
        // response's serverSharedData, and submitting the hotel option selection, as the
        // invoice-fee handler also does.
        HotelOrderBusinessSender.setHotelStatusChangeType(response, bookingCacheBean);
        bookingCacheBean.serverSharedData = response.serverSharedData;
        bookingCacheBean.submitSelectHotelOption();
    }
}
