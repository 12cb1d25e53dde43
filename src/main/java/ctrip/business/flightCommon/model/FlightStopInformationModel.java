/*
 * Data holder for a flight's stop information: a stop flag and a list of stop-city entries that
 * the annotation-driven serializer handles in field-index order. The constructor sets the service
 * code. clone takes the copy from super.clone and replaces its cityList with the result of
 * BeanListCloner.cloneBeans.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightStopInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightStopInformationModel() {
        realServiceCode = "13001601";
    }

    @SerializeField(index = 0, type = SerializeType.Boolean, format = "", length = 0, require = false, serverType = "")
    public boolean isStop = false;
    @SerializeField(index = 1, type = SerializeType.List, serverType = "FlightStopCityInformation", format = "", length = 0, require = false)
    public ArrayList<FlightStopCityInformationModel> cityList = new ArrayList<FlightStopCityInformationModel>();

    @Override
    public FlightStopInformationModel clone() {
        // If super.clone throws, the exception is logged and null is returned.
        FlightStopInformationModel o = null;
        try {
            o = (FlightStopInformationModel) super.clone();
            o.cityList = BeanListCloner.cloneBeans(cityList);

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
