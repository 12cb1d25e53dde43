/*
 * Holds one segment row's views, found once in SegmentListAdapter.getView and stored as the row's
 * tag. On recycled rows getView reads the holder back and rebinds each field for the new segment.
 * durationContainer and durationText are shown or hidden together, and airlineText also carries
 * the airline logo as a compound drawable.
 */
package ctrip.android.view.flight.passenger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripTextView;

class SegmentViewHolder
{
  final SegmentListAdapter adapter;

  View airlineContainer;
  CtripTextView airlineText;
  TextView arriveAirportText;
  TextView arriveBuildingText;
  TextView arriveTimeText;
  TextView classGradeText;
  ImageView connectionIcon;
  TextView connectionText;
  TextView dayOffsetText;
  TextView departAirportText;
  TextView departBuildingText;
  TextView departTimeText;
  CtripTextView durationText;
  View durationContainer;
  ImageView mobilePrivateIcon;
  TextView rebateText;
  ImageView selectedIcon;
  TextView specialTagText;
  TextView taxPriceText;
  TextView ticketCountText;
  TextView ticketPriceText;

  SegmentViewHolder(SegmentListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
