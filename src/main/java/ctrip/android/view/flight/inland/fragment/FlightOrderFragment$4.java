/*
 * Listener for the payment switch. Turning it on shows the dispatch container and fills it, and
 * turning it off hides it. Both paths refresh all fees and report a user action.
 */
package ctrip.android.view.flight.inland.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;

import ctrip.base.logical.util.CtripActionLogUtil;

class FlightOrderFragment$4 implements CompoundButton.OnCheckedChangeListener {
	final FlightOrderFragment fragment;

	FlightOrderFragment$4(FlightOrderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		if (b) {
			CtripActionLogUtil.logCode("c_open_payment");

			Fragment dispatchFragment = fragment.getChildFragmentManager().findFragmentByTag("DISPATCH_FRAGMENT");

			fragment.dispatchContainer.setVisibility(View.VISIBLE);
			// If there is no dispatch child fragment yet, the section is built, restoring any
			// backed-up dispatch model first. Otherwise only its info is redrawn.
			if (dispatchFragment == null) {
				if (fragment.backupDispatchModel != null) {
					// The backup is moved into the order cache and cleared, so it is restored at
					// most once.
					fragment.orderCacheBean.dispatchModel = fragment.backupDispatchModel;
					fragment.backupDispatchModel = null;
				}
				// The extra dispatch info is fetched before showDispatchSection runs, and showDispatchInfo
				// only after it, on this same unchecked path.
				if (fragment.isSwitchChecked == false) {
					fragment.orderCacheBean.getExtraDispatchInfo();
				}
				fragment.showDispatchSection(true);
				if (fragment.isSwitchChecked == false) {
					fragment.showDispatchInfo();
				}
			}
			else {
				fragment.showDispatchInfo();
			}

			fragment.refreshAllFees();
		}

		else {
			CtripActionLogUtil.logCode("c_close_payment");
			fragment.dispatchContainer.setVisibility(View.GONE);
			fragment.refreshAllFees();
		}
		fragment.afterUserAction();
	}
}
