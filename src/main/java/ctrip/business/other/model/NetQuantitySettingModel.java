/*
 * Reports measured network quality: a wifi type, TCP delay, packet loss rate, error rate, UDP
 * delay, total UDP size and packet count, UDP jitter, and the largest and smallest single-packet
 * delays. Every field is a required Int4 that defaults to 0, serialized at indexes 0 to 9 in
 * declaration order. The code gives no units for any value.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 网络质量测量值
 */
public class NetQuantitySettingModel extends CtripBusinessBean implements Cloneable{
 
	public NetQuantitySettingModel() {
 		// This service code appears on no other model here.
 		realServiceCode="95002001";
 	}

 	/**
 	 * 克隆对象
 	 */
	@Override
	public NetQuantitySettingModel clone() {
 		NetQuantitySettingModel out = null;
 		try {
 			// Every field is a primitive int, so the shallow copy from super.clone() shares no
 			// state with the original. On failure the error is logged and null is returned.
 			out = (NetQuantitySettingModel) super.clone();
 		} catch (Exception e) {
 			ExceptionLogger.logException("Exception", e);
 		}
 		return out;
 	}
	
	/**
	 * wifi 类型
 	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int wifi  = 0;
	
	/**
	 * TCP延时
 	 */
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int tCPDelay  = 0;
	
	/**
	 * 丢包率
 	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int lostRate  = 0;
	
	/**
	 * 出错率
 	 */
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int errorRate  = 0;
	
	/**
	 * UDP延时
 	 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int uDPDelay  = 0;
	
	/**
	 * UDP总包大小
 	 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int uDPLength  = 0;
	
	/**
	 * UDP总包数
 	 */
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int uDPCount  = 0;
	
	/**
	 * UDP信令抖动
 	 */
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int uDPjitter  = 0;
	
	/**
	 * 单包最大延时
 	 */
	@SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int perDelayMAX  = 0;
	
	/**
	 * 单包最小延时
 	 */
	@SerializeField(format = "", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int perDelayMIN  = 0;

}
