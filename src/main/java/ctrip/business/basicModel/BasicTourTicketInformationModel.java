/*
 * Holds a tour-ticket entry: an optional title string and two optional PriceType amounts,
 * actualAmount and theoryAmount. clone() is a plain super.clone(), so neither amount is cloned
 * separately. Nothing in the class relates the two amounts; each is set independently.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicTourTicketInformationModel extends CtripBusinessBean implements Cloneable{

	/**
	 * The name aDTitle is the serialized field's name as declared here.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.Dynamic,require=false,serverType = "String",index=0)
	public String aDTitle = "";
	/**
	 * Both amounts use the Price type with serverType Decimal and start as new PriceType objects.
	 */
	@SerializeField(format = "",length = 0, type = SerializeType.Price,require=false,serverType = "Decimal",index=1)
	public PriceType actualAmount = new PriceType();
	@SerializeField(format = "",length = 0, type = SerializeType.Price,require=false,serverType = "Decimal",index=2)
	public PriceType theoryAmount = new PriceType();
	
	
	
	public BasicTourTicketInformationModel(){
		realServiceCode = "11000701";
	}
	
	
	@Override
	public BasicTourTicketInformationModel clone() {
		BasicTourTicketInformationModel newModel = null;
		try {
			// If super.clone() throws, the exception is logged and null is returned.
			newModel = (BasicTourTicketInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}
}
