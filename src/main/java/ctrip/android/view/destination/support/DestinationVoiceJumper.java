/*
 * Opens the destination screen matching a voice-search result cached in DestinationVoiceCacheBean.
 * Business type 7 shows a sight-ticket list fragment, seeded with the cached response when one
 * exists. Type 8 launches the district detail for the requested district, and any other type does
 * nothing.
 */
package ctrip.android.view.destination.support;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.dest.DestinationLauncher;
import ctrip.android.view.destination.poi.list.JoyTabFragment;
import ctrip.android.view.destination.poi.list.service.SightTicketPoiService;
import ctrip.business.district.DistrictDetailSearchRequest;
import ctrip.business.districtEx.DistrictSightTicketListSearchRequest;
import ctrip.business.districtEx.DistrictSightTicketListSearchResponse;
import ctrip.viewcache.destination.DestinationVoiceCacheBean;

public class DestinationVoiceJumper {

    public static void gotoDestinationDetail4Voice(Activity activity, DestinationVoiceCacheBean cacheBean){
        if(activity == null || cacheBean == null){
            return;
        }
        if (cacheBean.getBusinessType() == 7) {
            // The casts require the cached request and response to be sight-ticket list types
            // whenever the type is 7.
            DistrictSightTicketListSearchRequest request = (DistrictSightTicketListSearchRequest) cacheBean.getRequestBean();
            DistrictSightTicketListSearchResponse response = (DistrictSightTicketListSearchResponse) cacheBean.getResponseBean();
            JoyTabFragment f = JoyTabFragment.newInstance(request.keyword, cacheBean.strVoiceSearch);
            // With no cached response, the fragment keeps whatever poi service it starts with.
            if (response != null) {
                f.setPoiService(new SightTicketPoiService(response.list));
            }
            // The activity must be a FragmentActivity; any other activity makes this cast throw.
            FragmentTransactionHelper.addFragment(((FragmentActivity)activity).getSupportFragmentManager(), f, "gotoDestinationDetail4Voice");
        } else if (cacheBean.getBusinessType() == 8) {
            // Type 8 requires the cached request to be a DistrictDetailSearchRequest; only its
            // districtId is used.
            DistrictDetailSearchRequest request = (DistrictDetailSearchRequest) cacheBean.getRequestBean();
            DestinationLauncher.launch((FragmentActivity)activity, request.districtId, "", true);
        }
    }
}
