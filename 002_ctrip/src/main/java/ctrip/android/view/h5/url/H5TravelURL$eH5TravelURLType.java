package ctrip.android.view.h5.url;

/**
 * Page kinds resolved by H5TravelURL.buildUrl. Types with no branch there, such as None and the
 * comment types, produce null.
 */
public enum H5TravelURL$eH5TravelURLType {
    H5TravelURLType_None,
    H5TravelURLType_Free_Travel_Insurance_Declare,
    H5TravelURLType_SGT_InLandHotelComment,
    H5TravelURLType_SGT_OutlangHotelComment,
    H5TravelURLType_Ticket_FromHome,
    H5TravelURLType_Travel_Ticket_FromHome,
    H5TravelURLType_Tour_FromHome,
    H5TravelURLType_Cruise_FromHome,
    H5TravelURLType_Tour_Assistant_FromMyCtrip,
    /**
     * Needs the ticketOrderKey entry in the params map.
     */
    H5TravelURLType_Ticket_OrderDetail_4MyCtripNonTravel,
    /**
     * Needs the tourOrderKey entry in the params map.
     */
    H5TravelURLType_Tour_OrderDetail_4MyCtripNonTravel,
    H5TravelURLType_Vacation_FromHome,
    H5TravelURLType_Diy_FromHome,
    H5TravelURLType_TourVisa_FromHome,
    H5TravelURLType_Deals_FromHome,
    H5TravelURLType_Mice_FromHome,
    H5TravelURLType_CorpCtrip_FromHome,
    H5TravelURLType_HHTravel_FromHome
}
