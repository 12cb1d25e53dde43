/*
 * A list screen for one order category (hotel, international flight, domestic flight or train),
 * picked by an integer in the launch extras. onCreate reads that type and takes the shared cache
 * bean from mViewData. Results that reach the loading layout build the adapter through
 * loadingCallback, and load-more results go through sessionCallback. Both paths end in
 * refreshView, which re-reads the list from cacheBean. Tapping a row sends a detail request that
 * opens the matching detail screen with request code 100. A cancel result from that screen edits
 * the row in place and defers a redraw to onResume.
 */
package ctrip.android.view.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.ActivityInterruptor;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.unicom.R;
import ctrip.android.view.flight.FlightActivityProvider;
import ctrip.android.view.hotel.HotelSearchHelper;
import ctrip.android.view.order.MyCtripOrderListActivity;
import ctrip.android.view.order.adapter.OrderListAdapter;
import ctrip.android.view.order.adapter.OrderTypeProvider;
import ctrip.android.view.train.TrainOrderDetailActivity;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripBottomRefreshListView;
import ctrip.base.logical.component.widget.LoadMoreListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingLayoutCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.business.cache.CacheBean;
import ctrip.business.flight.model.FlightOrderItemModel;
import ctrip.business.intFlight.model.OrderModel;
import ctrip.business.train.model.OrderItemInforModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.global.bean.IntlFlightOrderDetailCacheBean;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;
import ctrip.sender.myctrip.orderInfo.FlightOrderListSender;
import ctrip.sender.myctrip.orderInfo.HotelOrderListSender;
import ctrip.sender.myctrip.orderInfo.IntlFlightOrderListSender;
import ctrip.sender.myctrip.orderInfo.TrainOrderDetailSender;
import ctrip.sender.myctrip.orderInfo.TrainOrderListSender;
import ctrip.viewcache.myctrip.orderInfo.FlightOrderListCacheBean;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderDetailCacheBean;
import ctrip.viewcache.myctrip.orderInfo.HotelOrderListCacheBean;
import ctrip.viewcache.myctrip.orderInfo.IntlFlightOrderListCacheBean;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderDetailCacheBean;
import ctrip.viewcache.myctrip.orderInfo.TrainOrderListCacheBean;
import ctrip.viewcache.myctrip.orderInfo.viewmodel.HotelOrderListViewModel;

import java.util.ArrayList;
import java.util.List;

