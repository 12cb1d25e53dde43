/*
 * Shows international flight segments as list rows: times, airports, terminals, day offset,
 * connections, price label, tax, airline with logo, class, duration, tickets left, rebate and a
 * selected marker. getView creates or reuses a SegmentViewHolder kept in the row's tag and fills
 * it, calling bindTicketCount and bindTripLabel for two of the views. setSegments swaps the list
 * and refreshes it. selectedProductId and showDepartLabel are read while rows are bound, so a
 * change to either shows on the next getView.
 */
package ctrip.android.view.flight.passenger;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTextView;
import ctrip.business.enumclass.TripTypeEnum;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.flight.global.model.IntlFlightSegmentListViewModel;
import ctrip.viewcache.util.AirlineLogo;

import java.util.ArrayList;

public class SegmentListAdapter extends BaseAdapter
{
  private Context context;
  /**
   * Reassigned on every getView call, so it refers only to the row being bound at that moment.
   */
  private SegmentViewHolder holder;
  /**
   * On round trips, true drops the "起" suffix from the price label.
   */
  public boolean showDepartLabel = false;
  /**
   * Compared with each segment's productID to pick the highlighted row; null highlights none.
   */
  String selectedProductId = "";
  private ArrayList<IntlFlightSegmentListViewModel> segments = new ArrayList();
  TripTypeEnum tripType;

  /**
   * The list is kept by reference, and the context is the application's.
   */
  public SegmentListAdapter(ArrayList<IntlFlightSegmentListViewModel> segments, TripTypeEnum tripType)
  {
    this.segments = segments;
    this.context = CtripBaseApplication.getInstance().getApplicationContext();
    this.tripType = tripType;
  }

