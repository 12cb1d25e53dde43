package ctrip.sender.pay.sender;

import com.alibaba.fastjson.JSON;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.flight.FlightCommUtil;
import ctrip.business.payment.PaymentSubmitSearchResponse;
import ctrip.business.payment.PaymentSubmitSearchV3Response;
import ctrip.business.util.FileLogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.myctrip.MyTravelListSender;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.sender.widget.PersonUtil;

/**
 * Handles the order-submit response, which may arrive as either the plain or the V3 response type.
 */
class CtripPaymentSender$2 extends SenderCallBack {
    final CtripPaymentSender sender;
    final PaymentCacheBean cacheBean;
    final OrderSubmitPaymentModel orderSubmitModel;
    final boolean isUrlPayment;
    final boolean isWeChatPayment;
    
    CtripPaymentSender$2(final CtripPaymentSender sender, final PaymentCacheBean cacheBean, final OrderSubmitPaymentModel orderSubmitModel, final boolean isUrlPayment, final boolean isWeChatPayment) {
        super();
        this.sender = sender;
        this.cacheBean = cacheBean;
        this.orderSubmitModel = orderSubmitModel;
        this.isUrlPayment = isUrlPayment;
        this.isWeChatPayment = isWeChatPayment;
    }
    
    /**
     * Defaults of code 1 and an empty message remain if no usable response body exists.
     */
    @Override
    public boolean senderFail(final SenderTask senderTask, final int n) {
        cacheBean.errorCode = 1;
        cacheBean.errorMessage = "";
        final CtripBusinessBean ctripBusinessBean = senderTask.getResponseEntityArr()[n].getResponseBean();
        if (ctripBusinessBean == null) {
            return false;
        }
        if (!FileLogUtil.isProduct()) {
            FileLogUtil.writePaymentLog("SERVICE_LOG_TAG | " + ctripBusinessBean.getRealServiceCode() + "-Response:" + JSON.toJSONString(ctripBusinessBean));
        }
        // A V3 body is copied field by field into a fresh plain response, so both types are read
        // the same way below; any other type yields null and is skipped.
        PaymentSubmitSearchResponse clone = new PaymentSubmitSearchResponse();
        if (ctripBusinessBean instanceof PaymentSubmitSearchResponse) {
            clone = (PaymentSubmitSearchResponse)ctripBusinessBean;
        }
        else if (ctripBusinessBean instanceof PaymentSubmitSearchV3Response) {
            CtripPaymentSender.cloneTwoObjectWithSameField(ctripBusinessBean, clone);
        }
        else {
            clone = null;
        }
        if (clone != null) {
            cacheBean.errorCode = clone.result;
            cacheBean.errorMessage = clone.resultMessage;
            orderSubmitModel.billNO = clone.billNo;
            // Results 2 and 3 set no extra state; 7 and 10 reset the risk-control info, which must
            // be non-null here; other codes map to a flight operation code.
            if (clone.result != 2 && clone.result != 3) {
                if (clone.result == 7 || clone.result == 10) {
                    cacheBean.riskCtrlInfo.reset();
                }
                else {
                    cacheBean.flightErrorCode = FlightCommUtil.getFlightOperationCode4Payment(cacheBean.errorCode);
                }
            }
        }
        return false;
    }
    
    /**
     * On success the order ID and bill number go to both the cache bean and the submit model.
     */
    @Override
    public boolean senderSuccess(final SenderTask senderTask, final int n) {
        final CtripBusinessBean ctripBusinessBean = senderTask.getResponseEntityArr()[n].getResponseBean();
        if (ctripBusinessBean == null) {
            return true;
        }
        if (!FileLogUtil.isProduct()) {
            FileLogUtil.writePaymentLog("SERVICE_LOG_TAG | " + ctripBusinessBean.getRealServiceCode() + "-Response:" + JSON.toJSONString(ctripBusinessBean));
        }
        PaymentSubmitSearchResponse clone = new PaymentSubmitSearchResponse();
        if (ctripBusinessBean instanceof PaymentSubmitSearchResponse) {
            clone = (PaymentSubmitSearchResponse)ctripBusinessBean;
        }
        else if (ctripBusinessBean instanceof PaymentSubmitSearchV3Response) {
            CtripPaymentSender.cloneTwoObjectWithSameField(ctripBusinessBean, clone);
        }
        else {
            clone = null;
        }
        if (clone != null) {
            // A nonzero extended order ID wins over the plain one, e.g. orderIDExtend 0 keeps
            // orderID.
            cacheBean.orderInfoModel.orderID = ((clone.orderIDExtend == 0L) ? clone.orderID : clone.orderIDExtend);
            // Signatures are stored only when third-party pay was chosen; the URL flag takes
            // precedence over WeChat.
            if (clone.thirdPartyInfoModel != null && orderSubmitModel.isUseThirdPay) {
                if (isUrlPayment) {
                    cacheBean.thirdPayModel.url = clone.thirdPartyInfoModel.sigurature;
                }
                else if (isWeChatPayment) {
                    cacheBean.thirdPayModel.weichatPayURL = clone.thirdPartyInfoModel.sigurature;
                }
            }
            orderSubmitModel.billNO = clone.billNo;
            orderSubmitModel.orderInfoModel.orderID = ((clone.orderIDExtend == 0L) ? clone.orderID : clone.orderIDExtend);
            // Train and flight orders both bump the travel list count.
            if (BasicBusinessTypeEnum.Train == orderSubmitModel.businessTypeEnum) {
                MyTravelListSender.getInstance().addAnOrder();
            }
            else if (BasicBusinessTypeEnum.FlightInland == orderSubmitModel.businessTypeEnum || BasicBusinessTypeEnum.FlightInternational == orderSubmitModel.businessTypeEnum) {
                MyTravelListSender.getInstance().addAnOrder();
            }
            // Runs after every parsed success, whatever the business type.
            PersonUtil.resetPersonNonBusinessPropertyToDefault();
        }
        return true;
    }
}
