/*
 * Request bean for the delivery-type search. Its fields are serialized in index order: service
 * version, trip type enum, a three-character ticketing city code, then the flight detail item
 * list. The constructor sets service code 10200601, which FlightDeliveryTypeSearchResponse also
 * uses. clone() gives the copy the list returned by BeanListCloner.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.flight.model.FlightDetailSearchItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//航班配送方式请求
public class FlightDeliveryTypeSearchRequest extends CtripBusinessBean implements Cloneable{
	//服务版本号
	@SerializeField(format = "",length=4,index = 0,require = true,type=SerializeType.Default,serverType="Int32")
	public int serviceVersion = 0;
	//*****************服务请求数据*******************
	//行程类型
	@SerializeField(format = "OW=1=单程;RT=2=往返;MT=4=多程",length=0,index = 1,require = true,type=SerializeType.Enum,serverType="TripType")
	public TripTypeEnum tripType = TripTypeEnum.NULL;
	//出票城市
	@SerializeField(format = "",length=3,index = 2,require = true,type=SerializeType.Default,serverType="String")
	public String sendTicketCityCode = "";
	//航班详情列表
	@SerializeField(format = "",length=0,index = 3,require = true,type=SerializeType.List,serverType="FlightDetailSearchItem")
	public ArrayList<FlightDetailSearchItemModel> flightDetailSearchItemList = new ArrayList<FlightDetailSearchItemModel>();
    
	public FlightDeliveryTypeSearchRequest(){
		// realServiceCode is inherited from CtripBusinessBean; this value is what pairs this
		// request with its response class.
		realServiceCode = "10200601";
	}
	
    @Override
    public FlightDeliveryTypeSearchRequest clone(){
        FlightDeliveryTypeSearchRequest content = null;
        try{
            content = (FlightDeliveryTypeSearchRequest)super.clone();
            // The list is reassigned so the copy holds the list returned by cloneBeans, not
            // whatever reference super.clone() carried over.
            content.flightDetailSearchItemList = BeanListCloner.cloneBeans(flightDetailSearchItemList);
        }catch(Exception ea){
            // Failures are only logged. If super.clone() throws, the method returns null; if
            // cloneBeans throws, it returns the partly built copy, whose list field is still the
            // one from super.clone().
            ExceptionLogger.logException("Exception", ea);
        }
        return content; 
    }
}
