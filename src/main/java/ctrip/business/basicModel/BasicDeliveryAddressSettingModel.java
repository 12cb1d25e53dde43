/*
 * Holds a delivery address setting: a required site ID string, an optional int sale-site ID and a
 * required address string. BasicDeliverySettingModel embeds it as deliveryAddressModel and copies
 * it through this clone, which returns null if super.clone fails.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicDeliveryAddressSettingModel extends CtripBusinessBean implements Cloneable
{
    public BasicDeliveryAddressSettingModel()
    {
        super();

        // BasicDeliverySettingModel, which contains this model, uses the same code.
        this.realServiceCode = "11000502";
    }

    /**
     * Defaults of "" and 0 make sure no field is null before values are assigned.
     */
    @SerializeField(type = SerializeType.Dynamic, format = "", serverType = "", index = 0, require = true, length = 0)
    public String siteID = "";

    @SerializeField(type = SerializeType.Int10, format = "", serverType = "", index = 1, require = false, length = 0)
    public int saleSiteID = 0;

    @SerializeField(type = SerializeType.Dynamic, format = "", serverType = "", index = 2, require = true, length = 0)
    public String address = "";

    @Override
    public BasicDeliveryAddressSettingModel clone()
    {
        BasicDeliveryAddressSettingModel oModel = null;

        try {
            oModel = (BasicDeliveryAddressSettingModel) super.clone();
        }
        catch (Exception ex)
        {
            ExceptionLogger.logException("Exception", ex);
        }

        return oModel;
    }
}
