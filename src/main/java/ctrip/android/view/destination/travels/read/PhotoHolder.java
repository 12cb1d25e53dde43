/*
 * Caches the image and root view of a single-photo journal row.
 */
package ctrip.android.view.destination.travels.read;

import android.view.View;
import android.widget.ImageView;

class PhotoHolder {
    ImageView image;
    View rootView;

    PhotoHolder() {
    }
}
