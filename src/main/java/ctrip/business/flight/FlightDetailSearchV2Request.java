/*
 * Second-version flight detail request for service 10400202. It identifies the product and policy
 * by string IDs and adds an optional bit-flag int. clone() returns the super.clone() result,
 * because every field is an int, an enum or a String.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//航班详情请求
public class FlightDetailSearchV2Request extends CtripBusinessBean implements Cloneable{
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
	//控制标记字段
	@SerializeField(format = "1=去程选择航意险（优选套餐）;2=返程选择航意险（优选套餐）;4=组合查询;8=空铁特惠;16=中转查询",length=0,index = 4,require = false,type=SerializeType.Int4,serverType="")
	public int flag = 0;
    
	public FlightDetailSearchV2Request(){
		// FlightDetailSearchV2Response sets the same code.
		realServiceCode = "10400202";
	}
	
    @Override
    public FlightDetailSearchV2Request clone(){
        FlightDetailSearchV2Request content = null;
        try{
            // flag is an int of OR-ed bits taken from its format string. For example, 1|4 = 5 asks
            // for outbound accident insurance together with a combination query.
            content = (FlightDetailSearchV2Request)super.clone();
        }catch(Exception ea){
            // Logs and returns null on failure.
            ExceptionLogger.logException("Exception", ea);
        }
        return content; 
    }
}
