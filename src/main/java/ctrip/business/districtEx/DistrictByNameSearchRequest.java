/*
 * Holds a destination-name lookup request under service code 22007401, which its response class
 * also uses. It has a required keyword and optional flag and extension fields, and each field is
 * tagged with a serialization index and server type.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictByNameSearchRequest extends CtripBusinessBean implements Cloneable{
   	//目的地名字
	@SerializeField(format="",index=0,length=0,require=true,serverType="String",type=SerializeType.Dynamic)
	 public String keyWord="";
   	//Flag
	@SerializeField(format="",index=1,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictByNameSearchRequest(){
	   realServiceCode = "22007401";
	}
    
    @Override
    public DistrictByNameSearchRequest clone(){
    	DistrictByNameSearchRequest cloneObj = null;
		try{
	    	     // Any exception here is logged and null is returned, so callers must check the
	    	     // copy.
	    	     cloneObj= (DistrictByNameSearchRequest)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
