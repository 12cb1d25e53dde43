/*
 * Clickable span for the delay insurance text. It opens that package's description page in the H5
 * container with the package name plus 说明 as the title, and removes the underline from the link.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

class FlightOrderFragment$20
  extends ClickableSpan
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$20(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View widget)
  {
    this.fragment.hideKeyboard();
    String insurDescURL = "";
    if (this.fragment.delayInsurancePackage != null) {
      insurDescURL = this.fragment.delayInsurancePackage.packageDescriptionURL;
    }
    // A detached fragment, a missing delay package or an empty URL each skip the launch. The empty
    // default URL keeps the name lookup below from running against a null package.
    if ((this.fragment.getActivity() != null) && (!StringUtil.isEmpty(insurDescURL)))
    {
      Intent in = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
      in.putExtra("load url", insurDescURL);
      in.putExtra("url title", this.fragment.delayInsurancePackage.packageName + "说明");
      this.fragment.getActivity().startActivity(in);
    }
  }
  
  @Override
  public void updateDrawState(TextPaint ds)
  {
    ds.setUnderlineText(false);
  }
}
