/*
 * Clickable span that opens the flight insurance package's description page in the H5 container.
 * The page title is the package name followed by 说明, and the link is drawn without an underline.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

class FlightOrderFragment$19
  extends ClickableSpan
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$19(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View widget)
  {
    this.fragment.hideKeyboard();
    String insurDescURL = "";
    if (this.fragment.insurancePackage != null) {
      insurDescURL = this.fragment.insurancePackage.packageDescriptionURL;
    }
    // Nothing opens when the fragment is detached or when there is no package or description URL.
    // A null package leaves the URL empty, so the title line below is never reached with a null
    // package.
    if ((this.fragment.getActivity() != null) && (!StringUtil.isEmpty(insurDescURL)))
    {
      Intent in = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
      in.putExtra("load url", insurDescURL);
      in.putExtra("url title", this.fragment.insurancePackage.packageName + "说明");
      this.fragment.getActivity().startActivity(in);
    }
  }
  
  @Override
  public void updateDrawState(TextPaint ds)
  {
    ds.setUnderlineText(false);
  }
}
