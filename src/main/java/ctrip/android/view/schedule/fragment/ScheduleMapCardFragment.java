/*
 * Hosts one order card inside the map pager. CardFactory builds the card with cardHost, which
 * hands the card the callback as its extra view and gates its actions on enabled. Dialogs and
 * custom views go through the fragment's own ScheduleOrderActions, which it creates in onCreate
 * and shares with cardHost.
 */
package ctrip.android.view.schedule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.view.schedule.DialogProvider;
import ctrip.android.view.schedule.card.BaseScheduleCard;
import ctrip.android.view.schedule.card.CardFactory;
import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.android.view.schedule.util.ScheduleOrderActions;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.basic.model.TravelOrderInformationModel;

/**
 * One page of the schedule map pager: the card of a single order, built by CardFactory. The
 * callback is handed to the card as its extra view; while not enabled the card ignores taps.
 */
public class ScheduleMapCardFragment extends CtripServiceFragment implements DialogProvider, CustomViewProvider {
	public static final String TAG = "ScheduleMapCardFragment";

	private TravelOrderInformationModel order;
	private OpenInterceptable callback;
	private boolean enabled;
	private BaseScheduleCard card;
	private ScheduleOrderActions orderActions;

	private final ScheduleFragmentCardHost<ScheduleMapCardFragment> cardHost =
			new ScheduleFragmentCardHost<ScheduleMapCardFragment>(this, TAG) {
		@Override
		public OpenInterceptable getExtraView() {
			return callback;
		}

		@Override
		public boolean isAvailable() {
			// A page made with enabled false always reports unavailable, even while attached.
			return enabled && super.isAvailable();
		}
	};

	/**
	 * The values are kept only in fields, not in arguments, so a page the system recreates has a
	 * null order and a null callback.
	 */
	public static ScheduleMapCardFragment newInstance(TravelOrderInformationModel order, OpenInterceptable callback,
			boolean enabled) {
		ScheduleMapCardFragment fragment = new ScheduleMapCardFragment();
		fragment.order = order;
		fragment.callback = callback;
		fragment.enabled = enabled;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before onCreateView, since a card built there can call handleAction on
		// cardHost.
		orderActions = cardHost.orderActions = new ScheduleOrderActions(getActivity(), this, this, TAG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A plain FrameLayout, so the card's own view decides the page's size.
		FrameLayout root = new FrameLayout(inflater.getContext());
		card = CardFactory.create(order, cardHost);
		// CardFactory returns null for an order type it has no card for; the page then stays blank.
		if (card != null) {
			root.addView(card.createCardView(null, root));
		}
		return root;
	}

	@Override
	public CtripBaseDialogFragment createDialog(CtripDialogExchangeModel dialogExchangeModel) {
		return showDialogFragment(dialogExchangeModel);
	}

	@Override
	public View getCustomerView(String tag) {
		return orderActions.findViewByTag(tag);
	}
}
