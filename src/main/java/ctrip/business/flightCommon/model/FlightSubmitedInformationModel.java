/*
 * Submitted-information entry made of a type key and its value, both required dynamic strings. The
 * format text lists del for delivery method, with DeliveryType as the value (EMS|Point or
 * EMS|Gift), Inf for the delivery address ID and ins for insurance, with PackageID as the value.
 */
package ctrip.business.flightCommon.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class FlightSubmitedInformationModel extends CtripBusinessBean implements Cloneable {
    public FlightSubmitedInformationModel() {
        realServiceCode = "13001601";
    }

    @SerializeField(index = 0, format = "del=配送方式（value传DeliveryType，积分抵扣为：EMS|Point；送礼品卡：EMS|Gift）;Inf=配送地址ID（value传下单客户端上传的DeliverInfoID);ins=保险（value传PackageID）", type = SerializeType.Dynamic, length = 0, require = true, serverType = "")
    public String type = "";
    @SerializeField(index = 1, type = SerializeType.Dynamic, format = "", length = 0, require = true, serverType = "")
    public String value = "";

    @Override
    public FlightSubmitedInformationModel clone() {
        FlightSubmitedInformationModel o = null;
        try {
            // Both fields are Strings, so super.clone is the whole clone; on failure the exception
            // is logged and null is returned.
            o = (FlightSubmitedInformationModel) super.clone();

        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
