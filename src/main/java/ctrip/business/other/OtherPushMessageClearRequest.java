/*
 * Request bean for clearing push messages: it names a device, the business types, a counter, the
 * operations, the message ids and a request flag. businessType and flag carry the same
 * PushMessageTypeEnum format string, and operateType an OperateTypeEnum one. It shares its service
 * code with OtherPushMessageClearResponse.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.OperateTypeEnum;
import ctrip.business.enumclass.PushMessageTypeEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 推送消息列表清除
 */
public class OtherPushMessageClearRequest extends CtripBusinessBean implements Cloneable{

	public OtherPushMessageClearRequest(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95002101";
    }

	/**
	 * 服务版本
	 */
	@SerializeField(format="",index=0,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	public int serviceVersion;
	/**
	 * 设备码
	 */
	@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String deviceToken;
	/**
	 * 业务类型(1=紧急通知;2=首页动态;4=航班看板;8=低价关注;16=酒店点评)
	 */
	@SerializeField(format="EmergencyNotice=1=紧急通知;HomeFlighVari=2=首页动态;FlightVari=4=航班看板;LowestPrice=8=低价关注;HotelComment=16=酒店点评",index=2,length=4,require=true,serverType="PushMessageType",type=SerializeType.EnumB)
	public PushMessageTypeEnum[] businessType;
	/**
	 * 版本号
	 */
	@SerializeField(format="",index=3,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	public int messageCounter;
	/**
	 * 操作类别 (1 = 添加, 2 = 删除, 4 = 修改, 8 = 检查)
	 */
	@SerializeField(format="Add=1=添加;Delete=2=删除;Modify=4=修改;Check=8=检查",index=4,length=4,require=false,serverType="OperateType",type=SerializeType.EnumB)
	public OperateTypeEnum[] operateType;
	/**
	 * 操作ID
	 */
	@SerializeField(format="",index=5,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String pushMessageIds;
	/**
	 * 请求数据标识
	 */
	@SerializeField(format="EmergencyNotice=1=紧急通知;HomeFlighVari=2=首页动态;FlightVari=4=航班看板;LowestPrice=8=低价关注;HotelComment=16=酒店点评",index=6,length=4,require=true,serverType="PushMessageType",type=SerializeType.EnumB)
	public PushMessageTypeEnum[] flag;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherPushMessageClearRequest clone(){
		OtherPushMessageClearRequest other = null;
		try{
			// Only super.clone runs here, so businessType, operateType and flag in the copy are
			// the same array objects as in the original; changing an element through one shows
			// through the other.
			other = (OtherPushMessageClearRequest)super.clone();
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
        deviceToken = "";
        // Each enum array starts empty rather than null. The listed values 1, 2, 4, 8 and 16 are
        // distinct powers of two, so every subset has its own sum, for example EmergencyNotice
        // with FlightVari gives 1 + 4 = 5.
        businessType = new PushMessageTypeEnum[0];
        messageCounter = 0;
        operateType = new OperateTypeEnum[0];
        pushMessageIds = "";
        flag = new PushMessageTypeEnum[0];
    }
}
