/*
 * Holds the change-analysis reply, which has the same two optional fields as its request: flag at
 * index 0 and extension at index 1.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictChangeAnalyseResponse extends CtripBusinessBean implements Cloneable{
   	//Flag
	@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictChangeAnalyseResponse(){
	   // Uses 22009401, the code that DistrictChangeAnalyseRequest sets.
	   realServiceCode = "22009401";
	}
    
    @Override
    public DistrictChangeAnalyseResponse clone(){
    	DistrictChangeAnalyseResponse cloneObj = null;
		try{
	    	     // Returns the super.clone() copy, or null after logging if cloning or the cast
	    	     // throws.
	    	     cloneObj= (DistrictChangeAnalyseResponse)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
