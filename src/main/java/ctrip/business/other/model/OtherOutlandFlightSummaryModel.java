/*
 * Same shape as OtherFlightSummaryModel, holding outland flight totals as five int counters and an
 * OtherCheckInSummaryModel list at SerializeField index 5, with the same realServiceCode. clone
 * copies the fields and then swaps in a cloned airport list, because a bare super.clone would
 * leave one ArrayList shared between the original and the copy.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class OtherOutlandFlightSummaryModel extends CtripBusinessBean implements Cloneable {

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
     * Starts empty rather than null, so a new summary can be iterated before any entries arrive.
     */
    @SerializeField(index = 5, type = SerializeType.List, serverType = "OtherCheckInSummary", length = 0, require = false, format = "")
    public ArrayList<OtherCheckInSummaryModel> airportList = new ArrayList<>();

    public OtherOutlandFlightSummaryModel() {
        this.realServiceCode = "95003801";
    }

    @Override // java.lang.Object
    public OtherOutlandFlightSummaryModel clone() {
        // Kept outside the try so that the catch block can still hand back a partly built copy.
        OtherOutlandFlightSummaryModel otherOutlandFlightSummaryModel = null;
        try {
            otherOutlandFlightSummaryModel = (OtherOutlandFlightSummaryModel) super.clone();
            // Until this assignment, the copy and the original hold the same list reference.
            otherOutlandFlightSummaryModel.airportList = BeanListCloner.cloneBeans(this.airportList);
            return otherOutlandFlightSummaryModel;
        } catch (Exception e) {
            // Yields null when super.clone fails; when only cloneBeans fails, the copy is returned
            // with the list reference that super.clone set.
            ExceptionLogger.logException("Exception", e);
            return otherOutlandFlightSummaryModel;
        }
    }
}
