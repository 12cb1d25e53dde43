/*
 * Holds an order model, its stop list and the electronic order number for an order detail page;
 * isWaitPay reports whether that order still awaits payment.
 */
package ctrip.viewcache.train;

import ctrip.business.train.model.TrainStopInfoModel;
import ctrip.business.train6.model.Train6OrderModel;
import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class TrainOrderDetailFor12306CacheBean extends TourActivityCache 
{
    public Train6OrderModel mTrain6OrderModel;
    public ArrayList<TrainStopInfoModel> trainStopInfoList = new ArrayList<TrainStopInfoModel>();
    
    public String electronicOrderNo = "";   //保存电子订单号
    
    public boolean isWaitPay()
    {
    	// True only for a non-null model whose orderStatus equals the pending-payment status text
    	// exactly; a null model or an empty or different status gives false.
    	return mTrain6OrderModel != null &&
        		!StringUtil.isEmpty(mTrain6OrderModel.orderStatus) && 
        		mTrain6OrderModel.orderStatus.equals("待支付");
    }
    
    @Override
    public void saveViewData(String fromButtonTag, TourActivityCache tourActivityCache){
    	super.saveViewData(fromButtonTag, tourActivityCache);
    	if(StringUtil.isEmpty(fromButtonTag)){
    		
    	}
    }
}
