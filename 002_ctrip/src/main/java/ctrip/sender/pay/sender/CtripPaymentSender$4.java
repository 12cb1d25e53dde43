package ctrip.sender.pay.sender;

import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.payment.QuerySubPayInfoResponse;
import ctrip.business.util.SenderCallBack;
import ctrip.business.util.SenderTask;
import ctrip.sender.pay.cachebean.PaymentCacheBean;

/**
 * queryType picks which fields of the sub-pay response are read.
 */
class CtripPaymentSender$4 extends SenderCallBack
{

    CtripPaymentSender$4(CtripPaymentSender obj, int i, PaymentCacheBean paymentCacheBean)
    {
        this.sender = obj;
        this.queryType = i;
        this.cacheBean = paymentCacheBean;
        super();
    }

    @Override
    public boolean senderFail(SenderTask task, int idx)
    {
        return false;
    }

    @Override
    public boolean senderSuccess(SenderTask task, int idx)
    {
        QuerySubPayInfoResponse subPayInfoResponse = (QuerySubPayInfoResponse)task.getResponseEntityArr()[idx].getResponseBean();
        // Only queryType 3 is handled; every other value leaves the cache unchanged but still
        // returns true.
        switch(queryType)
        {
        case 3:
            	for(BasicItemSettingModel basicItemSettingModel :subPayInfoResponse.payDisplaySettingsList)
            	{
                    // Items are read in order, so if several have itemType 2 the last one's value
                    // is kept.
                    if(basicItemSettingModel.itemType == 2)
                    	cacheBean.cashPayNotice = basicItemSettingModel.itemValue;
            	}
            break;
        default:
            break;
        }
        return true;
    }

    final CtripPaymentSender sender;
    final PaymentCacheBean cacheBean;
	final int queryType;
 
}
