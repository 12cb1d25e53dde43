/*
 * Keeps the travel tab's list of order cards in step with MyTravelListCacheBean. The cached list
 * is drawn at once, and a server request on a refresh redraws it from the cache. checkAndRefresh
 * lets onResume, onHiddenChanged and home trigger a load only while pendingRefresh is set and the
 * tab is on screen. Extras from home wait in pendingArguments until a load reads them, and
 * locateIfNeeded then scrolls once to the matching card. Cards are built per row by CardFactory
 * with cardHost, whose delete choice removes a card through ScheduleOrderActions.
 */
package ctrip.android.view.schedule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.CustomViewProvider;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.DialogProvider;
import ctrip.android.view.schedule.card.BaseScheduleCard;
import ctrip.android.view.schedule.card.CardFactory;
import ctrip.android.view.schedule.card.ScheduleCardHost;
import ctrip.android.view.schedule.receiver.ScheduleNotificationManager;
import ctrip.android.view.schedule.util.ScheduleOrderActions;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.MyTravelListSender;
import ctrip.viewcache.myctrip.MyTravelListCacheBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The travel tab of home: the user's schedule as a list of cards, one per trip item (flight,
 * hotel, train, car, ticket, memo…), from the cache and then from the server. A tap opens the
 * card's detail, a long press offers to delete it, the add button opens the add-card page. Home
 * asks it to refresh, and to scroll to a card named by a push or a link.
 */
public class ScheduleMainFragment extends CtripServiceFragment implements DialogProvider, CustomViewProvider {
	public static final String TAG = "TravelScheduleFragment";
	public static final String KEY_LOCATION = "key_of_data_for_travel_location";
	public static final String KEY_FROM_TRAVEL_URLS = "key_is_from_travel_urls";

	/**
	 * Which card to scroll to: the card's kind, its order id (the flight number for flights) and
	 * its day (the product id for tickets), as ScheduleUtil.matchesCardParameter compares them.
	 */
	public static class CardLocationParameter implements Serializable {
		/**
		 * Serializable so it can travel in a Bundle and be read back with getSerializable.
		 */
		private static final long serialVersionUID = 1L;

		public enum CardType {
			FLIGHT, HOTEL, TRAIN, CAR, TICKET
		}

		private CardType cardType;
		private String useDate;
		private String ID;

		public CardType getCardType() {
			return cardType;
		}

		public void setCardType(CardType cardType) {
			this.cardType = cardType;
		}

		public String getUseDate() {
			return useDate;
		}

		public void setUseDate(String useDate) {
			this.useDate = useDate;
		}

		public String getID() {
			return ID;
		}

		public void setID(String ID) {
			this.ID = ID;
		}
	}

	private ListView listView;
	private View emptyView;
	private View loadingView;
	private TextView emptyTextView;
	private final ArrayList<TravelOrderInformationModel> orders = new ArrayList<TravelOrderInformationModel>();
	private CardListAdapter adapter;
	private ScheduleOrderActions orderActions;
	/**
	 * Starts true so the first time the tab is shown it loads from the server.
	 */
	private boolean pendingRefresh = true;
	private boolean locateCard = false;
	private CardLocationParameter locationParameter;
	private Bundle pendingArguments;

