/*
 * Loading callback for the order-detail request. On success it turns every flight of the cached
 * order into an ad search entry and passes the list to loadAD, then refreshes the order view and
 * loads recommendations, in that order. Failure shows an error dialog, and onStart does nothing.
 */
package ctrip.android.view.flight.global.fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.business.flightCommon.model.FLightADSearchExtensionModel;
import ctrip.business.intFlight.model.FlightInOrderDetailModel;
import ctrip.business.intFlight.model.FlightInfoInOrderDetailModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.flight.common.enumclass.FlightADPageTypeEnum;

import java.util.ArrayList;

class MyGlobalOrderDetailFragment$2
    implements LoadingCallback
{
    final MyGlobalOrderDetailFragment fragment;
    
    MyGlobalOrderDetailFragment$2(MyGlobalOrderDetailFragment myglobalorderdetailfragment)
    {
        fragment = myglobalorderdetailfragment;
    }

    public void onStart(String tag, ResponseModel responseModel)
    {
    }

    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        // Stays null when the view model has no flight list, and null is passed to loadAD.
        ArrayList arraylist = null;
        if (fragment.orderCacheBean.flightInfoInOrderDetailList != null)
        {
            arraylist = new ArrayList();
            // The counter spans all trips, so two trips with 2 and 1 flights give segmentIDs 1, 2
            // and 3.
            int i = 0;
            // one ad search entry per flight segment, numbered from 1
            for (FlightInfoInOrderDetailModel flightinfoinorderdetailmodel : (ArrayList<FlightInfoInOrderDetailModel>)(ArrayList)fragment.orderCacheBean.flightInfoInOrderDetailList)
            {
                // Null trips and trips without a flight list are skipped and use up no segment
                // number.
                if (flightinfoinorderdetailmodel != null && flightinfoinorderdetailmodel.flightList != null)
                {
                    for (FlightInOrderDetailModel flightinorderdetailmodel : (ArrayList<FlightInOrderDetailModel>)(ArrayList)flightinfoinorderdetailmodel.flightList)
                    {
                        FLightADSearchExtensionModel flightadsearchextensionmodel = new FLightADSearchExtensionModel();
                        i++;
                        flightadsearchextensionmodel.segmentID = i;
                        flightadsearchextensionmodel.dCityCode = flightinorderdetailmodel.dcity;
                        flightadsearchextensionmodel.aCityCode = flightinorderdetailmodel.acity;
                        flightadsearchextensionmodel.departTime = flightinorderdetailmodel.departDate;
                        flightadsearchextensionmodel.arriveTime = flightinorderdetailmodel.arrivalDate;
                        arraylist.add(flightadsearchextensionmodel);
                    }
                }
            }
        }
        // Ads are requested before the order view is refreshed; an empty list is passed when trips
        // exist but none have flights.
        fragment.loadAD(FlightADPageTypeEnum.FLIGHT_GLOBAL_ORDER_DETAIL, 0x7f0a010d, arraylist);
        fragment.refreshOrderView();
        fragment.loadRecommendFragment();
    }

    public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        // The tag differs from the one in the request callback, so the fragment can tell which
        // failure dialog is reporting.
        DialogHelper2.showErrorDialog(responseModel, fragment, (CtripBaseActivityV2)fragment.getActivity(), true, "TAG_GLOBALORDERDETAIL_ERROR1");
    }
}
