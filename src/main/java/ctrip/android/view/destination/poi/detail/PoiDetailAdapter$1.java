package ctrip.android.view.destination.poi.detail;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.view.destination.common.pic.viewer.ImageListFragment;
import ctrip.android.view.destination.poi.viewmodel.PoiHeaderInfo;

/**
 * Item click listener that opens the image list at the tapped position. It uses the header's
 * selected index and the adapter's title.
 */
class PoiDetailAdapter$1 implements AdapterView.OnItemClickListener {
    final PoiHeaderInfo headerInfo;
    final PoiDetailAdapter adapter;

    PoiDetailAdapter$1(PoiDetailAdapter adapter, PoiHeaderInfo headerInfo) {
        this.adapter = adapter;
        this.headerInfo = headerInfo;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The viewer opens the adapter's image groups at the header's selected group.
        ImageListFragment.start(this.adapter.context, this.headerInfo.getSelectedIndex(), position, this.adapter.imageGroups);
    }
}
