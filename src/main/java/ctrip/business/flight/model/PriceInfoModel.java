/*
 * Gives a price breakdown for one passenger type: ticket price, fuel fee and airport construction
 * fee as PriceType values, plus ticketType. Its format lists 0 for adult, 1 for child and 2 for
 * infant. All fields are optional. clone returns the super.clone() copy without cloning the
 * PriceType fields, or null if cloning throws.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**      * 功能描述：价格信息数据对象  */ 
public class PriceInfoModel  extends CtripBusinessBean implements Cloneable
{ 
	public PriceInfoModel()
	{
		super();
		this.realServiceCode = "10401001";
	}
    		
	/** 
	 * 机票价格 
	 */ 
	@SerializeField(index=0, length=0, require=false , type=SerializeType.Price)
	public PriceType price = new PriceType();
		
	/** 
	 * 燃油费 
	 */ 
	@SerializeField(index=1, length=0, require=false , type=SerializeType.Price)
	public PriceType oilFee = new PriceType();
		
	/** 
	 * 机建费 
	 */ 
	@SerializeField(index=2, length=0, require=false , type=SerializeType.Price)
	public PriceType tax = new PriceType();
		
	/** 
	 * 乘机人类型 
	 */ 
	@SerializeField(index=3, length=0, require=false , type=SerializeType.Int4 , format="0:成人 1:儿童 2:婴儿")
	public int ticketType = 0;
		
	/**
	 * ticketType codes here differ from the BasicPassengerType format used by other models in this
	 * package, where 1 is adult and 2 is child.
	 */
	@Override
	public PriceInfoModel clone() {
		PriceInfoModel _result = null;
		try {
			_result = (PriceInfoModel)super.clone();
		} catch (Exception e) {
			ExceptionLogger.logException("Exception",e);
		}
		return _result;
	}
}
