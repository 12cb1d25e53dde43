/*
 * Handles a tap on the more-comments entry of a transport comments view: after a fast-double-click
 * guard and a tracking event, it opens the comment list. Airports pass the transport id with the
 * poi id set to 0, and every other type passes the poi id with the transport id set to 0.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import android.view.View;

import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiCmtListFragment;
import ctrip.android.view.destination.support.Checker;
import ctrip.android.view.destination.transport.model.TransportViewModel;
import ctrip.android.view.destination.util.ClickTracker;

/**
 * 更多评论点击监听类
 */
class CommentsClickListener implements View.OnClickListener {

    final TransportCommentsView commentsView;
    final TransportViewModel model;

    CommentsClickListener(TransportCommentsView commentsView, TransportViewModel model) {
        this.commentsView = commentsView;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        if (Checker.isFastDoubleClick())
            return;

        ClickTracker.track("c_conmments");
        // The branch is chosen from this listener's own model, but the ids and poi type are read
        // from commentsView.model, so the two models must describe the same place.
        if(model.poiType == PoiType.AIRPORT) {
            PoiCmtListFragment.open(commentsView.fragment.getActivity(), commentsView.model.transportId, commentsView.model.poiType, 0);
        }else {
            PoiCmtListFragment.open(commentsView.fragment.getActivity(), 0, commentsView.model.poiType, commentsView.model.poiId);
        }
    }
}
