/*
 * Holds the latest pushed price as three string fields, price, discoundRate and departDate, at
 * SerializeField indexes 0 to 2, and offers a clone typed as this class. The departDate annotation
 * pairs length 8 with format yyyyMMdd, a pattern exactly eight characters long.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 最新推送价格信息
 * @className PushMessageModel 
 */
public class PushMessageModel extends CtripBusinessBean implements Cloneable{

	/*价格*/
	@SerializeField(index = 0 , length = 16 , type = SerializeType.Default , format = "" , require = false , serverType = "Decimal")
	public String price = "";
	
	/*折扣*/
	@SerializeField(index = 1 , length = 8 , type = SerializeType.Decimal , format = "0.#" , require = false , serverType = "Decimal")
	public String discoundRate = "";
	
	/*返程时间*/
	@SerializeField(index = 2 , length = 8 , type = SerializeType.Default , format = "yyyyMMdd" , require = false , serverType = "DateTime")
	public String departDate = "";

	public PushMessageModel()
	{
		super();
		// Every new instance carries this fixed service code, written after the CtripBusinessBean
		// constructor has run so it is the value the object keeps.
		this.realServiceCode = "10399801";
	}

	/**
	 * 克隆一份PushMessageModel内容到新的对象，不受原对象的改变影响
	 * @return PushMessageModel
	 */
	@Override
	public PushMessageModel clone(){
		PushMessageModel temp = null;
		try {
			temp = (PushMessageModel) super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e );
		}
		// Null here means super.clone() threw and the catch only logged it, so callers must check
		// the result.
		return temp;
	}
}
