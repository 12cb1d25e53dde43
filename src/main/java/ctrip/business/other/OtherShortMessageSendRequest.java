/*
 * Request bean for sending a short message: it carries a service version, the message body, an int
 * advertising flag and a list of OtherShortMessagePhoneModel recipients, all required by their
 * tags. It shares its service code with OtherShortMessageSendResponse, and its clone reassigns the
 * recipient list through BeanListCloner.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.OtherShortMessagePhoneModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 发送短信
 */
public class OtherShortMessageSendRequest extends CtripBusinessBean implements Cloneable{

	public OtherShortMessageSendRequest(){
		// 服务编码，根据不同服务定制
    	realServiceCode = "95000401";
    }

	/**
	 * 服务版本
	 */
	@SerializeField(format="",index=0,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	public int serviceVersion;
	/**
	 * 短信内容
	 */
	@SerializeField(format="",index=1,length=0,require=true,serverType="String",type=SerializeType.Dynamic)
	public String messageBody;
	/**
	 * 是否是广告类信息
	 */
	@SerializeField(format="",index=2,length=4,require=true,serverType="Int32",type=SerializeType.Default)
	public int advertisement;
	/**
	 * 手机号码列表
	 */
	@SerializeField(format="",index=3,length=0,require=true,serverType="OtherShortMessagePhone",type=SerializeType.List)
	public ArrayList<OtherShortMessagePhoneModel> shortMessagePhoneList;

	/**
	 * 重写clone()函数
	 */
	@Override
	public OtherShortMessageSendRequest clone(){
		OtherShortMessageSendRequest other = null;
		try{
			other = (OtherShortMessageSendRequest)super.clone();
			// Without this step the copy would share the original's phone list, since super.clone
			// copies references only.
			other.shortMessagePhoneList = BeanListCloner.cloneBeans(shortMessagePhoneList);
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
        messageBody = "";
        // advertisement is an int rather than a boolean, so 0 is its starting value; its tag
        // declares serverType Int32 with length 4.
        advertisement = 0;
        shortMessagePhoneList = new ArrayList<OtherShortMessagePhoneModel>();
    }
}
