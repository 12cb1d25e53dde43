/*
 * Holds the reply to an international flight order detail query: the order number in int and long
 * forms, order type and status, trip type, payment and repayment details, delivery, contact,
 * policy, price, passengers, flights, an action flag, rebate and temporary-order data, invoices,
 * deliveries, payment limits, coupons and drawn gift IDs. Each field's SerializeField index, 0
 * through 27 with no gaps, fixes its position on the wire, and the format strings hold the code
 * tables. The values listed for flag are powers of two, so several can be set at once: 68 is 64
 * plus 4, which the format text reads as refund allowed and cancel allowed. The constructor stamps
 * service code 11000701, and clone() starts from super.clone() and then replaces each non-null
 * nested model and each list with a copy.
 */
package ctrip.business.intFlight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.flight.model.FlightOrderCouponInformationModel;
import ctrip.business.flight.model.FlightOrderDeliveryInformationModel;
import ctrip.business.flight.model.FlightPaymentLimitInformationModel;
import ctrip.business.flight.model.FlightRePayInfoInOrderDetailModel;
import ctrip.business.flight.model.FlightTourTicketInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.intFlight.model.ContactInfoInOrderDetailModel;
import ctrip.business.intFlight.model.DeliverInfoInOrderDetailModel;
import ctrip.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.business.intFlight.model.FlightIntlInvoiceInformationModel;
import ctrip.business.intFlight.model.FlightIntlRebateInformationModel;
import ctrip.business.intFlight.model.PassengerInOrderDetailModel;
import ctrip.business.intFlight.model.PayInfoInOrderDetailModel;
import ctrip.business.intFlight.model.PolicyInfoInOrderDetailModel;
import ctrip.business.intFlight.model.PriceInfoInOrderDetailModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * @ClassName: IntlFlightOrderDetailSearchResponse
 * @Description: 国际订单详情响应返回对象
 * @MAP: 11000701
 */
public class IntlFlightOrderDetailSearchResponse extends CtripBusinessBean implements Cloneable {

    // 订单号
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int orderID = 0;

    // 订单类型
    @SerializeField(format = "1=成人;2=儿童;3=婴儿", index = 1, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int orderType = 0;

    // 订单号
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long longOrderID = 0;

    // 订单状态
    @SerializeField(format = "1=U=未提交;2=W=未处理;4=P=处理中;" +
            "8=R=全部退票;16=C=已取消;32=T=部分退票;64=S=已成交;128=Z=未出行;256=E=待付款", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderStatus = 0;

    // 订单状态描述
    @SerializeField(format = "", index = 4, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String orderStatusRemark = "";

    // 订单时间
    @SerializeField(format = "", index = 5, length = 8, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String orderDate = "";

    // 行程类型
    @SerializeField(format = "1=OW=单程;2=RT=往返程;4=MT=多程", index = 6, length = 0, require = true, serverType = "FlightTripType", type = SerializeType.Enum)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;

    // 支付信息实体
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "PayInfoInOrderDetail", type = SerializeType.Class)
    public PayInfoInOrderDetailModel payInfoModel = new PayInfoInOrderDetailModel();

    // 多次支付信息实体
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "FlightRePayInfoInOrderDetail", type = SerializeType.List)
    public ArrayList<FlightRePayInfoInOrderDetailModel> rePayInfoList = new ArrayList<FlightRePayInfoInOrderDetailModel>();

    // 配送方式实体
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "DeliverInfoInOrderDetail", type = SerializeType.Class)
    public DeliverInfoInOrderDetailModel deliverInfoModel = new DeliverInfoInOrderDetailModel();

    // 联系人信息实体
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "ContactInfoInOrderDetail", type = SerializeType.Class)
    public ContactInfoInOrderDetailModel contactInfoModel = new ContactInfoInOrderDetailModel();

