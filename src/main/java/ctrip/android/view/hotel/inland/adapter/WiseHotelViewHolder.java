/*
 * Holds the views of one hotel row, found once when the row is inflated and kept as its tag so
 * later binds skip the lookups.
 */
package ctrip.android.view.hotel.inland.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripSelfImageView;
import ctrip.base.logical.component.widget.CtripTextView;

class WiseHotelViewHolder {
    /**
     * Hidden as a whole when the adapter does not show images.
     */
    View imageFrame;
    CtripSelfImageView hotelImage;
    TextView hotelName;
    TextView pointText;
    TextView hotelStar;
    TextView zoneName;
    TextView distanceText;
    TextView costPriceText;
    TextView discountText;
    TextView avgPriceText;
    TextView ratingTag;
    CtripTextView cashTag;
    TextView cashGiftText;
    TextView wifiTag;
    TextView vipTag;
    CtripTextView reduceGiftText;
    CtripTextView specialPriceText;
    TextView priceTag;
    TextView priceLabel;
    TextView privilegeTag;
    ImageView memberTag;
}
