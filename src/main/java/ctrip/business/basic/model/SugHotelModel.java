/*
 * Holds a hotel suggestion as a name and a numeric id tagged for serialization. The constructor
 * sets the service code, and clone logs any failure and then returns null.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class SugHotelModel extends CtripBusinessBean implements Cloneable {
    public SugHotelModel() {
        this.realServiceCode = "30300404";
    }

    @SerializeField(index = 0, type = SerializeType.Dynamic)
    public String hotelName = ""; //string

    @SerializeField(index = 1, type = SerializeType.Int20)
    public long hotelId = 0; //long

    @Override
    public SugHotelModel clone() {
        // The shallow copy is enough because both fields are immutable values.
        SugHotelModel t = null;
        try {
            t = (SugHotelModel) super.clone();
        } catch (Exception exc) {
            ExceptionLogger.logException("Exception", exc);
        }
        return t;
    }
}
