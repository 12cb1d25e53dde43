/*
 * View holder stored as a row's tag by FoodListAdapter, so recycled rows skip repeated
 * findViewById lookups.
 */
package ctrip.android.view.destination.local.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ListItemViews {
    View bottomLine;
    ImageView coverImage;
    TextView distanceText;
    View imageContainer;
    TextView nameText;
    TextView priceText;
    View topLine;

    ListItemViews() {
    }
}
