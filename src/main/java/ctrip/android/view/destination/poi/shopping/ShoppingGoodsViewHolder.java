/*
 * Caches the image and title views of one goods cell, kept as the view's tag.
 */
package ctrip.android.view.destination.poi.shopping;

import android.widget.ImageView;
import android.widget.TextView;

class ShoppingGoodsViewHolder {
    ImageView image;
    TextView title;
}
