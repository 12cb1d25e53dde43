/*
 * Holds the VOIP settings returned for a device lookup: SIP account fields, the number to call, a
 * version, an optional NetQuantitySettingModel, an on/off flag, a codec priority and a JSON
 * string. It shares realServiceCode with CustomerVOIPSearchRequest. clone relies on super.clone
 * alone.
 */
package ctrip.business.basic;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.other.model.NetQuantitySettingModel;
import ctrip.business.privateClass.ExceptionLogger;

public class CustomerVOIPSearchResponse extends CtripBusinessBean implements Cloneable {

    @SerializeField(index = 0, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String sipID = "";

    @SerializeField(index = 1, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String password = "";

    @SerializeField(index = 2, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String callToNumber = "";

    @SerializeField(index = 3, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int version = 0;

    /**
     * The only field here marked NullableClass and not required; it starts as a new
     * NetQuantitySettingModel instance rather than null.
     */
    @SerializeField(index = 4, format = "", length = 0, require = false, serverType = "NetQuantitySetting", type = SerializeType.NullableClass)
    public NetQuantitySettingModel netQuantityModel = new NetQuantitySettingModel();

    /**
     * Defaults to false, so a response that is never filled reports VOIP as off.
     */
    @SerializeField(index = 5, format = "", length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isOpenVOIP = false;

    @SerializeField(index = 6, format = "", length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int codecPriority = 0;

    @SerializeField(index = 7, format = "", length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String VoipJsonString = "";

    public CustomerVOIPSearchResponse() {
        realServiceCode = "30200101";
    }


    /**
     * Unlike DiscoverySearchRequest, this clone does not call clone on its nested model, so the
     * copy's netQuantityModel is whatever reference super.clone gives it. On failure, the
     * exception is logged and null is returned.
     */
    @Override
    public CustomerVOIPSearchResponse clone() {
        CustomerVOIPSearchResponse obj = null;
        try {
            obj = (CustomerVOIPSearchResponse) super.clone();
        } catch (Exception ex) {
            ExceptionLogger.logException("Exception", ex);
        }
        return obj;
    }
}
