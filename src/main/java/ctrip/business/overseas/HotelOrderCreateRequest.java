/*
 * Describes an overseas hotel order submission: the hotel and room chosen, contact and invoice
 * details, price and guarantee terms, map coordinates, and optional audit, insurance and
 * membership data. Each public field is annotated with its serialization index and type. Nested
 * models and lists start as non-null empty instances, and indexes 17 and 20 are not used by any
 * field. controlBitMap combines flags by addition, so a preferred hotel submitted immediately is 1
 * + 32 = 33, and also ignoring duplicate orders gives 97. The constructor fixes realServiceCode,
 * and clone deep-copies the nested objects field by field.
 */
package ctrip.business.overseas;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.handle.PriceType;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.HotelAuditRoomInformationModel;
import ctrip.business.hotel.model.HotelInsurancesBaseInformationModel;
import ctrip.business.hotel.model.HotelUserLimitInfoModel;
import ctrip.business.hotel.model.HotelVendorMemberInformationModel;
import ctrip.business.overseas.model.HotelOrderContactInformationModel;
import ctrip.business.overseas.model.HotelOrderInvoiceModel;
import ctrip.business.overseas.model.HotelOrderRemarkModel;
import ctrip.business.overseas.model.OutlandRoomInfoModel;
import ctrip.business.overseas.model.TotalPriceModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 *
 提交海外酒店订单请求包
 */
