/*
 * Reads poiId and poiType as ints and opens a multi-image chooser. Once images are selected, it
 * starts PoiUploadPicFragment with the id, the type and the chosen list under "PICS".
 * Integer.parseInt throws when either key is missing or not numeric. The activity must be a
 * FragmentActivity for the cast to succeed.
 */
package ctrip.android.view.destination.h5.action;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import ctrip.android.view.destination.common.GSGenericFragmentActivity;
import ctrip.android.view.destination.common.pic.chooser.AlbumResultCallback;
import ctrip.android.view.destination.common.pic.chooser.MultiAlbumImageChooser;
import ctrip.android.view.destination.common.pic.viewer.ImageInfo;
import ctrip.android.view.destination.h5.ActionHolder;
import ctrip.android.view.destination.poi.detail.PoiUploadPicFragment;

import java.util.ArrayList;
import java.util.Map;

public class UploadPoiImage implements ActionHolder {
    @Override
    public void doAction(final Activity activity, Map<String, String> bundle) {
        // Both values are parsed before the chooser opens, so bad input fails before any screen
        // appears.
        final int poiId = Integer.parseInt(bundle.get("poiId"));
        final int poiType = Integer.parseInt(bundle.get("poiType"));

        MultiAlbumImageChooser.chooseImages((FragmentActivity) activity, new AlbumResultCallback() {
            @Override
            public void onImagesSelected(ArrayList<ImageInfo> options) {
                // This runs later, inside the chooser callback; the final locals captured from
                // doAction carry the ids into it.
                Bundle args = new Bundle();
                args.putInt("poiId", poiId);
                args.putInt("poiType", poiType);
                args.putSerializable("PICS", options);
                GSGenericFragmentActivity.start(activity, PoiUploadPicFragment.class, args);
            }
        }, 5);
    }
}
