/*
 * Request bean that changes an existing smart trip. It serializes the service version, the trip
 * id, a change type and an optional date-change model as fields 0 to 3. clone() copies the bean
 * and, when the date-change model is present, gives the copy a clone of it.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.DateChangeParamentItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class UpdateSmartTripRequest extends CtripBusinessBean implements Cloneable {

	public UpdateSmartTripRequest() {
		realServiceCode = "30300601";
	}
	
	@SerializeField(
			format="",
			index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int serviceVersion = 0;
	
	/**
	 * Typed Int20 and held in a long, unlike the Int4 fields kept in ints.
	 */
	@SerializeField(
			format="",
			index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long smartTripID = 0;
	
	/**
	 * The format text defines only 1 (DateChange), while the field defaults to 0.
	 */
	@SerializeField(
			format="1=DateChange",
			index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int changeType = 0;
	
	/**
	 * Optional and NullableClass. It starts as a new empty model but can be set to null, which
	 * clone() checks.
	 */
	@SerializeField(
			format="",
			index = 3, length = 0, require = false, serverType = "DateChangeParamentItem", type = SerializeType.NullableClass)
	public DateChangeParamentItemModel dateChangeInformationModel = new DateChangeParamentItemModel();

    
    @Override
    public UpdateSmartTripRequest clone(){
    	UpdateSmartTripRequest tmp = null;
    	try{
    		tmp = (UpdateSmartTripRequest)super.clone();
    		// A null model is left as super.clone() produced it. If the nested clone throws, the
    		// exception is logged and the copy is still returned.
    		if (dateChangeInformationModel != null) {
    			tmp.dateChangeInformationModel = dateChangeInformationModel.clone();
    		}
    	}catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
    	return tmp;
    }
}
