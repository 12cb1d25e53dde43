/*
 * Describes the paying device: a GUID, model, WiFi MAC, IMEI and vendor ID, all strings that
 * default to empty. Only deviceModel is marked required.
 */
package ctrip.business.payment.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 设备信息
 */

public class PayDeviceInformationModel extends CtripBusinessBean
        implements Cloneable {
    /**
     * Uses the realServiceCode value shared with the order and card-check models.
     */
    public PayDeviceInformationModel() {
        // 真实调用的服务编号
        realServiceCode = "31000301";
    }

    // 设备GUID
    @SerializeField(index = 0, type = SerializeType.Dynamic, require = false)
    public String deviceGUID = "";

    // 设备型号
    @SerializeField(index = 1, type = SerializeType.Dynamic, require = true)
    public String deviceModel = "";
    // WiFi_MAC地址
    @SerializeField(index = 2, type = SerializeType.Dynamic, require = false)
    public String wiFiMac = "";
    // IMEI
    @SerializeField(index = 3, type = SerializeType.Dynamic, require = false)
    public String iMEI = "";
    // VendorId
    @SerializeField(index = 4, type = SerializeType.Dynamic, require = false)
    public String vendorId = "";

    /**
     * Casts super.clone(). Since every field is a String, nothing is copied further. A failure is
     * logged and returns null.
     */
    @Override
    public PayDeviceInformationModel clone() {
        PayDeviceInformationModel clone = null;
        try {
            clone = (PayDeviceInformationModel) super.clone();
        } catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return clone;
    }

}
