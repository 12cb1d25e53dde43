/*
 * Creates click listeners for the change form's segment rows. Each listener remembers its row
 * position. On an accepted tap it logs the action, writes the position to the fragment's shared
 * personCallback, and opens the change-passenger activity with that callback.
 */
package ctrip.android.view.flight.inland.fragment;

import android.view.View;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.view.flight.inland.FlightChangePassengerActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.util.CtripActionLogUtil;

/**
 * Segment rows of the change form: a tap makes the row's segment the one to change and opens the
 * change-passenger screen for it (SegmentRowClickListener), on the form's order cache (personCallback).
 */
class PassengerViewHelper {

	/**
	 * All rows share this fragment's personCallback, so currIndex always holds the row tapped most
	 * recently.
	 */
	final FlightChangeFragment fragment;

	PassengerViewHelper(FlightChangeFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Each call makes a new listener that holds the given position.
	 */
	View.OnClickListener getClickListener(int position) {
		return new SegmentRowClickListener(this, position);
	}

	/**
	 * Click handler for a passenger row that opens the change-passenger screen for that row.
	 */
	static class SegmentRowClickListener implements View.OnClickListener {
		final int position;

		final PassengerViewHelper owner;

		SegmentRowClickListener(PassengerViewHelper helper, int position) {
			this.owner = helper;
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Repeat taps in quick succession are ignored so the screen is not opened twice.
			if (!ClickUtil.isFastDoubleClick()) {
				// Logged only for taps that pass the double-click check.
				CtripActionLogUtil.logCode("c_change");

				// The row index is stored on the shared callback before navigating, so the result
				// applies to this row.
				owner.fragment.personCallback.currIndex = this.position;
				// The fragment is passed as the caller, and its activity is cast to
				// CtripBaseActivityV2.
				BusinessDialogHelper.goToActivity(ActivityRegistry.getInstance().getTarget(FlightChangePassengerActivity.class),
						owner.fragment.personCallback,
						null,
						owner.fragment,
						(CtripBaseActivityV2) owner.fragment.getActivity());
			}
		}
	}
}
