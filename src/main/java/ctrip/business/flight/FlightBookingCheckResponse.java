/*
 * Reply to service code 10002102 carrying an overall result, a check number, an optional PNR, a
 * detailed check result and a list of flight class results. clone makes a shallow copy, then
 * replaces the list with what BeanListCloner.cloneBeans returns. The remaining fields are
 * primitives or strings and need no further copying.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightClassResultlistInforModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightBookingCheckResponse extends CtripBusinessBean implements Cloneable  {
	@SerializeField(format="0=成功;1=失败",index=0,serverType="",length=0,require=true,type=SerializeType.Int4)
	public int result = 0;
	
	@SerializeField(format="",index=1,serverType="",length=0,require=true,type=SerializeType.Dynamic)
	public String checkNo = "";
	
	@SerializeField(format="",index=2,serverType="",length=0,require=false,type=SerializeType.Dynamic)
	public String pNR = "";
	
	/**
	 * Per its format, 0 passes whenever the seat and location checks either succeed or give no
	 * result. 1 blocks the user because the cabin is full. 2 blocks because location failed while
	 * the cabin was not full.
	 */
	@SerializeField(format="0=通过 ;（未满仓&定位有效;满仓无结果&定位有效；;未满仓&定位无结果；;满仓无结果&定位无结果;1=满仓拦截提示用户;（满仓&不做定位检查）;2=定位失败拦截提示用户;（未满仓&定位失败）",index=3,serverType="",length=0,require=false,type=SerializeType.Int4)
	public int checkResult = 0;
	
	@SerializeField(format="",index=4,serverType="FlightClassResultlistInfor",length=0,require=false,type=SerializeType.List)
	public ArrayList<FlightClassResultlistInforModel> flightClassResultList = new ArrayList<FlightClassResultlistInforModel>();

	public FlightBookingCheckResponse() {
		super();
		realServiceCode = "10002102";
	}

	public FlightBookingCheckResponse clone() {
		FlightBookingCheckResponse cloned = null;
		try {
			cloned = (FlightBookingCheckResponse) super.clone();
			cloned.flightClassResultList = BeanListCloner.cloneBeans(this.flightClassResultList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return cloned;
	}
}
