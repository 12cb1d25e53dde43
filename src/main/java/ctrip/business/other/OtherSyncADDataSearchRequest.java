/*
 * Request bean for advertising data synchronization, sending a service version, a data version and
 * a dataFor selector. Each is tagged SerializeType.Int4 with length 0 and marked required. It has
 * the same shape as OtherSubnetMaskDataSynchronizeRequest but its own service code.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 广告数据同步
 */
public class OtherSyncADDataSearchRequest extends CtripBusinessBean implements Cloneable{

	public OtherSyncADDataSearchRequest(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95100401";
    }

	/**
	 * 服务接口版本号
	 */
	@SerializeField(format="",index=0,length=0,require=true,serverType="Int32",type=SerializeType.Int4)
	public int serviceVersion;
	/**
	 * 活动数据版本号
	 */
	@SerializeField(format="",index=1,length=0,require=true,serverType="Int32",type=SerializeType.Int4)
	public int dataVersion;
	/**
	 * 1 = 营销活动
	 */
	@SerializeField(format="1 = 营销活动",index=2,length=0,require=true,serverType="Int32",type=SerializeType.Int4)
	public int dataFor;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherSyncADDataSearchRequest clone(){
		OtherSyncADDataSearchRequest other = null;
		try{
			// If super.clone throws, the error is logged and null is returned.
			other = (OtherSyncADDataSearchRequest)super.clone();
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
        // dataFor starts at 0, while 1 is the only selector documented for it.
        dataFor = 0;
    }
}
