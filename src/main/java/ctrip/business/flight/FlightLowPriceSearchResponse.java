/*
 * Holds the reply paired with FlightLowPriceSearchRequest through the same service code. It
 * carries a success flag, a user message, the latest low prices for followed routes and a cabin
 * list, all optional. clone takes a shallow copy, then reassigns both list fields from
 * BeanListCloner; the Boolean and String fields need no extra work.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.CartridgeInformationModel;
import ctrip.business.flight.model.FlightAttentionAirLineLowPriceInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class FlightLowPriceSearchResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 国内机票关注航线底价查询接口
     */
    public FlightLowPriceSearchResponse() {
        // Same literal as FlightLowPriceSearchRequest.
        this.realServiceCode = "10399702";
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
     * 关注的航线最新底价集合
     */
    @SerializeField(require = false, type = SerializeType.List, index = 2, length = 0, format = "", serverType = "FlightAttentionAirLineLowPriceInformation")
    public ArrayList<FlightAttentionAirLineLowPriceInformationModel> attentionAirLineList = new ArrayList<FlightAttentionAirLineLowPriceInformationModel>();

    /**
     * 仓位集合
     */
    @SerializeField(require = false, type = SerializeType.List, index = 3, length = 0, format = "", serverType = "CartridgeInformation")
    public ArrayList<CartridgeInformationModel> cartridgeList = new ArrayList<CartridgeInformationModel>();

    @Override
    public FlightLowPriceSearchResponse clone() {
        // Remains null if super.clone throws, and is returned as null.
        FlightLowPriceSearchResponse cloneObj = null;
        try {
            cloneObj = (FlightLowPriceSearchResponse) super.clone();
            // Reassigned because super.clone copied only the reference. An exception here leaves
            // cartridgeList pointing at the original's list.
            cloneObj.attentionAirLineList = BeanListCloner.cloneBeans(this.attentionAirLineList);
            cloneObj.cartridgeList = BeanListCloner.cloneBeans(this.cartridgeList);
        } catch (Exception e) {
            // The exception is logged and swallowed instead of propagated.
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
