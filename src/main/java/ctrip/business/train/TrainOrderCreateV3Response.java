/*
 * Result of the newer order call paired with TrainOrderCreateV3Request: the order id, a PriceType
 * amount, the payment request id, an int result and a message. Unlike the V2 response, the result
 * code comes after the payment fields, and resultMessage is the only optional field.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**火车票新下单结果
 * @file TrainOrderCreateV3Response.java
 */
public class TrainOrderCreateV3Response extends CtripBusinessBean implements Cloneable
{
	/**订单号	*/
	@SerializeField(index = 0,length=0,require = true,format="",serverType="",type=SerializeType.Int10)
	public int 	orderId = 0;
	
	/**订单金额	*/
	@SerializeField(index = 1,length=0,require = true,format="",serverType="",type=SerializeType.Price)
	public PriceType 	orderAmount = new PriceType();
	
	/**对应payment的BaseRequest.RequestId	*/
	@SerializeField(index = 2,length=0,require = true,format="",serverType="",type=SerializeType.Dynamic)
	public String 	paymentRequestId = "";
	
	/**结果。	*/
	@SerializeField(index = 3,length=0,require = true,format="",serverType="",type=SerializeType.Int4)
	public int 	result = 0;
	
	/**错误信息或者提醒文案等。	*/
	@SerializeField(index = 4,length=0,require = false,format="",serverType="",type=SerializeType.Dynamic)
	public String 	resultMessage = "";
	
	
	/**
	 * constructor
	 */
	public TrainOrderCreateV3Response()
	{	
		// Shared with TrainOrderCreateV3Request.
		this.realServiceCode = "25100603";
	}

	/**
	 * Relies on super.clone alone, so orderAmount is not replaced with a fresh PriceType; on
	 * failure the exception is logged and null is returned.
	 */
	@Override
    public TrainOrderCreateV3Response clone() {
		TrainOrderCreateV3Response sObj = null;
        try {
            sObj             = (TrainOrderCreateV3Response) super.clone();
        }
        catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return sObj;
    }
}
