/*
 * Plain field holder created once per inflated policy row and stored as the row view's tag, so
 * recycled rows skip the view lookups in getView.
 */
package ctrip.android.view.flight.passenger;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the views of one row of {@link FlightPolicyAdapter}: the policy texts, the book button
 * and the package section (its closed summary and the list of packages).
 */
class PackageViewHolder
{
  TextView gradeText;
  TextView priceText;
  TextView quantityText;
  TextView packageTagText;
  Button bookButton;
  View packageContainer;
  View collapsedView;
  TextView openText;
  LinearLayout packageList;
}
