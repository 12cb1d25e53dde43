/*
 * Request for service 22009801 with a journalId and the shared flag and extension fields. None of
 * the fields is required. The constructor stamps the service code, and clone returns a shallow
 * copy, or null on failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*获取目的地关联查询 22009801 Request
*/
@SuppressWarnings("serial")
public class DistrictJournalResourceSearchRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * Unlike the like-request, journalId is marked require=false here, and it defaults to 0.
	 */
	@SerializeField(format="",index=0,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int journalId=0;

	@SerializeField(format="",index=1,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

	@SerializeField(format="",index=2,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
	public String extension="";

	public DistrictJournalResourceSearchRequest(){
		realServiceCode="22009801";
	}

	@Override
	public DistrictJournalResourceSearchRequest clone(){
		DistrictJournalResourceSearchRequest o=null;
		try{
			// Only primitives and Strings are copied, so the shallow clone shares nothing mutable.
			// On an exception the error is logged and null is returned.
			o=(DistrictJournalResourceSearchRequest)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
