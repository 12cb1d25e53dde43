/*
 * Request bean for international hotel destination data synchronization. It has three required
 * Int32 fields: service version, data version and dataFor. dataFor is annotated with length 10,
 * while the other two have length 4. The constructor sets the service code shared with
 * OtherIntlCityDataSynchronizeResponse, and clone uses the inherited clone.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 取得国际酒店目的地数据库同步
 * @sever OtherIntlCityDataSynchronize
*/
public class OtherIntlCityDataSynchronizeRequest extends CtripBusinessBean implements Cloneable{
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
	/**
	 * 数据内容
	 * @serverType Int32
	*/
	@SerializeField(serverType="Int32",require=true,length=10,index=2,format="",type=SerializeType.Default)
	public int dataFor = 0;
	
	public OtherIntlCityDataSynchronizeRequest(){
		// OtherIntlCityDataSynchronizeResponse sets this same value.
		realServiceCode="95001701";
	}
	 
	@Override
	public OtherIntlCityDataSynchronizeRequest clone() {
		OtherIntlCityDataSynchronizeRequest object = null;
		try {
			object = (OtherIntlCityDataSynchronizeRequest) super.clone();
	 	}catch(Exception e){
			// After logging, null is returned, so callers should test the result.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