public class HotelOrderCreateRequest extends CtripBusinessBean implements Cloneable {
	/** 服务版本号 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;
	/** 客户端设备信息 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "", type = SerializeType.Dynamic)
	public String clientDetailInfo = "";
	/** 城市ID */
	@SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int cityID = 0;
	/** 酒店ID */
	@SerializeField(format = "", index = 3, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int hotelID = 0;
	/** 海外房间产品信息 */
	@SerializeField(format = "", index = 4, length = 0, require = true, serverType = "OutlandRoomInfo", type = SerializeType.NullableClass)
	public OutlandRoomInfoModel roomInfoModel = new OutlandRoomInfoModel();
	/** 联系人信息 */
	@SerializeField(format = "", index = 5, length = 0, require = true, serverType = "HotelOrderContactInformation", type = SerializeType.NullableClass)
	public HotelOrderContactInformationModel contactInformationModel = new HotelOrderContactInformationModel();
	/** 发票信息 */
	@SerializeField(format = "", index = 6, length = 0, require = true, serverType = "HotelOrderInvoice", type = SerializeType.NullableClass)
	public HotelOrderInvoiceModel invoiceInformationModel = new HotelOrderInvoiceModel();
	/** 订单备注列表信息 */
	@SerializeField(format = "", index = 7, length = 0, require = true, serverType = "HotelOrderRemark", type = SerializeType.List)
	public ArrayList<HotelOrderRemarkModel> remarkList = new ArrayList<HotelOrderRemarkModel>();
	/** 订单的客人需求备注*/
	@SerializeField(format = "", index = 8, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
	public String customerRemark = "";
	/** 创建预订的总价格 */
	@SerializeField(format = "", index = 9, length = 0, require = true, serverType = "TotalPrice", type = SerializeType.NullableClass)
	public TotalPriceModel priceInfoModel = new TotalPriceModel();
	/** 担保方式 */
	@SerializeField(format = "0 = (N)无担保; ;1 = (G)信用卡担保; ;2 = (M)手机担保; ;3 = (P)预付",
			index = 10, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int gurantee = 0;
	/** 担保金额 */
	@SerializeField(format = "#0.000000", index = 11, length = 16, require = true, serverType = "Decimal", type = SerializeType.Decimal)
	public PriceType guranteeAmount = new PriceType();
	/** 货币类型为CNY时的担保金额 */
	@SerializeField(format = "", index = 12, length = 16, require = true, serverType = "Decimal", type = SerializeType.Decimal)
	public PriceType guranteeAmountCNY = new PriceType();
	/** 用户通道类型 */
	@SerializeField(format = "1 = 非会员通道;0 = 常规登录", index = 13, length = 1, require = true, serverType = "Boolean", type = SerializeType.Default)
	public boolean isAnonymous = false;
	/** 房差信息 */
	@SerializeField(format = "", index = 14, length = 0, require = true, serverType = "HotelUserLimitInfo", type = SerializeType.NullableClass)
	public HotelUserLimitInfoModel hotelLimitInfoModel = new HotelUserLimitInfoModel();
	/** 控制码位图 */
	@SerializeField(format = "1 = 惠选酒店；;4 = 凌晨订单；;8 = 延住订单；;16 = 修改单；;32 = 立即提交;64 = 忽略重复订单;128 = 未保存过入住人的用户",
			index = 15, length = 0, require = true, serverType = "", type = SerializeType.Int4)
	public int controlBitMap = 0;
	/** 用地图标记的经纬度信息 */
	@SerializeField(format = "", index = 16, length = 0, require = true, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel coordinateItemModel = new BasicCoordinateModel();
	/** 老单号 */
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "", type = SerializeType.Int20)
	public long oriOrderID = 0L;
	/** 审核原因 */
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "HotelAuditRoomInformation", type = SerializeType.List)
	public ArrayList<HotelAuditRoomInformationModel> auditRoomList = new ArrayList<HotelAuditRoomInformationModel>();
	/** 保险信息 */
	@SerializeField(format = "", index = 21, length = 0, require = false, serverType = "HotelInsurancesBaseInformation", type = SerializeType.List)
	public ArrayList<HotelInsurancesBaseInformationModel> insurancesList = new ArrayList<HotelInsurancesBaseInformationModel>();
	/** 用地图标记的Hotel经纬度信息 */
	@SerializeField(format = "", index = 22, length = 0, require = true, serverType = "BasicCoordinate", type = SerializeType.NullableClass)
	public BasicCoordinateModel hotelCoordinateInfoModel = new BasicCoordinateModel();
	/** VIP卡信息 */
	@SerializeField(format = "", index = 23, length = 0, require = false, serverType = "HotelVendorMemberInformation", type = SerializeType.NullableClass)
	public HotelVendorMemberInformationModel vendorMemberInfoModel = new HotelVendorMemberInformationModel();

	/**
	 * Starts from super.clone and then reassigns each nested model and list in field order, so a
	 * later exception leaves the earlier fields copied and the rest shared with this object.
	 */
	@Override
	public HotelOrderCreateRequest clone() {
		// Remains null only when super.clone itself throws.
		HotelOrderCreateRequest bean = null;
		try {
			// After this call guranteeAmount, guranteeAmountCNY and the strings stay as returned
			// here; no later step replaces them.
			bean = (HotelOrderCreateRequest) super.clone(); // 浅拷贝
			// 深拷贝
			if(this.roomInfoModel != null){
				// Each nested model is cloned only when present; a field set to null stays null in
				// the copy, as super.clone left it.
				bean.roomInfoModel = this.roomInfoModel.clone();
			}
			if(this.contactInformationModel != null){
				bean.contactInformationModel = this.contactInformationModel.clone();
			}
			if(this.invoiceInformationModel != null){
				bean.invoiceInformationModel = this.invoiceInformationModel.clone();
			}

			// Lists go through BeanListCloner without a null check, unlike the nested models
			// around them.
			bean.remarkList = BeanListCloner.cloneBeans(remarkList);
			if(this.priceInfoModel != null){
				bean.priceInfoModel = this.priceInfoModel.clone();
			}
			if(this.hotelLimitInfoModel != null){
				bean.hotelLimitInfoModel = this.hotelLimitInfoModel.clone();
			}
			// coordinateItemModel and hotelCoordinateInfoModel are both BasicCoordinateModel but
			// are cloned separately, so the copy gets two distinct objects even if the original
			// pointed both fields at the same one.
			if(this.coordinateItemModel != null){
				bean.coordinateItemModel = this.coordinateItemModel.clone();
			}

			// Audit reasons and insurances are copied here, between the two coordinate fields,
			// following declaration order.
			bean.auditRoomList = BeanListCloner.cloneBeans(auditRoomList);
			bean.insurancesList = BeanListCloner.cloneBeans(insurancesList);

			if(this.hotelCoordinateInfoModel != null){
				bean.hotelCoordinateInfoModel = this.hotelCoordinateInfoModel.clone();
			}
			// The vendor membership model is the last nested object copied; anything thrown before
			// this point leaves it shared with the original.
			if (this.vendorMemberInfoModel != null) {
				bean.vendorMemberInfoModel = this.vendorMemberInfoModel.clone();
			}

		} catch (Exception e) {
			// Exceptions from any clone step are logged and swallowed, so callers receive either
			// null or a possibly partial copy, never an exception.
			ExceptionLogger.logException("Exception", e);
		}
		// The value returned is whatever bean was built up to this point.
		return bean;
	}

	/**
	 * New requests start with every nested model allocated, so callers can set nested fields
	 * directly.
	 */
	public HotelOrderCreateRequest() {
		// Shared with HotelOrderCreateResponse, which sets the same code.
		this.realServiceCode = "17000301";
	}

}
