/*
 * Holds the page state for changing an existing hotel order or continuing a booking, on top of the
 * shared order fields of BaseHotelOrderCacheBean. Its fields keep the original order, the room and
 * passenger choices and the vendor details while the user edits. When the page hands off to the
 * order result page, saveViewData first lets the base class copy its data. It then picks an
 * advertising subtype from hotelDataType and isTaiwanHotel and gives it, with the result bean, to
 * setOrderResultCacheBean. Last, it copies the hotel kind to the result bean, reporting Taiwan
 * hotels as normal ones.
 */
package ctrip.viewcache.hotel;

import ctrip.business.hotel.model.HotelInvoiceDeliveryModeInformationModel;
import ctrip.business.hotel.model.OrderOptionalModel;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.PersonModel;
import ctrip.model.HotelDetailRoomFilterModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.viewmodel.HotelPoliciesViewModel;
import ctrip.viewcache.hotel.viewmodel.HotelRoomInfoViewModel;
import ctrip.viewcache.hotel.viewmodel.OriginalOrderViewModel;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;

import java.util.ArrayList;
import java.util.HashMap;

public class HotelOrderModifyCacheBean extends BaseHotelOrderCacheBean {
    public HotelInvoiceDeliveryModeInformationModel invoiceDeliveryModeFromOrder = new HotelInvoiceDeliveryModeInformationModel();
    public HashMap<String, ArrayList<PersonModel>> orignalPassengesList;
    public ArrayList<HotelRoomInfoViewModel> roomInfoList;
    public HashMap<String, ArrayList<PersonModel>> selectPassenges = new HashMap<>();
    public HotelRoomInfoViewModel lastSelectRoomModel = null;
    public ArrayList<OrderOptionalModel> hotelOptionInfListFromOrderDetail = null;
    public HotelPoliciesViewModel hotelPoliciesModel = new HotelPoliciesViewModel();
    public ArrayList<HotelRoomInfoViewModel> orgRoomInfoList = new ArrayList<>();
    public HotelDetailRoomFilterModel roomFilterModel = new HotelDetailRoomFilterModel();
    /**
     * Starts as ModifyOrder; ContinueBooking is the only other value.
     */
    public OperationTypeEnum operationType = OperationTypeEnum.ModifyOrder;
    public OriginalOrderViewModel originalOrderInfo = new OriginalOrderViewModel();
    public String modifyInfo = "";
    public boolean isCompletePay = false;
    public String vendorCodeForRoomList = "";
    public ArrayList<HotelRoomInfoViewModel> vendorRoomInfoList = new ArrayList<>();
    public String vendorUrl = "";
    public String vendorBindingUrl = "";
    public String vendorMemberNoFromOrderDetail = "";
    public String vendorMemberLevelFromOrderDetail = "";

    public enum OperationTypeEnum {
        ModifyOrder,
        ContinueBooking
    }

    public enum phoneNumType_OrderModify {
        phoneNumTypeInland_OrderModify,
        phoneNumTypeOutland_OrderModify
    }

    public HotelOrderModifyCacheBean() {
        this.orignalPassengesList = new HashMap<>();
        this.roomInfoList = new ArrayList<>();
        // listOfExpensesModel comes from the base class; its country type starts as domestic until
        // other code changes it.
        this.listOfExpensesModel.hotelCountryType = CityModel.CountryEnum.Domestic;
    }

    @Override // ctrip.viewcache.hotel.BaseHotelOrderCacheBean, ctrip.tourcache.TourActivityCache
    public void saveViewData(String srcTag, TourActivityCache src) {
        // The base class handles the tag first, so the fields set below are written after anything
        // it copies.
        super.saveViewData(srcTag, src);
        // Tags read source#target#source. Calling equals on the literal and the instanceof test
        // both fail on null, so a null tag or source does nothing.
        if ("hotel_inland_modifyorder#hotel_inland_orderresult#hotel_inland_modifyorder".equals(srcTag) && (src instanceof HotelOrderResultCacheBean)) {
            HotelOrderResultCacheBean cacheBean = (HotelOrderResultCacheBean) src;
            // Inland unless the branch below picks another type, as HotelOrderModifySender does for
            // the booking page.
            Advertise_Business_SubType bussinessType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INLAND;
            // Overseas hotels that are not Taiwan hotels get the international ad type; wise
            // hotels get the wise type.
            if (this.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.OverseasHotel && !this.isTaiwanHotel) {
                bussinessType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_INTL;
            } else if (this.hotelDataType == HotelOrderDetailCacheBean.HotelDataType.WiseHotel) {
                bussinessType = Advertise_Business_SubType.AD_BU_SUB_HOTEL_WISE;
            }
            super.setOrderResultCacheBean(cacheBean, bussinessType);
            // Example: a Taiwan hotel whose hotelDataType is OverseasHotel skips both branches
            // above, so it keeps the inland ad type. Here its result bean gets NormalHotel instead
            // of OverseasHotel.
            if (this.isTaiwanHotel) {
                cacheBean.hotelType = HotelOrderDetailCacheBean.HotelDataType.NormalHotel;
            } else {
                cacheBean.hotelType = this.hotelDataType;
            }
        }
    }
}
