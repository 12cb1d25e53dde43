/*
 * Holds one node of a progress bar: a title, a status code and a time, serialized at indices 0 to
 * 2. The constructor sets realServiceCode, and clone copies the bean or returns null on failure.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 进度条节点信息
 */
public class FlightProgressBarInfromationModel extends CtripBusinessBean implements Cloneable{
	public FlightProgressBarInfromationModel(){
		realServiceCode = "10400702";
	}
	
	/**
	 * Any exception from super.clone is logged and turns the result into null.
	 */
	@Override
	public FlightProgressBarInfromationModel clone() {
		FlightProgressBarInfromationModel o = null;
		try {
			o = (FlightProgressBarInfromationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.Dynamic, 
			require = false,
			index=0,
			serverType="")
	public String title = "";
	
	/**
	 * Codes 1 and 2 are listed. The field is 0 until set.
	 */
	@SerializeField(format = "1=完成;2=预计", 
			length = 0, 
			type = SerializeType.Int4, 
			require = false,
			index=1,
			serverType="")
	public int status = 0;
	
	/**
	 * A DateTime value held as a String. It stays empty until set.
	 */
	@SerializeField(format = "", 
			length = 0, 
			type = SerializeType.DateTime, 
			require = false,
			index=2,
			serverType="")
	public String progressTime = "";

}
