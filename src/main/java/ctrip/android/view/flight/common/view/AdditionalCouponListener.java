/*
 * Callback contract for an additional-coupon view: closing it, opening a coupon selector that
 * reports back through a ResultCallback, and showing a message.
 */
package ctrip.android.view.flight.common.view;

import ctrip.sender.flight.common.model.FlightAdditionalCouponViewModel;

public abstract interface AdditionalCouponListener
{
  public abstract void onClose();

  public abstract void showCouponSelector(FlightAdditionalCouponViewModel couponModel, int paramInt, ResultCallback callback);

  public abstract void showMessage(String message);
}
