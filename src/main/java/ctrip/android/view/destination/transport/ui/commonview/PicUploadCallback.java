/*
 * Receives the images picked in the album chooser that PicUploadClickListener starts. It adds an
 * upload fragment for them to the host fragment's manager, tagged with that listener's tag, and
 * reaches the comments view through the listener it was built with.
 */
package ctrip.android.view.destination.transport.ui.commonview;

import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.destination.common.pic.chooser.AlbumResultCallback;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.android.view.destination.poi.PoiType;
import ctrip.android.view.destination.poi.detail.PoiUploadPicFragment;

import java.util.ArrayList;

/**
 * 图片回调
 */
class PicUploadCallback implements AlbumResultCallback {

    final PicUploadClickListener owner;

    PicUploadCallback(PicUploadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onImagesSelected(ArrayList<ImageInfo> images) {
        // Airports upload against transportId and every other poi type against poiId. Both
        // branches pass the poi type's cmtType, the same selected image list and the same tag.
        if(owner.commentsView.model.poiType == PoiType.AIRPORT) {
            PoiUploadPicFragment f = PoiUploadPicFragment.newInstance(owner.commentsView.model.transportId, owner.commentsView.model.poiType.cmtType, images);
            FragmentTransactionHelper.add(owner.commentsView.fragment.getFragmentManager(), f, owner.tag);
        }else {
            PoiUploadPicFragment f = PoiUploadPicFragment.newInstance(owner.commentsView.model.poiId, owner.commentsView.model.poiType.cmtType, images);
            FragmentTransactionHelper.add(owner.commentsView.fragment.getFragmentManager(), f, owner.tag);
        }
    }
}
