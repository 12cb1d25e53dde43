/*
 * Holds the collection-delete reply under service code 22001101. It carries a status code, which
 * is the only field marked require=true, then a message, a flag and an extension at indexes 0 to
 * 3.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Fields mirror DistrictCollectionAddResponse except for the require flag on code.
 */
public class DistrictCollectionDeleteResponse extends CtripBusinessBean implements Cloneable{
   	//收藏状态
	@SerializeField(format="",index=0,length=10,require=true,serverType="Int32",type=SerializeType.Default)
	 public int code=0;
   	//收藏描述
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String msg="";
   	//Flag
	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictCollectionDeleteResponse(){
	   // Shared with DistrictCollectionDeleteRequest.
	   realServiceCode = "22001101";
	}
    
    @Override
    public DistrictCollectionDeleteResponse clone(){
    	DistrictCollectionDeleteResponse cloneObj = null;
		try{
	    	     // Any exception is logged and the method returns null.
	    	     cloneObj= (DistrictCollectionDeleteResponse)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
