/*
 * Handles a tap on the travel notes entry of the impression section by opening the itinerary list
 * in the section's activity, with a bundle that names the point of interest.
 */
package ctrip.android.view.destination.poi.detail.impression.note;

import android.os.Bundle;
import android.view.View;

import ctrip.android.view.destination.travels.ItineraryListFragment;
import ctrip.base.core.util.ClickUtil;

/**
 * Opens the travel notes that mention the point of interest, the same list the
 * "toPoiRefTravelList" H5 action opens.
 */
class PoiNoteClickListener implements View.OnClickListener {
    final PoiImpressionSection section;
    final String poiName;
    final int poiId;

    PoiNoteClickListener(PoiImpressionSection section, String poiName, int poiId) {
        this.section = section;
        this.poiName = poiName;
        this.poiId = poiId;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // The bundle goes whole to ItineraryListFragment.start: the name as SEARCH_KEYWORD with
        // IS_SEARCH_KEYWORD_NEEDED false, the id as POIID, and FROM_FRAGMENT set to
        // UserImpressView.
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_KEYWORD", poiName);
        bundle.putBoolean("IS_SEARCH_KEYWORD_NEEDED", false);
        bundle.putInt("POIID", poiId);
        bundle.putString("FROM_FRAGMENT", "UserImpressView");
        ItineraryListFragment.start(section.activity, bundle);
    }
}
