/*
 * Holds the state of one hotel booking form as public fields that callers read and write directly.
 * Selected add-ons are gathered across option categories by getSelectedOptionInfoList, and
 * getAddOptionDisplayContent turns them into display text. After an order is created,
 * setHotelPaymentInfo rebuilds the single paymentInfoModel from the create response and from this
 * bean's fields, and setPaymentInfo attaches a PaymentCacheBean to that same instance.
 * setOrderResultCacheBean copies booking details into the result page cache, and
 * submitSelectHotelOption recalculates the displayed price after options change.
 * orderResultViewModel.orderID has to be filled before setHotelPaymentInfo runs, because that
 * method copies it.
 */
package ctrip.viewcache.hotel;

import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.model.HotelCustomeRemarkModel;
import ctrip.business.hotel.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.business.hotel.model.HotelInvoiceTypeModel;
import ctrip.business.hotel.model.HotelPromotionItemModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.hotel.model.InvoiceInformationModel;
import ctrip.business.overseas.HotelOrderCreateResponse;
import ctrip.business.overseas.model.HotelBlackInformationModel;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.PersonModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.hotel.HotelOrderBusinessSender;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.viewmodel.HotelCouponsSelectorViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelCreditCardViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelExpensesListViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelInsurancesInformationViewmModel;
import ctrip.viewcache.hotel.viewmodel.HotelOptionCatetoryViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelOptionInfViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelOrderResultViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelPaymentInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;

/**
 * Order-form state for one hotel booking. The constructor gives every object field a non-null
 * default, so readers need no null checks until a caller assigns null.
 */
public class BaseHotelOrderCacheBean extends TourActivityCache {
    /**
     * Values for subPayType; setHotelPaymentInfo passes them through
     * HotelOrderBusinessSender.getSubPayType.
     */
    public static final int subPayType_NowTurn = 3;
    public static final int subPayType_ToCtrip = 1;
    public static final int subPayType_ToHotel = 2;
    public boolean hasBlackInfo;
    public boolean hasOptionInfList;
    public boolean hasStraightBackActivity;
    public boolean isCanUseCoupon;
    public boolean isCanUserRemark;
    public boolean isMarriottHotel;
    public boolean isNeedShowTwoPrice;
    public boolean isPreAuthorization;
    public boolean isShowPrompText;
    public boolean isSpecialRegion;
    public boolean isSupportInvoice;
    public boolean isTaiwanHotel;
    public boolean isUseCoupons;
    /**
     * These four payment-type fields are blank finals, so the constructor has to assign each of
     * them exactly once. They hold single-bit values: gift card 1, credit card 2, Alipay 4 and
     * WeChat 8.
     */
    private final int paymentType_Alipay;
    private final int paymentType_CreditCard;
    private final int paymentType_GiftCard;
    private final int paymentType_WeChat;
    public boolean showCouponWidget;
    public boolean showInsurance;
    public String checkInDate;
    public String checkOutDate;
    public int cityID;
    public String cityName;
    public String contactEmail;
    public String contactPhone;
    public String countryCode;
    public String couponBackRemark;
    public PriceType couponAmount;
    public String couponCheckToastMsg;
    public HotelCouponsSelectorViewModel couponsViewModel;
    public ArrayList<HotelCreditCardViewModel> creditCardList;
    public String customerRemark;
    public String defaultTourActivityTitle;
    public String earliestArrivalRemark;
    public int hotelID;
    public String hotelName;
    public String hotelRoomQuantity;
    public HotelOrderDetailCacheBean.HotelDataType hotelDataType;
    public int hourSpan;
    public String inTheLimitRemark;
    public InvoiceInformationModel invoiceModel;
    public HotelInvoiceTypeModel selectInvoicebody;
    public String lastArrivalTime;
    public String lastGuranteeDay;
    public String latitude;
    public ArrayList<BasicCoordinateModel> coordinateItemList;
    public HotelExpensesListViewModel listOfExpensesModel;
    public String longitude;
    public int maxGuestCounts;
    public int maxQuantityPerOrder;
    public String minQualityToastRemark;
    public int minQuantityPerOrder;
    public HotelPayTypeEnum payEType;
    /**
     * This is the input bit set that setHotelPaymentInfo remaps. Its default of 0 gives the
     * payment model a bitmap of 0.
     */
    public int payTypeBitMap;
    public ArrayList<PersonModel> passengesNameList;
    public BaseHotelOrderCacheBean.PhoneNumType phoneNumType;
    public HotelPaymentInfoViewModel paymentInfoModel;
    public String prompText;
    public String proxyRemark;
    public ArrayList<HotelPromotionItemModel> promotionList;
    public int roomQuantity;
    public ArrayList<HotelRoomGuranteeViewModel> roomGuranteeList;
    public ArrayList<HotelTinyPriceModel> roomPriceList;
    public String serverSharedData;
    public ArrayList<HotelCustomeRemarkModel> selectSpecialRequireList;
    public HotelRoomInfoViewModel selectRoomModel;
    public ArrayList<SpecialRemarkViewModel> specialRequireListForDisplay;
    /**
     * This holds the raw pay sub-type, compared against the subPayType_ constants. Its default of
     * 0 matches none of them, and the payment model only receives it after mapping through
     * HotelOrderBusinessSender.getSubPayType.
     */
    public int subPayType;
    public String straightBackRemark;
    public PriceType totalTourActivityPrice;
    public String taxRemark;
    public PriceType usedCouponAmount;
    public ArrayList<HotelBlackInformationModel> hotelBlackInfoList;
    /**
     * Each category must have a non-null optionInfoList, because getSelectedOptionInfoList walks
     * every category's list without a null check.
     */
    public ArrayList<HotelOptionCatetoryViewModel> hotelOptionInfList;
    public String marriottCode;
    public HotelInsurancesInformationViewmModel insuranceItemModel;
    public ArrayList<HotelInvoiceDeliveryModeInformationModel> invoiceDeliveryModeList;
    public ArrayList<HotelInvoiceTypeModel> invoiceBodyList;
    /**
     * The same instance is handed to the result cache and is read for orderID when payment data is
     * built, so replacing it changes what both of those see.
     */
    public HotelOrderResultViewModel orderResultViewModel;
    public ArrayList<String> warningInfoList;
    public String vendorName;
    public String vendorMemberNo;
    public String vendorMemberRemark;

