/*
 * Reply to service 22004401. It holds a boolean result and a message string, followed by the
 * shared flag and extension fields. Every field is optional. The constructor stamps the same
 * service code as the request, and clone returns a shallow copy, or null on failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*目的地攻略喜欢操作 22004401 Response
*/
@SuppressWarnings("serial")
public class DistrictJournalLoveAddResponse extends CtripBusinessBean implements Cloneable{

	
	/**
	 * Boolean fields declare length 1 and default to false, so an unset reply reads as
	 * unsuccessful.
	 */
	@SerializeField(format="",index=0,length=1,require=false,type=SerializeType.Default,serverType="Boolean")
	public boolean result=false;

    @SerializeField(format="",index=1,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
    public String resultMessage="";
	
	@SerializeField(format="",index=2,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

    @SerializeField(format="",index=3,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
    public String extension="";
	
	public DistrictJournalLoveAddResponse(){
		realServiceCode="22004401";
	}

	@Override
	public DistrictJournalLoveAddResponse clone(){
		DistrictJournalLoveAddResponse o=null;
		try{
			// All fields are primitives or Strings, so super.clone alone yields an independent
			// copy. On an exception the error is logged and null is returned.
			o=(DistrictJournalLoveAddResponse)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
