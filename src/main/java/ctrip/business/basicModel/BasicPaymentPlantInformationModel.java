/*
 * Carries payment-platform settings: a required recall type string, a required integer payment
 * mode and an optional external number. clone() is a plain super.clone() because every field is a
 * String or an int.
 */
package ctrip.business.basicModel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

public class BasicPaymentPlantInformationModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * These annotations leave out serverType, unlike most models here, so it keeps whatever
	 * default SerializeField declares.
	 */
	@SerializeField(length = 0, type = SerializeType.Dynamic,require=true,index=0)
	public String recallType = "";
	/**
	 * The format lists 0 as bill mode and 1 as LPT mode, so the default value 0 selects bill mode.
	 */
	@SerializeField(format = "0=bill模式,1=LPT模式",length = 0, type = SerializeType.Int4,require=true,index=1)
	public int paymentMode = 0;
	@SerializeField(length = 0, type = SerializeType.Dynamic,require=false,index=2)
	public String externalNo = "";
	
	public BasicPaymentPlantInformationModel(){
		realServiceCode = "20101002";
	}
	
	@Override
	public BasicPaymentPlantInformationModel clone() {
		BasicPaymentPlantInformationModel newModel = null;
		try {
			// On failure the exception is logged and null is returned.
			newModel = (BasicPaymentPlantInformationModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		} 
		
		return newModel;
	}

}
