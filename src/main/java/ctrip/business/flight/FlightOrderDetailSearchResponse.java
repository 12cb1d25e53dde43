/*
 * Carries one order's details as 46 annotated fields at indexes 0 to 45: status flags and codes,
 * ids, contact, delivery, remarks, flight segments, train, passengers, payments, rebate, packages,
 * invoices, coupons, a change summary and gift ids. flag is a bit set per its annotation text, so
 * a value of 97 is 1 + 32 + 64, meaning paid, changeable and refundable. orderStatus also uses
 * single-bit codes, so 8 is R (fully refunded) and 64 is S (completed). The constructor sets the
 * same service code as FlightOrderDetailSearchRequest, and clone replaces every nested model and
 * list in the copy.
 */
package ctrip.business.flight;

import ctrip.business.CtripBusinessBean;
import ctrip.business.enumclass.FlightInvoiceTypeEnum;
import ctrip.business.enumclass.FlightTripTypeEnum;
import ctrip.business.flight.model.FlightChangeSummaryInformationModel;
import ctrip.business.flight.model.FlightEntityModel;
import ctrip.business.flight.model.FlightInlandOrderInvoiceInformationModel;
import ctrip.business.flight.model.FlightInvoiceInformationModel;
import ctrip.business.flight.model.FlightOrderCouponInformationModel;
import ctrip.business.flight.model.FlightOrderDeliveryInformationModel;
import ctrip.business.flight.model.FlightPackageDisplayModel;
import ctrip.business.flight.model.FlightPaymentLimitInformationModel;
import ctrip.business.flight.model.FlightRePayInfoInOrderDetailModel;
import ctrip.business.flight.model.FlightRelatedOrderInformationModel;
import ctrip.business.flight.model.FlightTourTicketInformationModel;
import ctrip.business.flight.model.PassBookInfoModel;
import ctrip.business.flight.model.PassengerEntityModel;
import ctrip.business.flight.model.PayInfoEntityModel;
import ctrip.business.flight.model.TrainInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 订单详情查询响应
 */
