/*
 * Runs the app's image picker with a limit of one. Its result is converted into an ImageInfo for
 * the ImageChooseCallback, the same conversion MultiAlbumImageChooser applies to each photo.
 */
package ctrip.android.view.destination.common.pic.chooser;

import android.app.Activity;

import java.util.ArrayList;

import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.base.logical.picupload.ImagePicker;
import ctrip.base.logical.picupload.PickerCallback;

/**
 * Lets the user pick one photo of this phone's gallery (through the app's image picker) and hands
 * its file path on; nothing is told when the user cancels.
 */
public class SingleAlbumImageChooser {

    public static void choose(Activity activity, final ImageChooseCallback callback) {
        ImagePicker picker = new ImagePicker(activity);
        picker.pickImages(1, new PickerCallback() {
            @Override
            public void onPicked(ArrayList<ImagePicker.ImageInfo> imageInfos) {
                // A null or empty result returns early, so the callback fires at most once and
                // only with a real photo.
                if (imageInfos == null || imageInfos.isEmpty()) {
                    return;
                }
                // Only the first entry is read; any further entries would be ignored.
                ImagePicker.ImageInfo picked = imageInfos.get(0);
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.allPath = picked.imagePath;
                imageInfo.path = picked.imagePath;
                callback.onImageChosen(imageInfo);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
