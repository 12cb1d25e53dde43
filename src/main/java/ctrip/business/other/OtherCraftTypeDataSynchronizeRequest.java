/*
 * Request bean for craft-type data synchronization. It carries two required Int32 values of length
 * 4: the service version at index 0 and the client's current data version at index 1, both zero
 * until set. The constructor sets the service code shared with
 * OtherCraftTypeDataSynchronizeResponse, and clone relies on the inherited clone.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 工艺数据同步
 * @sever OtherCraftTypeDataSynchronize
*/
public class OtherCraftTypeDataSynchronizeRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	 * @serverType Int32
	*/
	@SerializeField(serverType="Int32",require=true,length=4,index=0,format="",type=SerializeType.Default)
	public int serviceVersion = 0;
	/**
	 * 当前版本
	 * @serverType Int32
	*/
	@SerializeField(serverType="Int32",require=true,length=4,index=1,format="",type=SerializeType.Default)
	public int dataVersion = 0;
	
	public OtherCraftTypeDataSynchronizeRequest(){
		realServiceCode="95001301";
	}
	 
	@Override
	public OtherCraftTypeDataSynchronizeRequest clone() {
		OtherCraftTypeDataSynchronizeRequest object = null;
		try {
			object = (OtherCraftTypeDataSynchronizeRequest) super.clone();
	 	}catch(Exception e){
			// Logging replaces rethrowing here, so null comes back when super.clone fails.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
