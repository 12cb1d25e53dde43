/*
 * Requests price variation details: service version, device token, a required list of search items
 * and a subtype, each annotated with index, length, required flag and type. The constructor sets
 * realServiceCode to "10200501", matching VarDetailSearchResponse. clone() duplicates the bean and
 * reassigns the item list from BeanListCloner; the int and String fields need nothing more, since
 * ints are copied by value and Strings cannot change.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightVarSearchItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//查询变价明细; 10200501;
public class VarDetailSearchRequest extends CtripBusinessBean implements Cloneable {
	
	//服务版本号
	//format=""; index="0"; length="4"; require="true"; serverType="Int32"; type="Default";
	@SerializeField(format="", index=0, length=4, require=true, serverType="Int32", type=SerializeType.Default)
	public int serviceVersion = 0;
	
	//设备标识
	//format=""; index="1"; length="0"; require="false"; serverType=""; type="Dynamic";
	@SerializeField(format="", index=1, length=0, require=false, serverType="", type=SerializeType.Dynamic)
	public String deviceToken = "";
	
	//搜索项
	//format=""; index="2"; length="0"; require="true"; serverType="FlightVarSearchItem"; type="List";
	@SerializeField(format="", index=2, length=0, require=true, serverType="FlightVarSearchItem", type=SerializeType.List)
	public ArrayList<FlightVarSearchItemModel> flightVarSearchItemList = new ArrayList<FlightVarSearchItemModel>();
	
	//子业务类型
	//format=""; index="3"; length="10"; require="false"; serverType="Int32"; type="Default";
	@SerializeField(format="", index=3, length=10, require=false, serverType="Int32", type=SerializeType.Default)
	public int subBusinessType = 0;
	
	//默认强制构造器
	public VarDetailSearchRequest() {
		//服务号
		realServiceCode = "10200501";
	}
		
	@Override
	public VarDetailSearchRequest clone() {
		VarDetailSearchRequest clonedSelf = null;
		try {
			clonedSelf = (VarDetailSearchRequest)super.clone();
			// Only the list field is reassigned, replacing whatever reference super.clone() left
			// in it.
			clonedSelf.flightVarSearchItemList = BeanListCloner.<FlightVarSearchItemModel>cloneBeans(
				flightVarSearchItemList);
		} catch (Exception ex) {
			// A failure is logged, and the result is null if super.clone() threw.
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
