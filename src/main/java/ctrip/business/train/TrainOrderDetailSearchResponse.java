/*
 * Response bean for an order-detail query. It holds order header data (id, date, quantity, service
 * fee, status and remark), payment and contact data, and invoice delivery. It also holds lists of
 * ticket items, passengers and insurance items, package details, refund and 12306 data, and coupon
 * data. Money is held two ways: price, travelPayAmount and couponAmount are PriceType, while
 * saleServiceFee and refundAmount are Strings with length 16. orderDate and lastPayDate are
 * Strings of length 14; lastPayDate declares the yyyyMMddHHmmss format, whose parts add to
 * 4+2+2+2+2+2 = 14 characters. clone replaces the three lists and the delivery, package and refund
 * models with copies.
 */
package ctrip.business.train;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;
import ctrip.business.train.model.DeliveryInformationModel;
import ctrip.business.train.model.ReturnTicketInfoModel;
import ctrip.business.train.model.TrainInsuranceItemModel;
import ctrip.business.train.model.TrainOrderDetailItemModel;
import ctrip.business.train.model.TrainPassengerItemModel;
import ctrip.business.train.model.TrainSalePackageDetailModel;

import java.util.ArrayList;

/**订单详情列表
 * @file TrainOrderDetailSearchResponse.java
 */
public class TrainOrderDetailSearchResponse extends CtripBusinessBean implements Cloneable
{

	/**订单号	*/
	@SerializeField(index = 0,length=10,require = false,format="",serverType="Int32",type=SerializeType.Default)
	public int 	orderId = 0;
	
	/**下单时间(DateTime)	*/
	@SerializeField(index = 1,length=14,require = false,serverType="DateTime",type=SerializeType.Default)
	public String orderDate = "";
	
	/**订单总票数	*/
	@SerializeField(index = 2,length=4,require = false,format="",serverType="Int32",type=SerializeType.Default)
	public int 	totalQuantity = 0;
	
	/***服务费	*/
	@SerializeField(index = 3,length=16,require = false,serverType="Decimal",type=SerializeType.Default)
	public String saleServiceFee = "";
	
	/**订单状态	*/
	@SerializeField(index = 4,length=10,require = false,format="",serverType="Int32",type=SerializeType.Default)
	public int 	orderStatus = 0;
	
	/**订单描述。	*/
	@SerializeField(index = 5,length=0,require = false,type=SerializeType.Dynamic)
	public String orderStatusRemark = "";
	
	/**实际支付金额	*/
	@SerializeField(index = 6,length = 16,require = false,type=SerializeType.Decimal)
	public PriceType 	price = new PriceType();
	
	/**支付方式名称	*/
	@SerializeField(index = 7,length=0,require = false,type=SerializeType.Dynamic)
	public String paymentTypeName = "";
	
	/**联系人	*/
	@SerializeField(index = 8,length=0,require = false,type=SerializeType.Dynamic)
	public String contactName = "";
	
	/**联系人手机	*/
	@SerializeField(index = 9,length=16,require = false,serverType="String",type=SerializeType.Default)
	public String 	contactMobilephone = "";
	
	/**联系人邮箱	*/
	@SerializeField(index = 10,length=32,require = false,serverType="String",type=SerializeType.Default)
	public String 	contactEmail = "";
	
	/**是否需要发票	*/
	@SerializeField(index = 11,length=1,require = false,serverType="Boolean",type=SerializeType.Default)
	public boolean 	isNeedInvoice = false;
	
	/**发票邮寄信息模型	*/
	@SerializeField(index = 12,length=0,require = false,serverType="DeliveryInformation",type=SerializeType.NullableClass)
	public DeliveryInformationModel 	deliveryModel = new DeliveryInformationModel();
	
	/**订单中的车票列表	*/
	@SerializeField(index = 13,length=0,require = false,serverType="TrainOrderDetailItem",type=SerializeType.List)
	public ArrayList<TrainOrderDetailItemModel> 	trainOrderDetailItemList = new ArrayList<TrainOrderDetailItemModel>();
	
	/**订单中的乘客列表	*/
	@SerializeField(index = 14,length=0,require = false,serverType="TrainPassengerItem",type=SerializeType.List)
	public ArrayList<TrainPassengerItemModel> 	trainPassengerItemList = new ArrayList<TrainPassengerItemModel>();
	
	/**电子保险信息	*/
	@SerializeField(index = 15,length=0,require = false,serverType="TrainInsuranceItem",type=SerializeType.List)
	public ArrayList<TrainInsuranceItemModel> 	trainInsuranceItemList = new ArrayList<TrainInsuranceItemModel>();
	
	/**是否有套票订单	*/
	@SerializeField(index = 16,length=0,require = true,type=SerializeType.Boolean)
	public boolean 	isHavePackage = false;
	
