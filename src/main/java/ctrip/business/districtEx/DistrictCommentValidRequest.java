/*
 * Holds a comment-validity request under service code 22008801. It carries a required resource id
 * and resource type, optional flag and extension, and an optional globlePoiId.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * globlePoiId is declared last and takes annotation index 4, after extension at index 3. In the
 * other classes here, extension holds the last index.
 */
public class DistrictCommentValidRequest extends CtripBusinessBean implements Cloneable{
   	//关联资源ID
	@SerializeField(format="",index=0,length=10,require=true,serverType="Int32",type=SerializeType.Default)
	 public int resourceId=0;
   	//资源类型id
	@SerializeField(format="",index=1,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	 public int resourceType=0;
   	//Flag
	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	//GlobleId
	@SerializeField(format="",index=4,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int globlePoiId=0;
   	
	public DistrictCommentValidRequest(){
	   realServiceCode = "22008801";
	}
    
    @Override
    public DistrictCommentValidRequest clone(){
    	DistrictCommentValidRequest cloneObj = null;
		try{
	    	     // Any exception, including a failed cast, is logged and null is returned.
	    	     cloneObj= (DistrictCommentValidRequest)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
