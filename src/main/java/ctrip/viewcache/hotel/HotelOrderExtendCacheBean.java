/*
 * Holds the state of the order-extension page for an existing domestic hotel order: hotel and room
 * identity, dates, rooms with their guests, contact details, prices, coupons, guarantees and order
 * limits. calculatePassengerList derives the room count and the joined guest string from the
 * selected rooms in auditRoomList, so roomQuantity and passengers are only current after it has
 * run. When the page hands off to the order-result page, saveViewData fills the result cache bean
 * with this order's data, marks it as an extension order and then runs the advertising activity
 * handling.
 */
package ctrip.viewcache.hotel;

import ctrip.business.basicModel.BasicCoordinateModel;
import ctrip.business.enumclass.HotelPayTypeEnum;
import ctrip.business.handle.PriceType;
import ctrip.business.hotel.model.HotelPromotionItemModel;
import ctrip.business.hotel.model.HotelTinyPriceModel;
import ctrip.business.overseas.model.HotelBlackInformationModel;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.foundation.util.StringUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.viewmodel.AuditRoomViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelOrderResultViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomGuranteeViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;

public class HotelOrderExtendCacheBean extends TourActivityCache {
	
	public String hotelName = "";
	public String roomName = "";
	public String checkInDate = "";
	public String checkOutDate = "";
	public String passengers = "";		// 入住人
	public String specialRemark = "";	// 酒店特殊要求

	public ArrayList<AuditRoomViewModel> auditRoomList = new ArrayList<AuditRoomViewModel>(); // 入住人信息
	// 联系方式
	public String contactPhone = "";	// 手机号
	public String contactEmail = "";	// email
	
	// 价格的变化
	public ArrayList<HotelTinyPriceModel> roomPriceList = new ArrayList<HotelTinyPriceModel>();
	public HotelTinyPriceViewModel mainTotalPrice = new HotelTinyPriceViewModel();	// 这个房型的预订的总价
	public HotelTinyPriceViewModel subTotalPrice = new HotelTinyPriceViewModel();	// 在一个订单里面的不同房型的价格总和
	
	public String straightBackRemark = "";				// 无法直接返现的备注
	public String earliestArrivalRemark = "";			// 最早到店时间备注
	public ArrayList<String> warningInfoList = new ArrayList<String>();// 预订政策		 
	public String roomProxyRemark = "";

	public boolean isCanUseCoupon = false;
	public boolean isUseCoupons = false;

	public PriceType couponAmount = new PriceType();
	// 已用优惠券
	public PriceType usedCouponAmount = new PriceType();

	public ArrayList<HotelRoomGuranteeViewModel> roomGuranteeList = new ArrayList<HotelRoomGuranteeViewModel>();
	public String guranteeRemark = "";

	public PriceType totalTourActivityPrice = new PriceType();
	// 旅游活动
	public String defaultTourActivityTitle = "";

	public String originalOrderID = "";
	// 总房间数
	public int roomQuantity = 1;

	public int cityID = 0;
	public int hotelID = 0;
	public int roomID = 0;
	public int checkAVID = 0;
	public String ratePlanID = "";

    //payetypeenum subpaytype
    public HotelPayTypeEnum payEType = HotelPayTypeEnum.NULL;
    public int subPayType = 0;

    public String latitude = "";
    public String longitude ="";

    public ArrayList<HotelPromotionItemModel> promotionList = new ArrayList<HotelPromotionItemModel>();

    public HotelOrderResultViewModel orderResultViewModel = new HotelOrderResultViewModel();

    /* 储存一间房最低预订的间数 */
    public int minQuantityPerOrder = 1;
    public int maxQuantityPerOrder = 1;
    public boolean isShowMaxQuatityMessage = false;
    public String maxQuantityMessage = "";

    /* 存储酒店的常识性警告信息 */
    public boolean hasBlackInfo = false;
    public ArrayList<HotelBlackInformationModel> hotelBlackInfoList = new ArrayList<HotelBlackInformationModel> ();

    public String couponBackRemark = "";

    public boolean isNeedShowTwoPrice = false;

    // 台湾酒店相关
    public boolean isTaiwanHotel = false;
    public String hotelRoomQuantity = "";

    public BaseHotelOrderCacheBean.PhoneNumType phoneNumType = BaseHotelOrderCacheBean.PhoneNumType.phoneNumTypeInland;

    public String countryCode = "";
    public String lastArrivalTime = "";
    public int hourSpan = 0;

    public boolean isSpecialRegion = false;
    public String cityName = "";

    public ArrayList<BasicCoordinateModel> coordinateItemList = new ArrayList<BasicCoordinateModel>();

    /* 记录酒店的vendorcode*/
    public String vendorCode = "";

