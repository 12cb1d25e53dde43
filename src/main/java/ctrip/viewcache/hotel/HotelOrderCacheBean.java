/*
 * Order-filling state for domestic hotel bookings, built on BaseHotelOrderCacheBean. The
 * constructor marks the expense model as domestic. Check-in guests are persisted in two ways:
 * member names through UserRecordUtil under a database key, and non-member guest lists as a string
 * serialised by PersonModel. When the order page hands off to the order-result page, saveViewData
 * picks the advertising subtype from the hotel type and passes it to the parent's
 * setOrderResultCacheBean.
 */
package ctrip.viewcache.hotel;

import ctrip.business.database.DatabaseAccess;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.CityModel.CountryEnum;
import ctrip.business.viewmodel.PersonModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.UserRecordUtil;
import ctrip.viewcache.hotel.viewmodel.HotelTinyPriceViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean.HotelDataType;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.util.HotelUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelOrderCacheBean extends BaseHotelOrderCacheBean {

    public static final String CHECKINPERSON_KEY_INLAND = "checkinperson_key_inland";
    public static final String CACHEBEAN_NAMEKEY = "HotelOrderCacheBean";

    public HotelOrderCacheBean() {
        super();
        // Runs after super() so the domestic country type overrides whatever the parent set.
        listOfExpensesModel.hotelCountryType = CountryEnum.Domestic;
    }

    public boolean isTodayBeforeDawn = false;
    public boolean isRepeatedOrder = false;
    public String gurranteeToPPRemark = "";
    public HotelOrderCacheBean.MarkHotelType markHotelType = HotelOrderCacheBean.MarkHotelType.MarkHotelTypeNormal;
    public HotelOrderCacheBean.HotelStatusChangeType hotelStatusType = HotelOrderCacheBean.HotelStatusChangeType.NoStatusChange;
    public HotelTinyPriceViewModel orignalTotalPrice = new HotelTinyPriceViewModel();
    public HotelTinyPriceViewModel realTotalPrice = new HotelTinyPriceViewModel();
    public boolean showCashToPrepay;
    public boolean cashToPrepayButtonOn;

    public String vendorMemberPriceChangeRemark = "";

    // 营销运营位相关
    public String compareIconUrl = "";
    public String compareMainTitle = "";
    public String compareSubTitle = "";

    /**
     * Delegates to HotelUtil with the inland check-in key and this bean's name key, the same pair
     * saveCheckInPerson writes with.
     */
    public HashMap<String, Object> getAllRecordData() {
        return HotelUtil.getAllRecordData(CHECKINPERSON_KEY_INLAND,
                CACHEBEAN_NAMEKEY);
    }

    /**
     * Description:获取会员入住人
     */
    public String getMemberCheckIn(){
    	return UserRecordUtil.getInstance().getSelectRecord(HotelOrderCacheBean.this,
    			DatabaseAccess.hotelOrderMemberName);
    } 
    
    /**
     * Description:获取非会员入住人
     */
    public ArrayList<PersonModel> getNonMemberCheckIn(){
    	ArrayList<PersonModel> arrayList = null;
    	// The stored string is turned back into persons by PersonModel.readPersons, the inverse of
    	// the personsToString call used in saveNonMemberCheckIn.
    	arrayList = PersonModel.readPersons(UserRecordUtil.getInstance().getNonMemeberSaveRecord(HotelOrderCacheBean.this,
    			PersonModel.HOTEL_PASSANGERS));
    	return arrayList;
    }

    public void saveCheckInPerson(ArrayList<PersonModel> embarkedPeople) {
        HotelUtil.saveCheckInPerson(CHECKINPERSON_KEY_INLAND, embarkedPeople,
                CACHEBEAN_NAMEKEY);
    }
	
	/**
	 * Description:储存会员入住人
	 * 
	 * @param memberName 入住人名
	 */
	public void saveMemberCheckIn(String memberName){
		UserRecordUtil.getInstance().saveSelectRecord(HotelOrderCacheBean.this, DatabaseAccess.hotelOrderMemberName, memberName);
	}
	
	/**
	 * Description:储存非会员入住人
	 * 
	 * @param list 入住人
	 */
	public void saveNonMemberCheckIn(ArrayList<PersonModel> list){
		UserRecordUtil.getInstance().nonMemeberSaveRecord(HotelOrderCacheBean.this, PersonModel.HOTEL_PASSANGERS, PersonModel.personsToString(list));
	}

    @Override
    public void saveViewData(String locationKey, TourActivityCache data) {
        super.saveViewData(locationKey, data);
        // Acts only for the order-to-result-and-back key and when data is a
        // HotelOrderResultCacheBean; the instanceof test also rejects null.
        if ("hotel_inland_order#hotel_inland_orderresult#hotel_inland_order"
                .equals(locationKey)
                && data instanceof HotelOrderResultCacheBean) {
            HotelOrderResultCacheBean cacheBean = (HotelOrderResultCacheBean) data;
            // Wise hotels use the wise subtype, overseas hotels that are not Taiwan hotels the
            // international one, and every other case, including overseas Taiwan hotels, keeps the
            // inland subtype.
            Advertise_Business_SubType bizSubType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INLAND;
            if (hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel)
                bizSubType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_WISE;
            else if (hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel && !isTaiwanHotel)
                bizSubType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INTL;

            super.setOrderResultCacheBean(cacheBean,bizSubType);
        }
    }

	/**
	 * Kinds of status change recorded for the hotel: none, a price increase or a member price
	 * change.
	 */
	public enum HotelStatusChangeType {
	    NoStatusChange, PriceUp, MemberPriceChange
	}

	public enum MarkHotelType {
	    MarkHotelTypeNormal, MarkHotelTypeBooking, MarkHotelTypeAgoda
	}
}
