package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.BasicDeliveryTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicDeliveryInformationModel extends CtripBusinessBean implements Cloneable
{
    public BasicDeliveryInformationModel()
    {
        super();

        this.realServiceCode = "24001501";
    }

    /**
     * The format lists each delivery type as name=number=label. The numbers are 0 and the powers
     * of two from 1 to 32.
     */
    @SerializeField(type = SerializeType.Enum, format = "None=0=不需要配送;PJN=1=不需要行程单(报销凭证);PJS=2=邮寄行程单(报销凭证);SND=4=市内配送;GET=8= 市内自取;AIR=16=机场自取;EMS=32=EMS邮递", serverType = "BasicDeliveryType", index = 0, require = false, length = 0)
    public BasicDeliveryTypeEnum deliveryEType = BasicDeliveryTypeEnum.NULL;
    
    @SerializeField(type = SerializeType.Price, index = 1, require = false, length = 0)
    public PriceType sendFee = new PriceType();
    
    /**
     * Both nested models are NullableClass and optional. They start as fresh instances rather than
     * null.
     */
    @SerializeField(type = SerializeType.NullableClass, serverType = "BasicDeliveryAddress", index = 2, require = false, length = 0)
    public BasicDeliveryAddressModel deliveryAddressModel = new BasicDeliveryAddressModel();
    
    @SerializeField(type = SerializeType.NullableClass, serverType = "BasicSendAddress", index = 3, require = false, length = 0)
    public BasicSendAddressModel sendAddressModel = new BasicSendAddressModel();
    
    @Override
    public BasicDeliveryInformationModel clone()
    {
    	BasicDeliveryInformationModel oModel = null;
    	
    	try {
    		oModel = (BasicDeliveryInformationModel) super.clone();
    		
    		// deliveryAddressModel.clone logs and returns null instead of throwing. A failure
    		// there leaves the copy's field null, and the sendAddressModel step still runs.
    		if (this.deliveryAddressModel != null) {
    			oModel.deliveryAddressModel = this.deliveryAddressModel.clone();
    		}
    		
    		if (this.sendAddressModel != null) {
    			oModel.sendAddressModel = this.sendAddressModel.clone();
    		}
		} catch (Exception ex) {
			// Null comes back only when super.clone fails; a later failure returns the partly
			// filled copy.
			ExceptionLogger.logException("Exception", ex);
		}

    	return oModel;
    }

	
}