    /* 保存酒店的vimplevcode，vendorMemberLevelId*/
    public String vendorMemberNoFromOrderDetail = "";
    public String vendorMemberLevelFromOrderDetail = "";

    /**
     * Counts rooms with isSelected set and joins all their guests with commas in list order; null
     * and unselected rooms are skipped. For example, a selected room with guests P1 and P2, an
     * unselected room with P3 and a selected room with P4 give roomQuantity 2 and passengers
     * "P1,P2,P4". With no selected room passengers becomes empty and roomQuantity is raised to 1.
     */
    public void calculatePassengerList() {
        // Reset to zero because the loop counts upward from scratch on each call.
        roomQuantity = 0;// 总房间数
        ArrayList<AuditRoomViewModel> tempRooms = this.auditRoomList;

        StringBuilder passengersBui = new StringBuilder();

        int list = 0;
        for (AuditRoomViewModel room : tempRooms) {
            if (room != null && (room.isSelected)) {
                ++roomQuantity;
                for (list = 0; list < room.passengerList.size(); list++) {
                    // The comma goes before every name except the first of the whole string, not
                    // per room, so names from different rooms are separated the same way.
                    if (passengersBui.length() == 0) {
                        // 从空到有
                        passengersBui.append(room.passengerList.get(list));
                    }
                    else {
                        // 有全加逗号
                        passengersBui.append(",");
                        passengersBui.append(room.passengerList.get(list));
                    }
                }
            }
        }
        passengers = passengersBui.toString();// 出入住人

        // The count never drops below one, matching the field's default, even when no room is
        // selected.
        if (roomQuantity < 1) {
            roomQuantity = 1;
        }
    }

    /**
     * Runs the no-calculation advertising step for the inland hotel completion page with
     * description-text activities, then feeds its result and totalTourActivityPrice into the
     * replace step; the calls nest in this order because the second consumes the first's return
     * value.
     */
    private void handleAdvertiseActivity(HotelOrderResultCacheBean hotelOrderResultCacheBean) {
		/* 处理广告营销活动接口调用数据 开始*/
        HotelUtil.handleAdvertiseActivityForReplace(HotelUtil.handleAdvertiseActivityNoCalc(hotelOrderResultCacheBean,
                Advertise_Business_Type.AD_BU_HOTEL, Advertise_Business_SubType.AD_BU_SUB_HOTEL_INLAND,
                Advertise_Page_Type.AD_PAGE_CompletePage, BasicActivityInfoViewModel.ActivityType.DescriptionText),
                totalTourActivityPrice);
		/* 处理广告营销活动接口调用数据 结束*/
    }

    /**
     * Acts only for the delayed-order-to-result-and-back key and a non-null
     * HotelOrderResultCacheBean, after the parent's save.
     */
    @Override
    public void saveViewData(String locationKey, TourActivityCache data) {
        super.saveViewData(locationKey, data);
        if ("hotel_inland_delayorder#hotel_inland_orderresult#hotel_inland_delayorder"
                .equals(locationKey)) {
            if (data != null && data instanceof HotelOrderResultCacheBean) {
                HotelOrderResultCacheBean cacheBean = (HotelOrderResultCacheBean) data;
                StringBuilder builder = new StringBuilder();
                // The result's hotel name is built from hotel name, room name and the numbers of
                // selected rooms that have one, e.g. "H", "R" and rooms 101 and 102 give "H R
                // 101,102"; with no such room it is just "H R".
                builder.append(hotelName).append(" ").append(roomName);
                boolean isFirst = true;
                for (AuditRoomViewModel temp : auditRoomList) {
                    if (temp != null
                            && temp.isSelected
                            && !StringUtil.isEmpty(temp.roomNumber)) {
                        if (isFirst) {
                            isFirst = false;
                            builder.append(" ").append(temp.roomNumber);
                        } else {
                            builder.append(",").append(temp.roomNumber);
                        }
                    }
                }
                cacheBean.hotelName = builder.toString();
                cacheBean.hotelID = hotelID;
                // The result is always typed NormalHotel and flagged as an extension order,
                // whatever hotel this bean describes.
                cacheBean.hotelType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
                cacheBean.roomName = roomName;
                cacheBean.isExtendOrder = true;
                cacheBean.cityID = cityID;
                cacheBean.cityName = cityName;
                cacheBean.checkInDate = this.checkInDate;
                cacheBean.checkOutDate = this.checkOutDate;
                // coordinateItemList and orderResultViewModel are handed over by reference, so
                // later changes to either are seen by both beans.
                cacheBean.coordinateItemList = coordinateItemList;

                cacheBean.resultViewModel = orderResultViewModel;
                // Advertising handling runs last, once every other field of the result bean is
                // set.
                handleAdvertiseActivity(cacheBean);

            }
        }
    }

}
