package ctrip.android.view.flight.passenger;

import android.view.View;

import ctrip.sender.flight.common.model.FlightPackageViewModel;

/**
 * Opens the package description without logging.
 */
class FlightPolicyAdapter$4
  implements View.OnClickListener
{
  final FlightPolicyAdapter adapter;
  final FlightPackageViewModel packageModel;

  FlightPolicyAdapter$4(FlightPolicyAdapter adapter, FlightPackageViewModel packageModel)
  {
    this.adapter = adapter;
    this.packageModel = packageModel;
  }

  public void onClick(View view)
  {
    this.adapter.showPackageDescription(this.packageModel);
  }
}
