package ctrip.android.view.destination.merchant.acquirer;

import ctrip.android.view.destination.common.pic.chooser.ImageChooseCallback;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.android.view.destination.support.imageload.ImageLoaderHelper;

/**
 * Stores the chosen photo as coverImg, which validateForm requires.
 */
class MerchantInforFragment$5 implements ImageChooseCallback {
    final MerchantInforFragment fragment;

    MerchantInforFragment$5(final MerchantInforFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onImageChosen(final ImageInfo imageInfo) {
        // A selection without a path is ignored, keeping any earlier photo.
        if (imageInfo.allPath != null) {
            this.fragment.merchant.merchantsModel.coverImg = imageInfo.allPath;
            // The local path is shown through a file URI, while the model keeps the raw path.
            ImageLoaderHelper.displayImage("file:///" + imageInfo.allPath, this.fragment.imageView, null, null);
        }
    }
}
