/*
 * Request bean for subnet mask data synchronization, sending a service version, a mask data
 * version and a dataFor selector, all required by their tags.
 * OtherSubnetMaskDataSynchronizeResponse sets the same service code.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 掩码数据同步
 */
public class OtherSubnetMaskDataSynchronizeRequest extends CtripBusinessBean implements Cloneable{

	public OtherSubnetMaskDataSynchronizeRequest(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95100301";
    }

	/**
	 * 服务版本
	 */
	@SerializeField(format="",index=0,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	public int serviceVersion;
	/**
	 * 掩码数据版本号
	 */
	@SerializeField(format="",index=1,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	public int dataVersion;
	/**
	 * 1 = 主服务 2 = 信用卡Check
	 */
	@SerializeField(format="1 = 主服务 2 = 信用卡Check",index=2,length=0,require=true,type=SerializeType.Int4)
	public int dataFor;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherSubnetMaskDataSynchronizeRequest clone(){
		OtherSubnetMaskDataSynchronizeRequest other = null;
		try{
			other = (OtherSubnetMaskDataSynchronizeRequest)super.clone();
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return other;
	}

	/**
	 * 为字段赋初始值
	 */
    {
    	serviceVersion = 0;
    	dataVersion = 0;
    	// dataFor starts at 0, which is neither of the documented selectors 1 and 2, so it has to
    	// be set to one of them to carry a documented meaning.
    	dataFor = 0;
    }
}
