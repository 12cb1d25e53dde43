/*
 * Callback through which a photo picker hands back the chosen images as one list.
 */
package ctrip.android.view.destination.common.pic.chooser;

import ctrip.android.view.destination.common.pic.viewer.ImageInfo;

import java.util.ArrayList;

/**
 * Told of the photos picked on this phone, in the order they were picked.
 */
public interface AlbumResultCallback {

    void onImagesSelected(ArrayList<ImageInfo> images);
}