public class FlightOrderDetailSearchResponse extends CtripBusinessBean implements Cloneable
{
    /**
     * 状态位: <p>最低位1表示是否已支付</p> <p>第2位：是否补扣款 [是:补扣款，否:重新支付]</p> <p> 4:可以取消订单 </p> <p>8:表示要显示“取消订单”的按钮 </p> <p>16:是否可申请返现 </p> <p>32:可以改签 </p> <p>64:可以退票 </p> <p>128:是否已申请返现 </p> <p>256的位为:是否惠选机票</p> <p> 512:是否支持修改配送方式</p> <p> 1024:是否支持修改发票抬头</p> <p> 4096:是否旅行套餐</p> <p> 2048:是否可催票</p> <p> 8192:表示是否首单立减</p> <p> 16384:是否航变</p> <p>32768：中转航班</p> <p>65536：空铁特惠</p> <p>131072：航司直销</p> <p>262144：需要风控</p>
     */
    @SerializeField(format = "最低位1表示是否已支付;;第2位：是否补扣款 [是:补扣款，否:重新支付]; ;4:可以取消订单 ;8:表示要显示“取消订单”的按钮; ;16:是否可申请返现; ;32:可以改签; ;64:可以退票;;128:是否已申请返现;256:是否惠选机票;512：是否支持修改配送方式;1024：是否支持修改发票抬头;4096：是否旅行套餐;2048：是否可催票;8192：是否首单立减;16384:是否航变;32768：中转航班;65536:空铁特惠;131072：航司直销;262144：需要风控", index = 0, length = 6, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    
    /**
     * 1=OW=单程;2=RT=往返;4=MT=多程
     */
    @SerializeField(format = "1=OW=单程;2=RT=往返;4=MT=多程", index = 1, length = 0, require = false, serverType = "FlightTripType", type = SerializeType.Enum)
    public FlightTripTypeEnum tripType = FlightTripTypeEnum.NULL;
    
    /**
     * 订单id
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderId = 0;
    
    /**
     * 长订单号
     */
    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long longOrderId = 0L;
    
    /**
     * 创单时间
     */
    @SerializeField(format = "", index = 4, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String orderTime = "";
    
    /**
     * 1：U（未提交）;2：W（未处理）;4：P（处理中）;8：R（全部退票）;16：C（已取消）;32：T（部分退票）;64：S（已成交）;128：Z（未出行）
     */
    @SerializeField(format = "1：U（未提交）;2：W（未处理）;4：P（处理中）;8：R（全部退票）;16：C（已取消）;32：T（部分退票）;64：S（已成交）;128：Z（未出行）", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int orderStatus = 0;
    
    /**
     * 1:未催票;2：已催票
     */
    @SerializeField(format = "1:未催票;2：已催票", index = 6, length = 0, require = false, serverType = "", type = SerializeType.Int4)
    public int urgedStatus = 0;
    
    /**
     * 相关订单数组
     */
    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "FlightRelatedOrderInformation", type = SerializeType.List)
    public ArrayList<FlightRelatedOrderInformationModel> relatedOrderInfoList = new ArrayList<FlightRelatedOrderInformationModel>();
    
    /**
     * 主订单Id
     */
    @SerializeField(format = "", index = 8, length = 0, require = true, serverType = "", type = SerializeType.Int20)
    public long masterOrderId = 0L;
    
    /**
     * 主单类型-1=成人;2=儿童;3=婴儿
     */
    @SerializeField(format = "1=成人;2=儿童;3=婴儿", index = 9, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int masterOrderType = 0;
    
    /**
     * 订单状态-文本描述
     */
    @SerializeField(format = "", index = 10, length = 24, require = false, serverType = "String", type = SerializeType.Default)
    public String orderStatusRemark = "";
    
    /**
     * 订单总金额
     */
    @SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String orderAmount = "";
    
    /**
     * 联系人信息-姓名
     */
    @SerializeField(format = "", index = 12, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String contact = "";
    
    /**
     * 联系人信息-手机
     */
    @SerializeField(format = "", index = 13, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String contactMobile = "";
    
    /**
     * 联系人信息-e-mail
     */
    @SerializeField(format = "", index = 14, length = 32, require = false, serverType = "String", type = SerializeType.Default)
    public String contactMail = "";
    
    /**
     * 联系人信息-电话
     */
    @SerializeField(format = "", index = 15, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String contactPhone = "";
    
    /**
     * 配送信息
     */
    @SerializeField(format = "", index = 16, length = 16, require = false, serverType = "String", type = SerializeType.Default)
    public String delivery = "";
    
    /**
     * 配送方式
     */
    @SerializeField(format = "", index = 17, length = 0, require = false, serverType = "", type = SerializeType.Code3)
    public String deliveryType = "";
    
    /**
     * 是否需要配送状态
     */
    @SerializeField(format = "", index = 18, length = 0, require = true, serverType = "Boolean", type = SerializeType.Boolean)
    public boolean isNeedDeliveryStatus = false;
    
    /**
     * 配送费
     */
    @SerializeField(format = "", index = 19, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String deliveryFee = "";
    
    /**
     * 0表示用钱支付，1表示积分兑换  
     */
    @SerializeField(format = "0表示用钱支付，1表示积分兑换  ", index = 20, length = 0, require = true, serverType = "", type = SerializeType.Int4)
    public int deliveryPayType = 0;
    
    /**
     * 配送地址
     */
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliveryAddress = "";
    
    /**
     * 配送时间
     */
    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String deliveryTime = "";
    
    /**
     * 订单备注
     */
    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String orderRemark = "";
    
    /**
     * 订单特殊申请
     */
    @SerializeField(format = "", index = 24, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String orderSpecialRemark = "";
    
    /**
     * 优惠券备注
     */
    @SerializeField(format = "", index = 25, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String orderCouponRemark = "";
    
    /**
     * 套餐信息
     */
    @SerializeField(format = "", index = 26, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String packageInfo = "";
    
    /**
     * 航段列表
     */
    @SerializeField(format = "", index = 27, length = 0, require = false, serverType = "FlightEntity", type = SerializeType.List)
    public ArrayList<FlightEntityModel> flightList = new ArrayList<FlightEntityModel>();
    
    /**
     * 列车信息
     */
    @SerializeField(format = "", index = 28, length = 0, require = false, serverType = "TrainInformation", type = SerializeType.NullableClass)
    public TrainInformationModel trainInforModel = new TrainInformationModel();
    
    /**
     * 备注Id
     */
    @SerializeField(format = "", index = 29, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String noteIDs = "";
    
    /**
     * 乘机人信息
     */
    @SerializeField(format = "", index = 30, length = 0, require = false, serverType = "PassengerEntity", type = SerializeType.List)
    public ArrayList<PassengerEntityModel> passengerList = new ArrayList<PassengerEntityModel>();
    
    /**
     * 支付方式列表
     */
    @SerializeField(format = "", index = 31, length = 0, require = false, serverType = "PayInfoEntity", type = SerializeType.List)
    public ArrayList<PayInfoEntityModel> payTypeList = new ArrayList<PayInfoEntityModel>();
    
    /**
     * 改签退票返现的支付信息列表
     */
    @SerializeField(format = "", index = 32, length = 0, require = false, serverType = "FlightRePayInfoInOrderDetail", type = SerializeType.List)
    public ArrayList<FlightRePayInfoInOrderDetailModel> rePayInfoList = new ArrayList<FlightRePayInfoInOrderDetailModel>();
    
    /**
     * PassBook信息
     */
    @SerializeField(format = "", index = 33, length = 0, require = false, serverType = "PassBookInfo", type = SerializeType.NullableClass)
    public PassBookInfoModel passBookModel = new PassBookInfoModel();
    
    /**
     * 返现金额
     */
    @SerializeField(format = "", index = 34, length = 8, require = false, serverType = "Decimal", type = SerializeType.Default)
    public String rebateAmount = "";
    
    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 35, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String extension = "";
    
    /**
     * 展示套餐非必填项
     */
    @SerializeField(format = "", index = 36, length = 0, require = false, serverType = "FlightPackageDisplay", type = SerializeType.List)
    public ArrayList<FlightPackageDisplayModel> flightPackageList = new ArrayList<FlightPackageDisplayModel>();
    
    /**
     * 旅行套餐信息
     */
    @SerializeField(format = "", index = 37, length = 0, require = false, serverType = "FlightTourTicketInformation", type = SerializeType.NullableClass)
    public FlightTourTicketInformationModel flightTourTicketModel = new FlightTourTicketInformationModel();
    
    /**
     * 1=Package=套餐发票;2=Balance=行程单+差额发票
     */
    @SerializeField(format = "1=Package=套餐发票;2=Balance=行程单+差额发票", index = 38, length = 0, require = false, serverType = "FlightInvoiceType", type = SerializeType.Enum)
    public FlightInvoiceTypeEnum invoiceType = FlightInvoiceTypeEnum.NULL;
    
    /**
     * 发票信息model
     */
    @SerializeField(format = "", index = 39, length = 0, require = false, serverType = "FlightInlandOrderInvoiceInformation", type = SerializeType.NullableClass)
    public FlightInlandOrderInvoiceInformationModel invoiceInfoModel = new FlightInlandOrderInvoiceInformationModel();
    
    /**
     * 发票信息列表
     */
    @SerializeField(format = "", index = 40, length = 0, require = false, serverType = "FlightInvoiceInformation", type = SerializeType.List)
    public ArrayList<FlightInvoiceInformationModel> orderInvoiceInfoList = new ArrayList<FlightInvoiceInformationModel>();
    
    /**
     * 配送信息列表
     */
    @SerializeField(format = "", index = 41, length = 0, require = true, serverType = "FlightOrderDeliveryInformation", type = SerializeType.List)
    public ArrayList<FlightOrderDeliveryInformationModel> deliveryList = new ArrayList<FlightOrderDeliveryInformationModel>();
    
    /**
     * 支付限制信息
     */
    @SerializeField(format = "", index = 42, length = 0, require = false, serverType = "FlightPaymentLimitInformation", type = SerializeType.NullableClass)
    public FlightPaymentLimitInformationModel paymentInfoModel = new FlightPaymentLimitInformationModel();
    
    /**
     * 优惠券列表
     */
    @SerializeField(format = "", index = 43, length = 0, require = false, serverType = "FlightOrderCouponInformation", type = SerializeType.List)
    public ArrayList<FlightOrderCouponInformationModel> couponInfoList = new ArrayList<FlightOrderCouponInformationModel>();
    
    /**
     * 退改签摘要信息
     */
    @SerializeField(format = "", index = 44, length = 0, require = false, serverType = "FlightChangeSummaryInformation", type = SerializeType.NullableClass)
    public FlightChangeSummaryInformationModel flightChangeSummaryInfoModel = new FlightChangeSummaryInformationModel();
    
    /**
     * 赠品信息
     */
    @SerializeField(format = "", index = 45, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
    public String giftIds = "";
    
    
    /**
     * Every field keeps its initializer: enums start at their NULL constant and nested models and
     * lists start as fresh empty objects. The money fields orderAmount, deliveryFee and
     * rebateAmount are strings whose serverType is Decimal, and they default to "". Passing that
     * empty default to new BigDecimal throws NumberFormatException, so code doing arithmetic must
     * handle the empty case.
     */
    public FlightOrderDetailSearchResponse()
    {
        // Equal to the request's code, so a request and its response name the same service.
        realServiceCode = "10200301";
    }
    
    @Override
    public FlightOrderDetailSearchResponse clone()
    {
        // Stays null if super.clone fails, which is then what the method returns.
        FlightOrderDetailSearchResponse bean = null;
        try
        {
            // Strings, the int and long fields, the boolean and the two enums are left as copied.
            // The 11 lists and 6 nested models are each overwritten below, in field order.
            bean = (FlightOrderDetailSearchResponse) super.clone();
            // Each list goes through BeanListCloner.cloneBeans, and the returned list replaces the
            // copy's reference.
            bean.relatedOrderInfoList = BeanListCloner.cloneBeans(relatedOrderInfoList);
            bean.flightList = BeanListCloner.cloneBeans(flightList);
            // The six NullableClass models are cloned only when non-null. A null one is skipped
            // and keeps what super.clone gave the copy, instead of throwing NullPointerException
            // and abandoning the remaining steps.
            if (trainInforModel != null)
            {
                bean.trainInforModel = trainInforModel.clone();
            }
            // passengerList, payTypeList and rePayInfoList are copied back to back with no
            // condition, the same as the earlier lists.
            bean.passengerList = BeanListCloner.cloneBeans(passengerList);
            bean.payTypeList = BeanListCloner.cloneBeans(payTypeList);
            bean.rePayInfoList = BeanListCloner.cloneBeans(rePayInfoList);
            // passBookModel follows the same guarded pattern as trainInforModel.
            if (passBookModel != null)
            {
                bean.passBookModel = passBookModel.clone();
            }
            // flightPackageList sits between passBookModel and flightTourTicketModel, matching its
            // index 36 between 33 and 37.
            bean.flightPackageList = BeanListCloner.cloneBeans(flightPackageList);
            if (flightTourTicketModel != null)
            {
                bean.flightTourTicketModel = flightTourTicketModel.clone();
            }
            // invoiceInfoModel (index 39) and orderInvoiceInfoList (index 40) are copied
            // separately: the first is a single model, the second a list of invoice entries.
            if (invoiceInfoModel != null)
            {
                bean.invoiceInfoModel = invoiceInfoModel.clone();
            }
            bean.orderInvoiceInfoList = BeanListCloner.cloneBeans(orderInvoiceInfoList);
            // deliveryList is the only list marked required in its annotation, but it is copied
            // the same way as the optional ones.
            bean.deliveryList = BeanListCloner.cloneBeans(deliveryList);
            // paymentInfoModel is the same model type FlightOrderCreateV2Response carries, and it
            // is guarded here in the same way.
            if (paymentInfoModel != null)
            {
                bean.paymentInfoModel = paymentInfoModel.clone();
            }
            // couponInfoList is the last list; only flightChangeSummaryInfoModel follows.
            bean.couponInfoList = BeanListCloner.cloneBeans(couponInfoList);
            if (flightChangeSummaryInfoModel != null)
            {
                bean.flightChangeSummaryInfoModel = flightChangeSummaryInfoModel.clone();
            }
        }
        catch (Exception e)
        {
            // Any exception from super.clone or a nested copy is logged and not rethrown. Because
            // steps run in order, a failure at, say, the deliveryList step leaves that list,
            // paymentInfoModel, couponInfoList and flightChangeSummaryInfoModel still unreplaced
            // in the returned copy.
            ExceptionLogger.logException("Exception", e);
        }
        
        // Returns null only when super.clone itself failed; otherwise it returns the copy,
        // complete or partial.
        return bean;
    }
    
    
}
