/*
 * Carries an ITA re-check request: a serviceVersion, the session number qTESNNo, the shoppingIndex
 * marking the re-check and policyIndex, the sequence number of the chosen policy. The constructor
 * sets service code 11000901, which the re-check response also uses.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @ClassName: IntlFlightQTESearchRequest
 * @Description: ITA二查请求对象
 * @Map: 11000901
 */
public class IntlFlightQTESearchRequest extends CtripBusinessBean implements Cloneable {
    // 服务版本号
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int serviceVersion = 0;

    // ITA sessionID
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String qTESNNo = "";

    // 二查标示
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int shoppingIndex = 0;

    // 政策序号
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int policyIndex = 0;

    /**
     * Stamps 11000901 into realServiceCode, matching the re-check response.
     */
    public IntlFlightQTESearchRequest() {
        realServiceCode = "11000901";
    }

    /**
     * All four fields are ints or a string, so super.clone() is the only step; on failure the
     * exception is logged and null is returned.
     */
    @Override
    public IntlFlightQTESearchRequest clone() {
        IntlFlightQTESearchRequest o = null;
        try {
            o = (IntlFlightQTESearchRequest) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return o;
    }
}
