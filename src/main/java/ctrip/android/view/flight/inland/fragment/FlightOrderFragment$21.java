/*
 * Clickable span that opens a terms-of-service page in the H5 container. It chooses between two
 * pages by whether the outbound or return policy is tagged as an airline market product.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ctrip.android.view.h5.activity.H5Container;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

class FlightOrderFragment$21
  extends ClickableSpan
{
  final FlightOrderFragment fragment;
  
  FlightOrderFragment$21(FlightOrderFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(View widget)
  {
    this.fragment.hideKeyboard();
    // If either policy is non-null with isAirlineMarket set, the combination-product terms open.
    // In every other case, including both policies being null, the travel-package terms open.
    if (((this.fragment.goPolicy != null) && (this.fragment.goPolicy.tagInfoModel.isAirlineMarket)) || ((this.fragment.returnPolicy != null) && (this.fragment.returnPolicy.tagInfoModel.isAirlineMarket)))
    {
      String combinationUrl = "http://m.travelapp.example/webapp/fpage/content/zhlht.html";
      // The URL is a constant, so only the detached-activity check can stop the launch.
      if ((this.fragment.getActivity() != null) && (!StringUtil.isEmpty(combinationUrl)))
      {
        Intent in = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
        in.putExtra("load url", combinationUrl);
        in.putExtra("url title", "组合类产品服务条款");
        this.fragment.getActivity().startActivity(in);
      }
    }
    else
    {
      String combinationUrl = "http://m.travelapp.example/webapp/fpage/content/lxtc.html";
      if ((this.fragment.getActivity() != null) && (!StringUtil.isEmpty(combinationUrl)))
      {
        Intent in = new Intent(CtripBaseApplication.getInstance(), H5Container.class);
        in.putExtra("load url", combinationUrl);
        in.putExtra("url title", "旅行套餐产品服务条款");
        this.fragment.getActivity().startActivity(in);
      }
    }
  }
  
  @Override
  public void updateDrawState(TextPaint ds)
  {
    ds.setUnderlineText(false);
  }
}
