/*
 * Carries the order-list reply as a total count and a list of order items. orderTotal is a
 * separate int, so it need not equal flightOrderItemList.size(). The constructor sets the
 * request's service code, and clone replaces the item list in the copy.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightOrderItemModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 订单列表查询响应
 */
public class FlightOrderListSearchResponse extends CtripBusinessBean implements Cloneable
{
    /**
     * 订单总数量
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderTotal = 0;
    
    /**
     * 订单条目列表
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightOrderItem", type = SerializeType.List)
    public ArrayList<FlightOrderItemModel> flightOrderItemList = new ArrayList<FlightOrderItemModel>();
    
    
    public FlightOrderListSearchResponse()
    {
        realServiceCode = "10200701";
    }
    
    @Override
    public FlightOrderListSearchResponse clone()
    {
        FlightOrderListSearchResponse bean = null;
        try
        {
            bean = (FlightOrderListSearchResponse) super.clone();
            // If cloneBeans throws, the catch logs it and the returned copy keeps the list
            // reference the superclass copy gave it.
            bean.flightOrderItemList = BeanListCloner.cloneBeans(flightOrderItemList);
        }
        catch (Exception e)
        {
            ExceptionLogger.logException("Exception", e);
        }
        
        return bean;
    }
    
    
}
