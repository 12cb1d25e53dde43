/*
 * Callback through which SingleAlbumImageChooser hands on the one photo that was picked.
 */
package ctrip.android.view.destination.common.pic.chooser;

import ctrip.android.view.destination.common.pic.viewer.ImageInfo;

/**
 * Told of the one photo picked on this phone.
 */
public interface ImageChooseCallback {

    void onImageChosen(ImageInfo imageInfo);
}
