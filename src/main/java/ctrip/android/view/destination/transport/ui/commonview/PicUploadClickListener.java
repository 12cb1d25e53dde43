/*
 * Starts image selection for the comments view after a fast-double-click guard and a tracking
 * event. The chosen images arrive in a PicUploadCallback that holds this listener for its view and
 * tag.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import android.view.View;

import ctrip.android.view.destination.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.view.destination.util.ClickTracker;
import ctrip.base.core.util.ClickUtil;

/**
 * 插入图片点击监听类
 */
class PicUploadClickListener implements View.OnClickListener {

    final TransportCommentsView commentsView;
    /**
     * Fragment tag given to the upload fragment that PicUploadCallback adds once images are
     * chosen.
     */
    final String tag;

    PicUploadClickListener(TransportCommentsView commentsView, String tag) {
        this.commentsView = commentsView;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick())
            return;

        ClickTracker.track("c_puls");
        MultiAlbumImageChooser.chooseImages(commentsView.fragment.getActivity(), new PicUploadCallback(this), 5);
    }
}
