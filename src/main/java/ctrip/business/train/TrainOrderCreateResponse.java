/*
 * Result of the order call paired with TrainOrderCreateRequest: a success flag, a message and the
 * order id, starting as false, empty and 0.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**火车票下单结果
 * @file TrainOrderCreateResponse.java
 */
public class TrainOrderCreateResponse extends CtripBusinessBean implements Cloneable
{

	/*下单结果。
	  成功为true，否则为false
	*/
	@SerializeField(index = 0,length=1,require = false,format="",serverType="Boolean",type=SerializeType.Default)
	public boolean 	result = false;
			
	/*结果信息。
	*/
	@SerializeField(index = 1,length=0,require = false,format="",serverType="String",type=SerializeType.Dynamic)
	public String 	resultMessage = "";

	/*订单号。
	*/
	@SerializeField(index = 2, length=10,require = false,format="",serverType="Int32",type=SerializeType.Default)
	public int 	orderId = 0;
	

	/**
	 * super.clone alone is enough here, since the fields are a boolean, an immutable String and an
	 * int; if it fails the exception is logged and null is returned.
	 */
	@Override
    public TrainOrderCreateResponse clone() {
		TrainOrderCreateResponse sObj = null;
        try {
            sObj = (TrainOrderCreateResponse) super.clone();
        }
        catch (Exception e) {
            ExceptionLogger.logException("Exception", e);
        }
        return sObj;
    }

	/**
	 * constructor
	 */
	public TrainOrderCreateResponse()
	{	
		// Same service code as TrainOrderCreateRequest.
		this.realServiceCode = "25100601";
	}
}
