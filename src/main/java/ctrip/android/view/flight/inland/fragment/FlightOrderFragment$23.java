/*
 * Click handler for the flight insurance info entry. It logs the click, then opens the package's
 * description URL in the H5 container, titled with the package name plus 说明.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Intent;
import android.view.View;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderFragment$23
  implements View.OnClickListener
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$23(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View v)
  {
    CtripActionLogUtil.logCode("c_aviationinsur_intro");
    // The only condition is a non-null package; its description URL is passed on without further
    // checks.
    if (this.fragment.insurancePackage != null)
    {
      Intent in = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
      in.putExtra("load url", this.fragment.insurancePackage.packageDescriptionURL);
      in.putExtra("url title", this.fragment.insurancePackage.packageName + "说明");
      this.fragment.getActivity().startActivity(in);
    }
  }
}
