package ctrip.android.view.flight.passenger;

import android.view.View;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.sender.flight.common.model.FlightPackageViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the package description and logs the package name.
 */
class FlightPolicyAdapter$3
  implements View.OnClickListener
{
  final FlightPolicyAdapter adapter;
  final FlightPackageViewModel packageModel;

  FlightPolicyAdapter$3(FlightPolicyAdapter adapter, FlightPackageViewModel packageModel)
  {
    this.adapter = adapter;
    this.packageModel = packageModel;
  }

  public void onClick(View view)
  {
    this.adapter.showPackageDescription(this.packageModel);
    Map map = new HashMap();
    map.put("content", this.packageModel.packageName);
    CtripActionLogUtil.logCode("c_package_intro", map);
  }
}