public class MyCtripOrderListFragment extends CtripServiceFragment
	implements View.OnClickListener, DialogDismissListener {

	/**
	 * Stays null until the first successful load reaches setupAdapter; refreshView treats a null
	 * adapter as a failed load and shows the error dialog.
	 */
	private OrderListAdapter adapter;

	private CtripLoadingLayout loadingLayout;
	CtripBottomRefreshListView listView;
	/**
	 * Not owned here: updateOrderList points this at the list held inside cacheBean, so edits made
	 * by cancelOrder change the cached entries themselves.
	 */
	private List<Object> orderList;

	/**
	 * Shared by all senders in this class; load-more and by-status requests write their results
	 * into it, and its runtime class must match orderType or the casts below fail.
	 */
	private CacheBean cacheBean;
	// 订单类型: 1 酒店, 3 国际机票, 4 国内机票, 5 火车票
	private OrderTypeProvider orderType;

	private View leftButton;
	private View rightButton;

	/**
	 * Passed with every detail-page request so that onActivityResult can match the returning
	 * result in its case 100.
	 */
	private final int requestCode = 100;

	/**
	 * Set by cancelOrder and cleared in onResume, so a cancellation triggers exactly one redraw
	 * when the screen returns to the front.
	 */
	private boolean needRefresh = false;

	/**
	 * Arguments set here are expected to end up in mExtraData, which onCreate reads for the order
	 * type key.
	 */
	public static MyCtripOrderListFragment newInstance(Bundle bundle) {
	    MyCtripOrderListFragment fragment = new MyCtripOrderListFragment();
        fragment.setArguments(bundle);
	    return fragment;
    }

	/**
	 * Returns an empty string for a resource id of zero or below instead of looking it up, so
	 * callers always get a non-null string.
	 */
	private String getResString(int resId) {
		String value = "";
		if (resId > 0) {
			value = CtripBaseApplication.getInstance().getResources().getString(resId);
		}
		return value;
	}

	/**
	 * Needs orderType to be set already, because setTitleText switches on it; onCreate therefore
	 * has to run before onCreateView.
	 */
	private void bindViews(View view) {
		listView = (CtripBottomRefreshListView) view
			.findViewById(R.id.order_list_listview);
		loadingLayout = (CtripLoadingLayout) view
			.findViewById(R.id.order_list_loadinglayout);

        setTitleText((TextView) view.findViewById(R.id.common_titleview_text));

        rightButton = view.findViewById(R.id.common_titleview_btn_right2);
        leftButton = view.findViewById(R.id.common_titleview_btn_left);
    }

    private void setTitleText(TextView view) {
        String title = "";

        // An order type outside 1, 3, 4 and 5 matches no case and leaves the title empty.
        switch (orderType.getOrderType()) {
            case 1:
                title = getResString(R.string.hotel_order_management);
                break;
            case 3:
                title = getResString(R.string.flight_global_order_management);
                break;
            case 4:
                title = getResString(R.string.flight_domestic_order_management);
                break;
            case 5:
                title = getResString(R.string.train_order_management);
                break;
        }
        view.setText(title);
    }

    private void bindListeners() {
        // The loading layout reports request results to loadingCallback, which builds the adapter
        // on success and shows an error dialog on failure.
        loadingLayout.setCallBackListener(loadingCallback);
        loadingLayout.setRefreashClickListener(refreshClickListener);
        loadingLayout.setDailClickListener(dialClickListener);

        listView.setPromptText(getResString(R.string.myctrip_tip_no_moreresult));
        listView.setLoadingText(getResString(R.string.myctrip_tip_loading));
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnLoadMoreListener(loadMoreListener);

        // Both title buttons share this fragment's onClick, which tells them apart by view id.
        rightButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
    }

    /**
     * Replaces cacheBean with a fresh bean and re-queries with status 0, routing the result
     * through the loading layout so loadingCallback rebuilds the adapter. It acts only for types 3
     * and 4; any other type sends nothing and keeps the current cache bean.
     */
    public void refreshByStatus() {
    	if (orderType.getOrderType() == 3) {
            cacheBean = new IntlFlightOrderListCacheBean();
            final SenderResultModel senderResultModel = IntlFlightOrderListSender.getInstance()
                .sendSearchIntFlightOrderListByOrderStatus((IntlFlightOrderListCacheBean) cacheBean, 0);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            builder.setFlagC(false);
            CtripBussinessExchangeModel model = builder.build();
            model.addActivityEntry(loadingLayout);
            BusinessDialogHelper.sendBusiness(model, this, (CtripBaseActivityV2) this.getActivity());

        }else if(orderType.getOrderType() == 4){
            cacheBean = new FlightOrderListCacheBean();
            final SenderResultModel senderResultModel = FlightOrderListSender.getInstance()
                .sendSearchFlightOrderListByOrderStatus((FlightOrderListCacheBean) cacheBean, 0);
            CtripBussinessExchangeModel.BussinessSendModelBuilder builder =
                new CtripBussinessExchangeModel.BussinessSendModelBuilder(senderResultModel);
            builder.setFlagC(false);
            CtripBussinessExchangeModel model = builder.build();
            model.addActivityEntry(loadingLayout);
            BusinessDialogHelper.sendBusiness(model, this, (CtripBaseActivityV2) this.getActivity());

	    }
    }

	/**
	 * Row taps are logged, then the row position is handed to openOrderDetail, which checks the
	 * bounds.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			CtripActionLogUtil.logCode("c_item");
			openOrderDetail(position);

		}
	};

	/**
	 * Same as sendOrderRequest but also attaches extras for the detail screen, which
	 * openOrderDetail uses to pass the international trip type.
	 */
	private void sendOrderRequestWithBundle(CacheBean cacheBean, SenderResultModel requestModel,
                                            String footer, Bundle bundle) {
        CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(requestModel);
        builder.setFooter(footer)
                .setRequestCode(requestCode);
        builder.setFlagC(true)
                .setCacheBean(cacheBean)
                .setExtras(bundle);
        CtripBussinessExchangeModel model = builder.build();
        if (getActivity() != null && getActivity() instanceof
			 CtripBaseActivityV2) {
            BusinessDialogHelper.sendBusiness(model, this, (CtripBaseActivityV2) this.getActivity());
        }
    }

	/**
	 * Sends a detail request with flagC true, the detail cache bean and the footer as the target
	 * page id. Request code 100 makes the detail screen's result come back to onActivityResult.
	 * Nothing is sent when the host activity is missing or is not a CtripBaseActivityV2.
	 */
	private void sendOrderRequest(CacheBean cacheBean, SenderResultModel requestModel,
			String footer) {
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(requestModel);
		builder.setFooter(footer)
				.setRequestCode(requestCode);
		builder.setFlagC(true)
				.setCacheBean(cacheBean);
		CtripBussinessExchangeModel model = builder.build();
		if (getActivity() != null && getActivity() instanceof
				CtripBaseActivityV2) {
			BusinessDialogHelper.sendBusiness(model, this, (CtripBaseActivityV2) this.getActivity());
		}
	}

	/**
	 * Asks the sender for the category's next page against the current cacheBean and returns null
	 * for an unknown type; the load-more listener sends only a non-null request.
	 */
	final SenderResultModel loadMore() {
		SenderResultModel requestModel = null;
		switch (orderType.getOrderType()) {
			case 1:
				requestModel = HotelOrderListSender.getInstance()
					.sendSearchHotelOrderListMore(
						(HotelOrderListCacheBean) cacheBean);
				break;
			case 4:
				requestModel = FlightOrderListSender.getInstance()
					.sendSearchFlightOrderListMore(
						(FlightOrderListCacheBean) cacheBean);
				break;
			case 5:
				requestModel = TrainOrderListSender.getInstance()
						.sendGetTrainOrderListMore((TrainOrderListCacheBean) cacheBean);
				break;
			case 3:
				requestModel = IntlFlightOrderListSender.getInstance()
						.sendSearchIntFlightOrderListMore((IntlFlightOrderListCacheBean) cacheBean);
				break;
		}
		return requestModel;
	}

	/**
	 * Points orderList at the category's list field inside cacheBean. The double cast through
	 * List<?> lets each typed list be held as List<Object>; an unknown type leaves orderList null.
	 */
	private void updateOrderList() {
		orderList = null;
		switch (orderType.getOrderType()) {
		case 1:
			orderList = (List<Object>) (List<?>) ((HotelOrderListCacheBean) cacheBean).orderList;
			break;
		case 4:
			orderList = (List<Object>) (List<?>) ((FlightOrderListCacheBean) cacheBean).flightOrderItemList;
			break;
		case 5:
			orderList = (List<Object>) (List<?>) ((TrainOrderListCacheBean) cacheBean).orderInforItemList;
			break;
		case 3:
			orderList = (List<Object>) (List<?>) ((IntlFlightOrderListCacheBean) cacheBean).intFlightOrderList;
			break;

		}
	}

	private LoadingLayoutCallback loadingCallback = new LoadingLayoutCallback() {
		@Override
		public void onSuccess(String sessionId, ResponseModel responseModel,
				boolean isActive) {
			// On success this builds the adapter, and refreshView then fills it from the cache
			// bean.
			setupAdapter();
		}

		@Override
		public void onStart(String sessionId, ResponseModel responseModel) {

		}

		@Override
		public void onFailure(String sessionId, ResponseModel responseModel,
				boolean isActive) {
			// Failures with error code 90001 are skipped silently. Any other failure shows a
			// one-button dialog tagged ERROR_AND_BACK, whose button closes the activity through
			// onSingleBtnClick.
			if (responseModel.getErrorCode() != 90001) {
				CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
					CtripDialogType.SINGLE, "ERROR_AND_BACK");
				builder.setHasTitle(false)
	             .setDialogContext(responseModel.getErrorInfo())
	             .setSingleText(getResString(R.string.yes_i_konw));

				DialogHelper2.showDialogFragment(MyCtripOrderListFragment.this.getFragmentManager(), builder.creat(),
						MyCtripOrderListFragment.this, (CtripBaseActivityV2) getActivity());
			}
		}
	};

	/**
	 * Receives only load-more results, which sendWithRefreshCallback attaches. Both success and
	 * failure redraw from the cache bean, so the list and the load-more footer stay in step either
	 * way.
	 */
	private ActivityEntry sessionCallback = new ActivityEntry() {
		@Override
		public void onSuccess(String sessionId, ResponseModel responseModel,
				boolean isActive) {
			refreshView();
		}

		public void onStart(String sessionId, ResponseModel responseModel) {
		}

		@Override
		public void onFailure(String sessionId, ResponseModel responseModel,
				boolean isActive) {
			// The error is only shown as a toast here, so the screen stays open, unlike the
			// loading layout's failure path.
			ToastUtil.show(responseModel.getErrorInfo());
			refreshView();
		}

		@Override
		public void onSenderStart(SenderResultModel senderResultModel) {

		}
	};

	private View.OnClickListener refreshClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Fast repeat taps are dropped so that the same request is not queued twice.
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			// Builds a by-status request for the current category against the existing cacheBean,
			// scrolls back to the top and sends it through the loading layout, so the adapter is
			// rebuilt on success.
			if (loadByStatus() != null) {
				if (listView != null)
					listView.setSelection(0);
				sendWithLoading(loadByStatus());
			}
		}
	};
	private View.OnClickListener dialClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (ClickUtil.isFastDoubleClick()) {
				return;
			}
			// Hands the service number to the call helper with the host activity, which has to be
			// a CtripBaseActivityV2 for the cast to hold.
			ActivityInterruptor.callPhone(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
		}
	};

	/**
	 * Uses the ERROR_AND_BACK tag too, so dismissing this dialog also finishes the activity.
	 */
	private void showLoadError() {
		CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
            CtripDialogType.SINGLE, "ERROR_AND_BACK");
		builder.setHasTitle(false)
            .setDialogContext("加载出错了!")
            .setSingleText("知道了");

		DialogHelper2.showDialogFragment(getFragmentManager(), builder.creat(), this, (CtripBaseActivityV2) getActivity());
	}

	private LoadMoreListener loadMoreListener = new LoadMoreListener() {

		@Override
		public void onLoadMore() {
			SenderResultModel loadMoreModel = loadMore();
			if (loadMoreModel != null)
				sendWithRefreshCallback(loadMoreModel);
		}
	};

	/**
	 * A new adapter is made on every successful load, replacing the previous one, before
	 * refreshView fills and shows it.
	 */
	final void setupAdapter() {
		adapter = new OrderListAdapter(orderType);
		adapter.setData(orderList);
		listView.setAdapter(adapter);

		refreshView();
	}

	/**
	 * Re-reads orderList from the cache bean first, so the view always reflects the cache bean's
	 * current contents. An empty list hides the list view and shows the category's empty text, and
	 * otherwise the adapter is refilled. The load-more footer is re-enabled only while the cache
	 * bean reports more pages.
	 */
	final void refreshView() {
		if (adapter == null) {
			showLoadError();
			return;
		}
		updateOrderList();
		if (orderList.isEmpty()) {
			loadingLayout.showEmptyView();
			loadingLayout.setEmptyText(getEmptyText());
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
			adapter.setData(orderList);
			adapter.notifyDataSetChanged();
		}
		if (hasMoreOrders()) {
			// The footer is reset before it is enabled so that a finished earlier load-more can
			// trigger again.
			listView.resetLoadMore();
			listView.enableLoadMore();
		} else {
			listView.disableLoadMore();
		}
	}

	/**
	 * Returns false when the type or cache bean is missing or when the bean's class does not match
	 * the type. Each category keeps its more-pages flag under its own field name.
	 */
	private boolean hasMoreOrders() {
		boolean hasMoreOrder = false;
		if (orderType == null || cacheBean == null) {
			return false;
		}
		switch (orderType.getOrderType()) {
		case 1:
			if (cacheBean instanceof HotelOrderListCacheBean) {
				HotelOrderListCacheBean hotelOrderListCacheBean = (HotelOrderListCacheBean) cacheBean;
				hasMoreOrder = hotelOrderListCacheBean.hasMoreOrder;
			}
			break;
		case 4:
			if (cacheBean instanceof FlightOrderListCacheBean) {
				FlightOrderListCacheBean flightOrderListCacheBean = (FlightOrderListCacheBean) cacheBean;
				hasMoreOrder = flightOrderListCacheBean.hasMoreFlightOrder;
			}
			break;
		case 5:
			if (cacheBean instanceof TrainOrderListCacheBean) {
				TrainOrderListCacheBean trainOrderListCacheBean = (TrainOrderListCacheBean) cacheBean;
				hasMoreOrder = trainOrderListCacheBean.hasMoreTrainOrder;
			}
			break;
		case 3:
			if (cacheBean instanceof IntlFlightOrderListCacheBean) {
				hasMoreOrder = ((IntlFlightOrderListCacheBean) cacheBean).hasMoreintlFlightOrder;
			}
			break;
		}
		return hasMoreOrder;

	}

	/**
	 * Builds a first-page request for the current category against the existing cacheBean. Hotel
	 * takes no status argument, the other categories pass status 0, and an unknown type gives
	 * null.
	 */
	final SenderResultModel loadByStatus() {
		SenderResultModel resultModel = null;

		switch (orderType.getOrderType()) {
		case 1:
			resultModel = HotelOrderListSender.getInstance()
				.sendSearchHotelOrderListByOrderStatus(
					(HotelOrderListCacheBean) cacheBean);
			break;
		case 4:
			resultModel = FlightOrderListSender.getInstance()
				.sendSearchFlightOrderListByOrderStatus(
					(FlightOrderListCacheBean) cacheBean, 0);
			break;
		case 5:
			resultModel = TrainOrderListSender.getInstance()
					.sendGetTrainOrderByOrderStatus((TrainOrderListCacheBean) cacheBean, 0);
			break;
			case 3:
				resultModel = IntlFlightOrderListSender.getInstance()
						.sendSearchIntFlightOrderListByOrderStatus((IntlFlightOrderListCacheBean) cacheBean, 0);
				break;
		}

		return resultModel;
	}

	/**
	 * Gives an empty string for an unknown type, which refreshView still passes to the empty view.
	 */
	private String getEmptyText() {
		String emptyText = "";
		switch (orderType.getOrderType()) {
		case 1:
			emptyText = getResString(R.string.myctrip_tip_nodata_hotel);
			break;
		case 4:
			emptyText = getResString(R.string.myctrip_tip_nodata_flight);
			break;
		case 5:
			emptyText = getResString(R.string.myctrip_tip_nodata_train);
			break;
			case 3:
				emptyText = getResString(R.string.myctrip_tip_nodata_intflight);
				break;
		}
		return emptyText;
	}

	/**
	 * Sets the inherited PageCode used to identify this screen per category. An unknown type
	 * leaves it unchanged.
	 */
	private void setPageCode() {
		switch (orderType.getOrderType()) {
		case 1:
			PageCode = "myctrip_hotelorderlist";
			break;
		case 4:
			PageCode = "myctrip_domesticflightlist";
			break;
		case 5:
			PageCode = "myctrip_trainorderlist";
			break;
			case 3:
				PageCode = "myctrip_globalflightlist";
				break;
		}
	}

	/**
	 * First cancels other sessions under the same tag string that getTagName returns, passing this
	 * request's token. The result is then routed to the loading layout, so its callbacks rebuild
	 * the adapter.
	 */
	private void sendWithLoading(SenderResultModel requestModel) {
		cancelOtherSession("MyTrainOrderListFragment", requestModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
            requestModel);
		builder.setFlagC(false);
		CtripBussinessExchangeModel model = builder.build();
		model.addActivityEntry(loadingLayout);
		BusinessDialogHelper.sendBusiness(model, this, (CtripBaseActivityV2) this.getActivity());
	}

	/**
	 * Same cancellation and flagC false as sendWithLoading, but the result goes to
	 * sessionCallback, which only redraws from the cache bean and keeps the existing adapter.
	 */
	private void sendWithRefreshCallback(SenderResultModel requestModel) {
		cancelOtherSession("MyTrainOrderListFragment", requestModel.getToken());
		CtripBussinessExchangeModel.BussinessSendModelBuilder builder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
            requestModel);
		builder.setFlagC(false);
		CtripBussinessExchangeModel model = builder.build();
		model.addActivityEntry(sessionCallback);
		BusinessDialogHelper.sendBusiness(model, this, (CtripBaseActivityV2) this.getActivity());
	}

	@Override
	public ArrayList<ActivityEntry> getServerInterfaces(String tag) {
		ArrayList<ActivityEntry> ACallBack = new ArrayList<ActivityEntry>();
		ACallBack.add(loadingLayout);
		return ACallBack;
	}

	@Override
	public String getTagName() {
		return "MyTrainOrderListFragment";
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * Marks the first row whose order id matches as cancelled by writing the category's status
	 * code and a fixed remark text, then stops searching. Because the rows are the cache bean's
	 * own objects, the change stays after later refreshes. It also stores needRefresh for
	 * onResume. For example, a returned id 1234 on the hotel list sets the matching row's status
	 * to 5. An id not in the list changes no row but still sets the flag.
	 */
	private void cancelOrder(boolean needRefresh, int canceledOrderID) {
		if (null == orderList || canceledOrderID < 0 || orderType == null) {
			return;
		}
		this.needRefresh = needRefresh;
		switch (orderType.getOrderType()) {
		case 1:
			for (int index = 0; index < orderList.size(); index++) {
				HotelOrderListViewModel model = (HotelOrderListViewModel) orderList.get(index);
				if (model.orderId == canceledOrderID) {
					model.orderStatus = 5;
					model.orderStatusRemark = "已取消";
					break;
				}
			}
			break;
		case 4:
			for (int index = 0; index < orderList.size(); index++) {
				FlightOrderItemModel model = (FlightOrderItemModel) orderList.get(index);
				if (model.orderId == canceledOrderID) {
					model.orderStatus = 16;
					model.orderStatusRemark = "已取消";
					break;
				}
			}
			break;
		case 5:
			for (int index = 0; index < orderList.size(); index++) {
				OrderItemInforModel model = (OrderItemInforModel) orderList.get(index);
				if (model.orderId == canceledOrderID) {
					model.orderStatus = 64;
					model.orderStatusRemark = "已取消";
					break;
				}
			}
			break;
		case 3:
			for (int index = 0; index < orderList.size(); index++) {
				OrderModel model = (OrderModel) orderList.get(index);
				if (model.orderID == canceledOrderID) {
					model.orderStatus = 16;
					model.orderStatusRemark = "已取消";
					break;
				}
			}
			break;

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results with request code 100 are handled. The id must be above zero, so
		// the -1 default for a missing extra is ignored.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
				case 100: {
					int canceledOrderID = data.getIntExtra(
							"cancle_order_id", -1);
					if (canceledOrderID > 0) {
						// 取消成功
						cancelOrder(true,
								canceledOrderID);
					}
				}
				break;

			}
		}
		// Called on every result, whether or not it was handled above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.common_titleview_btn_right2:
			// The right title button calls goHome with 0.
			goHome(0);
			break;
		case R.id.common_titleview_btn_left:
			CtripActionLogUtil.logCode("c_back");
			((MyCtripOrderListActivity) this.getActivity()).finishCurrentActivity();
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Takes the cache bean set up by the base class before any request is sent.
        cacheBean = mViewData;
		// A missing extras bundle, or a type of zero or below, shows the closing error dialog and
		// leaves orderType unset.
		if (mExtraData == null || mExtraData.getInt("order_list_type_key", -1) <= 0) {
			showLoadError();
		} else {
			orderType = new OrderTypeProvider(
					mExtraData
							.getInt("order_list_type_key"));
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated without a parent, and every view lookup and listener binding
		// depends on orderType chosen in onCreate.
		View view = inflater
			.inflate(R.layout.my_ctrip_order_list_layout, null);
		bindViews(view);
		bindListeners();
		setPageCode();
		return view;
	}

	@Override
	public void onResume() {
		// The flag is cleared before refreshView so that the pending redraw runs only once per
		// cancellation.
		if (needRefresh) {
			needRefresh = !needRefresh;
			refreshView();
		}
		super.onResume();
	}

	@Override
	public void onSingleBtnClick(String tagName) {
		// Only dialogs tagged ERROR_AND_BACK close the activity; other single-button dialogs are
		// ignored here.
		if (!StringUtil.isEmpty(tagName) && tagName.equalsIgnoreCase("ERROR_AND_BACK")) {
			((CtripBaseActivityV2) getActivity()).finishCurrentActivity();
		}
	}


	/**
	 * Ignores taps when the list or type is missing or the index is out of range. Otherwise it
	 * builds a fresh detail cache bean for the row's category and requests that order's detail,
	 * with the target screen's activity id as the footer.
	 */
	private void openOrderDetail(int clickIndex) {
		if (null == orderList || clickIndex < 0 || clickIndex >= orderList.size() || orderType == null) {
			return;
		}
		switch (orderType.getOrderType()) {
			case 1:
				HotelOrderListViewModel hotelOrderModel = (HotelOrderListViewModel) orderList.get(clickIndex);
				HotelOrderDetailCacheBean hotelOrderDetailCacheBean = new HotelOrderDetailCacheBean();
				sendOrderRequest(hotelOrderDetailCacheBean,
						HotelOrderListSender.getInstance().sendGetHotelOrderDetail(hotelOrderDetailCacheBean, hotelOrderModel.orderId),
						ActivityRegistry.getInstance().getActivityId(HotelSearchHelper.getOrderDetailActivityClass()));
				break;
			case 3:
				OrderModel clickOrderModel = (OrderModel) orderList.get(clickIndex);
				IntlFlightOrderDetailCacheBean intFlightOrderDetailCacheBean = new IntlFlightOrderDetailCacheBean();
				SenderResultModel intFlightOrderDetailResultModel = IntlFlightOrderListSender.getInstance()
						.sendGetIntFlightOrderDetail(intFlightOrderDetailCacheBean, (clickOrderModel.orderID + ""));
				String pageName = ActivityRegistry.getInstance().getActivityId(FlightActivityProvider.getInstance().getMyGlobalOrderDetailActivityClass());
				// 把行程类型传到详情界面
				Bundle bundle = new Bundle();
				// Maps the row's trip type to the value passed to the detail screen: 1 becomes 0,
				// 2 becomes 1 and 4 becomes 2, while any other value, such as 3, becomes -1.
				switch (clickOrderModel.tripType) {
					case 1:
						bundle.putInt("key_trip_type", 0);
						break;
					case 2:
						bundle.putInt("key_trip_type", 1);
						break;
					case 4:
						bundle.putInt("key_trip_type", 2);
						break;
					default:
						bundle.putInt("key_trip_type", -1);
						break;
				}
				sendOrderRequestWithBundle(intFlightOrderDetailCacheBean, intFlightOrderDetailResultModel,
						pageName, bundle);
				break;
			case 4:
				FlightOrderItemModel flightOrderItemModel = (FlightOrderItemModel) orderList
						.get(clickIndex);
				FlightOrderDetailCacheBean flightOrderDetailCacheBean = new FlightOrderDetailCacheBean();
				sendOrderRequest(flightOrderDetailCacheBean,
						FlightOrderListSender
								.getInstance()
								.sendGetFlightOrderDetail(
										flightOrderDetailCacheBean,
										flightOrderItemModel.orderId),
						ActivityRegistry.getInstance().getActivityId(FlightActivityProvider.getInstance().getFlightOrderDetailActivityClass()));
				break;
			case 5:
				OrderItemInforModel trainOrderItemInfoModel = (OrderItemInforModel) orderList.get(clickIndex);
				TrainOrderDetailCacheBean trainOrderDetailCacheBean = new TrainOrderDetailCacheBean();
				sendOrderRequest(trainOrderDetailCacheBean,
						TrainOrderDetailSender
								.getInstance()
								.sendTrainOrderDetail(
										trainOrderDetailCacheBean,
										trainOrderItemInfoModel.orderId),
						ActivityRegistry.getInstance().getActivityId(TrainOrderDetailActivity.class));
				break;
			default:
				break;
		}
	}
}