    public BaseHotelOrderCacheBean() {
        this.hotelDataType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
        this.isSpecialRegion = false;
        this.isTaiwanHotel = false;
        this.cityID = 0;
        this.cityName = "";
        this.hotelID = 0;
        this.hotelName = "";
        this.checkInDate = "";
        this.checkOutDate = "";
        // Room count and per-order bounds all start at 1, so a fresh bean describes a valid
        // single-room order.
        this.roomQuantity = 1;
        this.minQuantityPerOrder = 1;
        this.maxQuantityPerOrder = 1;
        this.minQualityToastRemark = "";
        this.latitude = "";
        this.longitude = "";
        this.coordinateItemList = new ArrayList();
        this.selectRoomModel = new HotelRoomInfoViewModel();
        this.selectSpecialRequireList = new ArrayList();
        this.specialRequireListForDisplay = new ArrayList();
        this.isCanUserRemark = false;
        this.customerRemark = "";
        this.isSupportInvoice = false;
        // The default is NULL rather than FG, so setHotelPaymentInfo never flags a guarantee until
        // a pay type is assigned.
        this.payEType = HotelPayTypeEnum.NULL;
        this.subPayType = 0;
        this.payTypeBitMap = 0;
        this.paymentType_GiftCard = 1;
        this.paymentType_CreditCard = 2;
        this.paymentType_Alipay = 4;
        this.paymentType_WeChat = 8;
        this.invoiceModel = new InvoiceInformationModel();
        this.invoiceDeliveryModeList = new ArrayList();
        this.invoiceBodyList = new ArrayList();
        this.selectInvoicebody = new HotelInvoiceTypeModel();
        this.passengesNameList = new ArrayList();
        this.contactPhone = "";
        this.contactEmail = "";
        this.roomPriceList = new ArrayList();
        this.roomGuranteeList = new ArrayList();
        // Guest count starts at 1, matching the single-room defaults set above.
        this.maxGuestCounts = 1;
        this.prompText = "";
        this.isNeedShowTwoPrice = false;
        this.isCanUseCoupon = false;
        this.isUseCoupons = false;
        this.couponAmount = new PriceType();
        this.usedCouponAmount = new PriceType();
        this.couponBackRemark = "";
        this.hasStraightBackActivity = false;
        this.straightBackRemark = "";
        this.promotionList = new ArrayList();
        this.totalTourActivityPrice = new PriceType();
        this.defaultTourActivityTitle = "";
        this.proxyRemark = "";
        this.earliestArrivalRemark = "";
        this.inTheLimitRemark = "";
        this.showCouponWidget = false;
        this.couponsViewModel = new HotelCouponsSelectorViewModel();
        this.couponCheckToastMsg = "";
        this.lastArrivalTime = "";
        this.hourSpan = 0;
        this.lastGuranteeDay = "";
        this.creditCardList = new ArrayList();
        this.isPreAuthorization = false;
        this.hasBlackInfo = false;
        this.hotelBlackInfoList = new ArrayList();
        this.hotelOptionInfList = new ArrayList();
        this.marriottCode = "";
        this.listOfExpensesModel = new HotelExpensesListViewModel();
        this.taxRemark = "";
        this.hotelRoomQuantity = "";
        this.showInsurance = false;
        this.insuranceItemModel = new HotelInsurancesInformationViewmModel();
        // This default belongs to the nested PhoneNumType enum declared at the end of this class.
        this.phoneNumType = BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeInland;
        this.countryCode = "";
        this.orderResultViewModel = new HotelOrderResultViewModel();
        this.warningInfoList = new ArrayList();
        this.vendorName = "";
        this.vendorMemberNo = "";
        this.vendorMemberRemark = "";
        this.serverSharedData = "";
        // This one payment model is reused for the whole life of the bean. setHotelPaymentInfo
        // cleans and refills it, and setPaymentInfo attaches a PaymentCacheBean to it.
        this.paymentInfoModel = new HotelPaymentInfoViewModel();
    }

