/*
 * Asks for detail on a list of search items, with a service version, an optional device token and
 * an optional sub-business type. clone() copies the item list through BeanListCloner, so changes
 * to the copy's items stay out of this request. The service code string matches
 * FlightVarDetailSearchResponse.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightVarSearchItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightVarDetailSearchRequest extends CtripBusinessBean implements Cloneable {

    public FlightVarDetailSearchRequest() {
        this.realServiceCode = "10200501";
    }

    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * Optional here, unlike FlightVarAttendRequest and FlightVarAttendSearchRequest, where
     * deviceToken is required.
     */
    @SerializeField(index = 1, length = 0, require = false, type = SerializeType.Dynamic)
    public String deviceToken = "";

    @SerializeField(index = 2, length = 0, require = true, serverType = "FlightVarSearchItem", type = SerializeType.List)
    public ArrayList<FlightVarSearchItemModel> flightVarSearchItemList = new ArrayList();

    /**
     * Optional Int32 with length 10, defaulting to 0 when a caller does not set it.
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int subBusinessType = 0;

    @Override
    public FlightVarDetailSearchRequest clone() {
        FlightVarDetailSearchRequest request = null;

        try {
            request = (FlightVarDetailSearchRequest)super.clone();
            // The only reference field that needs copying; the rest are primitives or a String.
            request.flightVarSearchItemList = BeanListCloner.cloneBeans(this.flightVarSearchItemList);
        } catch (Exception e) {
            // Logged; null is returned if super.clone() failed.
            ExceptionLogger.logException("Exception", e);
        }

        return request;
    }
}
