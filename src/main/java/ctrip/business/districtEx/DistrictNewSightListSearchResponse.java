/*
 * Holds a page of sight list results as a total count plus a list of NewSightItemModel entries,
 * with flag and extension. The constructor sets the same service code as the sight list request.
 * clone() gives the copy its own list via BeanListCloner.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.districtEx.model.NewSightItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictNewSightListSearchResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * totalCount is a separate field from sightList.size(), and nothing here keeps the two equal.
	 */
	@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int totalCount = 0;

	@SerializeField(format="",index=1,length=0,require=false,serverType="NewSightItem",type=SerializeType.List)
	public java.util.ArrayList<NewSightItemModel> sightList = new java.util.ArrayList<NewSightItemModel>();

	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int flag = 0;

	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String extension = "";



	public DistrictNewSightListSearchResponse(){
		this.realServiceCode = "22003401";
	}


	@Override
	public DistrictNewSightListSearchResponse clone()
	{

		DistrictNewSightListSearchResponse varCopy = null;
		try{
			varCopy = (DistrictNewSightListSearchResponse)super.clone();
			// Replacing the reference keeps the copy from sharing the source's ArrayList.
			varCopy.sightList = ctrip.business.privateClass.BeanListCloner.cloneBeans(this.sightList);
		}
		catch( Exception e ){
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", e);
		}

		return  varCopy ;

	}

}
