package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//需要关注的航线;
public class AttentionAirLineModel extends CtripBusinessBean implements Cloneable {
	//航线信息
	//关注ID
	//format=""; index="0"; length="10"; require="false"; serverType="Int32"; type="Default";
	@SerializeField(format="", index=0, length=10, require=false, serverType="Int32", type=SerializeType.Default)
	public int taskId = 0;
	
	//出发城市
	//format=""; index="1"; length="3"; require="false"; serverType="String"; type="Default";
	@SerializeField(format="", index=1, length=3, require=false, serverType="String", type=SerializeType.Default)
	public String departCityCode = "";
	
	//到达城市
	//format=""; index="2"; length="3"; require="false"; serverType="String"; type="Default";
	@SerializeField(format="", index=2, length=3, require=false, serverType="String", type=SerializeType.Default)
	public String arriveCityCode = "";
	
	//出发城市名称
	//format=""; index="3"; length="0"; require="false"; serverType="String"; type="Dynamic";
	@SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String departCityName = "";
	
	//到达城市名称
	//format=""; index="4"; length="0"; require="false"; serverType="String"; type="Dynamic";
	@SerializeField(format="", index=4, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String arriveCityName = "";
	
	//创建关注-开始日期
	//format="yyyyMMdd"; index="5"; length="8"; require="false"; serverType="DateTime"; type="Default";
	@SerializeField(format="yyyyMMdd", index=5, length=8, require=false, serverType="DateTime", type=SerializeType.Default)
	public String beginPushDate = "";
	
	//创建关注-结束日期
	//format="yyyyMMdd"; index="6"; length="8"; require="false"; serverType="DateTime"; type="Default";
	@SerializeField(format="yyyyMMdd", index=6, length=8, require=false, serverType="DateTime", type=SerializeType.Default)
	public String endPushDate = "";
	
	//推送时间-开始时间
	//format="HHmm"; index="7"; length="4"; require="false"; serverType="String"; type="Default";
	@SerializeField(format="HHmm", index=7, length=4, require=false, serverType="String", type=SerializeType.Default)
	public String beginPushTime = "";
	
	//推送时间-结束时间
	//format="HHmm"; index="8"; length="4"; require="false"; serverType="String"; type="Default";
	@SerializeField(format="HHmm", index=8, length=4, require=false, serverType="String", type=SerializeType.Default)
	public String endPushTime = "";
	
	//折扣率
	//format=""; index="9"; length="8"; require="false"; serverType="Decimal"; type="Default";
	@SerializeField(format="", index=9, length=8, require=false, serverType="Decimal", type=SerializeType.Default)
	public String discoundRate = "";
	
	//价格
	//format=""; index="10"; length="16"; require="false"; serverType="Decimal"; type="Default";
	@SerializeField(format="", index=10, length=16, require=false, serverType="Decimal", type=SerializeType.Default)
	public String standPrice = "";
	
	//手机号码
	//format=""; index="11"; length="16"; require="false"; serverType="String"; type="Default";
	@SerializeField(format="", index=11, length=16, require=false, serverType="String", type=SerializeType.Default)
	public String mobilephone = "";
	
	//模块tileid
	//format=""; index="12"; length="0"; require="false"; serverType="String"; type="Dynamic";
	@SerializeField(format="", index=12, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String tileId = "";
	
	//推送消息
	//format=""; index="13"; length="0"; require="false"; serverType="PushMessage"; type="List";
	@SerializeField(format="", index=13, length=0, require=false, serverType="PushMessage", type=SerializeType.List)
	public ArrayList<PushMessageModel> pushMessageList = new ArrayList<PushMessageModel>();
	
	//默认强制构造器
	public AttentionAirLineModel() {
		//服务号
		realServiceCode = "10399801";
	}
	
	/**
	 * Returns a copy of this followed route with its own push-message list. The codes, names,
	 * dates, times, rates and phone number are strings, so sharing them between the two objects is
	 * harmless.
	 */
	@Override
	public AttentionAirLineModel clone() {
		AttentionAirLineModel clonedSelf = null;
		try {
			// This copies all fields. The date fields keep their yyyyMMdd text and the time fields
			// their HHmm text unchanged, and the rate and price stay as decimal text.
			clonedSelf = (AttentionAirLineModel)super.clone();
			// Only the push-message list needs its own copy, because it is the only field here
			// that can be changed in place.
			clonedSelf.pushMessageList = BeanListCloner.<PushMessageModel>cloneBeans(
				pushMessageList);
		} catch (Exception ex) {
			// If copying fails, the exception is logged and not rethrown, so this method returns
			// null.
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
	
}
