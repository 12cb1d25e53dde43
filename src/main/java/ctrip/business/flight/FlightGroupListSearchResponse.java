/*
 * Holds the reply to the domestic group-ticket multi-segment combination search. It carries a
 * followed flag, a flight total and three lists: flight combinations, airline filter entries and
 * cabin entries. Every field is annotated with SerializeField, numbered 0 to 4 and marked not
 * required. The constructor fixes the service code. clone takes a shallow copy and then reassigns
 * each list from BeanListCloner.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.CartridgeInformationModel;
import ctrip.business.flight.model.FlightFilterAirLineInformationModel;
import ctrip.business.flight.model.FlightGroupInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightGroupListSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 国内机票团队票内组合产品(多航段)查询
     */
    public FlightGroupListSearchResponse() {
        // Fixed code for this message, assigned to the field inherited from CtripBusinessBean.
        this.realServiceCode = "10002301";
    }

    /**
     * Index 0. It is declared with SerializeType.Boolean and length 0, where the list search
     * response uses Default with length 1.
     */
    @SerializeField(require = false, type = SerializeType.Boolean, index = 0, length = 0, format = "", serverType = "")
    public boolean isFollowed = false;

    @SerializeField(require = false, type = SerializeType.Int4, index = 1, length = 0, format = "", serverType = "")
    public int flightTotal = 0;

    /**
     * 航班组合信息实体对象
     */
    @SerializeField(require = false, type = SerializeType.List, index = 2, length = 0, format = "", serverType = "FlightGroupInformation")
    public ArrayList<FlightGroupInformationModel> productGroupList = new ArrayList<FlightGroupInformationModel>();

    /**
     * 航班过滤航司实体对象
     */
    @SerializeField(require = false, type = SerializeType.List, index = 3, length = 0, format = "", serverType = "FlightFilterAirLineInformation")
    public ArrayList<FlightFilterAirLineInformationModel> airLineList = new ArrayList<FlightFilterAirLineInformationModel>();

    /**
     * 仓位信息实体对象
     */
    @SerializeField(require = false, type = SerializeType.List, index = 4, length = 0, format = "", serverType = "CartridgeInformation")
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<CartridgeInformationModel>();

    @Override
    public FlightGroupListSearchResponse clone() {
        // Stays null if super.clone throws, and that null is then returned.
        FlightGroupListSearchResponse cloneObj = null;
        try {
            cloneObj = (FlightGroupListSearchResponse) super.clone();
            // super.clone copied only the list references, so each list is reassigned here. If one
            // call throws, the lists after it still point at the original's lists.
            cloneObj.productGroupList = BeanListCloner.cloneBeans(this.productGroupList);
            cloneObj.airLineList = BeanListCloner.cloneBeans(this.airLineList);
            cloneObj.cartridgeList = BeanListCloner.cloneBeans(this.cartridgeList);

        } catch (Exception e) {
            // The exception is logged and not rethrown, so callers get a null or partly rebuilt
            // copy rather than an exception.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
