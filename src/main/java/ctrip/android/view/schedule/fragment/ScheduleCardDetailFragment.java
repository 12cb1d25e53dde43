/*
 * Shows one schedule card's detail as the header of a list whose rows are discovery results for
 * that card's order. onCreateView builds the header and the adapter, starts CardDetailWaitThread
 * with this fragment and sends the discovery request. The header view is stored in dataHolder only
 * after a post to the UI queue. A what-0 message on the main-looper handler later marks the page
 * ready and reveals the adapter's leading view. The fragment is handed to the adapter as both its
 * callback and its filter, and it implements retry, hasHeader and getOrderModel from
 * ScheduleDetailCallback.
 */
package ctrip.android.view.schedule.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.adapter.ScheduleDetailAdapter;
import ctrip.android.view.schedule.adapter.ScheduleDetailCallback;
import ctrip.android.view.schedule.card.CardItem;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.business.basic.model.DiscoveryPoiModel;
import ctrip.business.basic.model.SourceInformationModel;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.MyTravelListSender;
import ctrip.viewcache.schedule.bean.GetDiscoveryListCacheBean;

/**
 * Detail page of one card over home: the card's detail (CardItem.createView, with its buttons
 * bound by bindView) as the list header, then what there is to discover around it (resources
 * and places, asked from the server). The list is shown once the header is in place.
 */
public class ScheduleCardDetailFragment extends CtripServiceFragment implements ScheduleDetailCallback {
	public static final String TAG = "ScheduleCardDetailFragment";

	/**
	 * What the wait thread waits for: the detail view, once it is laid out.
	 */
	static class DataHolder {
		/**
		 * Volatile, so a view written here on the UI thread is seen by a thread polling the field
		 * without a lock.
		 */
		volatile View data;
	}

	/**
	 * Set only by newInstance and never put in the arguments bundle, so a fragment the system
	 * recreates has a null cardItem and takes every no-header path below.
	 */
	private CardItem cardItem;
	final DataHolder dataHolder = new DataHolder();
	private ScheduleDetailAdapter<SourceInformationModel, DiscoveryPoiModel> adapter;
	private final GetDiscoveryListCacheBean discoveryCache = new GetDiscoveryListCacheBean();
	/**
	 * Turns true only in the handler's what-0 branch and never returns to false; canRefresh
	 * depends on it.
	 */
	private boolean ready = false;
	public boolean refreshNeeded = false;

	/**
	 * Bound to the main looper, so handleMessage can touch views even when the message comes from
	 * another thread.
	 */
	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Only what 0 does anything, and a message that arrives after the view is destroyed is
			// dropped. Because getView() is non-null here, onCreateView has run and adapter is
			// set.
			if (msg.what == 0 && getView() != null) {
				ready = true;
				refreshNeeded = true;
				if (adapter.leadingView != null) {
					adapter.leadingView.setVisibility(View.VISIBLE);
				}
				// Rows that arrived before the page was ready are drawn now; later data goes
				// through canRefresh instead.
				adapter.refreshIfLoaded();
			}
		}
	};

	public static ScheduleCardDetailFragment newInstance(CardItem cardItem) {
		ScheduleCardDetailFragment fragment = new ScheduleCardDetailFragment();
		fragment.cardItem = cardItem;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.travel_schedule_card_detail_page, container, false);
		// A clickable root consumes touches, so taps on this page don't reach the home views
		// beneath it.
		root.setClickable(true);
		root.findViewById(R.id.travel_schedule_card_detail_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeSelf();
			}
		});
		ListView listView = (ListView) root.findViewById(R.id.travel_schedule_card_detail_list);
		adapter = new ScheduleDetailAdapter<SourceInformationModel, DiscoveryPoiModel>(this);
		// The same fragment is the adapter's callback (constructor) and its filter.
		adapter.setFilter(this);
		if (cardItem != null) {
			final View detailView = cardItem.createView(inflater);
			cardItem.bindView(detailView);
			adapter.addHeaderView(detailView);
			// The posted runnable runs only after the header is attached and laid out, so the
			// waiting side never sees an unmeasured view. Without a card nothing is posted and
			// dataHolder.data stays null.
			detailView.post(new Runnable() {
				@Override
				public void run() {
					dataHolder.data = detailView;
				}
			});
		}
		// The adapter must be attached before loadDiscovery, because loadDiscovery can call
		// adapter.retry() at once when there is no card or no network.
		listView.setAdapter(adapter);
		new CardDetailWaitThread(this).start();
		loadDiscovery();
		return root;
	}

	/**
	 * Asks the server what to discover around the card's order; the answer fills the rows below
	 * the header.
	 */
	private void loadDiscovery() {
		// With no card or no network nothing is sent, and the adapter's retry path is used
		// instead.
		if (cardItem == null || !NetworkUtil2.isNetworkAvailable()) {
			adapter.retry();
			return;
		}
		// The sender fills discoveryCache, the same bean that onSuccess reads sourceList and
		// poiList from.
		SenderResultModel resultModel = MyTravelListSender.getInstance().sendGetDiscoveryList(discoveryCache, cardItem.order);
		CtripBussinessExchangeModel exchangeModel = new CtripBussinessExchangeModel.BussinessSendModelBuilder(resultModel)
				.setFlagC(false).setFlagD(false).setFlagH(false).build();
		exchangeModel.addActivityEntry(new ActivityEntry() {
			@Override
			public void onSuccess(String tag, ResponseModel responseModel, boolean isFromCache) {
				adapter.setData(discoveryCache.sourceList, discoveryCache.poiList);
			}

			@Override
			public void onFailure(String tag, ResponseModel responseModel, boolean isFromCache) {
				adapter.retry();
			}
		});
		BusinessDialogHelper.sendRequest(exchangeModel, this, (CtripBaseActivityV2) getActivity());
	}

	public boolean isReady() {
		return ready;
	}

	/**
	 * Data that comes after the page is ready is shown at once.
	 */
	public boolean canRefresh() {
		// Both conditions are needed. The page must be ready, and the fragment must still be
		// attached, since a late response can arrive after removal.
		return ready && isAdded();
	}

	public void removeSelf() {
		// Guarded so a second back tap, or a tap after detaching, doesn't ask a missing manager to
		// remove the fragment.
		if (isAdded() && getFragmentManager() != null) {
			FragmentUtil.removeFragment(getFragmentManager(), this);
		}
	}

	@Override
	public void retry() {
		// Sends the whole discovery request again, with the same no-card and no-network checks.
		loadDiscovery();
	}

	@Override
	public boolean hasHeader() {
		return cardItem != null;
	}

	@Override
	public TravelOrderInformationModel getOrderModel() {
		return cardItem == null ? null : cardItem.order;
	}
}
