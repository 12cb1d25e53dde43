/*
 * Handles clicks on TravelJournalAdapter's views and ignores fast double clicks. A click on the
 * poi_for_search view is tracked, and its LocationItemModel tag is passed to adapter.onPoiClicked.
 * A click on any ImageView with a JournalNodeModel tag is tracked and opens ImageDisplayActivity
 * at that node's index in the adapter listener's node list.
 */
package ctrip.android.view.destination.travels.read;

import android.view.View;
import android.widget.ImageView;

import ctrip.android.view.R;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.android.view.destination.util.TraceCode;
import ctrip.base.core.util.ClickUtil;
import ctrip.business.districtEx.model.JournalNodeModel;
import ctrip.business.districtEx.model.LocationItemModel;

class TravelJournalAdapterClickListener implements View.OnClickListener {
	
	final TravelJournalAdapter adapter;
	
	TravelJournalAdapterClickListener(TravelJournalAdapter adapter) {
		this.adapter = adapter;
	}
	
	public void onClick(View v) {
		if (!ClickUtil.isFastDoubleClick()) {
			switch (v.getId()) {
			case R.id.poi_for_search:
				ClickTracker.track(TraceCode.poidjs_GS10609);
				ClickTracker.track("c_poi_entry");
				adapter.onPoiClicked((LocationItemModel)v.getTag());
				break;
			
			}
			if (v instanceof ImageView) {
				ClickTracker.track("c_photo");
				ClickTracker.track(TraceCode.tpdjs_GS10607);
				JournalNodeModel model = (JournalNodeModel)v.getTag();
				// An ImageView with no tag is still tracked but opens nothing.
				if (model != null) {
					ImageDisplayActivity.start(adapter.activity, adapter.listener.nodes.indexOf(model), adapter.listener.nodes);
				}
			}
		}
	}
}
