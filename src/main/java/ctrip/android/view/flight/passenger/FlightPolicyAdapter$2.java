package ctrip.android.view.flight.passenger;

import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.TextView;

import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Toggles one package's purchase selection and updates the tag and price texts of its row.
 */
class FlightPolicyAdapter$2
  implements View.OnClickListener
{
  final FlightPolicyAdapter adapter;
  final FlightPolicyInfoViewModel policy;
  final TextView selectView;
  final FlightPackageViewModel packageModel;
  final PackageViewHolder holder;
  final ArrayList packages;

  FlightPolicyAdapter$2(FlightPolicyAdapter adapter, FlightPolicyInfoViewModel policy, TextView selectView, FlightPackageViewModel packageModel, PackageViewHolder holder, ArrayList packages)
  {
    this.adapter = adapter;
    this.policy = policy;
    this.selectView = selectView;
    this.packageModel = packageModel;
    this.holder = holder;
    this.packages = packages;
  }

  public void onClick(View view)
  {
    this.policy.isOperated = true;
    // The view's selected state is flipped first and the model then copies it, so both always
    // agree.
    this.selectView.setSelected(true ^ this.packageModel.isSelectBuy);
    this.packageModel.isSelectBuy = this.selectView.isSelected();
    this.holder.packageTagText.setText(this.adapter.buildPackageTagText(this.packages, this.policy.tagInfoModel));
    // The first character is the currency sign and gets its own span; the rest of the price gets
    // another, and the appended package price text a third.
    String price = "￥" + this.policy.flightPolicyPriceModel.adultPriceModel.ticketPrice.getPriceValueForDisplay();
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(price);
    builder.setSpan(new TextAppearanceSpan(this.adapter.context, 2131624603), 0, 1, 33);
    builder.setSpan(new TextAppearanceSpan(this.adapter.context, 2131625004), 1, price.length(), 33);
    builder.append(this.adapter.buildPackagePriceText(false, this.packages));
    builder.setSpan(new TextAppearanceSpan(this.adapter.context, 2131624262), price.length(), builder.length(), 33);
    this.holder.priceText.setText(builder);
    Map map = new HashMap();
    map.put("content", this.packageModel.packageName);
    if (this.packageModel.isSelectBuy)
      CtripActionLogUtil.logCode("c_package_select", map);
    else
      CtripActionLogUtil.logCode("c_package_unselect", map);
    // Listener is optional; without it only the row text changes.
    if (this.adapter.policyListener != null)
      this.adapter.policyListener.onPolicySelected(this.policy);
  }
}
