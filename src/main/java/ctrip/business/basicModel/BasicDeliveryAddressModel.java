/*
 * Describes a mailing address: a city ID, an address record number, a send-site string and the
 * address text. Every field is optional, at indexes 0 to 3. clone returns the super.clone copy, or
 * null after logging.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicDeliveryAddressModel extends CtripBusinessBean implements Cloneable
{
	public BasicDeliveryAddressModel()
	{
		super();

		// BasicDeliveryInformationModel, which holds this model as deliveryAddressModel, uses the
		// same service code.
		this.realServiceCode = "24001501";
	}

	// 城市ID
	@SerializeField(type = SerializeType.Int10, format = "", index = 0, require = false, length = 0)
	public int cantonID = 0;
	
	// 地址信息编号
	@SerializeField(type = SerializeType.Int10, format = "", index = 1, require = false, length = 0)
	public int addressID = 0;
	
	/**
	 * Here sendSite is a String, while BasicDeliverySiteModel declares a field of the same name as
	 * an int.
	 */
	@SerializeField(type = SerializeType.Dynamic, index = 2, require = false, length = 0)
	public String sendSite = "";
	
	// 邮寄地址
	@SerializeField(type = SerializeType.Dynamic, index = 3, require = false, length = 0)
	public String address = "";
	

    @Override
	public BasicDeliveryAddressModel clone()
	{
		BasicDeliveryAddressModel oModel = null;
		
		try {
			oModel = (BasicDeliveryAddressModel) super.clone();
		}
		catch (Exception ex)
		{
			ExceptionLogger.logException("Exception", ex);
		}

		return oModel;
	}
}
