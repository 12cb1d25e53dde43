/*
 * Request bean for hotel nation and region data synchronization. It has two required Int32 fields
 * of length 4: the service version and the data version the client holds. The constructor sets the
 * service code also used by OtherNationDataSynchronizeResponse, and clone goes through the
 * inherited clone.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店国家区域数据同步
 * @sever OtherNationDataSynchronize
*/
public class OtherNationDataSynchronizeRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	 * @serverType Int32
	*/
	@SerializeField(serverType="Int32",require=true,length=4,index=0,format="",type=SerializeType.Default)
	public int serviceVersion = 0;
	/**
	 * 数据版本
	 * @serverType Int32
	*/
	@SerializeField(serverType="Int32",require=true,length=4,index=1,format="",type=SerializeType.Default)
	public int dataVersion = 0;
	
	public OtherNationDataSynchronizeRequest(){
		// The response class sets this same code.
		realServiceCode="95001801";
	}
	 
	@Override
	public OtherNationDataSynchronizeRequest clone() {
		OtherNationDataSynchronizeRequest object = null;
		try {
			object = (OtherNationDataSynchronizeRequest) super.clone();
	 	}catch(Exception e){
			// Null is returned after logging when cloning fails.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
