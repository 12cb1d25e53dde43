/*
 * Second-version delivery-type response for service 10200602. It carries one required list of
 * delivery information items. clone() reassigns that list from BeanListCloner after super.clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightDeliveryInformationV2Model;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//查询支持的配送类型信息
public class FlightDeliveryTypeSearchV2Response extends CtripBusinessBean implements Cloneable{
	//*****************服务返回数据*******************
	//配送
	@SerializeField(format = "",length=0,index = 0,require = true,type=SerializeType.List,serverType="FlightDeliveryInformationV2")
	public ArrayList<FlightDeliveryInformationV2Model> deliveryList = new ArrayList<FlightDeliveryInformationV2Model>();
    
	public FlightDeliveryTypeSearchV2Response(){
		// This matches FlightDeliveryTypeSearchV2Request.
		realServiceCode = "10200602";
	}
	
    @Override
    public FlightDeliveryTypeSearchV2Response clone(){
        FlightDeliveryTypeSearchV2Response content = null;
        try{
            content = (FlightDeliveryTypeSearchV2Response)super.clone();
            // The copy gets the list from cloneBeans, not the reference left by super.clone().
            content.deliveryList = BeanListCloner.cloneBeans(deliveryList);
        }catch(Exception ea){
            // Logged only: null is returned if super.clone() throws.
            ExceptionLogger.logException("Exception", ea);
        }
        return content; 
    }
}
