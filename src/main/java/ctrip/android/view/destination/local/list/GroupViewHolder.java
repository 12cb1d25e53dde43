/*
 * Holds one group row's views, found once by LocalGroupAdapter and kept as the row's tag so a
 * recycled row is refilled without new lookups.
 */
package ctrip.android.view.destination.local.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder
{
  View container;
  View dividerView;
  TextView distanceText;
  View firstDivider;
  TextView levelText;
  View lastDivider;
  TextView marketPriceText;
  TextView nameText;
  ImageView coverImage;
  TextView priceText;
  TextView scoreText;
  View leftSpacer;
  View scoreRow;
}
