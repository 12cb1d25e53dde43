/*
 * Caches the title and check icon of one train type row.
 */
package ctrip.android.view.train.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class TrainTypeViewHolder {
    public TextView titleText;
    public ImageView checkIcon;
}