	/**套票信息	*/
	@SerializeField(index = 17,length=0,require = true,serverType="TrainSalePackageDetail",type=SerializeType.NullableClass)
	public TrainSalePackageDetailModel 	salePackageInfoModel = new TrainSalePackageDetailModel();
	
	/**标记	*/
	@SerializeField(index = 18,length=6,require = false,format="",serverType="Int32",type=SerializeType.Default)
	public int 	flag = 0;
	
	/**扩展字段。	*/
	@SerializeField(index = 19,length=0,require = false,type=SerializeType.Dynamic)
	public String 	extension = "";
	
	/**退票费对象。	*/
	@SerializeField(index = 20,length=0,require = false,serverType="ReturnTicketInfo",type=SerializeType.NullableClass)
	public ReturnTicketInfoModel 	returnTicketInfoModel = new ReturnTicketInfoModel();
	
	/**电子单号	*/
	@SerializeField(index = 21,length=0,require = false,type=SerializeType.Dynamic)
	public String 	electronicOrderNo = "";
	
	/**退款金额	*/
	@SerializeField(index = 22,length=16,require = false,type=SerializeType.Decimal)
	public String 	refundAmount = "";
	
	/**是否可备忘该订单。	*/
	@SerializeField(index = 23,length=0,require = false,type=SerializeType.Boolean)
	public boolean 	isBookable = false;
	
	/**差旅费用金额	*/
	@SerializeField(index = 24,length=0,require = false,type=SerializeType.Price)
	public PriceType 	travelPayAmount = new PriceType();
	
	/**退款文字提示。	*/
	@SerializeField(index = 25,length=0,require = true,type=SerializeType.Dynamic)
	public String 	refundTips = "";
	
	/**是否直营车票	*/
	@SerializeField(index = 26,length=1,require = false,format="",serverType="Int32",type=SerializeType.Default)
	public int 	isDirect = 0;
	
	/**12306Id	*/
	@SerializeField(index = 27,length=0,require = false,serverType="String",type=SerializeType.Dynamic)
	public String 	userId12306 = "";
	
	/**最晚支付时间	*/
	@SerializeField(index = 28,length=14,require = false,format="yyyyMMddHHmmss",serverType="DateTime",type=SerializeType.Default)
	public String 	lastPayDate = "";
	
	/**状态原因	*/
	@SerializeField(index = 29,length=0,require = false,serverType="String",type=SerializeType.Dynamic)
	public String 	statusReason = "";
	
	/**个性化优惠券	*/
	@SerializeField(index = 30,length=0,require = false,serverType="String",type=SerializeType.Dynamic)
	public String 	couponCode = "";
	
	/**优惠券金额	*/
	@SerializeField(index = 31,length=0,require = false,type=SerializeType.Price)
	public PriceType 	couponAmount = new PriceType();
	

	/**
	 * Deep-copies the nested parts: the delivery model, the three lists through BeanListCloner,
	 * and the package and refund models when non-null. Scalars, Strings and the three PriceType
	 * fields keep what super.clone produced.
	 */
	@Override
    public TrainOrderDetailSearchResponse clone() {
		// Null unless super.clone succeeds.
		TrainOrderDetailSearchResponse sObj = null;
        try {
            // Starts from the superclass copy of all 32 annotated fields, indexes 0 to 31; only
            // isHavePackage, salePackageInfoModel and refundTips among them are marked
            // require=true.
            sObj = (TrainOrderDetailSearchResponse) super.clone();
            // Guarded so a null delivery model stays null in the copy instead of raising
            // NullPointerException.
            if (deliveryModel != null) sObj.deliveryModel = this.deliveryModel.clone();
            // The three lists go to BeanListCloner without null checks, so tickets, passengers and
            // insurance items each get the list that helper returns.
            sObj.trainOrderDetailItemList = BeanListCloner.cloneBeans(this.trainOrderDetailItemList);
            sObj.trainPassengerItemList = BeanListCloner.cloneBeans(this.trainPassengerItemList);
            sObj.trainInsuranceItemList = BeanListCloner.cloneBeans(this.trainInsuranceItemList);
            // salePackageInfoModel is marked require=true yet is still null-checked, the same as
            // the optional returnTicketInfoModel.
            if (salePackageInfoModel != null) sObj.salePackageInfoModel = this.salePackageInfoModel.clone();
            if (returnTicketInfoModel != null) sObj.returnTicketInfoModel = this.returnTicketInfoModel.clone();
        }
        catch (Exception e) {
            // Logged and swallowed: a failure midway returns an object whose later nested fields
            // still hold the references super.clone copied.
            ExceptionLogger.logException("Exception", e);
        }
        // Null only when super.clone itself threw.
        return sObj;
    }

	/**
	 * constructor
	 */
	public TrainOrderDetailSearchResponse()
	{	
		// Same code as TrainOrderDetailSearchRequest, so the query and its detail response share
		// one service code.
		this.realServiceCode = "25101101";
	}
}
