/*
 * Carries a single optional type selector, with flag and extension, for a request tagged with its
 * own fixed service code. All three fields are optional and default to 0 or an empty string.
 * clone() is a plain shallow copy, complete because no field holds a mutable object.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictNumberChangeAnalyseRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(format="",index=0,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int type = 0;

	@SerializeField(format="",index=1,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	public int flag = 0;

	@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String extension = "";



	public DistrictNumberChangeAnalyseRequest(){
		this.realServiceCode = "22008001";
	}


	@Override
	public DistrictNumberChangeAnalyseRequest clone()
	{

		DistrictNumberChangeAnalyseRequest varCopy = null;
		try{
			varCopy = (DistrictNumberChangeAnalyseRequest)super.clone();
		}
		catch( Exception e ){
			ctrip.business.privateClass.ExceptionLogger.logException("Exception", e);
		}

		return  varCopy ;

	}

}
