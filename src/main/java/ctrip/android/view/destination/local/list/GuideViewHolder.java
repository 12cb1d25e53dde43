/*
 * Holds one guide row's views, found once by LocalGuideAdapter in the same layout the group rows
 * use, and kept as the row's tag for reuse.
 */
package ctrip.android.view.destination.local.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class GuideViewHolder
{
  View bottomSpacer;
  ImageView avatarImage;
  View container;
  View firstDivider;
  TextView hiddenText;
  View lastDivider;
  TextView nameText;
  TextView priceText;
  TextView shopText;
  View leftSpacer;
  View rightSpacer;
  TextView tagText;
  TextView unusedText;
}