    /**
     * Joins selected options as "name  countunit", one per line, with no newline after the last.
     * With nothing selected it returns the fixed fallback text rather than an empty string.
     */
    public String getAddOptionDisplayContent() {
        String addOptionString = "";
        // The loop walks a filtered copy, so indexes here refer to selected options only and not
        // to their positions within categories.
        ArrayList<HotelOptionInfViewModel> optionList = getSelectedOptionInfoList();
        for (int i = 0; i < optionList.size(); i++) {
            HotelOptionInfViewModel model = optionList.get(i);
            if (model.selectedCount > 0) {
                // There are two spaces between name and count, and none between count and unit.
                // For example, name "Breakfast", count 2 and unit "份" give "Breakfast  2份".
                String content = String.format("%s  %d%s", new Object[]{model.hotelOptionInformation.optionName, Integer.valueOf(model.selectedCount), model.hotelOptionInformation.unitName});
                if (!StringUtil.emptyOrNull(content)) {
                    // optionList holds only selected options, so the last index is always the last
                    // appended line.
                    if (i == optionList.size() - 1) {
                        addOptionString = addOptionString + String.format("%s", new Object[]{content});
                    } else {
                        addOptionString = addOptionString + String.format("%s\n", new Object[]{content});
                    }
                }
            }
        }
        if (!StringUtil.emptyOrNull(addOptionString)) {
            return addOptionString;
        }
        // The same fallback is returned when the option categories are empty.
        return "无";
    }

    /**
     * Flattens all categories in order and keeps only options with selectedCount above 0. It
     * returns a new list, so the categories are not changed.
     */
    public ArrayList<HotelOptionInfViewModel> getSelectedOptionInfoList() {
        // Options keep category order first, then their order within each category. A count of 0
        // or below leaves an option out.
        ArrayList<HotelOptionInfViewModel> optionArray = new ArrayList();
        for (int i = 0; i < this.hotelOptionInfList.size(); i++) {
            HotelOptionCatetoryViewModel category = this.hotelOptionInfList.get(i);
            for (int j = 0; j < category.optionInfoList.size(); j++) {
                HotelOptionInfViewModel option = category.optionInfoList.get(j);
                if (option.selectedCount > 0) {
                    optionArray.add(option);
                }
            }
        }
        return optionArray;
    }

