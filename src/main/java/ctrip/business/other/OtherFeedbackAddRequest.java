/*
 * Request bean for adding user feedback. It has a required service version and five optional
 * fields: display name, email, mobile phone, business type ID and the feedback text. The
 * annotations give the three fixed String fields lengths 32, 32 and 16, while feedback has length
 * 0 and type Dynamic. The indexes run 0 through 5 in declaration order with no gap. The
 * constructor sets the service code shared with OtherFeedbackAddResponse.
 */
package ctrip.business.other;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 添加用户反馈信息
 * @sever OtherFeedbackAdd
*/
public class OtherFeedbackAddRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	 * @serverType Int32
	*/
	@SerializeField(serverType="Int32",require=true,length=4,index=0,format="",type=SerializeType.Default)
	public int serviceVersion = 0;
	/**
	 * 发送人的显示名
	 * @serverType String
	*/
	@SerializeField(serverType="String",require=false,length=32,index=1,format="",type=SerializeType.Default)
	public String sendDisplayName = "";
	/**
	 * 发送人的邮箱
	 * @serverType String
	*/
	@SerializeField(serverType="String",require=false,length=32,index=2,format="",type=SerializeType.Default)
	public String sendEMailAddress = "";
	/**
	 * 发送人手机号码
	 * @serverType String
	*/
	@SerializeField(serverType="String",require=false,length=16,index=3,format="",type=SerializeType.Default)
	public String mobilephone = "";
	/**
	 * 业务类别ID
	 * @serverType Int32
	*/
	@SerializeField(serverType="Int32",require=false,length=4,index=4,format="",type=SerializeType.Default)
	public int businessType = 0;
	/**
	 * 反馈信息
	 * @serverType String
	*/
	@SerializeField(serverType="String",require=false,length=0,index=5,format="",type=SerializeType.Dynamic)
	public String feedback = "";
	
	public OtherFeedbackAddRequest(){
		// OtherFeedbackAddResponse assigns the same code in its own constructor.
		realServiceCode="95000301";
	}
	 
	@Override
	public OtherFeedbackAddRequest clone() {
		OtherFeedbackAddRequest object = null;
		try {
			object = (OtherFeedbackAddRequest) super.clone();
	 	}catch(Exception e){
			// Exceptions end here after logging, so the caller receives null and must check for it
			// before use.
			ExceptionLogger.logException("Exception", e);
	 	}
		return object;
	}
}
