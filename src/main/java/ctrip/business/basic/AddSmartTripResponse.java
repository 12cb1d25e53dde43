/*
 * Holds the reply to the add-smart-trip call: a result code, a message, an error code and two
 * lists of model objects. clone copies the bean, then reassigns both list fields through
 * BeanListCloner. The constructor sets the same realServiceCode as AddSmartTripRequest.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basic.model.TravelFlightSegmentModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class AddSmartTripResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Per the format, 0 is success, 1 is failure, 2 is a duplicate (older clients only), and 3
     * means a choice among several flight segments is needed.
     */
    @SerializeField(index = 0, format = "0=成功;1=失败;2=重复 (5.8版本之前使用);3=需多航段选择", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;

    @SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @SerializeField(index = 2, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String errorCode = "";

    @SerializeField(index = 3, format = "", length = 0, require = true, serverType = "TravelOrderInformation", type = SerializeType.List)
    public ArrayList<TravelOrderInformationModel> userActionList = new ArrayList<>();

    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "TravelFlightSegment", type = SerializeType.List)
    public ArrayList<TravelFlightSegmentModel> flightSegmentList = new ArrayList<>();

    public AddSmartTripResponse() {
        realServiceCode = "30300201";
    }


    /**
     * Both lists are reassigned in order from BeanListCloner.cloneBeans. If the second call
     * throws, the returned copy already has its new userActionList but keeps the flightSegmentList
     * reference that super.clone left. If super.clone itself throws, null is returned after
     * logging.
     */
    @Override
    public AddSmartTripResponse clone() {
        AddSmartTripResponse obj = null;
        try {
            obj = (AddSmartTripResponse) super.clone();
            obj.userActionList = BeanListCloner.cloneBeans(userActionList);
            obj.flightSegmentList = BeanListCloner.cloneBeans(flightSegmentList);
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }

        return obj;
    }
}
