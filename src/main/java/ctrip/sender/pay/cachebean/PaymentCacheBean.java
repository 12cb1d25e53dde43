/*
 * Holds the mutable state of one payment session as public fields: order timing, balances and
 * amounts to send, card and ID lists, ticket selections, and results received back. Other code
 * reads and writes these fields directly, and the methods here work only on that shared state. The
 * constructor preloads the ID-card lists for credit and debit cards. calculateUseTravelTicketPrice
 * splits an order price across the selected tickets in a fixed Y, X, W order. The remaining
 * methods flatten card maps into one sorted list, look up display settings, build the payment
 * deadline text, and copy the deprecated dispatch choice into the invoice fields.
 */
package ctrip.sender.pay.cachebean;

import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.database.DatabaseAccess;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.pay.SortByDataSort;
import ctrip.business.pay.model.CardTableModel;
import ctrip.business.pay.model.CreditCardViewItemModel;
import ctrip.business.pay.model.CreditCardViewPageModel;
import ctrip.business.payment.model.CardInformationModel;
import ctrip.business.payment.model.CashABInformationModel;
import ctrip.business.payment.model.GuaranteeInformationModel;
import ctrip.business.payment.model.PayDeviceInformationModel;
import ctrip.business.payment.model.PayRestrictEntityModel;
import ctrip.business.payment.model.ThirdPartyInformationModel;
import ctrip.business.payment.model.TouchPayInfoModel;
import ctrip.business.util.IdCardTypeEnum;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.business.viewmodel.IDCardChildModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.enumclass.EFlightDeliveryType;
import ctrip.enumclass.EFlightDispatchActivityType;
import ctrip.foundation.util.DateUtil;
import ctrip.model.DispatchModel;
import ctrip.sender.pay.enumclass.TravelTicketTypeEnum;
import ctrip.sender.pay.model.ContinueToPayInfoViewModel;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.sender.pay.model.PayInfoModel;
import ctrip.sender.pay.model.PayOrderAdditionalInfoModel;
import ctrip.sender.pay.model.PayOrderInfoViewModel;
import ctrip.sender.pay.model.RiskControlInfo;
import ctrip.sender.pay.model.ThirdPayViewModel;
import ctrip.sender.pay.model.TravelTicketPaymentModel;
import ctrip.sender.widget.PersonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public class PaymentCacheBean extends TourActivityCache {
    public int supportPayType = 0;   //用于接收，支付方式
    public int selectPayType = 0; //用于发送，选择支付类别（第一层）
    public int subUseEType = 0;  //用于发送，选择支付子类别：选择的支付子类别（第二层）1储蓄 2信用
    public int subPayType = 0;  //用于接收，支付子类别：整体子类别（第二层）1储蓄 2信用
    public int useEType = 0;      //保留
    public BasicBusinessTypeEnum mBuzTypeEnum = null;
    /**
     * suggestLastPayTime reads this together with remianTime, and returns an empty string while
     * this is still null, whatever remianTime holds.
     */
    public Calendar createOrderTime; // createOrderTime+remainTime 为最后支付时限
    public int remianTime = 0; //单位：分钟
    public int maxActivityCount;
    public PriceType travelMoneyOfTotal = new PriceType();// 代金券（以 分为单位）
    //用于接收，旅行币总金额
    public PriceType walletMoneyOfTotal = new PriceType();// 钱包（以 分为单位）
    //用于接收，钱包总金额
    public String travelMoneyOfPaymentWayID = "";   //用于发送，本次请求使用的支付方式ID
    public String travelMoneyOfPassword = "";  //用于发送，如果不为空,表示使用该值支付
    public int travelMoneyOfUsedThisTime = 0;//用于发送，本次请求使用的支付金额
    public String walletMoneyOfPaymentWayID = "";   //用于发送，本次请求使用的支付方式ID
    public int walletMoneyOfUsedThisTime = 0;   //用于发送，用户本次使用的支付金额（以分为单位）
    public boolean isUseCoupon = false;  //用于接收，是否可以使用优惠卷
    public PriceType couponAmountOfUsed = new PriceType();  //用于发送，本次使用的优惠券金额
    public int cardBinResult;  //用于接收，发送卡bin接口查询结果
    public int errorCode; //用于接收，错误码
    public String errorMessage;  //用于接收，错误描述
    public FlightOperationCodeEnum flightErrorCode;
    public PriceType stillNeedToPay = new PriceType();  //接收下单时，发送给第三方支付的金额
    // 可选身份证列表
    public ArrayList<IDCardChildModel> availableIDCardList = new ArrayList<IDCardChildModel>();
    // 可选信用卡列表
    public ArrayList<CreditCardViewItemModel> bankListOfUsed = new ArrayList<CreditCardViewItemModel>();
    //用于发送、接收，银行卡视图模型对象
    public CreditCardViewPageModel cardViewPageModel = new CreditCardViewPageModel();
    /**
     * wrapOldDispatchModelToNew sets this to true for five delivery types and never sets it back
     * to false, so a true value survives later calls.
     */
    public boolean isNeedInvoice = false; //用于发送，是否需要发票
    public String instruction = ""; //用于接收，机票订单的说明文字
    public boolean isUseFingerPay = false;

    @Deprecated
    public DispatchModel dispatchModel = new DispatchModel();
    //用于发送，配送方式
    public boolean includeInTotalPrice = true;// 发车券是否被计入总价
    public PriceType invoiceDeliveryFee = new PriceType();// 用于发送，配送费
    public int alipay_type = -1; // 0：全服支付宝；1：客户端支付宝
    public ThirdPartyInformationModel alipayInfoModel = new ThirdPartyInformationModel();
    public ThirdPartyInformationModel weichatInfoModel = new ThirdPartyInformationModel();
    public CreditCardViewItemModel selectDebitCardForPayment2 = new CreditCardViewItemModel();

    public PayOrderInfoViewModel orderInfoModel = new PayOrderInfoViewModel();
    public OrderSubmitPaymentModel orderSubmitPaymentModel = new OrderSubmitPaymentModel();

    public CashABInformationModel cashInfoModel = new CashABInformationModel();

    public int cashOfReceiveBranch = 1; //用于发送，用户用现金付款时的分行，里面值都是自己判断保存的，无意义，默认值1是会显示第一个的

    public int cashOfReceiveSite = 0;  //用于发送,用户用现金付款时的网点，里面值都是自己判断保存的，无意义

    public boolean isFlightMobileDisount = false;
    public String paytoSubTitle = "";
    public String promotionURL = "";

    public boolean isOnDirectCashBack = false; //是否需要直接返现

    public boolean isGurantee = false;// 用于发送，是否担保流程
    public boolean isAboardBooking = false;             // 用于发送，周末抢票通道

    //借记卡可用证件列表
    public ArrayList<IDCardChildModel> availableIDCardListForDebitCard = new ArrayList<IDCardChildModel>();

    //担保时日期
    public Calendar lastGuranteeDay ;

    //第三方支付视图模型
    public ThirdPayViewModel thirdPayModel = new ThirdPayViewModel();

    // 银行卡列表
    public ArrayList<CardTableModel> bankListOfDebit = new ArrayList<CardTableModel>();//借记卡列表
    /**
     * Keys are strings and each value is a list of cards; changeCardMapToList can turn a map of
     * this shape into a single sorted list.
     */
    public HashMap<String, ArrayList<CardTableModel>> bankMapOfDebit = new HashMap<String, ArrayList<CardTableModel>>();
    public ArrayList<CardTableModel> bankListOfCredit = new ArrayList<CardTableModel>();//信用卡列表
    public HashMap<String, ArrayList<CardTableModel>> bankMapOfCredit = new HashMap<String, ArrayList<CardTableModel>>();

    //存放验签结果
    public boolean verifyCodeReulst=false;
    public String verifyCodeReulstMessage = "";

    /**
     * calculateUseTravelTicketPrice reads isSelected, ticketType and availabAmount from each
     * entry, and writes usePaymentPrice, isSelectable and sometimes isSelected back into the same
     * objects.
     */
    public ArrayList<TravelTicketPaymentModel> travelTicketList = new ArrayList<>();

    public boolean hasSetTicketPassword = false;

    public String wechatRebateTitle = "";
    public String wechatRebateRemark = "";

    public boolean isContinueToPay = false;
    public ContinueToPayInfoViewModel continueToPayInfoViewModel = new ContinueToPayInfoViewModel();

    /**
     * Field initializers run before this body, so the two empty ID-card lists created above are
     * replaced by the lists returned here.
     */
    public PaymentCacheBean(){
        availableIDCardList = PersonUtil.getInstance().getIdCardListForCredit();
        availableIDCardListForDebitCard = DatabaseAccess.getIdCardList(IdCardTypeEnum.is_debitcard);
    }

    /**
     * For these three business types, ticket amounts are used exactly. For every other type,
     * calculateUseTravelTicketPrice first truncates them to a multiple of 100.
     */
    public static boolean isNeedPrecisedToJiao(BasicBusinessTypeEnum businessType) {
        // 接入业务：火车票、汽车票、选座
        return businessType == BasicBusinessTypeEnum.Train ||
                businessType == BasicBusinessTypeEnum.Bus ||
                businessType == BasicBusinessTypeEnum.SelectedMerchant;
    }

    // 计算点卷使用金额
    public void calculateUseTravelTicketPrice(int originOrderPrice) {
        // curPay is the part of the order price that is still uncovered. enablePay is the usable
        // amount of the ticket being applied at each step.
        int enablePay = 0, curPay = 0;
        curPay = originOrderPrice;
        TravelTicketPaymentModel YModel = null, XModel = null, WModel = null;

        // An empty list returns before any flags are touched, so isSelectable values from an
        // earlier call stay as they were.
        if (travelTicketList.isEmpty()) {
            return ;
        }

        // Bit 1 marks a selected Y ticket, bit 2 a selected X ticket and bit 0x10 a selected W
        // ticket. A set bit therefore implies the matching model below is non-null. If several
        // entries share a type, the last one becomes the model that is used.
        int combination = 0;
        for (TravelTicketPaymentModel subModel : travelTicketList) {
            if (subModel.ticketType == TravelTicketTypeEnum.Y) {
                if (subModel.isSelected) {
                    combination |= 1;
                } else {
                    // Unselected tickets are zeroed here, so an amount assigned in an earlier call
                    // does not linger.
                    subModel.usePaymentPrice.priceValue = 0;
                }

                // Selectable means a positive available amount and isAvailab. A later step can
                // still force this to false when an earlier ticket covers the whole price.
                if (subModel.availabAmount.priceValue > 0 && subModel.isAvailab) {
                    subModel.isSelectable = true;
                } else {
                    subModel.isSelectable = false;
                }

                YModel = subModel;

            } else if (subModel.ticketType == TravelTicketTypeEnum.X) {
                if (subModel.isSelected) {
                    combination |= 2;
                } else {
                    subModel.usePaymentPrice.priceValue = 0;
                }

                if (subModel.availabAmount.priceValue > 0 && subModel.isAvailab) {
                    subModel.isSelectable = true;
                } else {
                    subModel.isSelectable = false;
                }

                XModel = subModel;

            } else if (subModel.ticketType == TravelTicketTypeEnum.W) {
                if (subModel.isSelected) {
                    combination |= 0x10;
                } else {
                    subModel.usePaymentPrice.priceValue = 0;
                }

                if (subModel.availabAmount.priceValue > 0 && subModel.isAvailab) {
                    subModel.isSelectable = true;
                } else {
                    subModel.isSelectable = false;
                }

                WModel = subModel;
            }
        }

        // Y is always applied first, X only if something remains after Y, and W last.
        if ((combination & 1) == 1) {

            // 接入业务：火车票、汽车票、选座
            if (isNeedPrecisedToJiao(this.mBuzTypeEnum)) {
                enablePay = YModel.availabAmount.priceValue;
            } else {
                // Integer division truncates, for example 12345 / 100 * 100 = 12300.
                enablePay = (YModel.availabAmount.priceValue / 100) * 100;
            }

            // Example with truncation: the order is 10000 and Y has 12345 available, so enablePay
            // is 12300 and Y uses exactly 10000. X and W are then cleared.
            if (enablePay >= curPay) {
                YModel.usePaymentPrice.priceValue = curPay;

                // Once Y covers everything, X and W could only be worth 0, so they are deselected
                // and locked rather than left selectable.
                if (XModel != null) {
                    XModel.usePaymentPrice.priceValue = 0;
                    XModel.isSelected = false;
                    // 叠加计算中，经过上面的计算逻辑（一定会在Y的时候就抵扣完）
                    // X选中也没用了，可用金额一定为0，改为不可选中
                    XModel.isSelectable = false;
                }

                if (WModel != null) {
                    WModel.usePaymentPrice.priceValue = 0;
                    WModel.isSelected = false;
                    WModel.isSelectable = false;
                }

                // 计算结束：当前Y券的可使用金额即订单总价
                return;

            } else {
                // Partial cover: the order is 20000 and Y gives 12300, so Y uses 12300 and 7700 is
                // left for X and W.
                YModel.usePaymentPrice.priceValue = enablePay;
                curPay = curPay - enablePay;
            }
        }

        // Continuing the example, if X has 5050 available it is truncated to 5000. X uses all of
        // it and 2700 remains for W.
        if (curPay > 0 && (combination & 2) == 2) {

            // 接入业务：火车票、汽车票、选座
            if (isNeedPrecisedToJiao(this.mBuzTypeEnum)) {
                enablePay = XModel.availabAmount.priceValue;
            } else {
                enablePay = (XModel.availabAmount.priceValue / 100) * 100;
            }

            if (enablePay >= curPay) {
                XModel.usePaymentPrice.priceValue = curPay;

                if (WModel != null) {
                    WModel.usePaymentPrice.priceValue = 0;
                    WModel.isSelected = false;
                    WModel.isSelectable = false;
                }

                // 计算结束：当前X券的可使用金额即订单总价
                return;

            } else {
                XModel.usePaymentPrice.priceValue = enablePay;
                curPay = curPay - enablePay;
            }
        }

        // The test compares against 16, which is the value of 0x10, so it holds only when the W
        // bit is set.
        if (curPay > 0 && (combination & 0x10) == 16) {
            // 接入业务：火车票、汽车票、选座
            if (isNeedPrecisedToJiao(this.mBuzTypeEnum)) {
                enablePay = WModel.availabAmount.priceValue;
            } else {
                enablePay = (WModel.availabAmount.priceValue / 100) * 100;
            }

            if (enablePay >= curPay) {
                WModel.usePaymentPrice.priceValue = curPay;
                // 计算结束：当前W券的可使用金额即订单总价
                return;

            } else {
                // When W cannot cover what remains, the uncovered remainder is kept only in the
                // local curPay and is not stored anywhere in this bean.
                WModel.usePaymentPrice.priceValue = enablePay;
                curPay = curPay - enablePay;
                return;
            }
        }
    }

    /**
     * Returns a new list, which is empty when the map is null or empty. Sorting happens only when
     * the map has at least one entry.
     */
    public ArrayList<CardTableModel> changeCardMapToList(HashMap<String, ArrayList<CardTableModel>> cardMap){
        ArrayList<CardTableModel> cardsList = new ArrayList<>();
        if (cardMap != null && cardMap.size()>0) {
            Iterator iterator = cardMap.keySet().iterator();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Entries under a null key or under the key "-1" are left out of the combined
                // list.
                if (key != null && !key.equals("-1")) {
                    ArrayList<CardTableModel> cardModelList = cardMap.get(key);
                    cardsList.addAll(cardModelList);
                }
            }
            // The combined order comes entirely from the SortByDataSort comparator, because
            // HashMap iteration order is not defined.
            SortByDataSort sortByDataSort = new SortByDataSort();
            Collections.sort(cardsList, sortByDataSort);
        }
        return cardsList;
    }

    public ArrayList<BasicItemSettingModel> payDisplaySettingsList = new ArrayList<>();

    /**
     * Returns the value of the first setting whose itemType matches. If nothing matches, or the
     * list is empty, it returns an empty string.
     */
    public String getStringFromPayDisplaySettings(int itemType){
        String itemValue = "";
        for (BasicItemSettingModel itemSettingModel : payDisplaySettingsList) {
            if (itemSettingModel.itemType == itemType) {
                itemValue = itemSettingModel.itemValue;
                return itemValue;
            }
        }
        return itemValue;
    }
    public ArrayList<String> acceptableCCardList = new ArrayList<>();

    //支付是否限制
    public boolean isPayRestrict = false;
    public PayRestrictEntityModel payRestrictModel = new PayRestrictEntityModel();

    //付款登记明细的说明标记
    public int foreignCardCharge = 0;
    public int merchantSupport = 0;
    public String cashPayNotice = "";
    //附加数据
    public PayOrderAdditionalInfoModel payOrderAdditionalInfoModel = new PayOrderAdditionalInfoModel();

    //卡bin返回结果
    public ArrayList<BasicItemSettingModel> cardBinMessageList = new ArrayList<>();

    /**
     * Adds remianTime minutes to createOrderTime and formats the result with DateUtil using format
     * code 13.
     */
    public String suggestLastPayTime(){
        return createOrderTime == null ? "" : DateUtil.formatCalendar(DateUtil.addToCalendar(
                createOrderTime, Calendar.MINUTE, remianTime), 13);
    }

    //接入第三方卡bin时返回的卡号
    public String thirdPayCardNum = "";
    public ArrayList<CardInformationModel> cardBinCardInfoList = new ArrayList<>();

    //卡类型ID到资源ID的映射
    public HashMap<String,String> cardTypeId2ResourceIdMap = new HashMap<>();

    public PayInfoModel lastPayInfoModel = null;//上次支付信息，失败的时候需要回填

    //风控
    public boolean isNeedCardRisk = false;
    public RiskControlInfo riskCtrlInfo = new RiskControlInfo();
    public String  requestID = "";
    public boolean isRealTimePay = false;
    public boolean hasOpenFingerPay = false;//控制主流程标志，是否显示指纹支付

    public String activityKey = "";
    public boolean isNativeSupportFinger = false;
    public String payToken = "";
    public TouchPayInfoModel touchPayInfoModel = new TouchPayInfoModel();
    public PayDeviceInformationModel deviceInformationModel = new PayDeviceInformationModel();
    public boolean isIntegralGuarantee = false;// 用于发送，是否积分担保
    public int integralGuaranteeAmount;
    public GuaranteeInformationModel guaranteeInfoModel = new GuaranteeInformationModel();


    /**
     * Translates the deprecated dispatchModel into isNeedInvoice, invoiceDeliveryFee and
     * includeInTotalPrice. It does nothing when no dispatch type is selected.
     */
    public void wrapOldDispatchModelToNew(){// 帮助老的dispatchModel 的值，转换设置到 新的 变量上
        if(dispatchModel == null || dispatchModel.selectDispatchType == null) return;
        // The five listed delivery types mean an invoice must be sent. Any other type leaves
        // isNeedInvoice unchanged rather than clearing it.
        switch (dispatchModel.selectDispatchType) {
            case eDelivery:
            case eAirportGet:
            case eCitySend:
            case eCityGet:
            case eExpress:
                isNeedInvoice = true;
                break;
            default:
                break;
        }

        // isNeedInvoice may already be true from an earlier call or from other code. The fee is
        // replaced only for eExpress and eCitySend; other types keep the fee already held.
        if(isNeedInvoice){
            if(dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress){ // EMS
                // This is a reference assignment, so invoiceDeliveryFee now points to the same
                // PriceType object held by dispatchModel.
                invoiceDeliveryFee = dispatchModel.selectEMSFee;
            }else if(dispatchModel.selectDispatchType == EFlightDeliveryType.eCitySend){
                invoiceDeliveryFee = dispatchModel.selectSendFee;
            }

            // Only express delivery that is linked to a member-grade activity keeps its fee out of
            // the total price.
            if(dispatchModel.selectDispatchType == EFlightDeliveryType.eExpress &&
                    dispatchModel.selectDispatchActivity.activityType == EFlightDispatchActivityType.GRADE_ACTIVITY){ // 会员等级活动
                includeInTotalPrice = false;
            }
        }
    }
}