  /**
   * The view starts INVISIBLE and stays so if there is no context. Nine or more hides it. Five or
   * fewer, e.g. 4, uses one appearance, and six to eight, e.g. 7, use another; both put the count
   * into the same format string.
   */
  private void bindTicketCount(TextView view, int count)
  {
    view.setVisibility(View.INVISIBLE);
    if (this.context != null)
    {
      if (count >= 9)
      {
        view.setVisibility(View.GONE);
        return;
      }
      if (count <= 5)
      {
        view.setText(this.context.getString(2131560575, new Object[] { Integer.valueOf(count) }));
        view.setTextAppearance(this.context, 2131624371);
        view.setVisibility(View.VISIBLE);
        return;
      }
      view.setText(this.context.getString(2131560575, new Object[] { Integer.valueOf(count) }));
      view.setTextAppearance(this.context, 2131624329);
      view.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The text is trip label, currency symbol, price and suffix, and each span starts where the
   * previous part ends. For a round trip without showDepartLabel and a price of "1200", "往返" spans
   * 0 to 2, the symbol follows, then come the four price characters and then "起". For other trip
   * types the label and suffix are empty, so their spans have zero length.
   */
  private void bindTripLabel(TextView view, String price)
  {
    view.setVisibility(View.INVISIBLE);
    if (this.context != null)
    {
      try
      {
        String tripLabel = "";
        String currencySymbol = "";
        String suffix = "";
        if (this.context != null)
          currencySymbol = this.context.getString(2131558400);
        if (this.tripType == TripTypeEnum.RT)
        {
          tripLabel = "往返";
          if (!this.showDepartLabel)
            suffix = "起";
        }
        String text = tripLabel + currencySymbol + price + suffix;
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new TextAppearanceSpan(this.context, 2131624721), 0, tripLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(this.context, 2131624603), tripLabel.length(), (tripLabel + currencySymbol).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(this.context, 2131625072), (tripLabel + currencySymbol).length(), (tripLabel + currencySymbol + price).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new TextAppearanceSpan(this.context, 2131624721), (tripLabel + currencySymbol + price).length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
        view.setVisibility(View.VISIBLE);
      }
      catch (Exception e)
      {
        // the label stays hidden if it cannot be built
      }
    }
  }

  public int getCount()
  {
    return this.segments.size();
  }

  public Object getItem(int position)
  {
    return this.segments.get(position);
  }

  public long getItemId(int position)
  {
    return position;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    // The segment is read before any inflating, so a position outside the list throws here.
    IntlFlightSegmentListViewModel segment = this.segments.get(position);
    if (convertView == null)
    {
      this.holder = new SegmentViewHolder(this);
      convertView = View.inflate(this.context, 2130903461, null);
      this.holder.departTimeText = ((TextView)convertView.findViewById(2131364514));
      this.holder.departAirportText = ((TextView)convertView.findViewById(2131364515));
      this.holder.departBuildingText = ((TextView)convertView.findViewById(2131364516));
      this.holder.connectionIcon = ((ImageView)convertView.findViewById(2131364517));
      this.holder.connectionText = ((TextView)convertView.findViewById(2131364518));
      this.holder.arriveTimeText = ((TextView)convertView.findViewById(2131364519));
      this.holder.arriveAirportText = ((TextView)convertView.findViewById(2131364520));
      this.holder.arriveBuildingText = ((TextView)convertView.findViewById(2131364521));
      this.holder.ticketPriceText = ((TextView)convertView.findViewById(2131364522));
      this.holder.taxPriceText = ((TextView)convertView.findViewById(2131364465));
      this.holder.airlineText = ((CtripTextView)convertView.findViewById(2131364524));
      this.holder.airlineContainer = convertView.findViewById(2131364525);
      this.holder.classGradeText = ((TextView)convertView.findViewById(2131364526));
      this.holder.durationContainer = convertView.findViewById(2131364527);
      this.holder.durationText = ((CtripTextView)convertView.findViewById(2131364528));
      this.holder.mobilePrivateIcon = ((ImageView)convertView.findViewById(2131364530));
      this.holder.specialTagText = ((TextView)convertView.findViewById(2131364512));
      this.holder.rebateText = ((TextView)convertView.findViewById(2131364531));
      this.holder.ticketCountText = ((TextView)convertView.findViewById(2131364532));
      this.holder.dayOffsetText = ((TextView)convertView.findViewById(2131364483));
      this.holder.selectedIcon = ((ImageView)convertView.findViewById(2131364533));
      convertView.setTag(this.holder);
    }
    else
    {
      this.holder = ((SegmentViewHolder)convertView.getTag());
    }
    if (segment != null)
    {
      // Tests the lowest bit of attmap: 5 shows the special tag, while 4 hides it.
      if (1 == (segment.attmap & 0x1))
        this.holder.specialTagText.setVisibility(View.VISIBLE);
      else
        this.holder.specialTagText.setVisibility(View.GONE);
      String departTime = segment.departTime4Display;
      String arriveTime = segment.arriveTime4Display;
      this.holder.departTimeText.setText(departTime);
      this.holder.arriveTimeText.setText(arriveTime);
      this.holder.departAirportText.setText(segment.departAirport4Display);
      this.holder.departBuildingText.setText(segment.departBuildingShortName);
      int i = segment.dayCount;
      // Zero hides the offset. Positive and negative values, e.g. 1 or -1, use two different
      // format strings, each given the count as its argument.
      if (i == 0)
      {
        this.holder.dayOffsetText.setVisibility(View.GONE);
      }
      else if (i > 0)
      {
        if (this.context != null)
        {
          this.holder.dayOffsetText.setText(this.context.getString(2131560545, new Object[] { Integer.valueOf(i) }));
          this.holder.dayOffsetText.setVisibility(View.VISIBLE);
        }
      }
      else if (i < 0)
      {
        this.holder.dayOffsetText.setText(this.context.getString(2131560546, new Object[] { Integer.valueOf(i) }));
        this.holder.dayOffsetText.setVisibility(View.VISIBLE);
      }
      this.holder.arriveAirportText.setText(segment.arriveAirport4Display);
      this.holder.arriveBuildingText.setText(segment.arriveBuildingShortName);
      i = segment.ticketCount;
      bindTicketCount(this.holder.ticketCountText, i);
      // Any non-zero rebateCount shows its text, e.g. "返￥30" for 30.
      if (segment.rebateCount != 0)
      {
        this.holder.rebateText.setVisibility(View.VISIBLE);
        this.holder.rebateText.setText("返￥" + String.valueOf(segment.rebateCount));
      }
      else
      {
        this.holder.rebateText.setVisibility(View.GONE);
      }
      i = segment.connectionCount;
      // Two or more connections show text such as "转2次" with one icon. Exactly one shows
      // connectingFlightInfo and picks between two icons by whether standingTime exceeds 180. Zero
      // or fewer shows a third icon and hides the text.
      if (i > 1)
      {
        this.holder.connectionIcon.setBackgroundResource(2130838017);
        this.holder.connectionText.setVisibility(View.VISIBLE);
        this.holder.connectionText.setText("转" + i + "次");
      }
      else if (i == 1)
      {
        if (segment.standingTime > 180)
          this.holder.connectionIcon.setBackgroundResource(2130838017);
        else
          this.holder.connectionIcon.setBackgroundResource(2130838016);
        this.holder.connectionText.setVisibility(View.VISIBLE);
        this.holder.connectionText.setText(segment.connectingFlightInfo);
      }
      else
      {
        this.holder.connectionIcon.setBackgroundResource(2130838015);
        this.holder.connectionText.setVisibility(View.GONE);
      }
      bindTripLabel(this.holder.ticketPriceText, segment.ticketPrice);
      this.holder.taxPriceText.setText(segment.taxPrice4Display);
      // Airline, class and duration are shown when present and cleared or hidden when empty.
      if (!StringUtil.isEmpty(segment.airline4Display))
      {
        this.holder.airlineText.setText(segment.airline4Display);
        this.holder.airlineContainer.setVisibility(View.VISIBLE);
      }
      else
      {
        this.holder.airlineText.setText("");
        this.holder.airlineContainer.setVisibility(View.GONE);
      }
      if (!StringUtil.isEmpty(segment.classGrade4Display))
        this.holder.classGradeText.setText(segment.classGrade4Display);
      else
        this.holder.classGradeText.setText("");
      if (!StringUtil.isEmpty(segment.totalTime4Display))
      {
        this.holder.durationContainer.setVisibility(View.VISIBLE);
        this.holder.durationText.setVisibility(View.VISIBLE);
        // Every "约" is removed, e.g. "约12h" becomes "12h".
        this.holder.durationText.setText(segment.totalTime4Display.replace("约", ""));
      }
      else
      {
        this.holder.durationText.setText("");
        this.holder.durationText.setVisibility(View.GONE);
        this.holder.durationContainer.setVisibility(View.GONE);
      }
      this.holder.mobilePrivateIcon.setVisibility(segment.isMobilePrivate ? View.VISIBLE : View.GONE);
      // the first two characters of the flight number are the airline code
      if ((!StringUtil.isEmpty(segment.flightNo)) && (segment.flightNo.length() > 1))
        i = AirlineLogo.getGlobalAirLogoIdByAirCode(segment.flightNo.substring(0, 2));
      else
        i = 2130839453;
      // A logo id of 0 or -1 means no logo, so any drawable left from a recycled row is cleared;
      // otherwise the logo is drawn at 16 by 16 dp. Flight numbers shorter than two characters use
      // a fixed drawable instead.
      if ((i != 0) && (i != -1))
        this.holder.airlineText.setCompoundDrawable(this.context.getResources().getDrawable(i), 0, DensityUtil.dipToPixel(16.0F), DensityUtil.dipToPixel(16.0F));
      else
        this.holder.airlineText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      // Both branches set the background and the icon, so a reused row does not keep an old
      // highlight.
      if ((this.selectedProductId != null) && (this.selectedProductId.equals(segment.productID)))
      {
        convertView.setBackgroundResource(2130839970);
        this.holder.selectedIcon.setVisibility(View.VISIBLE);
      }
      else
      {
        convertView.setBackgroundResource(2130839969);
        this.holder.selectedIcon.setVisibility(View.GONE);
      }
    }
    return convertView;
  }

  /**
   * Replaces the list reference and refreshes the rows.
   */
  public void setSegments(ArrayList<IntlFlightSegmentListViewModel> segments)
  {
    this.segments = segments;
    super.notifyDataSetChanged();
  }

  /**
   * Does not refresh the list itself; the highlight moves when getView next binds each row.
   */
  public void setSelectedProductId(String productId)
  {
    this.selectedProductId = productId;
  }
}
