/*
 * Request bean for hotel station-and-city hot-data synchronization. It sends two required Int32
 * values of length 4: the service version and the data version. The constructor sets the service
 * code also used by OtherHotelHotMetroDataSynchronizeResponse. clone relies on the inherited clone
 * and logs any exception instead of throwing it.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店站城关联热点数据同步
 * @sever OtherHotelHotMetroDataSynchronize
*/
public class OtherHotelHotMetroDataSynchronizeRequest extends CtripBusinessBean implements Cloneable{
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
	
	public OtherHotelHotMetroDataSynchronizeRequest(){
		realServiceCode="95001901";
	}
	 
	@Override
	public OtherHotelHotMetroDataSynchronizeRequest clone() {
		OtherHotelHotMetroDataSynchronizeRequest object = null;
		try {
			object = (OtherHotelHotMetroDataSynchronizeRequest) super.clone();
	 	}catch(Exception e){
			// The caller gets null when cloning fails.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
