/*
 * Carries an optional rebate code and rebate day limit for an order-creation request, both as
 * Dynamic strings that default to empty rather than null. Only the constructor and a clone with no
 * nested objects accompany the two fields.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 机票生成订单返现返利请求信息
 */
public class FlightCreateRebateInformationModel extends CtripBusinessBean implements Cloneable {
    /**
     * 返现/返利码
     */
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String rebateCode = "";

    /**
     * 返利限制天数
     */
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = false, format = "", length = 0, serverType = "")
    public String rebateLimitDay = "";

    /**
     * Sets the same inherited service code as the other create-order request models.
     */
    public FlightCreateRebateInformationModel() {
        realServiceCode = "10401002";
    }

    /**
     * Both fields are immutable Strings, so the inherited clone alone yields a usable copy; on
     * failure the result is null.
     */
    @Override
    public FlightCreateRebateInformationModel clone() {
        FlightCreateRebateInformationModel cloneObj = null;
        try {
            cloneObj = (FlightCreateRebateInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return cloneObj;
    }
}
