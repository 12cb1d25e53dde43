/*
 * Carries the reply to a hotel order detail query as public fields that a serializer fills in by
 * their @SerializeField tags: index gives each field's position, 0 through 62 without gaps, and
 * type picks the encoding (fixed-length Default text, Dynamic text, IntN numbers, List fields of
 * model beans, or NullableClass nested models). Every reference field starts non-null: strings
 * empty, and each list or nested model freshly built. Several ints are codes or bit sets spelled
 * out in their format strings; a flag of 40, for instance, is 8 (可取消) plus 32 (可查看确认单). The
 * constructor stamps the service code, and clone() copies the bean and then reassigns every list
 * and nested model field.
 */
package ctrip.business.hotel;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.basicModel.BasicMessageInformationModel;
import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.basicModel.BasicTourTicketInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelBaseInformationModel;
import ctrip.business.hotel.model.HotelCategoryPriceBaseInformationModel;
import ctrip.business.hotel.model.HotelCustomeRemarkModel;
import ctrip.business.hotel.model.HotelDailyTinyPriceModel;
import ctrip.business.hotel.model.HotelEntranceInformationModel;
import ctrip.business.hotel.model.HotelGroupMemberDetailModel;
import ctrip.business.hotel.model.HotelInsurancesInformationListItemModel;
import ctrip.business.hotel.model.HotelPromotionItemModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.hotel.model.HotelUserLimitInfoModel;
import ctrip.business.hotel.model.InvoiceInformationModel;
import ctrip.business.hotel.model.OrderOptionalModel;
import ctrip.business.hotel.model.OrderProcessInformationModel;
import ctrip.business.hotel.model.TelephoneInformationModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/** 
 * 酒店订单详情查询
 */
public class HotelOrderDetailSearchResponse extends CtripBusinessBean implements Cloneable
{
	/**
	 * 订单号
 	 */
	@SerializeField(format = "", index = 0, length = 0, require = true, serverType = "", type = SerializeType.Int20)
	public long orderID = 0L;

