/*
 * Price-check request for a special-offer guide, under service code 10002201. It sends a required
 * check number and three optional PriceType amounts: the price, the difference and the service
 * fee. clone() does no more than super.clone().
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

//特价攻略验价
public class FlightGetPATAResultRequest extends CtripBusinessBean implements Cloneable{
	//服务版本号
	@SerializeField(format = "",length=0,index = 0,require = true,type=SerializeType.Int4,serverType="")
	public int serviceVersion = 0;
	//*****************服务请求数据*******************
	//验价checkNo
	@SerializeField(format = "",length=0,index = 1,require = true,type=SerializeType.Dynamic,serverType="")
	public String checkNo = "";
	/**
	 * The three price fields default to new PriceType objects, not null, so serialization always
	 * finds an instance.
	 */
	@SerializeField(format = "",length=0,index = 2,require = false,type=SerializeType.Price,serverType="")
	public PriceType price = new PriceType();
	/**
	 * The price difference, sent in the same Price form as the field above.
	 */
	@SerializeField(format = "",length=0,index = 3,require = false,type=SerializeType.Price,serverType="")
	public PriceType priceDifferential = new PriceType();
	/**
	 * The service fee, the last optional field at index 4.
	 */
	@SerializeField(format = "",length=0,index = 4,require = false,type=SerializeType.Price,serverType="")
	public PriceType serviceFee = new PriceType();
    
	public FlightGetPATAResultRequest(){
		// FlightGetPATAResultResponse sets the same code.
		realServiceCode = "10002201";
	}
	
    @Override
    public FlightGetPATAResultRequest clone(){
        FlightGetPATAResultRequest content = null;
        try{
            // The PriceType fields are not re-cloned; they stay as super.clone() left them.
            content = (FlightGetPATAResultRequest)super.clone();
        }catch(Exception ea){
            // Logged only; null is returned on failure.
            ExceptionLogger.logException("Exception", ea);
        }
        return content; 
    }
}
