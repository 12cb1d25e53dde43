/*
 * Carries the server's reply to an order-creation call as a bean of public fields, each tagged
 * with a @SerializeField index from 0 to 11 in declaration order. The fields hold a result code,
 * messages, a GUID, a flag long, the external order number, the payment expiry, rebate details,
 * the PATA price-check outcome with its per-item list, the created orders and payment limits.
 * Every field starts non-null, so a fresh bean has empty strings, zeroes, empty lists and blank
 * nested models. The constructor sets the inherited service code, and clone copies the bean and
 * then replaces its two nested models and two lists.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.flight.model.FlightCreateOrderInformationModel;
import ctrip.business.flight.model.FlightCreateRebateInformationModel;
import ctrip.business.flight.model.FlightPaymentLimitInformationModel;
import ctrip.business.flight.model.PATAPriceCheckInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 创建订单响应
 */
public class FlightOrderCreateV2Response extends CtripBusinessBean implements Cloneable
{
    /**
     * 返回结果
     */
    @SerializeField(format = "0=成功;1=失败;2=黑用户;3=需要验证用户;4=验证码错误;5=购火车票乘客身份验证失败", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int result = 0;
    
    /**
     * 返回消息
     */
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String resultMessage = "";
    
    /**
     * 温馨提示
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String reminder = "";
    
    /**
     * GUID
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String gUID = "";
    
    /**
     * 标记位,1=需要风控
     */
    @SerializeField(format = "1=需要风控", index = 4, length = 0, require = false, serverType = "", type = SerializeType.Int20)
    public long flag = 0L;
    
    /**
     * 外部订单号
     */
    @SerializeField(format = "", index = 5, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
    public String externalNo = "";
    
    /**
     * 支付过期时间
     */
    @SerializeField(format = "", index = 6, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int payExpired = 0;
    
    /**
     * 返现信息
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightCreateRebateInformation", type = SerializeType.NullableClass)
    public FlightCreateRebateInformationModel rebateInfoModel = new FlightCreateRebateInformationModel();
    
    /**
     * PATA价格验证结果
     */
    @SerializeField(format = "0 = PATA无结果;1 = PATA无变化;2 = 价格有变化", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int pATAResult = 0;
    
    /**
     * PATA部分验价结果信息
     */
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "PATAPriceCheckInformation", type = SerializeType.List)
    public ArrayList<PATAPriceCheckInformationModel> pATAPriceInfoList = new ArrayList<PATAPriceCheckInformationModel>();
    
    /**
     * 订单信息
     */
    @SerializeField(format = "", index = 10, length = 0, require = true, serverType = "FlightCreateOrderInformation", type = SerializeType.List)
    public ArrayList<FlightCreateOrderInformationModel> orderList = new ArrayList<FlightCreateOrderInformationModel>();
    
    /**
     * 支付限制信息
     */
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "FlightPaymentLimitInformation", type = SerializeType.NullableClass)
    public FlightPaymentLimitInformationModel paymentInfoModel = new FlightPaymentLimitInformationModel();
    
    
    /**
     * Takes no arguments and leaves every declared field at its initializer.
     */
    public FlightOrderCreateV2Response()
    {
        // This code is unique to order creation among these beans; the detail beans share
        // "10200301" and the list beans share "10200701" between request and response.
        realServiceCode = "10401002";
    }
    
    @Override
    public FlightOrderCreateV2Response clone()
    {
        // Starting from null means a failing super.clone makes the method return null rather than
        // a half-built object.
        FlightOrderCreateV2Response bean = null;
        try
        {
            // The two models and two lists are overwritten below, whatever the superclass copy put
            // in them; strings and primitives are left as copied, which is enough because Java
            // strings are immutable.
            bean = (FlightOrderCreateV2Response) super.clone();
            // Calling clone on a null model would throw NullPointerException and stop the copy
            // partway; skipping it leaves the copy's field as the superclass copy set it.
            if (rebateInfoModel != null)
            {
                bean.rebateInfoModel = rebateInfoModel.clone();
            }
            // The lists returned by BeanListCloner.cloneBeans replace the copy's references;
            // pATAPriceInfoList is handled before orderList, so a failure here leaves orderList
            // and paymentInfoModel unreplaced.
            bean.pATAPriceInfoList = BeanListCloner.cloneBeans(pATAPriceInfoList);
            bean.orderList = BeanListCloner.cloneBeans(orderList);
            if (paymentInfoModel != null)
            {
                bean.paymentInfoModel = paymentInfoModel.clone();
            }
        }
        catch (Exception e)
        {
            // Every exception, including CloneNotSupportedException, is only logged here, so the
            // caller gets null if super.clone failed, or the partly updated copy if a later nested
            // clone failed.
            ExceptionLogger.logException("Exception", e);
        }
        
        // The result may be null, as traced in the catch above.
        return bean;
    }
    
    
}
