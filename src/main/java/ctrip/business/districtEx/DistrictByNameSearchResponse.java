/*
 * Holds the answer to the destination-name lookup: a district id, an in-China boolean, a flag and
 * an extension. All four are optional, indexed 0 to 3, and bound to service code 22007401 like the
 * request.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class DistrictByNameSearchResponse extends CtripBusinessBean implements Cloneable{
   	//目的地id
	@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int districtId=0;
   	//是否是中国
	@SerializeField(format="",index=1,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
	 public boolean isInChina=false;
   	//Flag
	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictByNameSearchResponse(){
	   // This is the same code that DistrictByNameSearchRequest sets, which links the pair.
	   realServiceCode = "22007401";
	}
    
    @Override
    public DistrictByNameSearchResponse clone(){
    	DistrictByNameSearchResponse cloneObj = null;
		try{
	    	     // Any exception, including a failed cast, is logged and null is returned instead
	    	     // of a copy.
	    	     cloneObj= (DistrictByNameSearchResponse)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
