/*
 * Stores one revise remark as an integer type and its text. The constructor sets a fixed service
 * code, and clone returns the cast superclass copy, or null after logging an exception.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightReviseRemarkInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightReviseRemarkInformationModel()
    {
        // This service code appears only in this model among these files.
        realServiceCode = "10400902";
    }

    /**
     * 1
     */
    @SerializeField(index = 0, format = "", require = false ,type = SerializeType.Int4)
    public int remarkType= 0;

    /**
     * 2
     */
    @SerializeField(index = 1, format = "", require = false ,type = SerializeType.Dynamic)
    public String remarkContent="";

    @Override
    public FlightReviseRemarkInformationModel clone()
    {
        FlightReviseRemarkInformationModel cloneObj = null;
        try
        {
            // The fields are an int and a string, so the superclass copy is returned unchanged.
            cloneObj = (FlightReviseRemarkInformationModel)super.clone();

        }catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return cloneObj;
    }
}
