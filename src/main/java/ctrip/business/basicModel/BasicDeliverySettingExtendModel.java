/*
 * Holds how a delivery fee is offset: a required pay type and a required int amount.
 * BasicDeliverySettingModel embeds it as extendInfoModel. clone returns the super.clone copy, or
 * null if that call throws.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicDeliverySettingExtendModel extends CtripBusinessBean implements Cloneable
{
    public BasicDeliverySettingExtendModel()
    {
        super();

        this.realServiceCode = "10401002";
    }

    /**
     * The format labels pay types 0, 1 and 2; the default value 0 is the first of these.
     */
    @SerializeField(type = SerializeType.Int4, format = "0=不抵扣;1=积分兑换;2=送礼品卡", serverType = "", index = 0, require = true, length = 0)
    public int payType = 0;

    @SerializeField(type = SerializeType.Int10, format = "", serverType = "", index = 1, require = true, length = 0)
    public int payAmount = 0;

    @Override
    public BasicDeliverySettingExtendModel clone()
    {
    	BasicDeliverySettingExtendModel oModel = null;
    	
    	try {
    		oModel = (BasicDeliverySettingExtendModel) super.clone();
		} catch (Exception ex) {
			ExceptionLogger.logException("Exception", ex);
		}
    	
    	return oModel;
    }
}