    // 政策信息实体
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "PolicyInfoInOrderDetail", type = SerializeType.Class)
    public PolicyInfoInOrderDetailModel policyInfoModel = new PolicyInfoInOrderDetailModel();

    // 价格信息实体
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "PriceInfoInOrderDetail", type = SerializeType.Class)
    public PriceInfoInOrderDetailModel priceInfoModel = new PriceInfoInOrderDetailModel();

    // 乘机人信息列表
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "PassengerInOrderDetail", type = SerializeType.List)
    public ArrayList<PassengerInOrderDetailModel> passengerList = new ArrayList<PassengerInOrderDetailModel>();

    // 航班信息
    @SerializeField(format = "", index = 14, length = 0, require = false, serverType = "FlightInfoInOrderDetail", type = SerializeType.List)
    public ArrayList<FlightInfoInOrderDetailModel> flightInfoList = new ArrayList<FlightInfoInOrderDetailModel>();
    // 订单详情操作flag
    @SerializeField(format = "4:可以取消订单,;" +
            "8:表示要显示“取消订单”的按钮;32:可以改签; ;64:可以退票;;" +
            "128：是否支持修改配送方式;256：是否支持修改发票抬头;512：是否首单立减;1024：需要风控", index = 15, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    /*********************************** 返现相关 *****************************/
    // 是否可返现
    @SerializeField(format = "true:可返现;false:不可返现", index = 16, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isCanRebate = false;
    // 返现标识
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String orderCouponRemark = "";
    // 返现信息
    @SerializeField(format = "", index = 18, length = 0, require = false, serverType = "FlightIntlRebateInformation", type = SerializeType.NullableClass)
    public FlightIntlRebateInformationModel flightRebateInfoModel = new FlightIntlRebateInformationModel();

    /************************************ 临时单相关 ****************************/
    // 临时单标识
    @SerializeField(format = "", index = 19, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
    public boolean isTemp = false;
    // 临时单标识是否需要仿订单详情转订单
    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "", type = SerializeType.Boolean)
    public boolean isCanTempToImme = false;

    // 订单详情扩展字段
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    /************************************末班车相关 ****************************/
    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "FlightTourTicketInformation", type = SerializeType.NullableClass)
    public FlightTourTicketInformationModel flightTourTicketModel = new FlightTourTicketInformationModel();

    /************************************发票相关 ****************************/
    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "FlightIntlInvoiceInformation", type = SerializeType.List)
    public ArrayList<FlightIntlInvoiceInformationModel> orderInvoiceInfoList = new ArrayList<FlightIntlInvoiceInformationModel>();

    /************************************配送信息 ****************************/
    @SerializeField(format = "", index = 24, length = 0, require = true, serverType = "FlightOrderDeliveryInformation", type = SerializeType.List)
    public ArrayList<FlightOrderDeliveryInformationModel> deliveryList = new ArrayList<FlightOrderDeliveryInformationModel>();

    /************************************支付限制相关 ****************************/
    @SerializeField(format = "", index = 25, length = 0, require = false, serverType = "FlightPaymentLimitInformation", type = SerializeType.NullableClass)
    public FlightPaymentLimitInformationModel paymentInfoModel = new FlightPaymentLimitInformationModel();

    /************************************优惠券相关 ****************************/
    @SerializeField(format = "", index = 26, length = 0, require = false, serverType = "FlightOrderCouponInformation", type = SerializeType.List)
    public ArrayList<FlightOrderCouponInformationModel> couponInfoList = new ArrayList<FlightOrderCouponInformationModel>();

    /************************************已抽奖礼品ID ***************************/
    @SerializeField(format = "", index = 27, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String giftIds = "";

    /**
     * Sets the inherited realServiceCode to 11000701, the same number as the MAP tag in the class
     * header; all fields keep their initial values, so a fresh object has zero numbers, empty
     * strings, FlightTripTypeEnum.NULL, empty nested models and empty lists rather than nulls.
     */
    public IntlFlightOrderDetailSearchResponse() {
        realServiceCode = "11000701";
    }

    /**
     * Returns a copy whose nested models and lists are separate objects, so changing them on the
     * copy leaves this response alone; int, long, boolean, String and enum fields need no extra
     * step because they are values or immutable.
     */
    @Override
    public IntlFlightOrderDetailSearchResponse clone() {
        // Declared before the try so it can be returned after it; it stays null only when
        // super.clone() itself throws, and the caller then gets null back.
        IntlFlightOrderDetailSearchResponse o = null;
        try {
            // Each later step overwrites one reference field of o with a copy taken from this, so
            // these steps do not depend on one another's order.
            o = (IntlFlightOrderDetailSearchResponse) super.clone();
            // Single models are cloned only when non-null; a null model keeps whatever
            // super.clone() put there instead of raising a NullPointerException that would skip
            // all remaining copies.
            if (this.payInfoModel != null)
                o.payInfoModel = this.payInfoModel.clone();
            // Lists, unlike single models, go to BeanListCloner.cloneBeans without a null check,
            // and the field is replaced by whatever that helper returns.
            o.rePayInfoList = BeanListCloner.cloneBeans(this.rePayInfoList);
            if (this.deliverInfoModel != null)
                o.deliverInfoModel = this.deliverInfoModel.clone();
            if (this.contactInfoModel != null)
                o.contactInfoModel = this.contactInfoModel.clone();
            if (this.policyInfoModel != null)
                o.policyInfoModel = this.policyInfoModel.clone();
            if (this.priceInfoModel != null)
                o.priceInfoModel = this.priceInfoModel.clone();
            // Passenger and flight lists are copied the same way, each through its own cloneBeans
            // call.
            o.passengerList = BeanListCloner.cloneBeans(this.passengerList);
            o.flightInfoList = BeanListCloner.cloneBeans(this.flightInfoList);
            // The rebate, tour-ticket and payment-limit models are the three fields whose
            // annotation type is NullableClass; the guard carries a null value over unchanged.
            if (this.flightRebateInfoModel != null)
                o.flightRebateInfoModel = this.flightRebateInfoModel.clone();
            if (this.flightTourTicketModel != null)
                o.flightTourTicketModel = this.flightTourTicketModel.clone();
            // deliveryList is marked require = true, yet it is copied no differently from the
            // optional lists.
            o.orderInvoiceInfoList = BeanListCloner.cloneBeans(this.orderInvoiceInfoList);
            o.deliveryList = BeanListCloner.cloneBeans(this.deliveryList);
            if (this.paymentInfoModel != null) {
                o.paymentInfoModel = this.paymentInfoModel.clone();
            }
            // The coupon list is the last reference field; giftIds and extension are strings and
            // need no copy.
            o.couponInfoList = BeanListCloner.cloneBeans(this.couponInfoList);
        } catch (Exception e) {
            // An exception from super.clone() or from any nested clone lands here and is logged,
            // not rethrown. If a nested clone fails, o is already set, so the caller receives an
            // object whose earlier fields are copies and whose later fields still hold what
            // super.clone() gave them.
            ExceptionLogger.logException("Exception", e);
        }
        // Callers must allow for null here, which is what comes back when super.clone() fails.
        return o;
    }
}
