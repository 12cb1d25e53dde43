/*
 * Holds the reply to DistrictCommentUserfulAddRequest under service code 22012501: a boolean
 * result, a message, a flag and an extension at indexes 0 to 3.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * Layout matches DistrictCommentClearResponse field for field; result stays false until it is
 * assigned.
 */
public class DistrictCommentUserfulAddResponse extends CtripBusinessBean implements Cloneable{
   	//点赞是否成功
	@SerializeField(format="",index=0,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
	 public boolean result=false;
   	//结果描述
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String resultMessage="";
   	//flag
	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictCommentUserfulAddResponse(){
	   // Same code as the request class.
	   realServiceCode = "22012501";
	}
    
    @Override
    public DistrictCommentUserfulAddResponse clone(){
    	DistrictCommentUserfulAddResponse cloneObj = null;
		try{
	    	     // Returns the super.clone() copy, or logs the exception and returns null.
	    	     cloneObj= (DistrictCommentUserfulAddResponse)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
