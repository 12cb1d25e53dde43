/*
 * Reply to service 22008201. It carries only the optional flag and extension fields. The
 * constructor stamps the same code as the request, and clone returns a shallow copy, or null on
 * failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*获取机+酒组合入口服务 22008201 Response
*/
@SuppressWarnings("serial")
public class DistrictJumpAirportTicketAnalyseResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * These are the same two optional fields as the request, with the same 0 and empty-string
	 * defaults.
	 */
	@SerializeField(format="",index=0,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

	@SerializeField(format="",index=1,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
	public String extension="";

	public DistrictJumpAirportTicketAnalyseResponse(){
		realServiceCode="22008201";
	}

	@Override
	public DistrictJumpAirportTicketAnalyseResponse clone(){
		DistrictJumpAirportTicketAnalyseResponse o=null;
		try{
			// A shallow copy is complete here because both fields are immutable values. On an
			// exception the error is logged and null is returned.
			o=(DistrictJumpAirportTicketAnalyseResponse)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
