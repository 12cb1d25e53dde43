/*
 * Describes one bookable hotel room offer: identifiers, name and pictures, payment and booking
 * rules, several price lists, guarantee, promotions, supplier texts, facilities and features, each
 * field tagged with a serialization index running from 0 to 25 in declaration order. Every nested
 * model and list starts non-null, so code reading a freshly built room needs no null checks. clone
 * first takes the super.clone() copy and then replaces all five nested models and all ten lists
 * with their own copies, so the clone does not keep the original's nested objects or list
 * references.
 */
package ctrip.business.overseas.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.basicModel.BasicMessageInformationModel;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.hotel.model.BusinessDataSearchModel;
import ctrip.business.hotel.model.FacilityItemModel;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

public class HotelRoomModel extends CtripBusinessBean implements Cloneable{

	/**
	 * Sets the same realServiceCode as the other room models in this package; the city search and
	 * keyword models use a different code.
	 */
	public HotelRoomModel(){
		this.realServiceCode = "17000101";
	}
	
	/* 酒店房间ID */
	@SerializeField(format = "", index = 0, length = 10, serverType = "Int32", type = SerializeType.Default , require = true)
	public int roomID = 0;
	/**
	 * Optional integer id serialized next to the required roomID; both are Int32 with a length of
	 * 10 and default to 0.
	 */
	@SerializeField(format = "", index = 1, length = 10, serverType = "Int32", type = SerializeType.Default , require = false)
	public int checkAvID = 0;
	/**
	 * A String id serialized with the Default type and a length of 10, whereas the names and texts
	 * in this class use the Dynamic type with length 0.
	 */
	@SerializeField(format = "", index = 2, length = 10, serverType = "String", type = SerializeType.Default , require = false)
	public String ratePlanID = "";
	/* 是否自有供应商 */
	@SerializeField(format = "", index = 3, length = 0, serverType = "", type = SerializeType.Boolean , require = true)
	public boolean isPlatformSupplied = false;
	/* 酒店资源对应集团房型信息 */
	@SerializeField(format = "", index = 4, length = 0, serverType = "HotelGroupRoomBindingInformation", type = SerializeType.NullableClass , require = false)
	public HotelGroupRoomBindingInformationModel vendorRoomInfoModel = new HotelGroupRoomBindingInformationModel();
	/* 房型名称 */
	@SerializeField(format = "", index = 5, length = 0, serverType = "String", type = SerializeType.Dynamic , require = true)
	public String roomName = "";
	/* 房型URL */
	@SerializeField(format = "", index = 6, length = 0, serverType = "String", type = SerializeType.Dynamic , require = false)
	public String roomUrl = "";
	/* 房型图片列表 */
	@SerializeField(format = "", index = 7, length = 0, serverType = "HotelRoomImage", type = SerializeType.List , require = false)
	public ArrayList<HotelRoomImageModel> roomImageList = new ArrayList<HotelRoomImageModel>();
	/* 基本信息列表 */
	@SerializeField(format = "", index = 8, length = 0, serverType = "HotelRoomBasicInfo", type = SerializeType.List , require = false)
	public ArrayList<HotelRoomBasicInfoModel> roomBasicInfoList = new ArrayList<HotelRoomBasicInfoModel>();
	/* 票务礼品信息列表 */
	@SerializeField(format = "", index = 9, length = 0, serverType = "HotelRoomTicketGift", type = SerializeType.List , require = false)
	public ArrayList<HotelRoomTicketGiftModel> ticketGiftList = new ArrayList<HotelRoomTicketGiftModel>();
	/* 房间状态 */
	@SerializeField(format = "1=(L)为保留房不可超 ;2=(N)为满房;4=不可预定;;8=可自定义备注;16 = 可立即确认", index = 10, length = 10, serverType = "Int32", type = SerializeType.Default , require = false)
	public int roomSatus = 0;
	/* 支付类型 */
	@SerializeField(format = "0=预付;1=现付", index = 11, length = 10, serverType = "Int32", type = SerializeType.Default , require = true)
	public int payType = 0;
	/* 子支付类型 */
	@SerializeField(format = "0=预付给示例旅行;1=预付给酒店;2=现转预", index = 12, length = 10, serverType = "Int32", type = SerializeType.Default , require = true)
	public int subPayType = 0;
	/* 房间预定规则 */
	@SerializeField(format = "", index = 13, length = 0, serverType = "HotelRoomBookingRule", type = SerializeType.NullableClass , require = true)
	public HotelRoomBookingRuleModel bookingRuleModel = new HotelRoomBookingRuleModel();
    /* 币种排序列表 */
	@SerializeField(format = "", index = 14, length = 0, serverType = "HotelCurrencyCodeSort", type = SerializeType.List , require = false)
	public ArrayList<HotelCurrencyCodeSortModel> currencyCodeSortList = new ArrayList<HotelCurrencyCodeSortModel>();
	/**
	 * Serialized with type Decimal2 but stored as a String, so its default is an empty string
	 * rather than a numeric zero, even though the field is marked required.
	 */
	@SerializeField(format = "", index = 15, length = 0, serverType = "", type = SerializeType.Decimal2 , require = true)
	public String hotelDiscountRate = "";
	/* 原始房价集合 */
	@SerializeField(format = "", index = 16, length = 0, serverType = "HotelRoomOriPrice", type = SerializeType.List , require = true)
	public ArrayList<HotelRoomOriPriceModel> oriPriceList = new ArrayList<HotelRoomOriPriceModel>();
	/* 房间平均价格列表 */
	@SerializeField(format = "", index = 17, length = 0, serverType = "HotelRoomAvgPrice", type = SerializeType.List , require = true)
	public ArrayList<HotelRoomAvgPriceModel> avgPriceList = new ArrayList<HotelRoomAvgPriceModel>();
	/* 总价列表 */
	@SerializeField(format = "", index = 18, length = 0, serverType = "HotelRoomTotalPrice", type = SerializeType.List , require = true)
	public ArrayList<HotelRoomTotalPriceModel> totalPriceList = new ArrayList<HotelRoomTotalPriceModel>();
	/* 房间担保信息 */
	@SerializeField(format = "", index = 19, length = 0, serverType = "HotelRoomGuranteeInfo", type = SerializeType.NullableClass , require = false)
	public HotelRoomGuranteeInfoModel guranteeInfoModel = new HotelRoomGuranteeInfoModel();
	/* 酒店的特价标签 */
	@SerializeField(format = "", index = 20, length = 0, serverType = "BusinessDataSearch", type = SerializeType.NullableClass , require = true)
	public BusinessDataSearchModel specialPriceTagModel = new BusinessDataSearchModel();
	/* 房型的供应商文案列表 */
	@SerializeField(format = "1=房型列表供应商时长文案 ;2=房型详情供应商文案", index = 21, length = 0, serverType = "BasicMessageInformation", type = SerializeType.List , require = false)
	public ArrayList<BasicMessageInformationModel> roomRefInfoList = new ArrayList<BasicMessageInformationModel>();
	/* 房型设施列表 */
	@SerializeField(format = "", index = 22, length = 0, serverType = "FacilityItem", type = SerializeType.List , require = false)
	public ArrayList<FacilityItemModel> facilityList = new ArrayList<FacilityItemModel>();
	/* 税与其它费用备注 */
	@SerializeField(format = "", index = 23, length = 0, serverType = "", type = SerializeType.Dynamic , require = false)
	public String taxRemark = "";
	/* 房型优惠信息 */
	@SerializeField(format = "", index = 24, length = 0, serverType = "ConcessionalInformation", type = SerializeType.NullableClass , require = true)
	public ConcessionalInformationModel concessionalInfoModel = new ConcessionalInformationModel();
	/* 房型特色列表 */
	@SerializeField(format = "", index = 25, length = 0, serverType = "RoomFeature", type = SerializeType.List , require = true)
	public ArrayList<RoomFeatureModel> roomFeatureList = new ArrayList<RoomFeatureModel>();
	
	
	/**
	 * Deep copy: nested models go through their own clone() and lists through
	 * BeanListCloner.cloneBeans, so edits to the clone's prices, images or rules are made on the
	 * copies rather than on the original's containers.
	 */
	@Override
	public HotelRoomModel clone() {
		// ret stays null if super.clone() throws, so the method returns null in that case.
		HotelRoomModel ret = null;
		try {
			ret = (HotelRoomModel) super.clone();
			// Single nested models are cloned only when present; when one is null, the copy's
			// field is left as super.clone() produced it.
			if (vendorRoomInfoModel != null) {
				ret.vendorRoomInfoModel = vendorRoomInfoModel.clone();
			}
			// The ten list fields go to BeanListCloner.cloneBeans without a null check of their
			// own, unlike the guarded single models, so what cloneBeans does with a null list
			// decides that field's result.
			ret.roomImageList = BeanListCloner.cloneBeans(roomImageList);
			ret.roomBasicInfoList = BeanListCloner.cloneBeans(roomBasicInfoList);
			ret.ticketGiftList = BeanListCloner.cloneBeans(ticketGiftList);
			if (bookingRuleModel != null) {
				ret.bookingRuleModel = bookingRuleModel.clone();
			}
			ret.currencyCodeSortList = BeanListCloner.cloneBeans(currencyCodeSortList); 
			ret.oriPriceList = BeanListCloner.cloneBeans(oriPriceList);
			ret.avgPriceList = BeanListCloner.cloneBeans(avgPriceList);
			ret.totalPriceList = BeanListCloner.cloneBeans(totalPriceList);
			// Each guarded model uses its own clone(); HotelRoomGuranteeInfoModel.clone() returns
			// null when its copy fails, so this field can end up null in the copy.
			if (guranteeInfoModel != null) {
				ret.guranteeInfoModel = guranteeInfoModel.clone();
			}
			if (specialPriceTagModel != null) {
				ret.specialPriceTagModel = specialPriceTagModel.clone();
			}
			ret.roomRefInfoList = BeanListCloner.cloneBeans(roomRefInfoList);
			ret.facilityList = BeanListCloner.cloneBeans(facilityList);
			if (concessionalInfoModel != null) {
				ret.concessionalInfoModel = concessionalInfoModel.clone();
			}
			ret.roomFeatureList = BeanListCloner.cloneBeans(roomFeatureList);
		} catch (Exception e) {
			ExceptionLogger.logException("Exception", e);
		}
		return ret;
	}
	
}
