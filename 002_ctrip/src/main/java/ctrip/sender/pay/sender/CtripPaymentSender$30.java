package ctrip.sender.pay.sender;

import com.alibaba.fastjson.JSON;

import ctrip.business.controller.ResponseEntity;
import ctrip.business.enumclass.BasicBusinessTypeEnum;
import ctrip.business.payment.PaymentListSearchResponse;
import ctrip.business.util.FileLogUtil;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.pay.cachebean.PaymentCacheBean;

/**
 * Handles the payment list search response and keeps the business type for filling the cache bean.
 */
class CtripPaymentSender$30 extends SenderCallBack
{
    CtripPaymentSender$30(CtripPaymentSender obj, PaymentCacheBean cachedata, BasicBusinessTypeEnum typeenum)
    {
        this.sender = obj;
        this.cacheBean = cachedata;
        this.businessType = typeenum;
        super();
    }

    @Override
    public boolean senderFail(SenderTask task, int idx)
    {
        ResponseEntity responseEntity = task.getResponseEntityArr()[idx];
        if(responseEntity.getResponseBean() instanceof PaymentListSearchResponse)
        {
            PaymentListSearchResponse paymentListSearchResponse;
            paymentListSearchResponse = (PaymentListSearchResponse)responseEntity.getResponseBean();
            CtripPaymentSender.writePaymentRouteToSharedPrefrence(cacheBean.mBuzTypeEnum, paymentListSearchResponse.paymentRoute);
        }
        // The null check on responseEntity comes after it has already been dereferenced above.
        if(!FileLogUtil.isProduct() && responseEntity != null && responseEntity.getResponseBean() != null)
            FileLogUtil.writePaymentLog((new StringBuilder("SERVICE_LOG_TAG | 31000101-Response:")).append(JSON.toJSONString(responseEntity.getResponseBean())).toString());
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int idx)
    {
        ResponseEntity responseEntity = task.getResponseEntityArr()[idx];
        if(responseEntity.getResponseBean() instanceof PaymentListSearchResponse)
        {
            PaymentListSearchResponse paymentListSearchResponse;
            paymentListSearchResponse = (PaymentListSearchResponse)responseEntity.getResponseBean();
            // Display settings are stored before fillPaymentInfoDataToCacheBeanFor2 runs.
            cacheBean.payDisplaySettingsList = paymentListSearchResponse.payDisplaySettingsList;
            CtripPaymentSender.writePaymentRouteToSharedPrefrence(cacheBean.mBuzTypeEnum, paymentListSearchResponse.paymentRoute);
            sender.fillPaymentInfoDataToCacheBeanFor2(cacheBean, paymentListSearchResponse, businessType);
            // The response is logged as JSON only outside production builds.
            if(!FileLogUtil.isProduct())
                FileLogUtil.writePaymentLog((new StringBuilder("SERVICE_LOG_TAG | 31000101-Response:")).append(JSON.toJSONString(paymentListSearchResponse)).toString());
        }
        return true;
    }

    final CtripPaymentSender sender;
    final PaymentCacheBean cacheBean;
    final BasicBusinessTypeEnum businessType;
}
