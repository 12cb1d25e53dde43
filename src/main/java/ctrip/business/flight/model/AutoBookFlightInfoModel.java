/*
 * Groups what an automatic booking needs: lists of air segments and passengers, both marked
 * required, and an optional price model. The constructor sets realServiceCode to "10400501", the
 * same code that the segment, passenger and price models set. clone() duplicates the bean,
 * reassigns both lists through BeanListCloner and clones the price model when present.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

//自动预订机票信息;
public class AutoBookFlightInfoModel extends CtripBusinessBean implements Cloneable {
	
	//AirSegmentList
	//format=""; index="0"; length="0"; require="true"; serverType="AutoBookAirSegment"; type="List";
	@SerializeField(format="", index=0, length=0, require=true, serverType="AutoBookAirSegment", type=SerializeType.List)
	public ArrayList<AutoBookAirSegmentModel> autoBookAirSegmentList = new ArrayList<AutoBookAirSegmentModel>();
	
	//Passenger List
	//format=""; index="1"; length="0"; require="true"; serverType="AutoBookPassenger"; type="List";
	@SerializeField(format="", index=1, length=0, require=true, serverType="AutoBookPassenger", type=SerializeType.List)
	public ArrayList<AutoBookPassengerModel> autoBookPassengerList = new ArrayList<AutoBookPassengerModel>();
	
	//PriceModel
	//format=""; index="2"; length="0"; require="false"; serverType="AutoBookPrice"; type="NullableClass";
	@SerializeField(format="", index=2, length=0, require=false, serverType="AutoBookPrice", type=SerializeType.NullableClass)
	public AutoBookPriceModel autoBookPriceModel = new AutoBookPriceModel();
	
	
	//默认强制构造器
	public AutoBookFlightInfoModel(){
		//服务号
		realServiceCode = "10400501";
	}
	
	@Override
	public AutoBookFlightInfoModel clone(){
		AutoBookFlightInfoModel clonedSelf = null;
		try {
			clonedSelf = (AutoBookFlightInfoModel)super.clone();
			// The lists are replaced in order, segments then passengers; if the first call throws,
			// the second list and the price model keep what super.clone() left.
			clonedSelf.autoBookAirSegmentList = BeanListCloner.<AutoBookAirSegmentModel>cloneBeans(autoBookAirSegmentList);
			clonedSelf.autoBookPassengerList = BeanListCloner.<AutoBookPassengerModel>cloneBeans(autoBookPassengerList);
			// The price model is NullableClass and may be null, in which case it stays null in the
			// copy.
			if (autoBookPriceModel != null) {
				clonedSelf.autoBookPriceModel = autoBookPriceModel.clone();
			}
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
		return clonedSelf;
	}
}
