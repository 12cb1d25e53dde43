/*
 * Carries an order-list lookup as four required int fields at indexes 0 to 3: serviceVersion,
 * flag, orderStatus and pageNumber. It sets the same service code as
 * FlightOrderListSearchResponse. clone needs no nested copying because every field is an int.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.ExceptionLogger;

/**
 * 订单列表查询请求
 */
public class FlightOrderListSearchRequest extends CtripBusinessBean implements Cloneable
{
    /**
     * 服务分支版本
     */
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int serviceVersion = 0;
    
    /**
     * 标记位
     */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    
    /**
     * 订单状态
     */
    @SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int orderStatus = 0;
    
    /**
     * 页码
     */
    @SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageNumber = 0;
    
    
    public FlightOrderListSearchRequest()
    {
        realServiceCode = "10200701";
    }
    
    @Override
    public FlightOrderListSearchRequest clone()
    {
        // When super.clone fails, the catch logs it and null is returned, so callers get either a
        // copy or null.
        FlightOrderListSearchRequest bean = null;
        try
        {
            bean = (FlightOrderListSearchRequest) super.clone();
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        
        return bean;
    }
    
    
}