    /**
     * Builds payment data from the created order. It reads orderResultViewModel.orderID, so that
     * must be filled first. selectRoomModel.roomBasicInfo must be non-null for the subtitle.
     */
    public void setHotelPaymentInfo(HotelOrderCreateResponse response) {
        // This is a local alias, not a copy, so every assignment below writes into
        // this.paymentInfoModel.
        HotelPaymentInfoViewModel paymentModel = this.paymentInfoModel;
        // Clears the shared model first so values from an earlier order are not carried over.
        paymentModel.clean();
        // The order ID comes from this bean's result model rather than from the response. Only
        // externalNo and the payment fields are taken from the response.
        paymentModel.orderID = this.orderResultViewModel.orderID;
        paymentModel.externalNo = response.externalNo;
        paymentModel.isNeedGurantee = false;
        // A guarantee is needed only for pay type FG with a selected guarantee that has
        // hasGuarantee set.
        if (this.payEType == HotelPayTypeEnum.FG && this.listOfExpensesModel.selectGuranteeInformation != null && this.listOfExpensesModel.selectGuranteeInformation.hasGuarantee) {
            paymentModel.isNeedGurantee = true;
        }
        paymentModel.guaranteeMessage = "";
        // The remark is copied whenever a guarantee is selected, even when isNeedGurantee stayed
        // false because the pay type is not FG.
        if (this.listOfExpensesModel.selectGuranteeInformation != null) {
            paymentModel.guaranteeMessage = this.listOfExpensesModel.selectGuranteeInformation.guranteeRemark;
        }
        paymentModel.setRealPriceForPayment(response.priceForPayModel);
        paymentModel.isNeedInvoice = false;
        // When invoiceModel is null, the invoice flag keeps the false set just above.
        if (this.invoiceModel != null) {
            paymentModel.isNeedInvoice = this.invoiceModel.needInvoice;
        }
        // This copies whether coupons are in use, not the coupon amounts.
        paymentModel.isUseConpon = this.isUseCoupons;
        paymentModel.paymentTitle = this.hotelName;
        // Subtitle: room name, then check-in and check-out as MM-dd, then the room count.
        paymentModel.paymentSubTitle = String.format("%s\r\n%s入住，%s离店，预订%d间房", new Object[]{this.selectRoomModel.roomBasicInfo.roomName, HotelUtil.reformatDate(this.checkInDate, "MM-dd"), HotelUtil.reformatDate(this.checkOutDate, "MM-dd"), Integer.valueOf(this.roomQuantity)});
        // Bit 1 of paymentSettingsBitMap turns on the card risk check and bit 2 turns on integral
        // guarantee.
        paymentModel.isNeedCardRisk = (response.paymentSettingsBitMap & 1) == 1;
        paymentModel.subPayType = HotelOrderBusinessSender.getSubPayType(this.subPayType);
        // Depends on the mapped value, not the raw subPayType.
        paymentModel.isSupportWildCard = paymentModel.subPayType == 1;
        paymentModel.requestID = response.payRequestId;
        // Worked example: paymentSettingsBitMap 3 sets both isNeedCardRisk and isIntegralGurantee,
        // while 2 sets only isIntegralGurantee.
        paymentModel.isIntegralGurantee = (response.paymentSettingsBitMap & 2) == 2;
        // The integral value is copied even when bit 2 is clear.
        paymentModel.integralGuranteeValue = response.paymentGuranteeIntegral;
        paymentModel.isPreAuthorization = this.isPreAuthorization;
        // Shares this bean's list instance, so later edits to either side show in both.
        paymentModel.creditCardList = this.creditCardList;
        paymentModel.lastGuranteeDay = this.lastGuranteeDay;
        // Remaps the bits of payTypeBitMap: 4 becomes 1, 1 becomes 2, 2 becomes 4, and 8 is
        // dropped. For example, 5 (4|1) becomes 3 and 8 becomes 0. The output values equal
        // paymentType_GiftCard, _CreditCard and _Alipay.
        int paymentType = 0;
        if ((this.payTypeBitMap & 4) == 4) {
            // Since paymentType starts at 0, this assignment equals 1. The later checks OR their
            // bits in, so the order of the three checks does not change the result.
            paymentType = 0 | 1;
        }
        if ((this.payTypeBitMap & 1) == 1) {
            paymentType |= 2;
        }
        if ((this.payTypeBitMap & 2) == 2) {
            paymentType |= 4;
        }
        // Each call recomputes the bitmap from scratch rather than merging it with an earlier
        // value.
        paymentModel.payTypeBitMap = paymentType;
    }

