/*
 * Holds the parameters of one request for service code 22003701 as public fields. Each field
 * carries a SerializeField annotation whose index, length, required flag, SerializeType and server
 * type describe how the CtripBusinessBean framework writes it. The constructor stamps the service
 * code. clone returns a field-by-field copy, or null if copying fails.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*目的地头条－搜索路线列表 22003701 Request
*/
@SuppressWarnings("serial")
public class DistrictJournalListSearchRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * Only indices 0 to 2 are marked require=true. Every later field is optional and keeps its
	 * zero or empty-string default unless set. Indices run from 0 to 14 in declaration order with
	 * no gaps.
	 */
	@SerializeField(format="",index=0,length=10,require=true,type=SerializeType.Default,serverType="Int32")
	public int districtId=0;

	@SerializeField(format="",index=1,length=4,require=true,type=SerializeType.Default,serverType="Int32")
	public int pageIndex=0;

	@SerializeField(format="",index=2,length=4,require=true,type=SerializeType.Default,serverType="Int32")
	public int sortType=0;

	@SerializeField(format="",index=3,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int tagId=0;

	@SerializeField(format="",index=4,length=4,require=false,type=SerializeType.Default,serverType="Int32")
	public int screenHeight=0;

	@SerializeField(format="",index=5,length=4,require=false,type=SerializeType.Default,serverType="Int32")
	public int screenWidth=0;

	/**
	 * Dynamic string fields declare length 0 and start as the empty string rather than null.
	 */
	@SerializeField(format="",index=6,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
	public String deviceName="";

	@SerializeField(format="",index=7,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

	@SerializeField(format="",index=8,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
	public String extension="";

	@SerializeField(format="",index=9,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
	public String keyWord="";

	@SerializeField(format="",index=10,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int travelDayCount=0;

	@SerializeField(format="",index=11,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int travelTime=0;

	@SerializeField(format="",index=12,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int travelFriend=0;

	/**
	 * poiId and label have no initializer, so Java sets them to 0, the same as the other int
	 * fields.
	 */
	@SerializeField(format="",index=13,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int poiId;

	@SerializeField(format="",index=14,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int label;

	public DistrictJournalListSearchRequest(){
		// realServiceCode is inherited from CtripBusinessBean. It is set to the same code as the
		// matching response class, which ties the request and its reply together.
		realServiceCode="22003701";
	}

	@Override
	public DistrictJournalListSearchRequest clone(){
		// super.clone copies every field shallowly. All fields are ints or immutable Strings, so
		// the copy shares nothing mutable. If an exception is thrown it is logged and null is
		// returned, so callers must check the result.
		DistrictJournalListSearchRequest o=null;
		try{
			o=(DistrictJournalListSearchRequest)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
