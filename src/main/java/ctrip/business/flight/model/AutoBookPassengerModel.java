package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//自动预订旅客信息;
public class AutoBookPassengerModel extends CtripBusinessBean implements Cloneable {
	
	//旅客姓名
	//format=""; index="0"; length="0"; require="true"; serverType="String"; type="Dynamic";
	@SerializeField(format="", index=0, length=0, require=true, serverType="String", type=SerializeType.Dynamic)
	public String passengerName = "";
	
	//旅客类型
	//format=""; index="1"; length="4"; require="false"; serverType="Int32"; type="Default";
	@SerializeField(format="", index=1, length=4, require=false, serverType="Int32", type=SerializeType.Default)
	public int passengerType = 0;
	
	//性别
	//format=""; index="2"; length="1"; require="true"; serverType="Int32"; type="Default";
	@SerializeField(format="", index=2, length=1, require=true, serverType="Int32", type=SerializeType.Default)
	public int gender = 0;
	
	//Passport
	//format=""; index="3"; length="0"; require="true"; serverType="String"; type="Dynamic";
	@SerializeField(format="", index=3, length=0, require=true, serverType="String", type=SerializeType.Dynamic)
	public String passportNo = "";
	
	//Passport Type
	//format=""; index="4"; length="4"; require="true"; serverType="Int32"; type="Default";
	@SerializeField(format="", index=4, length=4, require=true, serverType="Int32", type=SerializeType.Default)
	public int passportType = 0;
	
	//票种
	//format=""; index="5"; length="4"; require="false"; serverType="Int32"; type="Default";
	@SerializeField(format="", index=5, length=4, require=false, serverType="Int32", type=SerializeType.Default)
	public int ticketType = 0;
	
	//生日
	//format="yyyyMMdd"; index="6"; length="8"; require="false"; serverType="DateTime"; type="Default";
	@SerializeField(format="yyyyMMdd", index=6, length=8, require=false, serverType="DateTime", type=SerializeType.Default)
	public String birthday = "";
	
	//联系信息
	//format=""; index="7"; length="0"; require="false"; serverType="String"; type="Dynamic";
	@SerializeField(format="", index=7, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String contactInfo = "";
	
	//常旅客航空公司二字码
	//format=""; index="8"; length="2"; require="false"; serverType="String"; type="Default";
	@SerializeField(format="", index=8, length=2, require=false, serverType="String", type=SerializeType.Default)
	public String fFPAirlineCode = "";
	
	//常旅卡号
	//format=""; index="9"; length="0"; require="false"; serverType="String"; type="Dynamic";
	@SerializeField(format="", index=9, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String fFPCardNo = "";
	
	//价格信息
	//format=""; index="10"; length="12"; require="false"; serverType="Decimal"; type="Default";
	@SerializeField(format="", index=10, length=12, require=false, serverType="Decimal", type=SerializeType.Default)
	public PriceType ticketPrice = new PriceType();
	
	
	//默认强制构造器
	public AutoBookPassengerModel(){
		//服务号
		realServiceCode = "10400501";
	}
	
	/**
	 * Returns a field-by-field copy. The string and int fields are copied as they are, but
	 * ticketPrice is a PriceType object that both copies keep sharing.
	 */
	@Override
	public AutoBookPassengerModel clone() {
		AutoBookPassengerModel clonedSelf = null;
		try {
			// This copies every field. No nested object is cloned here, so ticketPrice refers to
			// the same object in both copies.
			clonedSelf = (AutoBookPassengerModel)super.clone();
		} catch (Exception ex) {
			// Any failure is only logged, and callers get null instead of an exception.
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
