/*
 * Handles a tap on the impression section by opening one point of interest's comment list. The
 * list opens in the section's activity, and the id and type given at construction decide which
 * list it is.
 */
package ctrip.android.view.destination.poi.detail.impression.note;

import android.view.View;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiCmtListFragment;
import ctrip.base.core.util.ClickUtil;

/**
 * Opens the point of interest's comment list, where the travellers' impressions stand in full.
 */
class PoiImpressionClickListener implements View.OnClickListener {
    final PoiImpressionSection section;
    final int poiId;
    final String poiName;
    final PoiType poiType;

    PoiImpressionClickListener(PoiImpressionSection section, int poiId, String poiName, PoiType poiType) {
        this.section = section;
        this.poiId = poiId;
        this.poiName = poiName;
        this.poiType = poiType;
    }

    @Override
    public void onClick(View view) {
        // A second tap soon after the first returns here, so a quick double tap opens the list
        // only once.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // section.activity is read when the tap happens, so the section must hold its activity by
        // then; the final 0 is passed to PoiCmtListFragment.open as it is.
        PoiCmtListFragment.open(section.activity, poiId, poiType, 0);
    }
}
