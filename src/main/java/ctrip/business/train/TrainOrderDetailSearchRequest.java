/*
 * Query for one order's details: a required version and an optional order id, both Int32 and
 * starting at 0.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**订单详情
 * @file TrainOrderDetailSearchRequest.java
 */
public class TrainOrderDetailSearchRequest extends CtripBusinessBean implements Cloneable
{
	/**版本号	*/
	@SerializeField(index = 0,length=4,require = true,format="",serverType="Int32",type=SerializeType.Default)
	public int 	serviceVersion = 0;
	
	/**订单号
	*/
	@SerializeField(index = 1,length=10,require = false,format="",serverType="Int32",type=SerializeType.Default)
	public int 	orderId = 0;
	
	/**
	 * constructor
	 */
	public TrainOrderDetailSearchRequest()
	{	
		// TrainOrderDetailSearchResponse carries the same code.
		this.realServiceCode = "25101101";
	}

	/**
	 * super.clone is enough because both fields are ints; on failure the exception is logged and
	 * null is returned.
	 */
	@Override
    public TrainOrderDetailSearchRequest clone() {
		TrainOrderDetailSearchRequest sObj = null;
        try {
            sObj             = (TrainOrderDetailSearchRequest) super.clone();
        }
        catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return sObj;
    }
}
