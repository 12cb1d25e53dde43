/*
 * Reply to service 22004701. It holds a result flag, a message, one LocationItemModel for the POI,
 * and flag and extension fields. The model starts as a fresh instance. clone copies that model as
 * well, so the copy and the original do not share it.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.LocationItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
*增加POI 22004701 Response
*/
@SuppressWarnings("serial")
public class DistrictJournalPoiAddResponse extends CtripBusinessBean implements Cloneable{

	
	@SerializeField(format="",index=0,length=1,require=false,type=SerializeType.Default,serverType="Boolean")
	public boolean result=false;

    @SerializeField(format="",index=1,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
    public String resultMessage="";
	
	
	/**
	 * SerializeType.NullableClass marks this nested bean as one that may be absent. The field is
	 * still initialised to an empty LocationItemModel, so it is non-null by default.
	 */
	@SerializeField(format="",index=2,length=0,require=false,type=SerializeType.NullableClass,serverType="LocationItem")
	public LocationItemModel poiItemModel= new LocationItemModel();
	
	@SerializeField(format="",index=3,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

    @SerializeField(format="",index=4,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
    public String extension="";
	
	public DistrictJournalPoiAddResponse(){
		realServiceCode="22004701";
	}

	@Override
	public DistrictJournalPoiAddResponse clone(){
		DistrictJournalPoiAddResponse o=null;
		try{
			o=(DistrictJournalPoiAddResponse)super.clone();
			// super.clone would share poiItemModel, so it is replaced by its own clone. The null
			// check keeps a response whose model was set to null from throwing. On an exception
			// the error is logged and null is returned.
			if(poiItemModel!=null)o.poiItemModel=poiItemModel.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
