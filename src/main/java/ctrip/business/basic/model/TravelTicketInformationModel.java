/*
 * One ticket line inside a ticket card: product id and name, a quantity with its charge unit, and
 * an optional URL for a two-dimensional code. Every field is a primitive or a String, so clone
 * needs only the by-value copy from super.clone.
 */
package ctrip.business.basic.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 票务信息
 */
public class TravelTicketInformationModel extends CtripBusinessBean implements Cloneable{

	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int productID;
	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String productName;
	/**
	 * quantity and chargeUnit are both required. The count is read together with the unit text,
	 * and it defaults to 0 with an empty unit.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int quantity;
	@SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String chargeUnit;
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String twoDimensionCodeURL;


	public TravelTicketInformationModel() {
		realServiceCode = "30300601";
		productID = 0;
		productName = "";
		quantity = 0;
		chargeUnit = "";
		twoDimensionCodeURL = "";
	}

	@Override
	public TravelTicketInformationModel clone() {
		TravelTicketInformationModel cloneModel = null;
		try 
		{
			// No deeper copy is needed, because ints and immutable Strings cannot change through
			// the original.
			cloneModel = (TravelTicketInformationModel)super.clone();
			
		} 
		catch (Exception e) 
		{
			// Logged and swallowed, so callers receive null instead of an exception when
			// super.clone fails.
			ExceptionLogger.logException("Exception", e);
		}
		return cloneModel;
	}

}
