/*
 * Caches the left and right images and the root view of a two-photo journal row.
 */
package ctrip.android.view.destination.travels.read;

import android.view.View;
import android.widget.ImageView;

class DoublePhotoHolder {
    ImageView leftImage;
    ImageView rightImage;
    View rootView;

    DoublePhotoHolder() {
    }
}
