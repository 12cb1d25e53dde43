/*
 * Response bean for clearing push messages, returning a boolean result, an unread count, a string
 * list version and a list of OtherPushMessageItemModel entries. Its clone reassigns the list
 * field, unlike the beans here that hold only ints and strings. The initializer starts the list
 * empty, so a newly built response holds an empty list, not null.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherPushMessageItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 推送消息列表清除返回
 */
public class OtherPushMessageClearResponse extends CtripBusinessBean implements Cloneable{

	public OtherPushMessageClearResponse(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95002101";
    }

	/**
	 * 结果
	 */
	@SerializeField(format="",index=0,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
	public boolean result;
	/**
	 * 未读消息数
	 */
	@SerializeField(format="",index=1,length=4,require=false,serverType="Int32",type=SerializeType.Default)
	public int unreadMessageCounter;
	/**
	 * 消息列表版本号
	 */
	@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
	public String messagesCounter;
	/**
	 * 推送消息列表
	 */
	@SerializeField(format="",index=3,length=0,require=false,serverType="OtherPushMessageItem",type=SerializeType.List)
	public ArrayList<OtherPushMessageItemModel> pushMessageList;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherPushMessageClearResponse clone(){
		OtherPushMessageClearResponse other = null;
		try{
			other = (OtherPushMessageClearResponse)super.clone();
			// super.clone leaves pushMessageList pointing at this object's list; the field is
			// reassigned to what BeanListCloner.cloneBeans returns, and without this line the copy
			// and the original would share one list object.
			other.pushMessageList = BeanListCloner.cloneBeans(pushMessageList);
		}catch(Exception e){
			ExceptionLogger.logException("Exception", e);
		}
		return other;
	}

	/**
	 * 为字段赋初始值
	 */
    {
        result = false;
        unreadMessageCounter = 0;
        messagesCounter = "";
        pushMessageList = new ArrayList<OtherPushMessageItemModel>();
    }
}
