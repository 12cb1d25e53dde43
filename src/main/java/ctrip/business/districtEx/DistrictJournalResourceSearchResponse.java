/*
 * Reply to service 22009801. It holds two lists of related models, typed
 * DistrctJournalRelDistrictModel and DistrctJournalRelHotelModel, plus flag and extension. Both
 * lists start empty, and clone gives each list in the copy its own BeanListCloner copy.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.DistrctJournalRelDistrictModel;
import ctrip.business.districtEx.model.DistrctJournalRelHotelModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/*
*获取目的地关联查询 22009801 Response
*/
@SuppressWarnings("serial")
public class DistrictJournalResourceSearchResponse extends CtripBusinessBean implements Cloneable{

	/**
	 * The list fields are SerializeType.List with the element type named in serverType. They are
	 * initialised empty so a reply lacking either list still exposes a non-null list.
	 */
	@SerializeField(format="",index=0,length=0,require=false,type=SerializeType.List,serverType="DistrctJournalRelDistrict")
	public ArrayList<DistrctJournalRelDistrictModel> relDistrictList= new ArrayList<DistrctJournalRelDistrictModel>();
	
	@SerializeField(format="",index=1,length=0,require=false,type=SerializeType.List,serverType="DistrctJournalRelHotel")
	public ArrayList<DistrctJournalRelHotelModel> relHotelList= new ArrayList<DistrctJournalRelHotelModel>();

	@SerializeField(format="",index=2,length=10,require=false,type=SerializeType.Default,serverType="Int32")
	public int flag=0;

	@SerializeField(format="",index=3,length=0,require=false,type=SerializeType.Dynamic,serverType="String")
	public String extension="";

	public DistrictJournalResourceSearchResponse(){
		realServiceCode="22009801";
	}

	@Override
	public DistrictJournalResourceSearchResponse clone(){
		DistrictJournalResourceSearchResponse o=null;
		try{
			o=(DistrictJournalResourceSearchResponse)super.clone();
			// Both lists are replaced because super.clone copies only their references. After this
			// the copy's lists are separate objects from the original's. On an exception the error
			// is logged and null is returned.
			o.relDistrictList=BeanListCloner.cloneBeans(relDistrictList);
			o.relHotelList=BeanListCloner.cloneBeans(relHotelList);
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}

}
