/*
 * Holds one policy row's views, found once in PolicyListAdapter.getView and kept as the row's tag,
 * so recycled rows skip the lookups; bindPolicy fills the text views, and getView sets tags and
 * listeners on detailButton, cardContainer and cardRow.
 */
package ctrip.android.view.flight.passenger;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripTextView;

class PolicyViewHolder
{
  final PolicyListAdapter adapter;

  TextView businessFirstText;
  View cardContainer;
  View cardRow;
  Button detailButton;
  TextView flightClassText;
  TextView giftPackageText;
  TextView packageInfoText;
  TextView packageNameText;
  TextView quantityText;
  TextView rebateText;
  CtripTextView remarkText;
  View travelPackageContainer;
  TextView ticketPriceText;
  TextView productTagText;
  TextView taxPriceText;
  TextView activityText;

  PolicyViewHolder(PolicyListAdapter adapter)
  {
    this.adapter = adapter;
  }
}
