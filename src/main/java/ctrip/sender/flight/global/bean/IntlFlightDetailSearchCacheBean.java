/*
 * Holds the state of an international flight detail screen: trip type, cities and dates, passenger
 * type, outbound and return segments, fare policies, the chosen policy, product attributes,
 * temporary-order text and durations. The constructor gives each field a non-null empty default,
 * so a fresh bean can be read without null checks. saveViewData runs the base handling and then,
 * when the target is an IntFlightOrderCacheBean, passes the chosen policy's package list,
 * passenger card list and temporary-order settings to that order bean. getTourActivityModel
 * fetches one fixed advert description for the international flight detail page.
 */
package ctrip.sender.flight.global.bean;

import ctrip.business.enumclass.BasicPassengerTypeEnum;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.business.util.ActivityBusinessUtil;
import ctrip.business.viewmodel.Advertise_Business_SubType;
import ctrip.business.viewmodel.Advertise_Business_Type;
import ctrip.business.viewmodel.Advertise_Page_Type;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel.ActivityType;
import ctrip.business.viewmodel.CityModel;
import ctrip.tourcache.TourActivityCache;
import ctrip.sender.flight.board.model.BasicDescriptionViewModel;
import ctrip.sender.flight.global.model.FlightIntlProductViewModel;
import ctrip.sender.flight.global.model.IntlFlightPolicyInfoViewModel;
import ctrip.sender.flight.global.model.IntlFlightSegmentDetailViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class IntlFlightDetailSearchCacheBean extends TourActivityCache {

    public TripTypeEnum tripType;

    public CityModel departCity;

    public CityModel arriveCity;

    public String departDate;

    public String returnDate;

    public BasicPassengerTypeEnum intlPassengerType;

    public ArrayList<IntlFlightSegmentDetailViewModel> goSegmentDetailList;

    public ArrayList<IntlFlightSegmentDetailViewModel> returnSegmentDetailList;

    public ArrayList<IntlFlightPolicyInfoViewModel> flightPolicyInfoList;

    public BasicDescriptionViewModel noticeDescModel;

    public int showPolicyNum;

    /**
     * saveViewData reads everything it hands to the order bean from this model; it starts as an
     * empty model, so unless a policy is assigned here first the order bean receives whatever an
     * empty model holds.
     */
    public IntlFlightPolicyInfoViewModel selectedPolicyInfoViewModel;
    public FlightIntlProductViewModel mProductAttributeInfo;
    public String tempOrderDesc;

    public String reminderInfo;

    public String departDuration;

    public String arriveDuration;

    public HashMap<String, Object> traceMapFromListCacheBean;

    public IntlFlightDetailSearchCacheBean() {
        this.tripType = TripTypeEnum.OW;
        this.departCity = new CityModel();
        this.arriveCity = new CityModel();
        this.departDate = "";
        this.returnDate = "";
        this.intlPassengerType = BasicPassengerTypeEnum.NULL;
        this.goSegmentDetailList = new ArrayList();
        this.returnSegmentDetailList = new ArrayList();
        this.flightPolicyInfoList = new ArrayList();
        this.noticeDescModel = new BasicDescriptionViewModel();
        this.showPolicyNum = 0;
        this.selectedPolicyInfoViewModel = new IntlFlightPolicyInfoViewModel();
        this.mProductAttributeInfo = new FlightIntlProductViewModel();
        this.tempOrderDesc = "";
        this.reminderInfo = "";
        this.departDuration = "";
        this.arriveDuration = "";
        this.traceMapFromListCacheBean = new HashMap<String, Object>(2);
    }

    /**
     * The arguments are not read: the lookup always uses the flight business type, the
     * international flight subtype, the detail page and DescriptionText, so every call asks for
     * the same advert.
     */
    public BasicActivityInfoViewModel getTourActivityModel(ActivityType activityType, int modelIndex) {
        return ActivityBusinessUtil.getAdvertiseActivityInfo(Advertise_Business_Type.AD_BU_FLIGHT,
                Advertise_Business_SubType.AD_BU_SUB_FLIGHT_INTL,
                Advertise_Page_Type.AD_PAGE_DetailPage,
                ActivityType.DescriptionText);
    }

    @Override
    public void saveViewData(String identify, TourActivityCache cacheBean) {
        // Base handling runs first, so the copies below are applied after it.
        super.saveViewData(identify, cacheBean);
        if (cacheBean instanceof IntFlightOrderCacheBean) {
            IntFlightOrderCacheBean orderCacheBean = (IntFlightOrderCacheBean) cacheBean;
            // The package list is handed over only when non-empty, and by reference: a null or
            // empty list leaves the order bean's own list in place, while a non-empty one becomes
            // shared, so later edits show in both beans.
            if (this.selectedPolicyInfoViewModel.flightPackageList != null && this.selectedPolicyInfoViewModel.flightPackageList.size() > 0) {
                orderCacheBean.flightPackageList = this.selectedPolicyInfoViewModel.flightPackageList;
            }
            if (this.selectedPolicyInfoViewModel != null && this.selectedPolicyInfoViewModel.airlinePassengerCardList != null && this.selectedPolicyInfoViewModel.airlinePassengerCardList.size() > 0) {
                orderCacheBean.airlinePassengerCardList = this.selectedPolicyInfoViewModel.airlinePassengerCardList;
            }
            // These three values are copied on every save to an order bean, even when both lists
            // above were skipped.
            orderCacheBean.tempOrderViewModel.isCanBeTempOrderWhenOut = this.selectedPolicyInfoViewModel.isCanBeTempOrderWhenOut;
            orderCacheBean.tempOrderViewModel.isShowTempOrderBtn = this.selectedPolicyInfoViewModel.isShowTempOrderBtn;
            orderCacheBean.tempOrderViewModel.tempOrderDesc = this.tempOrderDesc;
        }
    }
}
