/*
 * Response bean for service 10200601. It holds two optional lists, deserialized in index order:
 * online-payment-only policy items first, then delivery type items. clone() builds a copy through
 * super.clone() and then replaces both list fields with lists from BeanListCloner.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightDeliveryTypeItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.FlightOnlyPaymentItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//航班配送方式返回
public class FlightDeliveryTypeSearchResponse extends CtripBusinessBean implements Cloneable{
	//*****************服务返回数据*******************
	//仅支持在线支付的政策ID
	@SerializeField(format = "",length=0,index = 0,require = false,type=SerializeType.List,serverType="FlightOnlyPaymentItem")
	public ArrayList<FlightOnlyPaymentItemModel> onlyPaymentItemList = new ArrayList<FlightOnlyPaymentItemModel>();
	//配送方式信息
	@SerializeField(format = "",length=0,index = 1,require = false,type=SerializeType.List,serverType="FlightDeliveryTypeItem")
	public ArrayList<FlightDeliveryTypeItemModel> deliveryTypeItemList = new ArrayList<FlightDeliveryTypeItemModel>();
    
	public FlightDeliveryTypeSearchResponse(){
		// This matches the code set by FlightDeliveryTypeSearchRequest.
		realServiceCode = "10200601";
	}
	
    @Override
    public FlightDeliveryTypeSearchResponse clone(){
        FlightDeliveryTypeSearchResponse content = null;
        try{
            content = (FlightDeliveryTypeSearchResponse)super.clone();
            // The lists are replaced one after another. If the first call throws, neither list in
            // the copy is replaced.
            content.onlyPaymentItemList = BeanListCloner.cloneBeans(onlyPaymentItemList);
            content.deliveryTypeItemList = BeanListCloner.cloneBeans(deliveryTypeItemList);
        }catch(Exception ea){
            // Exceptions are swallowed after logging, so callers get null when super.clone() fails
            // and a partial copy when a later step fails.
            ExceptionLogger.logException("Exception", ea);
        }
        return content; 
    }
}
