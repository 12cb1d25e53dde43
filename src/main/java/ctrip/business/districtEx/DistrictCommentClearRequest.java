/*
 * Holds a comment-clear request keyed by a required activity id, with optional flag and extension.
 * It uses service code 22003001, which DistrictCommentClearResponse shares.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * activityId is marked require=true yet defaults to 0, so a caller that never sets it leaves 0 in
 * place.
 */
public class DistrictCommentClearRequest extends CtripBusinessBean implements Cloneable{
   	//活动id
	@SerializeField(format="",index=0,length=10,require=true,serverType="Int32",type=SerializeType.Default)
	 public int activityId=0;
   	//Flag
	@SerializeField(format="",index=1,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictCommentClearRequest(){
	   realServiceCode = "22003001";
	}
    
    @Override
    public DistrictCommentClearRequest clone(){
    	DistrictCommentClearRequest cloneObj = null;
		try{
	    	     // Any exception is logged and null is returned.
	    	     cloneObj= (DistrictCommentClearRequest)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
