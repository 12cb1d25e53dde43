/*
 * Holds a request carrying one comment id plus flag and extension, none marked required. It uses
 * service code 22012501, which DistrictCommentUserfulAddResponse shares.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * commentId defaults to 0 and is not marked required, so an unset id stays 0.
 */
public class DistrictCommentUserfulAddRequest extends CtripBusinessBean implements Cloneable{
   	//需点评id
	@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int commentId=0;
   	//flag
	@SerializeField(format="",index=1,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictCommentUserfulAddRequest(){
	   realServiceCode = "22012501";
	}
    
    @Override
    public DistrictCommentUserfulAddRequest clone(){
    	DistrictCommentUserfulAddRequest cloneObj = null;
		try{
	    	     // Any exception is logged and null is returned instead of a copy.
	    	     cloneObj= (DistrictCommentUserfulAddRequest)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
