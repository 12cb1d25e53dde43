/*
 * Carries an order-detail lookup as four annotated fields at indexes 0 to 3: a service branch
 * version, an int order id, a long order id and a passenger token. Only orderId and longOrderId
 * are marked required. It sets the same service code as FlightOrderDetailSearchResponse. clone
 * does no nested copying because every field is a primitive or an immutable string.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 订单详情请求
 */
public class FlightOrderDetailSearchRequest extends CtripBusinessBean implements Cloneable
{
    /**
     * 服务分支版本
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;
    
    /**
     * 订单id
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int orderId = 0;
    
    /**
     * 长订单号
     */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long longOrderId = 0L;
    
    /**
     * 乘机人token
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String token = "";
    
    
    public FlightOrderDetailSearchRequest()
    {
        realServiceCode = "10200301";
    }
    
    @Override
    public FlightOrderDetailSearchRequest clone()
    {
        // If super.clone throws, the catch logs the exception and null is returned.
        FlightOrderDetailSearchRequest bean = null;
        try
        {
            bean = (FlightOrderDetailSearchRequest) super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        
        return bean;
    }
    
    
}
