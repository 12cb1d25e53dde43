/*
 * Hotel counterpart of the flight summary model, with five int totals and a list of
 * OtherCheckInSummaryModel entries at SerializeField index 5. It uses the same realServiceCode as
 * the flight and district summaries. The annotations name their attributes in a different order,
 * which has no effect in Java.
 */
package ctrip.business.other.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class OtherHotelSummaryModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int newOrderAmount = 0;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderAmount = 0;

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int hotelCount = 0;

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int dayCount = 0;

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int beThereCityCount = 0;

    /**
     * Initialized empty so that a freshly built summary has a usable list.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "OtherCheckInSummary", type = SerializeType.List)
    public ArrayList<OtherCheckInSummaryModel> hotelList = new ArrayList<>();

    public OtherHotelSummaryModel() {
        this.realServiceCode = "95003801";
    }

    @Override // java.lang.Object
    public OtherHotelSummaryModel clone() {
        // Declared outside the try so that a copy made before a failure can still be returned.
        OtherHotelSummaryModel otherHotelSummaryModel = null;
        try {
            otherHotelSummaryModel = (OtherHotelSummaryModel) super.clone();
            // Replaces the reference that super.clone copied with the list from
            // BeanListCloner.cloneBeans.
            otherHotelSummaryModel.hotelList = BeanListCloner.cloneBeans(this.hotelList);
            return otherHotelSummaryModel;
        } catch (Exception e) {
            // Returns null if super.clone failed, or a copy still sharing hotelList if only the
            // list clone failed.
            ExceptionLogger.logException("Exception", e);
            return otherHotelSummaryModel;
        }
    }
}
