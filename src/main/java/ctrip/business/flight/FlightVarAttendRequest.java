/*
 * Sends the items to attend, together with a service version and a device token, all required.
 * clone() copies the item list through BeanListCloner so the copy's list is separate. The service
 * code string matches FlightVarAttendResponse.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightVarAttendItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightVarAttendRequest extends CtripBusinessBean implements Cloneable {

    public FlightVarAttendRequest() {
        this.realServiceCode = "10400001";
    }

    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;

    /**
     * This tag leaves out format and serverType and sets only index, length, require and type.
     */
    @SerializeField(index = 1, length = 0, require = true, type = SerializeType.Dynamic)
    public String deviceToken = "";

    @SerializeField(index = 2, length = 0, require = true, serverType = "FlightVarAttendItem", type = SerializeType.List)
    public ArrayList<FlightVarAttendItemModel> flightVarAttendItemList = new ArrayList();

    @Override
    public FlightVarAttendRequest clone() {
        FlightVarAttendRequest request = null;

        try {
            request = (FlightVarAttendRequest)super.clone();
            // Gives the copy its own item list; without it, both objects would hold the same
            // ArrayList.
            request.flightVarAttendItemList = BeanListCloner.cloneBeans(this.flightVarAttendItemList);
        } catch (Exception e) {
            // Logged, not thrown; null is returned if super.clone() failed.
            ExceptionLogger.logException("Exception", e);
        }

        return request;
    }
}
