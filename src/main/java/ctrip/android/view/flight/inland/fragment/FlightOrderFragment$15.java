/*
 * Callback for choosing an additional coupon. On success it records the coupon as selected,
 * confirms through the optional result callback and refreshes the coupon section. On failure it
 * passes the error code and text to that callback, first showing an error dialog when the code is
 * 90001.
 */
package ctrip.android.view.flight.inland.fragment;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.view.flight.common.view.ResultCallback;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.flight.common.model.FlightAdditionalCouponViewModel;

class FlightOrderFragment$15
  extends ActionCallback
{
  final FlightOrderFragment fragment;
  final FlightAdditionalCouponViewModel couponModel;
  final ResultCallback callback;
  
  FlightOrderFragment$15(FlightOrderFragment fragment, FlightAdditionalCouponViewModel couponModel, ResultCallback callback)
  {
    this.fragment = fragment;
    this.couponModel = couponModel;
    this.callback = callback;
  }
  
  @Override
  public void onSuccess(String tag, ResponseModel model, boolean isTimeOutMsg)
  {
    // The selection is stored only after the request succeeds, so a failed request leaves the
    // previously selected coupon in place.
    this.fragment.cacheBean.flightOrderViewModel.selectedAdditionalCoupon = this.couponModel;
    if (this.callback != null) {
      this.callback.onConfirm();
    }
    this.fragment.refreshAdditionalCoupon();
  }
  
  @Override
  public void onFail(String tag, ResponseModel model, boolean isErrorTypeSession)
  {
    if (model.getErrorCode() == 90001) {
      DialogHelper2.showErrorDialog(model, this.fragment, (CtripBaseActivityV2)this.fragment.getActivity(), true);
    }
    if (this.callback != null) {
      this.callback.onSelect(model.getErrorCode(), model.getErrorInfo());
    }
  }
}
