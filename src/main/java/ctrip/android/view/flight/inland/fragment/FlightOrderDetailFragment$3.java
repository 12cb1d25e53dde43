/*
 * Loading callback for the order detail screen. A train-transfer result binds the transfer notes.
 * Any other success turns each flight entity into an ad search model and loads ads, then binds the
 * order and refreshes delivery and recommendations. Every failure shows an error dialog; a
 * train-transfer failure first closes tag_customer_view_1.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.ViewGroup;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.business.flight.model.FlightEntityModel;
import ctrip.business.flightCommon.model.FLightADSearchExtensionModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.flight.common.enumclass.FlightADPageTypeEnum;

import java.util.ArrayList;

class FlightOrderDetailFragment$3
    implements LoadingCallback
{

    final FlightOrderDetailFragment fragment;

    /**
     * Nothing happens when loading starts.
     */
    public void onStart(String tag, ResponseModel responseModel)
    {
    }

    public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        if (tag.contains("sendTrainTransferInfo"))
        {
            // The notes are bound into a ViewGroup looked up inside transferNotesLayout by
            // resource ID.
            fragment.bindTrainTransferNotes((ViewGroup)fragment.transferNotesLayout.findViewById(2131363275));
        } else
        {
            // The list stays null when the order has no flight entities; loadAD
            // receives null in that case.
            ArrayList arraylist = null;
            if (fragment.orderDetailCache.flightEntityList != null)
            {
                // segmentID is the 1-based position, so an order with two flights gives models
                // with segmentID 1 and 2, each carrying its own city codes and times.
                arraylist = new ArrayList();
                for (int i = 0; i < fragment.orderDetailCache.flightEntityList.size(); i++)
                {
                    FlightEntityModel flightentitymodel = fragment.orderDetailCache.flightEntityList.get(i);
                    FLightADSearchExtensionModel extensionmodel = new FLightADSearchExtensionModel();
                    extensionmodel.segmentID = i + 1;
                    extensionmodel.dCityCode = flightentitymodel.departCityCode;
                    extensionmodel.aCityCode = flightentitymodel.arriveCityCode;
                    extensionmodel.departTime = flightentitymodel.departTime;
                    extensionmodel.arriveTime = flightentitymodel.arriveTime;
                    arraylist.add(extensionmodel);
                }

            }
            // Ads are requested before binding; arraylist is null when the cache has no flight
            // list.
            fragment.loadAD(FlightADPageTypeEnum.FLIGHT_INLAND_ORDER_DETAIL, 2131362061, arraylist);
            fragment.bindOrderDetail();
            fragment.refreshDeliveryStatus();
            fragment.showRecommended();
        }
    }

    public void onFail(String tag, ResponseModel responseModel, boolean isFromCache)
    {
        if (tag.contains("sendTrainTransferInfo"))
        {
            fragment.dismissDialog("tag_customer_view_1");
        }
        // Every failure, train transfer included, ends in this error dialog tagged
        // click_tag_for_excute_5.
        DialogHelper2.showErrorDialog(responseModel, fragment, (CtripBaseActivityV2)fragment.getActivity(), true, "click_tag_for_excute_5");
    }

    FlightOrderDetailFragment$3(FlightOrderDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
