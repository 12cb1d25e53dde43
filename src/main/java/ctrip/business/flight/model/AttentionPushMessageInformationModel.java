/*
 * Holds one attention push message: a price and discount rate typed Decimal and a departure date
 * typed Date, all carried as Strings. The constructor sets realServiceCode to "10399802". clone()
 * relies on super.clone() alone, which is enough because every field is a String and Strings are
 * immutable.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//关注推送消息信息;
public class AttentionPushMessageInformationModel extends CtripBusinessBean implements Cloneable {
	
	//价格
	//format=""; index="0"; length="16"; require="false"; serverType="Decimal"; type="Decimal";
	@SerializeField(format="", index=0, length=16, require=false, serverType="Decimal", type=SerializeType.Decimal)
	public String price = "";
	
	//折扣率
	//format=""; index="1"; length="8"; require="false"; serverType="Decimal"; type="Decimal";
	@SerializeField(format="", index=1, length=8, require=false, serverType="Decimal", type=SerializeType.Decimal)
	public String discoundRate = "";
	
	//出发日期
	//format=""; index="2"; length="0"; require="false"; serverType="DateTime"; type="Date";
	@SerializeField(format="", index=2, length=0, require=false, serverType="DateTime", type=SerializeType.Date)
	public String departDate = "";
	
	//默认强制构造器
	public AttentionPushMessageInformationModel() {
		//服务号
		realServiceCode = "10399802";
	}

	@Override
	public AttentionPushMessageInformationModel clone() {
		AttentionPushMessageInformationModel clonedSelf = null;
		try {
			clonedSelf = (AttentionPushMessageInformationModel)super.clone();
		} catch (Exception ex) {
			// When super.clone() throws, the exception is logged and null is returned, so callers
			// must handle a null copy.
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
