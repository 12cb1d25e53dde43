/*
 * Request bean for hotel hot-data synchronization. It has three required ints typed
 * SerializeType.Int4 with an empty serverType, unlike the Int32/Default fields used elsewhere:
 * service version, current data version and dataFor. The format text on dataFor lists seven
 * options, each a distinct power of two from 1 to 64, so a sum such as 1 + 4 = 5 sets two separate
 * bits.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 酒店热点数据同步
 * @sever OtherHotelHotDataSynchronize
*/
public class OtherHotelHotDataSynchronizeRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	*/
	@SerializeField(serverType="",require=true,length=0,index=0,format="",type=SerializeType.Int4)
	public int serviceVersion = 0;
	/**
	 * 当前数据版本
	*/
	@SerializeField(serverType="",require=true,length=0,index=1,format="",type=SerializeType.Int4)
	public int dataVersion = 0;
	/**
	 * 获取数据来源
	*/
	@SerializeField(serverType="",require=true,length=0,index=2,format="1 = 地铁线;2 = 酒店品牌 ;4 = 行政区;8 = 商业区 ;16 = 机场车站;32 = 品牌分类;64 = 主题",type=SerializeType.Int4)
	public int dataFor = 0;
	
	public OtherHotelHotDataSynchronizeRequest(){
		// OtherHotelHotDataSynchronizeResponse sets the same code.
		realServiceCode="95100201";
	}
	 
	@Override
	public OtherHotelHotDataSynchronizeRequest clone() {
		OtherHotelHotDataSynchronizeRequest object = null;
		try {
			object = (OtherHotelHotDataSynchronizeRequest) super.clone();
	 	}catch(Exception e){
			// A failed clone is logged and yields null.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
