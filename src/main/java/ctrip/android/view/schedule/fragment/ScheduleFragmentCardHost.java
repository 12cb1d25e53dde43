/*
 * Adapts any fragment that is also a DialogProvider into a ScheduleCardHost. Action keys go to the
 * fragment's ScheduleOrderActions, dialogs are created by the fragment under its tag, and the card
 * can act only while the fragment is attached. Subclasses are anonymous inner classes of the
 * owning fragment, which must set orderActions in onCreate before any card asks for an action.
 */
package ctrip.android.view.schedule.fragment;

import android.support.v4.app.Fragment;

import ctrip.android.view.schedule.DialogProvider;
import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.android.view.schedule.util.ScheduleOrderActions;
import ctrip.business.basic.model.TravelOrderInformationModel;

/**
 * The card host of a schedule fragment: a card's action keys open the fragment's order-actions
 * list, its dialogs are made by the fragment under the fragment's tag, and its cards can act while
 * the fragment is added to an activity.
 */
abstract class ScheduleFragmentCardHost<F extends Fragment & DialogProvider> extends ScheduleCardHost {
	final F fragment;
	private final String sessionId;
	/** The fragment's order actions, set in its onCreate. */
	ScheduleOrderActions orderActions;

	ScheduleFragmentCardHost(F fragment, String sessionId) {
		this.fragment = fragment;
		this.sessionId = sessionId;
	}

	@Override
	public void handleAction(String jsonConfig, String[] keys, TravelOrderInformationModel order) {
		// Null or empty keys are ignored. Otherwise orderActions must already be set, or the call
		// fails.
		if (keys != null && keys.length > 0) {
			orderActions.showListDialog(jsonConfig, keys, order);
		}
	}

	@Override
	public DialogProvider getCardView() {
		return fragment;
	}

	@Override
	public String getDialogTag() {
		return fragment.getTag();
	}

	@Override
	public String getSessionId() {
		return sessionId;
	}

	@Override
	public Fragment getFragment() {
		return fragment;
	}

	@Override
	public boolean isAvailable() {
		// Both checks are needed. A fragment can be added yet briefly lack an activity during
		// teardown.
		return fragment.isAdded() && fragment.getActivity() != null;
	}
}
