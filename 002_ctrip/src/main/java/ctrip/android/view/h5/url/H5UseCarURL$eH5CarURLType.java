package ctrip.android.view.h5.url;

/**
 * Sub-type for H5UseCarURL.buildUrl; only Flight, IntFlight and UseCar are ever checked.
 */
public enum H5UseCarURL$eH5CarURLType {
    H5CarURLType_None,
    H5CarURLType_Flight,
    H5CarURLType_IntFlight,
    H5CarURLType_Hotel,
    H5CarURLType_OverseasHotel,
    H5CarURLType_GrouponHotel,
    H5CarURLType_Train,
    H5CarURLType_UseCar
}
