/*
 * Request for service 22004401 that carries a required journalId plus optional flag and extension
 * fields. The constructor stamps the service code. clone returns a shallow copy, or null if
 * copying fails.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*目的地攻略喜欢操作 22004401 Request
*/
@SuppressWarnings("serial")
public class DistrictJournalLoveAddRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * journalId is the only field marked require=true. It defaults to 0 when left unset.
	 */
	@SerializeField(format="",index=0,length=10,require=true,type=SerializeType.Default,serverType="Int32")
	public int journalId=0;

    @SerializeField(format="",index=1,length=10,require=false,type=SerializeType.Default,serverType="Int32")
    public int flag=0;

    @SerializeField(format="",index=2,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
    public String extension="";

	public DistrictJournalLoveAddRequest(){
		realServiceCode="22004401";
	}

	@Override
	public DistrictJournalLoveAddRequest clone(){
		DistrictJournalLoveAddRequest o=null;
		try{
			// A shallow copy is enough because the fields are an int and an immutable String. On
			// an exception the error is logged and null is returned.
			o=(DistrictJournalLoveAddRequest)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
