package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//自动预订航段信息;
public class AutoBookAirSegmentModel extends CtripBusinessBean implements Cloneable {
	
	//DepartCity
	//format=""; index="0"; length="3"; require="true"; serverType="String"; type="Default";
	@SerializeField(format="", index=0, length=3, require=true, serverType="String", type=SerializeType.Default)
	public String dCity = "";
	
	//到达城市
	//format=""; index="1"; length="3"; require="true"; serverType="String"; type="Default";
	@SerializeField(format="", index=1, length=3, require=true, serverType="String", type=SerializeType.Default)
	public String aCity = "";
	
	//起飞机场
	//format=""; index="2"; length="3"; require="true"; serverType="String"; type="Default";
	@SerializeField(format="", index=2, length=3, require=true, serverType="String", type=SerializeType.Default)
	public String dPort = "";
	
	//到达机场
	//format=""; index="3"; length="3"; require="true"; serverType="String"; type="Default";
	@SerializeField(format="", index=3, length=3, require=true, serverType="String", type=SerializeType.Default)
	public String aPort = "";
	
	//航班号
	//format=""; index="4"; length="8"; require="true"; serverType="String"; type="Default";
	@SerializeField(format="", index=4, length=8, require=true, serverType="String", type=SerializeType.Default)
	public String flightNo = "";
	
	//起飞时间
	//format="yyyyMMddHHmmss"; index="5"; length="14"; require="true"; serverType="DateTime"; type="Default";
	@SerializeField(format="yyyyMMddHHmmss", index=5, length=14, require=true, serverType="DateTime", type=SerializeType.Default)
	public String dTime = "";
	
	//子舱位
	//format=""; index="6"; length="1"; require="true"; serverType="String"; type="Default";
	@SerializeField(format="", index=6, length=1, require=true, serverType="String", type=SerializeType.Default)
	public String subClass = "";
	
	//是否允许转签
	//format=""; index="7"; length="1"; require="true"; serverType="Boolean"; type="Default";
	@SerializeField(format="", index=7, length=1, require=true, serverType="Boolean", type=SerializeType.Default)
	public boolean needAppl = false;
	
	//是否增加儿童价格选项：0:否，1:是
	//format=""; index="8"; length="4"; require="false"; serverType="Int32"; type="Default";
	@SerializeField(format="", index=8, length=4, require=false, serverType="Int32", type=SerializeType.Default)
	public int isAddChd = 0;
	
	//舱等
	//format=""; index="9"; length="0"; require="false"; serverType="Int32"; type="Int4";
	@SerializeField(format="", index=9, length=0, require=false, serverType="Int32", type=SerializeType.Int4)
	public int classGrade = 0;
	
	
	//默认强制构造器
	public AutoBookAirSegmentModel(){
		//服务号
		realServiceCode = "10400501";
	}
	
	/**
	 * Every field here is a string, a boolean or an int, so the field-by-field copy below gives a
	 * copy that does not share anything it could change.
	 */
	@Override
	public AutoBookAirSegmentModel clone() {
		AutoBookAirSegmentModel clonedSelf = null;
		try {
			// This copies the city, airport, flight number and departure time (yyyyMMddHHmmss
			// text) as they are. The flags and class grade are copied by value.
			clonedSelf = (AutoBookAirSegmentModel)super.clone();
		} catch (Exception ex) {
			// A failed copy is logged and not rethrown, so null is returned and callers must allow
			// for that.
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
