/*
 * Holds the reply paired with FlightLowPriceAttendRequest through the same service code. It
 * carries a success flag, a message for the user, the followed route list and a cabin list, all
 * optional. clone takes a shallow copy, then reassigns both lists from BeanListCloner so the copy
 * does not keep the list references copied by super.clone.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.CartridgeInformationModel;
import ctrip.business.flight.model.FlightAttentionAirLineInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightLowPriceAttendResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 国内机票关注航线底价查询接口
     */
    public FlightLowPriceAttendResponse() {
        // Same literal as FlightLowPriceAttendRequest.
        this.realServiceCode = "10399802";
    }

    /**
     * 处理结果
     */
    @SerializeField(require = false, type = SerializeType.Boolean, index = 0, length = 0, format = "", serverType = "Boolean")
    public boolean result = false;

    /**
     * 用户提示信息
     */
    @SerializeField(require = false, type = SerializeType.Dynamic, index = 1, length = 0, format = "", serverType = "String")
    public String resultMessage = "";

    /**
     * 关注航班集合
     */
    @SerializeField(require = false, type = SerializeType.List, index = 2, length = 0, format = "", serverType = "FlightAttentionAirLineInformation")
    public ArrayList<FlightAttentionAirLineInformationModel> attentionAirLineList = new ArrayList<FlightAttentionAirLineInformationModel>();

    /**
     * 仓位集合
     */
    @SerializeField(require = false, type = SerializeType.List, index = 3, length = 0, format = "", serverType = "CartridgeInformation")
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<CartridgeInformationModel>();

    @Override
    public FlightLowPriceAttendResponse clone() {
        // Stays null if super.clone throws.
        FlightLowPriceAttendResponse cloneObj = null;
        try {
            cloneObj = (FlightLowPriceAttendResponse) super.clone();
            // If this call throws, cartridgeList keeps the original's list reference, because the
            // next line is never reached.
            cloneObj.attentionAirLineList = BeanListCloner.cloneBeans(this.attentionAirLineList);
            cloneObj.cartridgeList = BeanListCloner.cloneBeans(this.cartridgeList);
        } catch (Exception e) {
            // The exception is logged and not rethrown.
            ExceptionLogger.logException("Exception", e);
        }
        // This may be null, so callers must check before use.
        return cloneObj;
    }
}
