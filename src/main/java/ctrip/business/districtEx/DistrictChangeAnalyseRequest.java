/*
 * Holds a change-analysis request that carries only optional flag and extension fields, indexed 0
 * and 1, under service code 22009401.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictChangeAnalyseRequest extends CtripBusinessBean implements Cloneable{
   	//Flag
	@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictChangeAnalyseRequest(){
	   // DistrictChangeAnalyseResponse sets the same code, so the request and response share one
	   // service identity.
	   realServiceCode = "22009401";
	}
    
    @Override
    public DistrictChangeAnalyseRequest clone(){
    	DistrictChangeAnalyseRequest cloneObj = null;
		try{
	    	     // On any exception the error is logged and null is returned.
	    	     cloneObj= (DistrictChangeAnalyseRequest)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
