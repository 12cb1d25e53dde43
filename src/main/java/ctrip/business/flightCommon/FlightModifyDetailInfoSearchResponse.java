/*
 * Receives the result of a change-detail search: an int result code (0 success, 1 failure per its
 * format), a list of FlightModifyDetailInformationModel and a list of
 * FlightChangePassengerDetailModel. All three fields are optional, and the lists start empty. Its
 * realServiceCode matches FlightModifyDetailInfoSearchRequest. clone() replaces both lists with
 * BeanListCloner copies, in the order they are declared.
 */
package ctrip.business.flightCommon;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flightCommon.model.FlightChangePassengerDetailModel;
import ctrip.business.flightCommon.model.FlightModifyDetailInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightModifyDetailInfoSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 0 = 成功;;1 = 失败;
     */
    @SerializeField(format = "0 = 成功;;1 = 失败;", index = 0, length = 0, require = false, type = SerializeType.Int4, serverType = "")
    public int result = 0;

    /**
     * 改签详细信息
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.List, serverType = "FlightModifyDetailInformation")
    public ArrayList<FlightModifyDetailInformationModel> flightMidifyDetailList = new ArrayList<FlightModifyDetailInformationModel>();

    /**
     * 改签乘机人基本信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, type = SerializeType.List, serverType = "FlightChangePassengerDetail")
    public ArrayList<FlightChangePassengerDetailModel> passengerList = new ArrayList<FlightChangePassengerDetailModel>();

    public FlightModifyDetailInfoSearchResponse() {
        // Pairs this response with FlightModifyDetailInfoSearchRequest, which sets the same code.
        this.realServiceCode = "13002701";
    }

    @Override
    public FlightModifyDetailInfoSearchResponse clone() {
        FlightModifyDetailInfoSearchResponse object = null;
        try {
            // result is an int, so the value super.clone() copies needs no further work.
            object = (FlightModifyDetailInfoSearchResponse) super.clone();
            // The field name flightMidifyDetailList is used as it is declared.
            object.flightMidifyDetailList = BeanListCloner.cloneBeans(this.flightMidifyDetailList);

            // If this call throws, flightMidifyDetailList has already been replaced but
            // passengerList has not.
            object.passengerList = BeanListCloner.cloneBeans(this.passengerList);

        } catch (Exception ex) {
            // The failure is only logged. If super.clone() succeeded, the partly updated copy is
            // returned rather than null.
            ExceptionLogger.logException("Exception", ex);
        }
        return object;
    }
}
