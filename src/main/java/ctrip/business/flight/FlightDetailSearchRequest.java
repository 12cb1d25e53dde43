/*
 * Flight detail request sent under service code 10400201. Unlike the delivery-type requests, its
 * trip type is a plain int whose format string gives the codes: for example, a round trip is sent
 * as 2 and a multi-city trip as 4. clone() rebuilds the detail item list through BeanListCloner
 * after super.clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightDetailSearchItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//航班详情请求
public class FlightDetailSearchRequest extends CtripBusinessBean implements Cloneable{
	//服务版本号
	@SerializeField(format = "",length=4,index = 0,require = true,type=SerializeType.Default,serverType="Int32")
	public int serviceVersion = 0;
	//*****************服务请求数据*******************
	//用户等级
	@SerializeField(format = "",length=4,index = 1,require = false,type=SerializeType.Default,serverType="Int32")
	public int userGrade = 0;
	//行程类型
	@SerializeField(format = "OW=1=单程;RT=2=往返;MT=4=多程",length=1,index = 2,require = true,type=SerializeType.Default,serverType="Int32")
	public int tripType = 0;
	//出票城市
	@SerializeField(length=3,index = 3,require = true,type=SerializeType.Default,serverType="String")
	public String sendTicketCityCode = "";
	//航班详情拼接列表
	@SerializeField(length=0,index = 4,require = true,type=SerializeType.List,serverType="FlightDetailSearchItem")
	public ArrayList<FlightDetailSearchItemModel> flightDetailSearchItemList = new ArrayList<FlightDetailSearchItemModel>();
    
	public FlightDetailSearchRequest(){
		// FlightDetailSearchResponse sets the same code.
		realServiceCode = "10400201";
	}
	
    @Override
    public FlightDetailSearchRequest clone(){
        FlightDetailSearchRequest content = null;
        try{
            content = (FlightDetailSearchRequest)super.clone();
            // Without this step the copy would hold the list reference from super.clone() rather
            // than one from cloneBeans.
            content.flightDetailSearchItemList = BeanListCloner.cloneBeans(flightDetailSearchItemList);
        }catch(Exception ea){
            // On failure: null if super.clone() threw, otherwise the copy as built so far.
            ExceptionLogger.logException("Exception", ea);
        }
        return content; 
    }
}
