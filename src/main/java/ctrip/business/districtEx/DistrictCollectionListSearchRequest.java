/*
 * Holds a paged collection-list request: a required page index and a required user id, then
 * optional flag and extension. It uses service code 22000901, which
 * DistrictCollectionListSearchResponse shares.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * pageIndex starts at 0 and is declared with length 4; nothing in this class checks its range or
 * that userId is non-empty.
 */
public class DistrictCollectionListSearchRequest extends CtripBusinessBean implements Cloneable{
   	//分页用索引
	@SerializeField(format="",index=0,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	 public int pageIndex=0;
   	//用户id
	@SerializeField(format="",index=1,length=0,require=true,serverType="String",type=SerializeType.Dynamic)
	 public String userId="";
   	//Flag
	@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictCollectionListSearchRequest(){
	   realServiceCode = "22000901";
	}
    
    @Override
    public DistrictCollectionListSearchRequest clone(){
    	DistrictCollectionListSearchRequest cloneObj = null;
		try{
	    	     // Any exception is logged and null is returned.
	    	     cloneObj= (DistrictCollectionListSearchRequest)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
