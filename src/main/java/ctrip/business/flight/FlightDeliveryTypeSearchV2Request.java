/*
 * Second-version delivery-type request, sent under service code 10200602. It carries a version
 * number, a FlightTripTypeEnum trip type and two dynamic-length string IDs, all marked required.
 * It has no list or nested bean fields, so clone() needs only super.clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//查询支持的配送类型信息
public class FlightDeliveryTypeSearchV2Request extends CtripBusinessBean implements Cloneable{
	//服务版本号
	@SerializeField(format = "",length=0,index = 0,require = true,type=SerializeType.Int4,serverType="")
	public int serviceVersion = 0;
	//*****************服务请求数据*******************
	//行程类型
	@SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程",length=0,index = 1,require = true,type=SerializeType.Enum,serverType="FlightTripType")
	public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
	//ProductID
	@SerializeField(format = "",length=0,index = 2,require = true,type=SerializeType.Dynamic,serverType="")
	public String productID = "";
	//Policy标识
	@SerializeField(format = "",length=0,index = 3,require = true,type=SerializeType.Dynamic,serverType="")
	public String policyID = "";
    
	public FlightDeliveryTypeSearchV2Request(){
		// Uses 10200602 rather than the 10200601 of the first version;
		// FlightDeliveryTypeSearchV2Response sets the same value.
		realServiceCode = "10200602";
	}
	
    @Override
    public FlightDeliveryTypeSearchV2Request clone(){
        FlightDeliveryTypeSearchV2Request content = null;
        try{
            // Every field is an int, an enum or a String, so the plain super.clone() result is
            // returned without further copying.
            content = (FlightDeliveryTypeSearchV2Request)super.clone();
        }catch(Exception ea){
            // On failure this logs and returns null, so callers must check the result.
            ExceptionLogger.logException("Exception", ea);
        }
        return content; 
    }
}
