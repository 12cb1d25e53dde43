/*
 * Small list-side bean with an integer class grade, a two-character subclass and an integer
 * quantity, all optional at indexes 0 to 2. The constructor sets its service code, and clone()
 * copies through super.clone().
 */
package ctrip.business.intFlight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightBaseInfoInListModel extends CtripBusinessBean implements Cloneable {
    public FlightBaseInfoInListModel() {
        realServiceCode = "11000101";
    }

    @SerializeField(index = 0, require = false, length = 4, type = SerializeType.Default, format = "", serverType = "Int32")
    public int classGrade = 0;

    @SerializeField(index = 1, require = false, length = 2, type = SerializeType.Default, format = "", serverType = "String")
    public String subClass = "";

    @SerializeField(index = 2, require = false, length = 4, type = SerializeType.Default, format = "", serverType = "Int32")
    public int quantity = 0;

    @Override
    public FlightBaseInfoInListModel clone() {
        FlightBaseInfoInListModel obj = null;
        try {
            // If super.clone() throws, the exception is logged and null is returned, so callers
            // should check the copy.
            obj = (FlightBaseInfoInListModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return obj;
    }

}
