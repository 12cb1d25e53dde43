/*
 * Request for service 22004701. sortType and itemName are required; latitude, longitude, flag and
 * extension are optional. The coordinates are held as Strings and sent as Decimal with a fixed
 * six-decimal pattern. The constructor stamps the service code, and clone returns a shallow copy,
 * or null on failure.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*增加POI 22004701 Request
*/
@SuppressWarnings("serial")
public class DistrictJournalPoiAddRequest extends CtripBusinessBean implements Cloneable{

	/**
	 * sortType and itemName are the only fields marked require=true.
	 */
	@SerializeField(format="",index=0,length=4,require=true,type=SerializeType.Default,serverType="Int32")
	public int sortType=0;

	/**
	 * itemName defaults to the empty string, so an unset name is still sent as a value rather than
	 * null.
	 */
	@SerializeField(format="",index=1,length=0,require=true,type=SerializeType.Dynamic,serverType="String")
	public String itemName="";

	/**
	 * latitude and longitude are Strings but typed SerializeType.Decimal with format "#0.000000",
	 * which has six digits after the point. The default is an empty string, not a number.
	 */
	@SerializeField(format="#0.000000",index=2,length=12,require=false,type=SerializeType.Decimal,serverType="Decimal")
	public String latitude="";

	@SerializeField(format="#0.000000",index=3,length=12,require=false,type=SerializeType.Decimal,serverType="Decimal")
	public String longitude="";

	@SerializeField(format="",index=4,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

	@SerializeField(format="",index=5,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
	public String extension="";

	public DistrictJournalPoiAddRequest(){
		realServiceCode="22004701";
	}

	@Override
	public DistrictJournalPoiAddRequest clone(){
		DistrictJournalPoiAddRequest o=null;
		try{
			// A shallow copy is enough here because every field is an int or an immutable String.
			// On an exception the error is logged and null is returned.
			o=(DistrictJournalPoiAddRequest)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
