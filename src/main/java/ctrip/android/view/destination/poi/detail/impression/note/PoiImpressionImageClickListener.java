/*
 * Handles a tap on any cell of the impression's picture grid by opening the point of interest's
 * comment list. The list opened depends only on the id and type given at construction, never on
 * the position or id of the cell tapped.
 */
package ctrip.android.view.destination.poi.detail.impression.note;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiCmtListFragment;
import ctrip.base.core.util.ClickUtil;

/**
 * A picture of the impression opens the point of interest's comment list, as the pictures of the
 * detail page's comment do.
 */
class PoiImpressionImageClickListener implements AdapterView.OnItemClickListener {
    final PoiImpressionSection section;
    final int poiId;
    final String poiName;
    final PoiType poiType;

    PoiImpressionImageClickListener(PoiImpressionSection section, int poiId, String poiName, PoiType poiType) {
        this.section = section;
        this.poiId = poiId;
        this.poiName = poiName;
        this.poiType = poiType;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that ClickUtil.isFastDoubleClick flags as a quick repeat are dropped, so a double
        // tap opens one list, not two.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        // Reads section.activity at tap time, so the section must still hold its activity when a
        // cell is tapped.
        PoiCmtListFragment.open(section.activity, poiId, poiType, 0);
    }
}
