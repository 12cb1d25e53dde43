/*
 * Request bean for the push subscription service, sending a service version, a device token and a
 * list of PushSubscriptionInformationModel entries, all required by their tags. Its serviceVersion
 * is tagged SerializeType.Int4 with length 0, rather than Default with length 4 as in
 * OtherPasswordGetRequest.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.PushSubscriptionInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 广告、事件、公告消息
 */
public class OtherPushMsgSubscribeRequest extends CtripBusinessBean implements Cloneable{

	public OtherPushMsgSubscribeRequest(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95004301";
    }

	/**
	 * 服务接口版本号
	 */
	@SerializeField(format="",index=0,length=0,require=true,serverType="Int32",type=SerializeType.Int4)
	public int serviceVersion;
	/**
	 * 设备号
	 */
	@SerializeField(format="",index=1,length=0,require=true,serverType="String",type=SerializeType.Dynamic)
	public String deviceToken;
	/**
	 * 订阅内容
	 */
	@SerializeField(format="",index=2,length=0,require=true,serverType="PushSubscriptionInformation",type=SerializeType.List)
	public ArrayList<PushSubscriptionInformationModel> subscriptionList;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherPushMsgSubscribeRequest clone(){
		OtherPushMsgSubscribeRequest other = null;
		try{
			other = (OtherPushMsgSubscribeRequest)super.clone();
			// subscriptionList is the only field that is not an int or a String. It is reassigned
			// from BeanListCloner.cloneBeans because super.clone alone would leave both objects
			// referring to one list.
			other.subscriptionList = BeanListCloner.cloneBeans(subscriptionList);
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
    	subscriptionList = new ArrayList<PushSubscriptionInformationModel>();
    }
}
