/*
 * Opens the grid of popular pictures for the comments view's poi when tapped. It passes the image
 * count fixed at construction and the comment type that TransportCommentsView.discodeCmtType works
 * out from the poi type.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import android.view.View;

import ctrip.android.view.destination.common.pic.viewer.GridImageListFragment;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.base.core.util.ClickUtil;

/**
 * 热门图片点击事件监听类
 */
class PicturesClickListener implements View.OnClickListener {

    final TransportCommentsView commentsView;
    final int imageCount;

    PicturesClickListener(TransportCommentsView commentsView, int imageCount) {
        this.commentsView = commentsView;
        this.imageCount = imageCount;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick())
            return;

        ClickTracker.track("c_picture");
        // With a count of 0 or less the tap is still tracked, but nothing opens.
        if (imageCount > 0) {
            GridImageListFragment.show(commentsView.fragment.getActivity().getSupportFragmentManager(), commentsView.model.poiId, imageCount
                    , TransportCommentsView.discodeCmtType(commentsView, commentsView.model.poiType));
        }
    }
}
