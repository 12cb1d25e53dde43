/*
 * Holds hotel detail data for service code 15100102 as a serializable bean. It has four nested
 * models, two lists, a status bit map, a discount rate and a vendor code, tagged with
 * SerializeField positions 0 to 8. The constructor sets realServiceCode. clone builds a copy whose
 * nested models and lists are replaced by their own copies.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 酒店詳情
 * 服務編碼：15100102
 *
 */
public class HotelInformationModel extends CtripBusinessBean implements
		Cloneable{
	
	/**
	 * Indexes 0 to 7 are marked required; only hotelVendorCode at index 8 is optional.
	 */
	@SerializeField(serverType="HotelBasicInformation", type=ctrip.business.handle.annotation.SerializeType.NullableClass, index=0, length=0, require=true, format="")
	public HotelBasicInformationModel hotelBasicInfoModel = new HotelBasicInformationModel();
	
	@SerializeField(serverType="HotelActiveInformation", type=ctrip.business.handle.annotation.SerializeType.NullableClass, index=1, length=0, require=true, format="")
	public HotelActiveInformationModel hotelActiveInfoModel = new HotelActiveInformationModel();
	
	@SerializeField(serverType="PriceInfoEntity", type=ctrip.business.handle.annotation.SerializeType.List, index=2, length=0, require=true, format="")
	public ArrayList<PriceInfoEntityModel> priceInfoList = new ArrayList<PriceInfoEntityModel>();
	
	@SerializeField(serverType="HotelAddInfoEntity", type=ctrip.business.handle.annotation.SerializeType.NullableClass, index=3, length=0, require=true, format="")
	public HotelAddInfoEntityModel hotelAddInfoModel = new HotelAddInfoEntityModel();
	
	/**
	 * Bit map whose format pairs powers of two from 1 to 8192 with labels. Bits combine by sum, so
	 * a value of 3 carries both the 1 and the 2 entry, and 0 carries none.
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int10, index=4, length=0, require=true, format="1 = \u8fd4\u73b0\u91d1;;2 = \u8fd4\u793c\u54c1\u5361;;4 = \u8fd4\u62b5\u7528\u5238;;8 = \u9001\u4f18\u60e0\u5238;;16 = \u9884\u4ed8\u7acb\u51cf;;32 = \u5df2\u6ee1\u623f;;64 = \u65b0\u5f00\u4e1a;;128 = \u6709\u793c\u7269;;256 = \u6709\u4fc3\u9500;;512 = \u53ef\u7528\u4f18\u60e0\u5238\uff1b;1024 = \u5305\u542b\u56e2\u8d2d\u4ea7\u54c1\uff1b ;2048 = \u8d77\u4ef7\u623f\u578b\u662fApp\u4e13\u4eab\u4ef7               4096 = \u9152\u5e97\u5df2\u88ab\u6536\u85cf                  8192 = \u4eca\u591c\u62a2\u62cd;")
	public int hotelStatusBitMap = 0;
	
	@SerializeField(serverType="TicketGiftEntity", type=ctrip.business.handle.annotation.SerializeType.List, index=5, length=0, require=true, format="")
	public ArrayList<TicketGiftEntityModel> ticketGiftList = new ArrayList<TicketGiftEntityModel>();
	
	/**
	 * Kept as a String although it is serialized as Decimal2, so it starts empty rather than at
	 * zero.
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Decimal2, index=6, length=0, require=true, format="")
	public String hotelDiscountRate = "";
	
	@SerializeField(serverType="GHILeagueInformation", type=ctrip.business.handle.annotation.SerializeType.NullableClass, index=7, length=0, require=true, format="")
	public GHILeagueInformationModel gHILeagueInfoModel = new GHILeagueInformationModel();
	
	/**
	 * 当前订的酒店的vendorcode
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=8, length=0, require=false, format="")
	public String hotelVendorCode = "";
	
	/**
	 * DefaultConstructor
	 */
	public HotelInformationModel() {
		super();
		// Assigned after super() returns, so this is the value the instance holds when
		// construction ends.
		realServiceCode = "15100102";
	}
	
	@Override
	public HotelInformationModel clone() {
		// Stays null if super.clone() throws; the catch only logs, so null is then returned.
		HotelInformationModel o = null;
		try{
			o = (HotelInformationModel)super.clone();
			// A null nested model is skipped, which leaves that field as super.clone() set it; a
			// non-null one is replaced by its own clone.
			if (hotelBasicInfoModel != null)
				o.hotelBasicInfoModel = hotelBasicInfoModel.clone();
			if (hotelActiveInfoModel != null)
				o.hotelActiveInfoModel = hotelActiveInfoModel.clone();
			// The list fields are replaced with BeanListCloner.cloneBeans results rather than left
			// as in the super.clone() copy.
			o.priceInfoList = BeanListCloner.cloneBeans(priceInfoList);
			if (hotelAddInfoModel != null)
				o.hotelAddInfoModel = hotelAddInfoModel.clone();
			o.ticketGiftList = BeanListCloner.cloneBeans(ticketGiftList);
			if (gHILeagueInfoModel != null)
				o.gHILeagueInfoModel = gHILeagueInfoModel.clone();
		}catch(Exception e){
			// If a step after super.clone() throws, the returned copy has only the fields that
			// were replaced before that step.
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
