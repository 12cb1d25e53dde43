/*
 * Request for service 22008501. It carries only the optional flag and extension fields. The
 * constructor stamps the service code, and clone returns a shallow copy, or null on failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*目的地攻略和门票联动 22008501 Request
*/
public class DistrictJumpSightTicketAnalyseRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * flag defaults to 0 and extension to the empty string when not set.
	 */
	@SerializeField(format="",index=0,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

	@SerializeField(format="",index=1,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
	public String extension="";

	public DistrictJumpSightTicketAnalyseRequest(){
		realServiceCode="22008501";
	}

	@Override
	public DistrictJumpSightTicketAnalyseRequest clone(){
		DistrictJumpSightTicketAnalyseRequest o=null;
		try{
			// Both fields are immutable values, so super.clone alone suffices. On an exception the
			// error is logged and null is returned.
			o=(DistrictJumpSightTicketAnalyseRequest)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
