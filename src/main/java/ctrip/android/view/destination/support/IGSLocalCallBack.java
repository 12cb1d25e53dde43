/*
 * Callback for the guide's locating: onSucess gets the located city and address, and onFail gets
 * the failure type.
 */
package ctrip.android.view.destination.support;

import ctrip.android.location.CTLocation;
import ctrip.android.location.GeoAddress;
import ctrip.business.viewmodel.CityModel;

/**
 * Told how the guide's locating ({@link CityModelHelper#startLocating(IGSLocalCallBack)}) ended: the
 * located city and address, or why it failed.
 */
public interface IGSLocalCallBack {

    void onSucess(CityModel city, GeoAddress address);

    void onFail(CTLocation.CTLocationFailType failType);
}
