/*
 * Result of the direct-sale order call paired with TrainOrderCreateV2Request. It holds an int
 * result code whose outcomes are listed in its format string, a message, the order id, the order
 * amount as a PriceType, and the request id to use for payment. All five fields are marked
 * require=true.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**创建火车订单-直销 结果
 * @file TrainOrderCreateV2Response.java
 */
public class TrainOrderCreateV2Response extends CtripBusinessBean implements Cloneable
{

	/**下单结果码	*/
	@SerializeField(index = 0,length=0,require = true,format="0: 成功 1：创建订单失败 2: 旧订单取消失败 3: 其他失败",serverType="Int32",type=SerializeType.Int4)
	public int 	result = 0;
			
	/**结果信息。	*/
	@SerializeField(index = 1,length=0,require = true,format="",serverType="String",type=SerializeType.Dynamic)
	public String 	resultMessage = "";

	/**订单号。	*/
	@SerializeField(index = 2,length=0,require = true,format="",serverType="Int32",type=SerializeType.Int10)
	public int 	orderId = 0;
	
	/**订单金额	*/
	@SerializeField(index = 3,length=0,require = true,type=SerializeType.Price)
	public PriceType 	orderAmount = new PriceType();
	
	/**对应payment的BaseRequest.RequestID	*/
	@SerializeField(index = 4,length=0,require = true,format="",serverType="String",type=SerializeType.Dynamic)
	public String 	paymentRequestId = "";

	
	/**
	 * Only super.clone is applied. orderAmount is not cloned separately, so the copy's PriceType
	 * is whatever super.clone gave it. On failure the exception is logged and null is returned.
	 */
	@Override
    public TrainOrderCreateV2Response clone() {
		TrainOrderCreateV2Response sObj = null;
        try {
            sObj = (TrainOrderCreateV2Response) super.clone();
        }
        catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return sObj;
    }

	/**
	 * constructor
	 */
	public TrainOrderCreateV2Response()
	{	
		// Matches the service code of TrainOrderCreateV2Request.
		this.realServiceCode = "25100602";
	}
}
