package ctrip.android.view.flight.passenger;

import android.view.View;

import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;

import java.util.Iterator;

/**
 * Toggles the open state of a policy's package section.
 */
class FlightPolicyAdapter$1
  implements View.OnClickListener
{
  final FlightPolicyAdapter adapter;
  final FlightPolicyInfoViewModel policy;
  final PackageViewHolder holder;

  FlightPolicyAdapter$1(FlightPolicyAdapter adapter, FlightPolicyInfoViewModel policy, PackageViewHolder holder)
  {
    this.adapter = adapter;
    this.policy = policy;
    this.holder = holder;
  }

  public void onClick(View view)
  {
    // When closing, the list must hold at least one selected package, otherwise a toast is shown
    // and the state stays unchanged.
    if (this.policy.isOpened)
    {
      // closing needs at least one selected package
      boolean hasSelection = false;
      Iterator iterator = this.policy.flightCartridgeModel.iterator();
      while (iterator.hasNext())
      {
        if (((FlightPackageViewModel)iterator.next()).isSelectBuy)
        {
          hasSelection = true;
          break;
        }
      }
      if (!hasSelection)
      {
        ToastUtil.show("至少选择一项旅行套餐选项。");
        return;
      }
    }
    // Logged before the toggle, so the code matches the action taken.
    if (this.policy.isOpened)
      CtripActionLogUtil.logCode("c_package_close");
    else
      CtripActionLogUtil.logCode("c_package_open");
    this.policy.isOpened = !this.policy.isOpened;
    this.holder.collapsedView.setVisibility(this.policy.isOpened ? 8 : 0);
    // Invalidated rather than changed so the list rebuilds rows for the new open state.
    this.adapter.notifyDataSetInvalidated();
  }
}
