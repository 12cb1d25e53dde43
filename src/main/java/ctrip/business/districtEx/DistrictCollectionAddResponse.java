/*
 * Holds the collection-add reply under service code 22001001, like its request. It carries a
 * numeric status code and a message, then flag and extension, all optional at indexes 0 to 3.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Its fields match DistrictCollectionDeleteResponse, except that the delete reply marks code as
 * required.
 */
public class DistrictCollectionAddResponse extends CtripBusinessBean implements Cloneable{
   	//收藏状态
	@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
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
   	
	public DistrictCollectionAddResponse(){
	   // Same code as DistrictCollectionAddRequest.
	   realServiceCode = "22001001";
	}
    
    @Override
    public DistrictCollectionAddResponse clone(){
    	DistrictCollectionAddResponse cloneObj = null;
		try{
	    	     // On failure the exception is logged and null is returned.
	    	     cloneObj= (DistrictCollectionAddResponse)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
