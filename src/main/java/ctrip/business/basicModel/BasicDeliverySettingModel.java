/*
 * Describes the delivery setting chosen for an order: a required delivery type, a required fee, a
 * required extension for fee offsets, optional address-setting and send-address models, and an
 * optional send date. clone builds the copy with super.clone and then gives the copy whatever each
 * present nested model's clone returns, instead of the original objects.
 * BasicDeliverySettingExtendModel.clone and BasicDeliveryAddressSettingModel.clone both log errors
 * and return null rather than throwing.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicDeliverySettingModel extends CtripBusinessBean implements Cloneable
{
    public BasicDeliverySettingModel()
    {
        super();

        // BasicDeliveryAddressSettingModel, which is nested here, uses the same code.
        this.realServiceCode = "11000502";
    }

    /**
     * This field is required here, while deliveryType in BasicDeliveryInformationV2Model, which
     * uses the same format list, is optional.
     */
    @SerializeField(type = SerializeType.Enum, format = "1=PJN=不需要配送(不需要报销凭证);2=PJS=邮寄配送(平邮，邮寄报销凭证);4=SND=市内配送;8=GET=市内自取;16=AIR=机场自取;32=EMS=EMS邮递", serverType = "BasicDeliveryType", require = true, index = 0, length = 0)
    public BasicDeliveryTypeEnum deliveryType = BasicDeliveryTypeEnum.NULL;
    
    @SerializeField(type = SerializeType.Price, format = "", serverType = "", require = true, index = 1, length = 0)
    public PriceType sendFee = new PriceType();
    
    @SerializeField(type = SerializeType.NullableClass, format = "", serverType = "BasicDeliverySettingExtend", require = true, index = 2, length = 0)
    public BasicDeliverySettingExtendModel extendInfoModel = new BasicDeliverySettingExtendModel();

    @SerializeField(type = SerializeType.NullableClass, format = "", serverType = "BasicDeliveryAddressSetting", require = false, index = 3, length = 0)
    public BasicDeliveryAddressSettingModel deliveryAddressModel = new BasicDeliveryAddressSettingModel();
    
    @SerializeField(type = SerializeType.NullableClass, format = "", serverType = "BasicSendAddress", require = false, index = 4, length = 0)
    public BasicSendAddressModel sendAddressModel = new BasicSendAddressModel();
    
    /**
     * The date is stored as a String with the DateTime wire type.
     */
    @SerializeField(type = SerializeType.DateTime, format = "", serverType = "", require = false, index = 5, length = 0)
    public String sendDate = "";

    @Override
    public BasicDeliverySettingModel clone()
    {
    	BasicDeliverySettingModel oModel = null;
    	
    	try {
    		oModel = (BasicDeliverySettingModel) super.clone();
    		
    		// The three nested copies are separate steps, and a null field is left as copied. If
    		// extendInfoModel.clone fails it returns null, and the two later steps still run.
    		if (this.extendInfoModel != null) {
    			oModel.extendInfoModel = this.extendInfoModel.clone();
    		}
    		
    		if (this.deliveryAddressModel != null) {
    			oModel.deliveryAddressModel = this.deliveryAddressModel.clone();
    		}
    		
    		if (this.sendAddressModel != null) {
    			oModel.sendAddressModel = this.sendAddressModel.clone();
    		}
		} catch (Exception ex) {
			// If super.clone threw, null is returned; if a later step threw, the copy built so far
			// is returned.
			ExceptionLogger.logException("Exception", ex);
		}

    	return oModel;
    }
}
