/*
 * Holds the merchant-claim validation reply under service code 22010001, like its request. It
 * carries a result status, a result message, a user status, a flag and an extension, indexed 0 to
 * 4.
 */
package ctrip.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * The two status fields are declared with length 4 while flag uses length 10; all three default to
 * 0.
 */
public class DistrictClaimMerchantsValidResponse extends CtripBusinessBean implements Cloneable{
   	//验证栈结果
	@SerializeField(format="",index=0,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	 public int resultStatus=0;
   	//流程结果信息
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String resultMessage="";
   	//用户验证状态
	@SerializeField(format="",index=2,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	 public int userStatus=0;
   	//Flag
	@SerializeField(format="",index=3,length=10,require=false,serverType="Int32",type=SerializeType.Default)
	 public int flag=0;
   	//扩展字段
	@SerializeField(format="",index=4,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	 public String extension="";
   	
	public DistrictClaimMerchantsValidResponse(){
	   // Shares 22010001 with DistrictClaimMerchantsValidRequest.
	   realServiceCode = "22010001";
	}
    
    @Override
    public DistrictClaimMerchantsValidResponse clone(){
    	DistrictClaimMerchantsValidResponse cloneObj = null;
		try{
	    	     // If super.clone() or the cast throws, the error is logged and null is returned.
	    	     cloneObj= (DistrictClaimMerchantsValidResponse)super.clone();
		}catch(Exception ex){
			    ExceptionLogger.logException("Exception",ex);
		}
		return cloneObj;
    }
}
