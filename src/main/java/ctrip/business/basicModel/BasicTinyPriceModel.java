/*
 * Holds a total amount as a required currency code plus a required PriceType price.
 * BasicPayInformationModel nests this model and calls its clone(), which is a plain super.clone().
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 简单总金额模型
 */
public class BasicTinyPriceModel  extends CtripBusinessBean implements Cloneable{

	/**
	 * Required, but the empty string is the default until a code is set.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.Code4,require=true,serverType = "",index=0)
	public String currency = "";
	@SerializeField(format = "",length = 0, type = SerializeType.Price,require=true,serverType = "",index=1)
	public PriceType price = new PriceType();
	
	
	public BasicTinyPriceModel(){
		// The same realServiceCode as BasicPayInformationModel, which holds this model in
		// priceModel.
		realServiceCode = "24001502";
	}
	
	
	@Override
	public BasicTinyPriceModel clone() {
		BasicTinyPriceModel newModel = null;
		try {
			// A failure is logged and null is returned; BasicPayInformationModel.clone() then
			// stores that null in its copy.
			newModel = (BasicTinyPriceModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}
}
