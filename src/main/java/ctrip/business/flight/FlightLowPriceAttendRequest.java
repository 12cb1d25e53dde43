/*
 * Builds the request for the domestic followed-route low price query. It carries a required
 * service version, the push token and the list of followed flight items. The service code is the
 * same as FlightLowPriceAttendResponse's. clone rebuilds the item list through BeanListCloner.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightLowPriceAttendItemInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightLowPriceAttendRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 国内机票关注航线底价查询接口
     */
    public FlightLowPriceAttendRequest() {
        // Differs from the code set by FlightLowPriceSearchRequest, although both constructors
        // carry the same description.
        this.realServiceCode = "10399802";
    }

    /**
     * Required and declared Int4.
     */
    @SerializeField(require = true, type = SerializeType.Int4, index = 0, length = 0, format = "", serverType = "Int32")
    public int serviceVersion = 0;

    /**
     * 推送用标识
     */
    @SerializeField(require = true, type = SerializeType.Dynamic, index = 1, length = 0, format = "", serverType = "String")
    public String deviceToken = "";

    /**
     * 关注航班集合
     */
    @SerializeField(require = true, type = SerializeType.List, index = 2, length = 0, format = "", serverType = "FlightLowPriceAttendItemInformation")
    public ArrayList<FlightLowPriceAttendItemInformationModel> flightLowPriceAttendItemList = new ArrayList<FlightLowPriceAttendItemInformationModel>();

    @Override
    public FlightLowPriceAttendRequest clone() {
        FlightLowPriceAttendRequest cloneObj = null;
        try {
            cloneObj = (FlightLowPriceAttendRequest) super.clone();
            // The only mutable field; deviceToken is an immutable String and may stay shared.
            cloneObj.flightLowPriceAttendItemList = BeanListCloner.cloneBeans(this.flightLowPriceAttendItemList);
        } catch (Exception e) {
            // Logged and swallowed, so the method returns null or a partly rebuilt copy.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
