/*
 * Holds a collection-add request under service code 22001001. District id, resource id, resource
 * type and user id are all marked require=true, followed by optional flag and extension at indexes
 * 4 and 5.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Its field layout matches DistrictCollectionDeleteRequest exactly; only the service code differs.
 */
public class DistrictCollectionAddRequest extends CtripBusinessBean implements Cloneable{
   	//目的地ID
	@SerializeField(format="",index=0,length=10,require=true,serverType="Int32",type=SerializeType.Default)
	 public int districtId=0;
   	//资源id
	@SerializeField(format="",index=1,length=10,require=true,serverType="Int32",type=SerializeType.Default)
	 public int resourceId=0;
   	//资源类型id
	@SerializeField(format="",index=2,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	 public int resourceType=0;
   	//用户ID
	@SerializeField(format="",index=3,length=0,require=true,serverType="String",type=SerializeType.Dynamic)
	 public String userId="";
   	//Flag
	@SerializeField(format="",index=4,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=5,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictCollectionAddRequest(){
	   // DistrictCollectionAddResponse reuses this code.
	   realServiceCode = "22001001";
	}
    
    @Override
    public DistrictCollectionAddRequest clone(){
    	DistrictCollectionAddRequest cloneObj = null;
		try{
	    	     // Any exception is logged and null is returned in place of a copy.
	    	     cloneObj= (DistrictCollectionAddRequest)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
