/*
 * Reply to service 22004601. It holds a total count, a list of LocationItemModel results, and flag
 * and extension. The list starts empty. clone gives the copy its own list through BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.LocationItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/*
*POI搜索 22004601 Response
*/
@SuppressWarnings("serial")
public class DistrictJournalPoiSearchResponse extends CtripBusinessBean implements Cloneable{

	@SerializeField(format="",index=0,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int totalCount=0;

	/**
	 * The list starts as an empty ArrayList, so reading a reply with no items needs no null check.
	 */
	@SerializeField(format="",index=1,length=0,require=false,type=SerializeType.List,serverType="LocationItem")
	public ArrayList<LocationItemModel> itemList= new ArrayList<LocationItemModel>();
	
	@SerializeField(format="",index=2,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

    @SerializeField(format="",index=3,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
    public String extension="";

	public DistrictJournalPoiSearchResponse(){
		realServiceCode="22004601";
	}

	@Override
	public DistrictJournalPoiSearchResponse clone(){
		DistrictJournalPoiSearchResponse o=null;
		try{
			o=(DistrictJournalPoiSearchResponse)super.clone();
			// super.clone leaves both objects sharing one ArrayList. Swapping in a BeanListCloner
			// copy keeps changes to one list from showing in the other. On an exception the error
			// is logged and null is returned.
			o.itemList=BeanListCloner.cloneBeans(itemList);
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
