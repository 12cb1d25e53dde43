/*
 * Carries flight summary totals as five int counters, plus a list of OtherCheckInSummaryModel
 * entries at SerializeField index 5 whose serverType names the element type. Unlike the flat
 * models, clone must also replace the list, because super.clone alone would leave the original and
 * the copy pointing at one ArrayList.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class OtherFlightSummaryModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int newOrderAmount = 0;
    @SerializeField(index = 1, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int orderAmount = 0;
    @SerializeField(index = 2, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int distanceAmount = 0;
    @SerializeField(index = 3, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int airportCount = 0;
    @SerializeField(index = 4, type = SerializeType.Default, serverType = "Int32", length = 10, require = false, format = "")
    public int dayCount = 0;
    /**
     * Starts as an empty list rather than null, so readers can iterate it right away unless it is
     * later reassigned.
     */
    @SerializeField(index = 5, type = SerializeType.List, serverType = "OtherCheckInSummary", length = 0, require = false, format = "")
    public ArrayList<OtherCheckInSummaryModel> airportList = new ArrayList<>();

    public OtherFlightSummaryModel() {
        this.realServiceCode = "95003801";
    }

    @Override // java.lang.Object
    public OtherFlightSummaryModel clone() {
        // Declared before the try so that the catch block can return whatever copy was made before
        // a failure.
        OtherFlightSummaryModel otherFlightSummaryModel = null;
        try {
            otherFlightSummaryModel = (OtherFlightSummaryModel) super.clone();
            // At this point the shallow copy still references this.airportList; the list from
            // BeanListCloner.cloneBeans takes its place.
            otherFlightSummaryModel.airportList = BeanListCloner.cloneBeans(this.airportList);
            return otherFlightSummaryModel;
        } catch (Exception e) {
            // If super.clone threw, this returns null; if only cloneBeans threw, the copy comes
            // back still holding the list reference that super.clone set.
            ExceptionLogger.logException("Exception", e);
            return otherFlightSummaryModel;
        }
    }
}
