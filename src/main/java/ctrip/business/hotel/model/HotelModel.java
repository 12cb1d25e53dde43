/*
 * Summarizes one hotel for service code 15100401 in 26 serialized fields at positions 0 to 25:
 * identity, location, price, ratings, dates, promotions and coordinate, room and gift lists. Most
 * tags give a serverType such as Int32 or Decimal plus a fixed length, and only hotelPriceType and
 * coordinateItemList are required. Decimal and DateTime values are held as Strings that start
 * empty, not at zero. flag is a bit map whose format lists powers of two from 1 to 262144, so flag
 * 10 sets the 2 and 8 entries. clone replaces the three lists with BeanListCloner copies.
 */
package ctrip.business.hotel.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BeanListCloner;
import ctrip.business.privateClass.ExceptionLogger;

import java.util.ArrayList;

/**
 * 酒店概要信息
 * 服務編碼：15100401
 *
 */
public class HotelModel extends CtripBusinessBean implements Cloneable{
	
	/**
	 * 酒店ID
	 */
	@SerializeField(serverType="Int32", type=ctrip.business.handle.annotation.SerializeType.Default, index=0, length=10, require=false, format="")
	public int hotelID = 0;
	
	/**
	 * 酒店名称
	 */
	@SerializeField(serverType="String", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=1, length=0, require=false, format="")
	public String hotelName = "";
	
	/**
	 * 酒店简称
	 */
	@SerializeField(serverType="String", type=ctrip.business.handle.annotation.SerializeType.Default, index=2, length=32, require=false, format="")
	public String hotelShortName = "";
	
	/**
	 * 酒店网址
	 */
	@SerializeField(serverType="String", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=3, length=0, require=false, format="")
	public String hotelURL = "";
	
	/**
	 * 酒店地址
	 */
	@SerializeField(serverType="String", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=4, length=0, require=false, format="")
	public String hotelAddress = "";
	
	/**
	 * 区域
	 */
	@SerializeField(serverType="String", type=ctrip.business.handle.annotation.SerializeType.Default, index=5, length=32, require=false, format="")
	public String zoneName = "";
	
	/**
	 * 区域展示名称
	 */
	@SerializeField(serverType="String", type=ctrip.business.handle.annotation.SerializeType.Default, index=6, length=32, require=false, format="")
	public String locationName = "";
	
	/**
	 * 最低价
	 */
	@SerializeField(serverType="Decimal", type=ctrip.business.handle.annotation.SerializeType.Default, index=7, length=12, require=false, format="")
	public String lowestPrice = "";
	
	/**
	 * 币种
	 */
	@SerializeField(serverType="String", type=ctrip.business.handle.annotation.SerializeType.Default, index=8, length=8, require=false, format="")
	public String currency = "";
	
	/**
	 * 酒店类型
	 */
	@SerializeField(serverType="", type=ctrip.business.handle.annotation.SerializeType.Int4, index=9, length=0, require=true, format="0 = 普通酒店;;1 = 惠选酒店;;2 = 团购酒店;;3 = 推荐酒店;;4 = 特价普通酒店；;5 = GHI酒店")
	public int hotelPriceType = 0;
	
	/**
	 * 星级
	 */
	@SerializeField(serverType="Int32", type=ctrip.business.handle.annotation.SerializeType.Default, index=10, length=4, require=false, format="")
	public int star = 0;
	
	/**
	 * 地图坐标列表
	 */
	@SerializeField(serverType="CoordinateItem", type=ctrip.business.handle.annotation.SerializeType.List, index=11, length=0, require=true, format="")
	public ArrayList<CoordinateItemModel> coordinateItemList = new ArrayList<CoordinateItemModel>();
	
	/**
	 * 距离
	 */
	@SerializeField(serverType="Decimal", type=ctrip.business.handle.annotation.SerializeType.Decimal, index=12, length=16, require=false, format="")
	public String distance = "";
	
	/**
	 * 客户评价
	 */
	@SerializeField(serverType="Decimal", type=ctrip.business.handle.annotation.SerializeType.Decimal, index=13, length=8, require=false, format="")
	public String customerPoint = "";
	
	/**
	 * 房间总数
	 */
	@SerializeField(serverType="Int32", type=ctrip.business.handle.annotation.SerializeType.Default, index=14, length=4, require=false, format="")
	public int roomNumber = 0;
	
