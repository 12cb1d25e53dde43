/*
 * Carries one PATA price-check result: which trip segment it applies to (the format lists 1 for
 * the outbound leg and 2 for the return) and the changed price. The constructor sets the inherited
 * service code, and clone returns a copy or null.
 */
package ctrip.business.flight.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**      * 功能描述：PATA验价信息数据对象  */ 
public class PATAPriceCheckInformationModel  extends CtripBusinessBean implements Cloneable
{ 
	public PATAPriceCheckInformationModel()
	{
		super();
		this.realServiceCode = "10401002";
	}
    		
	/** 
	 * PATA验价信息行程编号 
	 */ 
	@SerializeField(index=0, length=0, require=true,serverType="" , type=SerializeType.Int4 , format="1=第一程（去程）;2=第二程（返程）")
	public int segmentNo = 0;
		
	/** 
	 * PATA改变价格 
	 */ 
	@SerializeField(index=1, length=0, require=true,serverType="" , type=SerializeType.Price , format="")
	public PriceType changedPrice = new PriceType();
		
	@Override
	public PATAPriceCheckInformationModel clone() {
		PATAPriceCheckInformationModel _result = null;
		try {
			_result = (PATAPriceCheckInformationModel)super.clone();
		} catch (Exception e) {
			// The failure is logged, and the still-null _result is returned.
			ExceptionLogger.logException("Exception",e);
		}
		return _result;
	}
}
