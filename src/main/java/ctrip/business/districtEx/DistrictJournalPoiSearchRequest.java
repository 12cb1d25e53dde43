/*
 * Request for service 22004601. It holds a required keyword, sort type and page index, optional
 * latitude and longitude strings, and flag and extension. The constructor stamps the service code.
 * clone returns a shallow copy, or null on failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*POI搜索 22004601 Request
*/
public class DistrictJournalPoiSearchRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * keyWord, sortType and pageIndex (indices 0 to 2) are required. keyWord defaults to the empty
	 * string, so it is never null unless assigned null.
	 */
	@SerializeField(format="",index=0,length=0,require=true,type=SerializeType.Dynamic,serverType="String")
	public String keyWord="";

	@SerializeField(format="",index=1,length=4,require=true,type=SerializeType.Default,serverType="Int32")
	public int sortType=0;

	@SerializeField(format="",index=2,length=4,require=true,type=SerializeType.Default,serverType="Int32")
	public int pageIndex=0;

	/**
	 * latitude and longitude are Strings serialized as Decimal with the six-decimal "#0.000000"
	 * pattern. Both default to empty strings.
	 */
	@SerializeField(format="#0.000000",index=3,length=12,require=false,type=SerializeType.Decimal,serverType="Decimal")
	public String latitude="";

	@SerializeField(format="#0.000000",index=4,length=12,require=false,type=SerializeType.Decimal,serverType="Decimal")
	public String longitude="";

	@SerializeField(format="",index=5,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

	@SerializeField(format="",index=6,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
	public String extension="";

	public DistrictJournalPoiSearchRequest(){
		realServiceCode="22004601";
	}

	@Override
	public DistrictJournalPoiSearchRequest clone(){
		DistrictJournalPoiSearchRequest o=null;
		try{
			// The shallow copy from super.clone is complete because there are no mutable fields.
			// On an exception the error is logged and null is returned.
			o=(DistrictJournalPoiSearchRequest)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
