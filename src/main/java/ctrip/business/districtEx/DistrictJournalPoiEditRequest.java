/*
 * Request for service 22007801. It identifies a POI by poiId and sourceType and gives it a new
 * poiName, with optional latitude and longitude strings plus flag and extension. The constructor
 * stamps the service code, and clone returns a shallow copy, or null on failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*修改POI 22007801 Request
*/
@SuppressWarnings("serial")
public class DistrictJournalPoiEditRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * poiId, sourceType and poiName (indices 0 to 2) are the fields marked require=true. poiId
	 * defaults to 0 when unset.
	 */
	@SerializeField(format="",index=0,length=10,require=true,type=SerializeType.Default,serverType="Int32")
	public int poiId=0;

	@SerializeField(format="",index=1,length=4,require=true,type=SerializeType.Default,serverType="Int32")
	public int sourceType=0;

	@SerializeField(format="",index=2,length=0,require=true,type=SerializeType.Dynamic,serverType="String")
	public String poiName="";

	/**
	 * Coordinates are held as Strings but serialized as Decimal with the six-decimal "#0.000000"
	 * pattern. Both start empty rather than as numbers.
	 */
	@SerializeField(format="#0.000000",index=3,length=12,require=false,type=SerializeType.Decimal,serverType="Decimal")
	public String latitude="";

	@SerializeField(format="#0.000000",index=4,length=12,require=false,type=SerializeType.Decimal,serverType="Decimal")
	public String longitude="";

	@SerializeField(format="",index=5,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

	@SerializeField(format="",index=6,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
	public String extension="";

	public DistrictJournalPoiEditRequest(){
		realServiceCode="22007801";
	}

	@Override
	public DistrictJournalPoiEditRequest clone(){
		DistrictJournalPoiEditRequest o=null;
		try{
			// Every field is an int or an immutable String, so the shallow copy from super.clone
			// shares nothing mutable. On an exception the error is logged and null is returned.
			o=(DistrictJournalPoiEditRequest)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
