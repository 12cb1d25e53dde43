/*
 * Each entry the picker returns becomes an ImageInfo, in the picker's order. The whole list goes
 * to AlbumResultCallback.onImagesSelected in a single call, and that call comes only after the
 * picker reports.
 */
package ctrip.android.view.destination.common.pic.chooser;

import android.app.Activity;

import java.util.ArrayList;

import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.base.logical.picupload.ImagePicker;
import ctrip.base.logical.picupload.PickerCallback;

/**
 * Lets the user pick up to maxCount photos of this phone's gallery (through the app's image
 * picker) and hands their file paths on; nothing is told when the user cancels or picks none.
 */
public class MultiAlbumImageChooser {

    public static void chooseImages(Activity activity, final AlbumResultCallback callback, int maxCount) {
        ImagePicker picker = new ImagePicker(activity);
        picker.pickImages(maxCount, new PickerCallback() {
            @Override
            public void onPicked(ArrayList<ImagePicker.ImageInfo> imageInfos) {
                // A null or empty result is handled like a cancel: the callback is never called.
                // Callers must not rely on it to clear their own state.
                if (imageInfos == null || imageInfos.isEmpty()) {
                    return;
                }
                ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();
                for (ImagePicker.ImageInfo picked : imageInfos) {
                    ImageInfo imageInfo = new ImageInfo();
                    // allPath and path both get the same file path, so a viewer that reads
                    // allPath, such as ImageListFragment, has something to load. desp, nickName
                    // and createTime keep their empty defaults, and id stays 0.
                    imageInfo.allPath = picked.imagePath;
                    imageInfo.path = picked.imagePath;
                    images.add(imageInfo);
                }
                callback.onImagesSelected(images);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
