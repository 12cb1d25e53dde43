/*
 * Holds a merchant-claim validation request under service code 22010001. It carries resource id
 * and resource type numbers, a shop name string, a flag and an extension, all optional and indexed
 * 0 to 4.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * None of its fields is marked require=true; numbers start at 0 and strings start non-null.
 */
public class DistrictClaimMerchantsValidRequest extends CtripBusinessBean implements Cloneable{
   	//资源id
	@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int resourceId=0;
   	//资源类型id
	@SerializeField(format="",index=1,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int resourceType=0;
   	//打开店铺名
	@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String localMerchantsName="";
   	//Flag
	@SerializeField(format="",index=3,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=4,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictClaimMerchantsValidRequest(){
	   // The matching response class sets the same code, 22010001.
	   realServiceCode = "22010001";
	}
    
    @Override
    public DistrictClaimMerchantsValidRequest clone(){
    	DistrictClaimMerchantsValidRequest cloneObj = null;
		try{
	    	     // Any exception is logged and null is returned, so check the result.
	    	     cloneObj= (DistrictClaimMerchantsValidRequest)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