	/**
	 * 下单时间
 	 */
	@SerializeField(format = "", index = 1, length = 14, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String orderDate = "";

	/**
	 * 入住时间
 	 */
	@SerializeField(format = "", index = 2, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String checkInDate = "";

	/**
	 * 离店时间
 	 */
	@SerializeField(format = "", index = 3, length = 8, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String checkOutDate = "";

	/**
	 * 最早到店时间
 	 */
	@SerializeField(format = "", index = 4, length = 14, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String earlyArrTime = "";

	/**
	 * 最晚到店时间
 	 */
	@SerializeField(format = "", index = 5, length = 14, require = true, serverType = "DateTime", type = SerializeType.Default)
	public String lateArrTime = "";

	/**
	 * 酒店ID
 	 */
	@SerializeField(format = "", index = 6, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int hotelId = 0;

	/**
	 * 映射ID
 	 */
	@SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int maskedHotelId = 0;

	/**
	 * 酒店名称
 	 */
	@SerializeField(format = "", index = 8, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String hotelName = "";

	/**
	 * 酒店名称
 	 */
	@SerializeField(format = "", index = 9, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String maskedHotelName = "";

	/**
	 * 支付类型:0、PP-网上预付;1、FG-前台现付
 	 */
	@SerializeField(format = "0 =  PP-网上预付;1 =  FG-前台现付", index = 10, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int payType = 0;

	/**
	 * 价格
 	 */
	@SerializeField(format = "", index = 11, length = 16, require = true, serverType = "Decimal", type = SerializeType.Default)
	public String price = "";

	/**
	 * 订单价格列表
 	 */
	@SerializeField(format = "", index = 12, length = 0, require = true, serverType = "HotelTinyPrice", type = SerializeType.List)
	public ArrayList<HotelTinyPriceModel> orderTotalPriceList = new ArrayList<HotelTinyPriceModel>();

	/**
	 * 订房间数
 	 */
	@SerializeField(format = "", index = 13, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int quantity = 0;

	/**
	 * 订单状态:4、已取消 8、待支付
 	 */
	@SerializeField(format = "4 = 已取消;8 = 待支付", index = 14, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int orderStatus = 0;

	/**
	 * 订单状态说明
 	 */
	@SerializeField(format = "", index = 15, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String orderStatusRemark = "";

	/**
	 * 联系人姓名
 	 */
	@SerializeField(format = "", index = 16, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String contactName = "";

	/**
	 * 联系人手机
 	 */
	@SerializeField(format = "", index = 17, length = 16, require = true, serverType = "String", type = SerializeType.Default)
	public String contactMobilephone = "";

	/**
	 * 国际区号联系人所在国家
 	 */
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String countryCode = "";

	/**
	 * 联系人邮箱
 	 */
	@SerializeField(format = "", index = 19, length = 32, require = false, serverType = "String", type = SerializeType.Default)
	public String contactEmail = "";

	/**
	 * 酒店所在城市
 	 */
	@SerializeField(format = "", index = 20, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int cityID = 0;

	/**
	 * 酒店所在城市名称
 	 */
	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String cityName = "";

	/**
	 * 酒店电话
 	 */
	@SerializeField(format = "", index = 22, length = 24, require = true, serverType = "String", type = SerializeType.Default)
	public String hotelTelephone = "";

	/**
	 * 拼接酒店电话：国际区号-本地区号-酒店电话-酒店分机号，空字段跳过
 	 */
	@SerializeField(format = "", index = 23, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String hotelDisplayTelephone = "";

	/**
	 * 酒店电话列表
 	 */
	@SerializeField(format = "", index = 24, length = 0, require = true, serverType = "TelephoneInformation", type = SerializeType.List)
	public ArrayList<TelephoneInformationModel> hotelTelephoneList = new ArrayList<TelephoneInformationModel>();

	/**
	 * 酒店传真
 	 */
	@SerializeField(format = "", index = 25, length = 24, require = false, serverType = "String", type = SerializeType.Default)
	public String hotelFax = "";

	/**
	 * 酒店地址
 	 */
	@SerializeField(format = "", index = 26, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String hotelAddress = "";

	/**
	 * 酒店当地地址
 	 */
	@SerializeField(format = "", index = 27, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String localAddress = "";

	/**
	 * 房间类型ID
 	 */
	@SerializeField(format = "", index = 28, length = 0, require = true, serverType = "", type = SerializeType.Int10)
	public int roomID = 0;

	/**
	 * Optional Int10 at position 29, with no format string or length, defaulting to 0; being a
	 * primitive, it needs no extra step in clone().
	 */
	@SerializeField(format = "", index = 29, length = 0, require = false, serverType = "", type = SerializeType.Int10)
	public int checkAVID = 0;

	/**
	 * Optional Dynamic string at position 30 that defaults to empty; Dynamic fields here carry
	 * length 0, unlike Default strings such as breakfast, which give a fixed length of 4.
	 */
	@SerializeField(format = "", index = 30, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String ratePlanID = "";

	/**
	 * 子支付类型;1:付款给携程 ;2:付款给酒店 ;3:现转预付;
	 */
	@SerializeField(format = "1 = 付款给携程;;2 = 付款给酒店;;3 = 现转预付;", index = 31, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int subPayType = 0;

	/**
	 * 房型名称
 	 */
	@SerializeField(format = "", index = 32, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String roomName = "";

	/**
	 * 早餐说明
 	 */
	@SerializeField(format = "", index = 33, length = 4, require = false, serverType = "String", type = SerializeType.Default)
	public String breakfast = "";

	/**
	 * 增值服务列表
 	 */
	@SerializeField(format = "", index = 34, length = 0, require = false, serverType = "HotelCustomeRemark", type = SerializeType.List)
	public ArrayList<HotelCustomeRemarkModel> remarkList = new ArrayList<HotelCustomeRemarkModel>();

	/**
	 * 额外要求
 	 */
	@SerializeField(format = "", index = 35, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String contactRemark = "";

	/**
	 * 入住人姓名
 	 */
	@SerializeField(format = "", index = 36, length = 0, require = true, serverType = "BasicString", type = SerializeType.List)
	public ArrayList<BasicStringModel> passengerList = new ArrayList<BasicStringModel>();

	/**
	 * 入住人姓名
 	 */
	@SerializeField(format = "", index = 37, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String passengers = "";

	/**
	 * 担保信息
 	 */
	@SerializeField(format = "", index = 38, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String guaranteeInfo = "";

	/**
	 * 最后取消时间
 	 */
	@SerializeField(format = "", index = 39, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String lastCancelTime = "";

	/**
	 * 返现金额
 	 */
	@SerializeField(format = "", index = 40, length = 16, require = false, serverType = "Decimal", type = SerializeType.Default)
	public String backAmount = "";

	/**
	 * 订单状态位 1: 可点评; 2: 有返现; 4: 信用卡担保; 8: 可取消; 16: 积分担保; 32: 可查看确认单; 64: 可延住; 128: 条件可延住; 256: 可修改; 512: 条件可修改; 1024: 可加急处理; 2048: 第三方担保
	 */
	@SerializeField(format = "1 = 可点评; ;2 = 有返现; ;4 = 信用卡担保; ;8 = 可取消;16 = 积分担保;32 = 可查看确认单 ;64 = 可延住;128 = 条件可延住;256 = 可修改;512 = 条件可修改;1024 = 可加急处理;2048 = 第三方担保;4096 = 可继续预订;8192 = 可删除;16384 = 已申请返现", index = 41, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	/**
	 * Required Boolean at position 42, defaulting to false; the next field, hotelStatus,
	 * separately encodes domestic, overseas and 惠选 as 1, 2 and 3.
	 */
	@SerializeField(format = "", index = 42, length = 0, require = true, serverType = "", type = SerializeType.Boolean)
	public boolean isOverSea = false;

	/**
	 * 酒店状态:1=国内；2=海外；3=惠选
	 */
	@SerializeField(format = "1=国内;2=海外;3=惠选;", index = 43, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int hotelStatus = 0;

	/**
	 * 酒店数据类型:3=台湾（5.7 台湾转国内）
	 */
	@SerializeField(format = ";3 = 台湾（5.7 台湾转国内）", index = 44, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int hotelDataType = 0;

	/**
	 * 发票信息
 	 */
	@SerializeField(format = "", index = 45, length = 0, require = false, serverType = "InvoiceInformation", type = SerializeType.NullableClass)
	public InvoiceInformationModel invoiceModel = new InvoiceInformationModel();

	/**
	 * 拓展字段
 	 */
	@SerializeField(format = "", index = 46, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String extension = "";

	/**
	 * 货币
 	 */
	@SerializeField(format = "", index = 47, length = 8, require = true, serverType = "String", type = SerializeType.Default)
	public String currency = "";

	/**
	 * 支付类型说明
 	 */
	@SerializeField(format = "", index = 48, length = 0, require = true, serverType = "", type = SerializeType.Dynamic)
	public String payTypeRemark = "";

	/**
	 * 地图地理坐标
 	 */
	@SerializeField(format = "", index = 49, length = 0, require = true, serverType = "BasicCoordinate", type = SerializeType.List)
	public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList<BasicCoordinateModel>();

	/**
	 * 门票信息
 	 */
	@SerializeField(format = "", index = 50, length = 0, require = false, serverType = "BasicTourTicketInformation", type = SerializeType.NullableClass)
	public BasicTourTicketInformationModel hotelTourTicketModel = new BasicTourTicketInformationModel();

	/**
	 * 订单留言
 	 */
	@SerializeField(format = "", index = 51, length = 0, require = false, serverType = "BasicMessageInformation", type = SerializeType.List)
	public ArrayList<BasicMessageInformationModel> orderMessageList = new ArrayList<BasicMessageInformationModel>();

	/**
	 * 房间优惠
 	 */
	@SerializeField(format = "", index = 52, length = 0, require = false, serverType = "HotelPromotionItem", type = SerializeType.List)
	public ArrayList<HotelPromotionItemModel> orderPromotionList = new ArrayList<HotelPromotionItemModel>();

	/**
	 * 订单可以追加的产品
 	 */
	@SerializeField(format = "", index = 53, length = 0, require = false, serverType = "OrderOptional", type = SerializeType.List)
	public ArrayList<OrderOptionalModel> orderOptionalsList = new ArrayList<OrderOptionalModel>();

	/**
	 * Optional Dynamic string at position 54, between the optional-products list and the insurance
	 * list; empty is its default.
	 */
	@SerializeField(format = "", index = 54, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String taxRemark = "";

	/**
	 * 已选的保险
 	 */
	@SerializeField(format = "", index = 55, length = 0, require = false, serverType = "HotelInsurancesInformationListItem", type = SerializeType.List)
	public ArrayList<HotelInsurancesInformationListItemModel> insurancesList = new ArrayList<HotelInsurancesInformationListItemModel>();

	/**
	 * 附加服务
 	 */
	@SerializeField(format = "", index = 56, length = 0, require = true, serverType = "HotelEntranceInformation", type = SerializeType.List)
	public ArrayList<HotelEntranceInformationModel> serviceEntranceList = new ArrayList<HotelEntranceInformationModel>();

	/**
	 * 订单流程描述
 	 */
	@SerializeField(format = "", index = 57, length = 0, require = true, serverType = "OrderProcessInformation", type = SerializeType.NullableClass)
	public OrderProcessInformationModel orderProcessDescriptionModel = new OrderProcessInformationModel();

	/**
	 * 酒店基本信息
 	 */
	@SerializeField(format = "", index = 58, length = 0, require = false, serverType = "HotelBaseInformation", type = SerializeType.NullableClass)
	public HotelBaseInformationModel hotelBaseInfoModel = new HotelBaseInformationModel();

	/**
	 * 修改,取消的限制
 	 */
	@SerializeField(format = "", index = 59, length = 0, require = true, serverType = "HotelUserLimitInfo", type = SerializeType.NullableClass)
	public HotelUserLimitInfoModel hotelLimitInfoModel = new HotelUserLimitInfoModel();

	/**
	 * 每日的售卖价
 	 */
	@SerializeField(format = "", index = 60, length = 0, require = true, serverType = "HotelDailyTinyPrice", type = SerializeType.List)
	public ArrayList<HotelDailyTinyPriceModel> roomDailyPriceList = new ArrayList<HotelDailyTinyPriceModel>();

	/**
	 * 收费列表
 	 */
	@SerializeField(format = "", index = 61, length = 0, require = false, serverType = "HotelCategoryPriceBaseInformation", type = SerializeType.List)
	public ArrayList<HotelCategoryPriceBaseInformationModel> chargeTotalList = new ArrayList<HotelCategoryPriceBaseInformationModel>();

	/**
	 * 供应商/AD/VendorLevel MemberInfo
 	 */
	@SerializeField(format = "", index = 62, length = 0, require = false, serverType = "HotelGroupMemberDetail", type = SerializeType.NullableClass)
	public HotelGroupMemberDetailModel vendorMemberInfoModel = new HotelGroupMemberDetailModel();

	/**
	 * Java runs super() first, then the field initialisers above, then the assignment below, so
	 * every list and nested model already exists by the time the service code is set.
	 */
	public HotelOrderDetailSearchResponse()
	{
		// Anything the superclass constructor puts in realServiceCode is overwritten on the next
		// line.
		super();
		// realServiceCode is inherited from CtripBusinessBean; this code differs from 15101301,
		// which HotelOrderListSearchRequest and HotelOrderListSearchResponse share, so each bean
		// keeps its own value.
		this.realServiceCode = "15101401";
	}

	/**
	 * Covariant return type lets callers skip the cast; exceptions are logged instead of thrown.
	 */
	@Override
	public HotelOrderDetailSearchResponse clone()
	{
		// Starts as null so that, if super.clone() itself throws, null is what the caller gets
		// back and must check for.
		HotelOrderDetailSearchResponse object = null;
		// One try block covers every step, so an exception from any nested clone stops all
		// reassignments after it.
		try
		{
			// super.clone() yields the new instance; primitive and String fields need nothing
			// more, since Strings cannot be changed in place, while the list and nested model
			// fields are reassigned below.
			object = (HotelOrderDetailSearchResponse)super.clone();
			// All twelve List fields are reassigned from BeanListCloner.cloneBeans on the matching
			// list of this object; a newly added List field needs its own line here, or the copy
			// keeps whatever super.clone() left in it.
			object.orderTotalPriceList = BeanListCloner.cloneBeans(this.orderTotalPriceList);
			object.hotelTelephoneList = BeanListCloner.cloneBeans(this.hotelTelephoneList);
			object.remarkList = BeanListCloner.cloneBeans(this.remarkList);
			// passengerList holds BasicStringModel beans while passengers carries names as one
			// Dynamic string; only the list needs this step.
			object.passengerList = BeanListCloner.cloneBeans(this.passengerList);
			// Each of the six nested models is cloned only when present: the fields are public and
			// can be set to null, and calling clone() on null would throw and, through the catch,
			// leave the remaining fields unreassigned.
			if(this.invoiceModel != null)
				object.invoiceModel = this.invoiceModel.clone();
			// coordinateItemList is required while invoiceModel is optional, yet clone() treats
			// fields by kind, list or nested model, and never looks at require.
			object.coordinateItemList = BeanListCloner.cloneBeans(this.coordinateItemList);
			if(this.hotelTourTicketModel != null)
				object.hotelTourTicketModel = this.hotelTourTicketModel.clone();
			object.orderMessageList = BeanListCloner.cloneBeans(this.orderMessageList);
			object.orderPromotionList = BeanListCloner.cloneBeans(this.orderPromotionList);
			object.orderOptionalsList = BeanListCloner.cloneBeans(this.orderOptionalsList);
			object.insurancesList = BeanListCloner.cloneBeans(this.insurancesList);
			object.serviceEntranceList = BeanListCloner.cloneBeans(this.serviceEntranceList);
			// orderProcessDescriptionModel and hotelLimitInfoModel are marked require = true but
			// are still null-checked, because the check guards the clone() call, not the wire
			// format.
			if(this.orderProcessDescriptionModel != null)
				object.orderProcessDescriptionModel = this.orderProcessDescriptionModel.clone();
			if(this.hotelBaseInfoModel != null)
				object.hotelBaseInfoModel = this.hotelBaseInfoModel.clone();
			if(this.hotelLimitInfoModel != null)
				object.hotelLimitInfoModel = this.hotelLimitInfoModel.clone();
			// These steps follow declaration order only; each writes a different field, so their
			// order does not change the result.
			object.roomDailyPriceList = BeanListCloner.cloneBeans(this.roomDailyPriceList);
			object.chargeTotalList = BeanListCloner.cloneBeans(this.chargeTotalList);
			// vendorMemberInfoModel is the last declared field; any field added after it needs its
			// own list or null-checked clone step here.
			if(this.vendorMemberInfoModel != null)
				object.vendorMemberInfoModel = this.vendorMemberInfoModel.clone();
		}
		catch(Exception e)
		{
			// Any exception, including CloneNotSupportedException from super.clone() or one from a
			// nested clone(), is only logged: after a super.clone() failure the method returns
			// null, otherwise it returns the copy with some fields reassigned and the rest as
			// super.clone() left them.
			ExceptionLogger.logException("Exception", e);
		}
		return object;
	}
	
}
