package ctrip.android.view.h5.url;

/**
 * Source screen that selects the branch in H5UseCarURL.buildUrl; None leads to "".
 */
public enum H5UseCarURL$eH5CarType {
    H5CarType_None,
    H5CarType_FromHome,
    H5CarType_FromFlight,
    H5CarType_FromHotel,
    H5CarType_FromTrain,
    H5CarType_FromFlightCheckIn,
    H5CarType_FromMyTravel,
    H5CarType_FromMyCtrip
}
