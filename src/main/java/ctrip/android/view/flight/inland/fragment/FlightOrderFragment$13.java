/*
 * Takes price changes from the passenger section and updates the order fragment. It stores the
 * ticket price, refreshes the coupon balance, both insurance views and the title, and sets
 * hasServiceFee when the fee is above zero. Last, it rewrites the passenger bar label with the
 * price text.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.android.view.flight.passenger.PriceSummaryListener;

class FlightOrderFragment$13
  implements PriceSummaryListener
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$13(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onPriceChanged(int ticketPrice, int serviceFee, int flightAdditionalCouponPrice)
  {
    this.fragment.ticketPrice = ticketPrice;
    this.fragment.refreshCouponBalance(flightAdditionalCouponPrice);
    this.fragment.updateInsuranceView(false);
    this.fragment.updateDelayInsuranceView(false);
    this.fragment.showActivityTitle();
    this.fragment.hasServiceFee = serviceFee > 0;
    this.fragment.passengerInfoBar.setLabelText(LabelTextUtil.toLabelText(this.fragment.getString(2131559849, new Object[] {this.fragment.getPriceText() })));
  }
}