	/**
	 * Uses TAG as its session id. A card's delete choice reaches deleteCard through onSelected.
	 */
	private final ScheduleFragmentCardHost<ScheduleMainFragment> cardHost =
			new ScheduleFragmentCardHost<ScheduleMainFragment>(this, TAG) {
		@Override
		public void onSelected(TravelOrderInformationModel model) {
			deleteCard(model);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same ScheduleOrderActions serves both the fragment and cardHost. It is set in
		// onCreate, so it exists before onCreateView builds any card.
		orderActions = cardHost.orderActions = new ScheduleOrderActions(getActivity(), this, this, TAG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.travel_schedule_main_layout, container, false);
		listView = (ListView) root.findViewById(R.id.travel_schedule_card_list);
		emptyView = root.findViewById(R.id.travel_schedule_empty);
		emptyTextView = (TextView) root.findViewById(R.id.travel_schedule_empty_text);
		loadingView = root.findViewById(R.id.travel_schedule_loading);
		root.findViewById(R.id.travel_schedule_add_card).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openAddCard();
			}
		});
		adapter = new CardListAdapter();
		listView.setAdapter(adapter);
		// The cache is initialised before its list is read, so the first draw shows cached cards
		// without waiting for the network.
		MyTravelListCacheBean.getInstance().initIfNotInited();
		showCards(MyTravelListCacheBean.getInstance().getTravelCardList());
		return root;
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!isHidden()) {
			// Hidden fragments (show/hide switching on home) don't refresh; onHiddenChanged covers
			// the switch back.
			checkAndRefresh(true);
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			checkAndRefresh(true);
		}
	}

	public void setPendingRefresh(boolean pendingRefresh) {
		this.pendingRefresh = pendingRefresh;
	}

	public void setLocateCard(boolean locateCard) {
		this.locateCard = locateCard;
	}

	/**
	 * Keeps the extras home received for this tab; they are read on the next refresh.
	 */
	public void applyArguments(Bundle bundle) {
		pendingArguments = bundle;
	}

	/**
	 * Reads the card to scroll to from the extras (KEY_LOCATION).
	 */
	public void applyLocationArguments(Bundle bundle) {
		// The instanceof check drops a missing or foreign value without touching the current
		// parameter.
		if (bundle != null && bundle.getSerializable(KEY_LOCATION) instanceof CardLocationParameter) {
			locationParameter = (CardLocationParameter) bundle.getSerializable(KEY_LOCATION);
		}
	}

	/**
	 * If asked to, the tab is on screen and a refresh is pending, the list is loaded again. True
	 * when it was.
	 */
	public boolean checkAndRefresh(boolean refresh) {
		boolean visible = isAdded() && !isHidden() && getView() != null;
		if (visible && refresh && pendingRefresh) {
			// Cleared before loading, so a pending refresh yields one load. For example, onResume
			// followed by onHiddenChanged(false) loads only once until something sets
			// pendingRefresh again.
			pendingRefresh = false;
			loadData(true);
			return true;
		}
		return false;
	}

	public void refreshAfterLogin() {
		// Forces a load even if one already ran, as long as the tab is visible.
		pendingRefresh = true;
		checkAndRefresh(true);
	}

	public void refreshData() {
		// A quiet reload that never shows the loading view.
		loadData(false);
	}

	/**
	 * Shows the cached cards, then asks the server for the schedule; with showLoading the loading
	 * view covers the list until the answer comes.
	 */
	public void loadData(boolean showLoading) {
		if (getActivity() == null) {
			return;
		}
		// The extras are read on every load until locateIfNeeded finds the card and clears them.
		// The flag is OR'd so a true set by setLocateCard isn't lost when the extras lack it.
		if (pendingArguments != null) {
			applyLocationArguments(pendingArguments);
			locateCard = locateCard || pendingArguments.getBoolean(KEY_FROM_TRAVEL_URLS, false);
		}
		showCards(MyTravelListCacheBean.getInstance().getTravelCardList());
		if (!NetworkUtil2.isNetworkAvailable()) {
			// Offline, it still tries to scroll among the cached cards.
			locateIfNeeded();
			return;
		}
		// The loading view covers the list only when there are no cached cards to show.
		if (showLoading && orders.isEmpty()) {
			loadingView.setVisibility(View.VISIBLE);
		}
		SenderResultModel resultModel = MyTravelListSender.getInstance().sendGetMyTravelList();
		cancelOtherSession(TAG, resultModel.getToken());
		CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel)
				.setFlagC(false).setFlagD(false).setFlagH(true).build();
		exchangeModel.addActivityEntry(listEntry);
		BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2) getActivity());
	}

	private final ActivityEntry listEntry = new ActivityEntry() {
		@Override
		public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
			// A response that arrives after the view is destroyed is ignored, since the views it
			// would touch are gone.
			if (getView() == null) {
				return;
			}
			loadingView.setVisibility(View.GONE);
			ScheduleNotificationManager.getInstance().clearRedPoint();
			// The list is read from the cache bean again rather than from responseModel.
			showCards(MyTravelListCacheBean.getInstance().getTravelCardList());
			locateIfNeeded();
		}

		@Override
		public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
			if (getView() == null) {
				return;
			}
			loadingView.setVisibility(View.GONE);
			// The cached cards stay on failure. The load-fail text is set after showCards because
			// showCards resets the empty text, and swapping the two lines would hide the message.
			showCards(MyTravelListCacheBean.getInstance().getTravelCardList());
			if (orders.isEmpty()) {
				emptyTextView.setText(R.string.travel_schedule_load_fail);
			}
		}
	};

	private void showCards(List<TravelOrderInformationModel> cards) {
		orders.clear();
		// A null list gives an empty page, and null entries are skipped, so every row in orders is
		// non-null.
		if (cards != null) {
			for (TravelOrderInformationModel card : cards) {
				if (card != null) {
					orders.add(card);
				}
			}
		}
		// Before onCreateView the adapter and views are null, so only orders is filled.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
			emptyTextView.setText(R.string.travel_schedule_empty);
		}
	}

	/**
	 * Scrolls to the card named by a push or a link, once, when it is in the list.
	 */
	private void locateIfNeeded() {
		if (!locateCard || locationParameter == null) {
			return;
		}
		// Picks the first matching card. On a match all three fields are cleared so the scroll
		// happens once; with no match they stay for the next load.
		for (int i = 0; i < orders.size(); i++) {
			TravelOrderInformationModel order = orders.get(i);
			if (ScheduleUtil.matchesCardParameter(locationParameter, order)) {
				listView.setSelection(i);
				locateCard = false;
				locationParameter = null;
				pendingArguments = null;
				return;
			}
		}
	}

	private void openAddCard() {
		if (getActivity() == null) {
			return;
		}
		ScheduleAddCardFragment fragment = new ScheduleAddCardFragment();
		// Added into home's container, so the page opens over home, not inside this tab.
		FragmentUtil.addFragment(getActivity().getSupportFragmentManager(), fragment, R.id.home_switch_base,
				ScheduleAddCardFragment.TAG);
	}

	/**
	 * Asks the server to delete the card, then drops it from the cache and the list.
	 */
	private void deleteCard(final TravelOrderInformationModel model) {
		// Logged before the request, whatever its outcome.
		ScheduleUtil.logDeleteActionForType(model.businessType);
		orderActions.deleteTravelCard(model, new ActivityEntry() {
			@Override
			public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
				// The cache is changed only after the server confirms. On failure an error is
				// shown and the list is left as it was.
				MyTravelListCacheBean.getInstance().deleteTravelCard(model);
				showCards(MyTravelListCacheBean.getInstance().getTravelCardList());
			}

			@Override
			public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
				ScheduleUtil.showResponseError(responseModel);
			}
		});
	}

	@Override
	public CtripBaseDialogFragment createDialog(CtripDialogExchangeModel dialogExchangeModel) {
		return showDialogFragment(dialogExchangeModel);
	}

	@Override
	public View getCustomerView(String tag) {
		// orderActions supplies the custom dialog view for the tag.
		return orderActions.findViewByTag(tag);
	}

	private class CardListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return orders.size();
		}

		@Override
		public Object getItem(int position) {
			return orders.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are positions, so they change when the list changes.
			return position;
		}

		/**
		 * Each card builds its own view: cards of one business type still differ in their parts,
		 * so no view is recycled.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TravelOrderInformationModel order = orders.get(position);
			// A new card and view are built for every call, and convertView is ignored.
			BaseScheduleCard card = CardFactory.create(order, cardHost);
			if (card == null) {
				// A gone placeholder keeps the row count equal to orders.size() when CardFactory
				// has no card for the order.
				View empty = new View(parent.getContext());
				empty.setVisibility(View.GONE);
				return empty;
			}
			return card.createCardView(null, parent);
		}
	}
}
