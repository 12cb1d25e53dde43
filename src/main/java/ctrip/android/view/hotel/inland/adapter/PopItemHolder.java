/*
 * Keeps one popup list row's selection indicator, text and icon views for rebinding.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class PopItemHolder {
    View selectedIndicator;
    TextView text;
    ImageView icon;
}
