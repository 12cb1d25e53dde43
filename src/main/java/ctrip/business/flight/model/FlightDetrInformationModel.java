/*
 * Carries a check-in status code and two free-text strings, a message and an extension, under
 * service code 10001601. The status format text lists the values 1 to 3, but the field defaults to
 * 0, so an instance that was never filled reads 0, which is outside that list. None of the three
 * fields is marked required.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * @Class Name FlightDetrInformation
 * @ServiceCode 10001601
 **/

public class FlightDetrInformationModel extends CtripBusinessBean implements Cloneable {

    /**
     * 值机状态
     */
    @SerializeField(format = "1=已值机;2=未值机（可值机）;3=不可值机",
        index = 0, require = false, serverType = "", length = 0, type = SerializeType.Int4)
    public int detrStatus = 0;

    /**
     * 值机信息
     */
    @SerializeField(format = "",
        index = 1, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String detrMessage = "";

    /**
     * 扩展字段
     */
    @SerializeField(format = "",
        index = 2, require = false, serverType = "", length = 0, type = SerializeType.Dynamic)
    public String extendParam = "";

    public FlightDetrInformationModel() {
        // Stamps 10001601 into the inherited realServiceCode on construction.
        realServiceCode = "10001601";
    }

    @Override
    public FlightDetrInformationModel clone() {
        FlightDetrInformationModel copyObject = null;
        try {
            // Holds only an int and two strings, so the copy from super.clone() needs no further
            // work; if the call fails, the error is logged and null is returned.
            copyObject = (FlightDetrInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }

        return copyObject;
    }
}
