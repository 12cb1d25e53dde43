/*
 * Wraps a single required display-tag enum for a product, serialized at index 0. clone returns a
 * super.clone copy, or null if that throws.
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightTagEnum;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 业务结构FlightTagInformation<br>
 * 产品显示标签
 */
public class FlightTagInformationModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The format defines only code 1. The field starts at the enum's NULL constant until it is
	 * set.
	 */
	@SerializeField(format = "1=Mobile=手机专享", index = 0, length = 0, require = true, type = SerializeType.Enum, serverType = "FlightTag")
	public FlightTagEnum tagType = FlightTagEnum.NULL;


    public FlightTagInformationModel() {
    	realServiceCode = "11000102";
    }

    @Override
    public FlightTagInformationModel clone() {
        FlightTagInformationModel o = null;
        try {
            // No nested state exists beyond the enum, so super.clone alone makes the copy. A
            // failure leaves o null.
            o = (FlightTagInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
