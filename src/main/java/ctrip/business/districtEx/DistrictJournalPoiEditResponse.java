/*
 * Reply to service 22007801, laid out the same way as the POI add reply: result, message, a nested
 * LocationItemModel, flag and extension. clone copies the nested model as well, so the two
 * responses do not share it.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.LocationItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*修改POI 22007801 Response
*/
@SuppressWarnings("serial")
public class DistrictJournalPoiEditResponse extends CtripBusinessBean implements Cloneable{

	
	@SerializeField(format="",index=0,length=1,require=false,type=SerializeType.Default,serverType="Boolean")
	public boolean result=false;

    @SerializeField(format="",index=1,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
    public String resultMessage="";
	
	
	/**
	 * This NullableClass field is initialised to an empty LocationItemModel, so readers see a
	 * non-null object unless it is set to null.
	 */
	@SerializeField(format="",index=2,length=0,require=false,type=SerializeType.NullableClass,serverType="LocationItem")
	public LocationItemModel poiItemModel= new LocationItemModel();
	
	@SerializeField(format="",index=3,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

    @SerializeField(format="",index=4,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
    public String extension="";
	
	public DistrictJournalPoiEditResponse(){
		realServiceCode="22007801";
	}

	@Override
	public DistrictJournalPoiEditResponse clone(){
		DistrictJournalPoiEditResponse o=null;
		try{
			o=(DistrictJournalPoiEditResponse)super.clone();
			// The nested model is cloned separately because super.clone only copies its reference.
			// The null check skips it when the field was cleared. On an exception the error is
			// logged and null is returned.
			if(poiItemModel!=null)o.poiItemModel=poiItemModel.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
