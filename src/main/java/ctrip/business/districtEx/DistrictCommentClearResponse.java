/*
 * Holds the comment-clear reply under service code 22003001: a boolean result defaulting to false,
 * a result message, a flag and an extension, all optional at indexes 0 to 3.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Same layout as DistrictCommentUserfulAddResponse; only the service code differs.
 */
public class DistrictCommentClearResponse extends CtripBusinessBean implements Cloneable{
   	//清除结果
	@SerializeField(format="",index=0,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
	 public boolean result=false;
   	//结果描述
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String resultMessage="";
   	//Flag
	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictCommentClearResponse(){
	   // Matches DistrictCommentClearRequest.
	   realServiceCode = "22003001";
	}
    
    @Override
    public DistrictCommentClearResponse clone(){
    	DistrictCommentClearResponse cloneObj = null;
		try{
	    	     // If super.clone() or the cast throws, the exception is logged and null is
	    	     // returned.
	    	     cloneObj= (DistrictCommentClearResponse)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
