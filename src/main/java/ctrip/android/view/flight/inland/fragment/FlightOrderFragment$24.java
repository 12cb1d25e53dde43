/*
 * Click handler for the delay insurance info entry. It logs c_delayinsur_intro, then opens the
 * delay package's description page in the H5 container, titled with its name plus 说明.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Intent;
import android.view.View;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderFragment$24
  implements View.OnClickListener
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$24(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View v)
  {
    CtripActionLogUtil.logCode("c_delayinsur_intro");
    // The launch depends only on delayInsurancePackage being set; its URL gets no emptiness check.
    if (this.fragment.delayInsurancePackage != null)
    {
      Intent in = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
      in.putExtra("load url", this.fragment.delayInsurancePackage.packageDescriptionURL);
      in.putExtra("url title", this.fragment.delayInsurancePackage.packageName + "说明");
      this.fragment.getActivity().startActivity(in);
    }
  }
}