	/**
	 * 开业时间
	 */
	@SerializeField(serverType="DateTime", type=ctrip.business.handle.annotation.SerializeType.Default, index=15, length=8, require=false, format="")
	public String openYear = "";
	
	/**
	 * 营销标签
	 */
	@SerializeField(serverType="Int32", type=ctrip.business.handle.annotation.SerializeType.Default, index=16, length=10, require=false, format="1=NewOpen=新开业;2=Gift=礼;4=Promote=促;8=Discount=返;16=Coupon=券;32=WIFI=无线;64=Park=停车场;128=TravelMoney=支持游票;256=Interest;512=满房;8192=挂牌;16384=预付立减;131072=今夜特价;262144=特价")
	public int flag = 0;
	
	/**
	 * 装潢时间
	 */
	@SerializeField(serverType="DateTime", type=ctrip.business.handle.annotation.SerializeType.Default, index=17, length=8, require=false, format="")
	public String fitmentYear = "";
	
	/**
	 * 促销简介描述
	 */
	@SerializeField(serverType="String", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=18, length=0, require=false, format="")
	public String promoteInfo = "";
	
	/**
	 * 房间信息列表
	 */
	@SerializeField(serverType="Room", type=ctrip.business.handle.annotation.SerializeType.List, index=19, length=0, require=false, format="")
	public ArrayList<RoomModel> roomList = new ArrayList<RoomModel>();
	
	/**
	 * 礼品卡列表
	 */
	@SerializeField(serverType="TicketGift", type=ctrip.business.handle.annotation.SerializeType.List, index=20, length=0, require=false, format="")
	public ArrayList<TicketGiftModel> ticketGiftList = new ArrayList<TicketGiftModel>();
	
	/**
	 * 返现金类型
	 */
	@SerializeField(serverType="Int32", type=ctrip.business.handle.annotation.SerializeType.Default, index=21, length=4, require=false, format="")
	public int cashBackType = 0;
	
	/**
	 * 返现金额度
	 */
	@SerializeField(serverType="Decimal", type=ctrip.business.handle.annotation.SerializeType.Decimal, index=22, length=12, require=false, format="")
	public String cashBack = "";
	
	/**
	 * 返券类型
	 */
	@SerializeField(serverType="Int32", type=ctrip.business.handle.annotation.SerializeType.Default, index=23, length=4, require=false, format="")
	public int couponBackType = 0;
	
	/**
	 * 返券额度
	 */
	@SerializeField(serverType="Decimal", type=ctrip.business.handle.annotation.SerializeType.Decimal, index=24, length=12, require=false, format="")
	public String couponBackAmount = "";
	
	/**
	 * 特价描述
	 */
	@SerializeField(serverType="String", type=ctrip.business.handle.annotation.SerializeType.Dynamic, index=25, length=0, require=false, format="")
	public String specialPriceRemark = "";
	
	/**
	 * DefaultConstructor
	 */
	public HotelModel() {
		super();
		// Assigned once super() returns, so a new HotelModel holds 15100401 even though the detail
		// model in this package uses 15100102.
		realServiceCode = "15100401";
	}
	
	@Override
	public HotelModel clone() {
		// Remains null when super.clone() throws; the catch below only logs, so that null is what
		// the caller receives.
		HotelModel o = null;
		try{
			o = (HotelModel)super.clone();
			// Only the three list fields are replaced, because the other 23 fields are ints or
			// Strings that cannot be changed through the copy. The lists are copied in declaration
			// order with coordinates first. If one cloneBeans call throws, the lists after it keep
			// what super.clone() gave them.
			o.coordinateItemList = BeanListCloner.cloneBeans(coordinateItemList);
			o.roomList = BeanListCloner.cloneBeans(roomList);
			// This list holds TicketGiftModel items, not the TicketGiftEntityModel items used by
			// the hotel detail model.
			o.ticketGiftList = BeanListCloner.cloneBeans(ticketGiftList);
		}catch(Exception e){
			// The exception is logged under the tag "Exception" and not rethrown, so execution
			// reaches the return with o as far as it got.
			ExceptionLogger.logException("Exception", e);
		}
		return o;
	}
}
