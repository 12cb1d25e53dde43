/*
 * Carries the body of a train order request: order and ticket type codes, invoice and package
 * settings, 12306 account fields, an e-mail field, an isOffsetTicket flag, the ticket and
 * passenger lists, and nested contact and delivery models. Each public field has a SerializeField
 * annotation, and the indexes run from 0 to 13 without gaps. The constructor stamps a fixed
 * realServiceCode. On the copy, clone replaces the two lists and the two nested models with values
 * built from this object's own.
 */
package ctrip.business.train.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * The list and nested-model fields start as empty lists and fresh instances, so a new order body
 * holds no nulls until a caller assigns one.
 */
public class TrainOrderBodyModel extends CtripBusinessBean implements Cloneable
{
    /**
     * 版本号
     */
    @SerializeField(format = "", require = true, index = 0, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String appVersion = "";

    /**
     * 订单类型，	00-旅游Server发送邮件
01-旅游Server 50分钟机票预订短信
02-旅游Server 电子客票下单无短信
     */
    @SerializeField(format = "", require = true, index = 1, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String orderType = "";

    /**
     * 发票类型
     */
    @SerializeField(format = "", require = false, index = 2, length = 0, type = SerializeType.Int4, serverType = "")
    public int invoiceType = 0;

    /**
     * 订票类型 	0为电子票，1为纸质票
     */
    @SerializeField(format = "", require = true, index = 3, length = 0, type = SerializeType.Int4, serverType = "")
    public int orderTicketType = 0;

    /**
     * 联合销售的新产品套餐ID
     */
    @SerializeField(format = "", require = false, index = 4, length = 0, type = SerializeType.Int4, serverType = "")
    public int xProductPackageID = 0;

    /**
     * 12306用户名
     */
    @SerializeField(format = "", require = false, index = 5, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String userName12306 = "";

    /**
     * 12306密码
     */
    @SerializeField(format = "", require = false, index = 6, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String userPass12306 = "";

    /**
     * 账号的全部cookie
     */
    @SerializeField(format = "", require = false, index = 7, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String cookie12306 = "";

    /**
     * 电子邮箱号码
     */
    @SerializeField(format = "", require = false, index = 8, length = 0, type = SerializeType.Dynamic, serverType = "")
    public String electronicNum = "";

    /**
     * 是否异退改签
     */
    @SerializeField(format = "", require = false, index = 9, length = 0, type = SerializeType.Boolean, serverType = "")
    public boolean isOffsetTicket = false;

    /**
     * 火车票信息
     */
    @SerializeField(format = "", require = true, index = 10, length = 0, type = SerializeType.List, serverType="TrainTicketInfo")
    public ArrayList<TrainTicketInfoModel> ticketsList = new ArrayList<TrainTicketInfoModel>();

    /**
     * 订票人员信息
     */
    @SerializeField(format = "", require = true, index = 11, length = 0, type = SerializeType.List, serverType="TrainPassengerInfo")
    public ArrayList<TrainPassengerInfoModel> passengersList = new ArrayList<TrainPassengerInfoModel>();

    /**
     * 联系方式
     */
    @SerializeField(format = "", require = true, index = 12, length = 0, type = SerializeType.NullableClass, serverType="TrainContact")
    public TrainContactModel contactModel = new TrainContactModel();

    /**
     * 电子票快递信息对象
     */
    @SerializeField(format = "", require = false, index = 13, length = 0, type = SerializeType.NullableClass, serverType="TrainDeliveryInfo")
    public TrainDeliveryInfoModel deliveryInfoModel = new TrainDeliveryInfoModel();

    /**
     * Sets the same fixed service code as TrainPassengerInfoModel, whose instances fill
     * passengersList.
     */
    public TrainOrderBodyModel()
    {
        // 设置真正的ServiceCode
        this.realServiceCode = "25100603";
    }

    @Override
    public TrainOrderBodyModel clone()
    {
        TrainOrderBodyModel obj = null;
        try
        {
            obj = (TrainOrderBodyModel)super.clone();
            // The list references left by super.clone are overwritten with what
            // BeanListCloner.cloneBeans returns for this object's ticketsList and passengersList.
            obj.ticketsList = BeanListCloner.cloneBeans(this.ticketsList);
            obj.passengersList = BeanListCloner.cloneBeans(this.passengersList);
            // A nested model set to null stays null in the copy instead of clone throwing
            // NullPointerException.
            if (this.contactModel != null)
            {
                obj.contactModel = this.contactModel.clone();
            }
            if (this.deliveryInfoModel != null)
            {
                obj.deliveryInfoModel = this.deliveryInfoModel.clone();
            }
        }
        catch (Exception e)
        {
            // Exceptions from any step above are logged and swallowed, never rethrown to the
            // caller.
            ExceptionLogger.logException("Exception", e);
        }

        // Returns null if super.clone threw. If a later step threw, the object from super.clone
        // comes back with only the fields handled before the failure replaced.
        return obj;
    }
}
