/*
 * Holds the payment and guarantee details of a hotel order and copies them into a
 * PaymentCacheBean. setRealPriceForPayment sets the main and optional secondary amounts from the
 * order total, and setPaymentCacheBean passes on whatever amounts are present when it is called.
 * clean restores the constructor's defaults.
 */
package ctrip.viewcache.hotel.viewmodel;

import ctrip.business.ViewModel;
import ctrip.business.overseas.model.TotalPriceModel;
import ctrip.foundation.util.DateUtil;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.PayOrderInfoViewModel;

import java.util.ArrayList;

/**
 *
 * 类介绍：酒店支付详情
 *
 */
public class HotelPaymentInfoViewModel extends ViewModel {
    public long orderID;
    public String  externalNo;
    
    public boolean isNeedGurantee;
    public String  guaranteeMessage;
    public HotelTinyPriceViewModel mainOrderPrice;
    /**
     * Null unless the order carries a second currency; see setRealPriceForPayment.
     */
    public HotelTinyPriceViewModel subOrderPrice;//可能为空
    
    public boolean isNeedInvoice;
    public boolean isUseConpon;
    public String  paymentTitle;
    public String  paymentSubTitle;
    
    public boolean isNeedCardRisk;//是否需要风控
    public int     subPayType;//支付子类型
    
    public boolean isSupportWildCard;
    public String  requestID;
    
    public boolean isIntegralGurantee;//是否使用积分担保
    public int integralGuranteeValue;//使用积分担保的积分值
    public ArrayList<HotelCreditCardViewModel> creditCardList;//可选信用卡列表
    public String  lastGuranteeDay;//最晚担保时间
    public boolean isPreAuthorization;//是否是预授权担保

    /**
     * Passed unchanged to the bean's supportPayType.
     */
    public int payTypeBitMap;
    
    public HotelPaymentInfoViewModel()
    {
        orderID = 0;
        externalNo = "";

        isNeedGurantee = false;
        guaranteeMessage = "";
        mainOrderPrice = new HotelTinyPriceViewModel();
        subOrderPrice = null;

        isNeedInvoice = false;
        isUseConpon = false;
        paymentTitle = "";
        paymentSubTitle = "";

        isNeedCardRisk = false;
        subPayType = 0;

        isSupportWildCard = false;
        requestID = "";

        isIntegralGurantee = false;
        integralGuranteeValue = 0;
        isPreAuthorization = false;

        creditCardList = new ArrayList<HotelCreditCardViewModel>();
        lastGuranteeDay = "";

        payTypeBitMap = 0;
    }

    @Override
    public void clean() {
        // Resets to the same values as the constructor, so a field added to one needs adding to
        // the other.
        orderID = 0;
        externalNo = "";

        isNeedGurantee = false;
        guaranteeMessage = "";
        mainOrderPrice = new HotelTinyPriceViewModel();
        subOrderPrice = null;

        isNeedInvoice = false;
        isUseConpon = false;
        paymentTitle = "";
        paymentSubTitle = "";

        isNeedCardRisk = false;
        subPayType = 0;

        isSupportWildCard = false;
        requestID = "";

        isIntegralGurantee = false;
        integralGuranteeValue = 0;
        isPreAuthorization = false;

        creditCardList = new ArrayList<HotelCreditCardViewModel>();
        lastGuranteeDay = "";

        payTypeBitMap = 0;
    }


    /**
     * 设置支付bean
     * @param paymentCacheBean：支付bean
     */
    public void setPaymentCacheBean(PaymentCacheBean paymentCacheBean)
    {
        // The bean itself must be non-null; a missing order info model is created so the writes
        // below have a target.
        if(paymentCacheBean.orderInfoModel == null)
            paymentCacheBean.orderInfoModel = new PayOrderInfoViewModel();

        paymentCacheBean.orderInfoModel.externalNOForGroup = externalNo;

        ArrayList<String> acceptableCCardList = new ArrayList<String>();
        // Null cards are skipped; only each card's type string is passed on, in list order.
        for(HotelCreditCardViewModel model : creditCardList)
        {
            if(model != null)
                acceptableCCardList.add(model.cardType);
        }

        paymentCacheBean.acceptableCCardList = acceptableCCardList;
        paymentCacheBean.lastGuranteeDay = DateUtil.toCalendar(lastGuranteeDay);

        paymentCacheBean.supportPayType = payTypeBitMap;

        // The bean receives the same price object, not a copy.
        paymentCacheBean.orderInfoModel.mainOrderAmount = mainOrderPrice.price;
        paymentCacheBean.orderInfoModel.mainCurrency = mainOrderPrice.currency;

        // Without a secondary price, the bean's slave amount and currency keep whatever they held
        // before.
        if(subOrderPrice != null) {
            paymentCacheBean.orderInfoModel.slaveOrderAmount = subOrderPrice.price;
            paymentCacheBean.orderInfoModel.slaveCurrency = subOrderPrice.currency;
        }

        paymentCacheBean.subPayType = subPayType;
        // subUseEType is ORed, so bits already set stay set: pre-authorization adds 1, points
        // guarantee adds 2, and both give 3 when the field started at 0.
        paymentCacheBean.subUseEType |= isPreAuthorization?1:0;
        paymentCacheBean.isNeedCardRisk = isNeedCardRisk;
        paymentCacheBean.orderInfoModel.orderDesc = paymentTitle;
        paymentCacheBean.requestID = requestID;
        paymentCacheBean.subUseEType |= isIntegralGurantee?2:0;
        paymentCacheBean.isIntegralGuarantee = isIntegralGurantee;
        paymentCacheBean.integralGuaranteeAmount = integralGuranteeValue;
    }

    /**
     *设置真实的支付价格
     *@param totalPrice：支付价格
     */
    public void setRealPriceForPayment(TotalPriceModel totalPrice)
    {
        // Both prices reset first, so a null totalPrice leaves a zero main price and no secondary
        // price.
        mainOrderPrice = new HotelTinyPriceViewModel();
        subOrderPrice = null;

        if(totalPrice != null) {
            // With amount 100 in a foreign currency and cNYAmount 700, main is 100 in that
            // currency and secondary is 700 RMB; with amount 0 or null, main becomes the CNY
            // amount and secondary stays null. Both branches read cNYAmount, so it must be
            // non-null.
            if(totalPrice.amount != null && totalPrice.amount.priceValue > 0) {
                mainOrderPrice.price.priceValue = totalPrice.amount.priceValue;
                mainOrderPrice.currency = totalPrice.currecyCode;

                subOrderPrice = new HotelTinyPriceViewModel();
                subOrderPrice.price.priceValue = totalPrice.cNYAmount.priceValue;
                subOrderPrice.currency = "RMB";
            }
            else {
                mainOrderPrice.price.priceValue = totalPrice.cNYAmount.priceValue;
                mainOrderPrice.currency = "RMB";
            }
        }
    }
}
