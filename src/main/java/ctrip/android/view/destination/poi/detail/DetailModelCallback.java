/*
 * Callback that hands a finished POI detail model to its receiver.
 */
package ctrip.android.view.destination.poi.detail;

import ctrip.android.view.destination.poi.viewmodel.BasePoiDetailModel;

public interface DetailModelCallback
{
    void onDetailModelReady( BasePoiDetailModel model );
}