    /**
     * Copies order details into the result page cache. The coordinate list and result view model
     * are shared, not copied. Ad text is then resolved against totalTourActivityPrice.
     */
    protected void setOrderResultCacheBean(HotelOrderResultCacheBean resultCache, Advertise_Business_SubType subBusinessType) {
        resultCache.hotelName = this.hotelName;
        resultCache.hotelID = this.hotelID;
        resultCache.hotelType = this.hotelDataType;
        // Like the payment subtitle, this dereferences selectRoomModel.roomBasicInfo, so that must
        // be non-null.
        resultCache.roomName = this.selectRoomModel.roomBasicInfo.roomName;
        // An order placed through this bean is always marked as not extended.
        resultCache.isExtendOrder = false;
        resultCache.cityID = this.cityID;
        resultCache.cityName = this.cityName;
        resultCache.checkInDate = this.checkInDate;
        resultCache.checkOutDate = this.checkOutDate;
        resultCache.coordinateItemList = this.coordinateItemList;
        resultCache.resultViewModel = this.orderResultViewModel;
        // handleAdvertiseActivityNoCalc runs first, with the result cache and the fixed hotel,
        // complete-page and description-text selectors plus the caller's sub-type. Its return
        // value is then passed to handleAdvertiseActivityForReplace together with
        // totalTourActivityPrice.
        HotelUtil.handleAdvertiseActivityForReplace(HotelUtil.handleAdvertiseActivityNoCalc(resultCache, Advertise_Business_Type.AD_BU_HOTEL, subBusinessType, Advertise_Page_Type.AD_PAGE_CompletePage, BasicActivityInfoViewModel.ActivityType.DescriptionText), this.totalTourActivityPrice);
    }

    /**
     * Returns the bean's own paymentInfoModel rather than a new object, so the caller and this
     * bean hold the same instance.
     */
    public HotelPaymentInfoViewModel setPaymentInfo(PaymentCacheBean paymentCacheBean) {
        this.paymentInfoModel.setPaymentCacheBean(paymentCacheBean);
        return this.paymentInfoModel;
    }

    /**
     * Zeroes the invoice delivery charge when no invoice is wanted, before the total is
     * recalculated, so that charge never reaches the displayed price.
     */
    public void submitSelectHotelOption() {
        if (!this.invoiceModel.needInvoice) {
            // This writes into the shared expenses model. The method never restores the delivery
            // charge when needInvoice is true, so after it has been zeroed it stays at 0 until
            // something else sets it.
            this.listOfExpensesModel.invoiceDeliveryAmount.price.priceValue = 0;
        }
        // isNeedShowTwoPrice is passed through unchanged and controls how
        // calculateDisplayOrderPrice builds the displayed total.
        this.listOfExpensesModel.calculateDisplayOrderPrice(this.isNeedShowTwoPrice);
    }

	/**
	 * Distinguishes a coupon validity check from a check done on submission.
	 */
	public enum CouponCheckType {
	    /**
	     * CouponValid marks a validity check.
	     */
	    CouponValid,
	    /**
	     * CouponSubmit marks a check done on submission.
	     */
	    CouponSubmit
	}

	/**
	 * The order bean's constructor defaults to phoneNumTypeInland.
	 */
	public enum PhoneNumType {
	    /**
	     * phoneNumTypeInland is the default set by the order bean's constructor.
	     */
	    phoneNumTypeInland,
	    /**
	     * phoneNumTypeOutInland is the other value, and the constructor only ever sets the inland
	     * one.
	     */
	    phoneNumTypeOutInland
	}
}
