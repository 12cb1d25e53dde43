/*
 * Holds the insurance bought with an order as two required ints, a product id and a purchase
 * count. clone() is a plain super.clone() copy.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/*
 * 购买保险的信息实体
 */
public class TrainInsuranceInformationModel extends CtripBusinessBean implements Cloneable 
{

	/**
	 * productId is serialized as Int10 and purchaseNumber as Int4.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "Int32", type = SerializeType.Int10)
	public int productId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = true, serverType = "Int32", type = SerializeType.Int4)
	public int purchaseNumber = 0;

	public TrainInsuranceInformationModel() 
	{
		this.realServiceCode = "25100602";
	}

	@Override
	public TrainInsuranceInformationModel clone() 
	{
		TrainInsuranceInformationModel _model = null;
		try 
		{
			// On failure the exception is logged and null is returned.
			_model = (TrainInsuranceInformationModel) super.clone();

		} 
		catch (Exception e) 
		{
			// 克隆类型异常
			ExceptionLogger.logException("Exception", e);
		}
		return _model;
	}
}
