/*
 * Caches the views of a spot row: name, booking mark, type icon, clickable area and arrow.
 */
package ctrip.android.view.destination.travels.read;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SpotHolder {
    View arrowView;
    View clickableRoot;
    TextView nameText;
    TextView orderText;
    ImageView spotIcon;

    SpotHolder() {
    }
}
