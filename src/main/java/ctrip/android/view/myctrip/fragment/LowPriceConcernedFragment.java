/*
 * Shows the flight routes the user watches for low prices in an always-expanded list, fetching
 * them from a server and then reading them back from the local flight database. onActivityCreated
 * wires the title button and starts loadFocusList; the loading layout is registered on each list
 * request and carries loadingCallback, whose success handler calls refreshConcernedList to rebuild
 * the adapter. Cancelling goes showCancelConfirm, then the confirm dialog, then
 * onPositiveBtnClick, which copies selectedLine into focusCache and sends the cancel request;
 * sendListener then tells the host activity and refreshes. Views come from onCreateView and must
 * exist before any refresh.
 */
package ctrip.android.view.myctrip.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.callback.ActivityEntry;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.fragment.dialog.DialogButtonListener2;
import ctrip.android.fragment.dialog.DialogDismissListener;
import ctrip.android.unicom.R;
import ctrip.android.view.myctrip.LowPriceListActivity;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.flight.FlightDBUtils;
import ctrip.business.viewmodel.AttentionAirLineIsReadModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.myctrip.MyLowPriceFocusSender;
import ctrip.viewcache.myctrip.MyLowPriceFocusCacheBean;

import java.util.ArrayList;

public class LowPriceConcernedFragment extends CtripServiceFragment implements
		DialogButtonListener2, DialogDismissListener {

	private ExpandableListView expandableListView;
	private TextView remarksView;
	private ConcernedAdapter adapter;
	/**
	 * Request model of the latest list request, replaced on every load; onPositiveBtnClick also
	 * fills it with the route to cancel, so a load must have run first.
	 */
	MyLowPriceFocusCacheBean focusCache;
	/**
	 * Routes read from the local database by refreshConcernedList; null until the first refresh.
	 */
	ArrayList<AttentionAirLineIsReadModel> attentionLines;
	private CtripLoadingLayout loadingLayout;
	private CtripTitleView titleView;
	/**
	 * Route picked in showCancelConfirm, read when the dialog is confirmed and handed to the host
	 * activity after a successful cancel.
	 */
	AttentionAirLineIsReadModel selectedLine;

	/**
	 * Retry from the loading layout's error view restarts the full list request.
	 */
	private View.OnClickListener refreshClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			loadFocusList();
		}
	};


	private TitleViewListener titleClickListener = new TitleViewListener() {

		@Override
		public void onTitleClick(View v) {

		}

		// The add button opens the add screen, or a notice when the route limit is reached.
		@Override
		public void onButtonClick(View v) {
			CtripActionLogUtil.logCode("c_add");
			// With two or more watched routes size() > 1 holds and only a notice is shown; with
			// null, zero or one route the add screen opens.
			if(null!=attentionLines&&attentionLines.size()>1){//默认大于1不能新增
				CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
						CtripDialogType.SINGLE, "can_not add_more");
				builder.setSingleText(CtripBaseApplication.getInstance().getResources().getString(R.string.yes_i_konw));
				builder.setDialogContext(CtripBaseApplication.getInstance().getResources().getString(R.string.add_low_price_remarks));
				DialogHelper2
				.showDialogFragment(getFragmentManager(), builder
						.creat(),
						LowPriceConcernedFragment.this,
						(CtripBaseActivityV2) getActivity());
			}else{
				// The add screen is placed into this fragment's own container id; without a
				// fragment manager, as when detached, nothing happens.
				AddLowPriceFragment fragment = AddLowPriceFragment.newInstance((Bundle) null);
				if (getFragmentManager() != null) {
					FragmentUtil.addFragment(getFragmentManager(), fragment, getId(),
							AddLowPriceFragment.class.getName());
				}
			}
		}

		@Override
		public void onLogoClick(View v) {

		}
	};

	/**
	 * Callbacks for the cancel request sent from onPositiveBtnClick.
	 */
	private ActivityEntry sendListener = new ActivityEntry() {
		@Override
		public void onCancel(String eventName, ResponseModel response) {
		}

		@Override
		public void onFail(String actnName, ResponseModel response, boolean succ) {
			// 处理失败流程
			DialogHelper2.showErrorDialog(response, LowPriceConcernedFragment.this,
					((CtripBaseActivityV2) getActivity()), true);
		}

		@Override
		public void onSend(SenderResultModel entity) {
		}

		@Override
		public void onSuccess(String eventName, ResponseModel response, boolean succ) {
			// Other host activities skip the notice; the list is re-read from the database either
			// way.
			if (getActivity() instanceof LowPriceListActivity) {
				((LowPriceListActivity) getActivity())
						.handleAttentionRead(selectedLine);
			}
			refreshConcernedList();
		}
	};

	/**
	 * Attached to the loading layout; a successful list request leads to a redraw from the
	 * database.
	 */
	private LoadingCallback loadingCallback = new LoadingCallback() {
		@Override
		public void onCancel(String eventName, ResponseModel response) {

		}

		@Override
		public void onSuccess(String eventName, ResponseModel response, boolean succ) {
			refreshConcernedList();
		}

		@Override
		public void onFail(String actnName, ResponseModel response, boolean succ) {

		}
	};

	public static LowPriceConcernedFragment newInstance(Bundle b) {
		LowPriceConcernedFragment f = new LowPriceConcernedFragment();
		f.setArguments(b);
		return f;
	}

	/**
	 * 获得res中Id所对应的字符串。
	 */
	private String getStringOrEmpty(int id) {
		Resources res = getResources();
		if (res != null && id >= 0) {
			return res.getString(id);
		} else {
			return "";
		}
	}

	
	/**
	 * 显示取消关注的提示
	 */
	void showCancelConfirm(AttentionAirLineIsReadModel line) {
		// If resources are missing, no dialog is shown and selectedLine keeps its old value.
		Resources res = CtripBaseApplication.getInstance().getResources();
		if (res != null) {
			selectedLine = line;
			String message = res.getString(R.string.cancel_concern_attention);
			// This tag is matched case-insensitively in onPositiveBtnClick and onNegtiveBtnClick.
			showDialog(message, "TAG_CANCLE_ORDER_DIALOG");
		}
	}
	
	/**
	 * 显示Dialog。
	 */
	private void showDialog(String strMessage, String strDialogType) {
		Resources res = CtripBaseApplication.getInstance().getResources();
		if (res != null) {
			// An empty message falls back to a generic error text, so the dialog never shows blank
			// content.
			if (StringUtil.emptyOrNull(strMessage)) {
				strMessage = res.getString(R.string.train_common_error);
			}

			// Two-button dialog: the positive and negative texts below map to onPositiveBtnClick
			// and onNegtiveBtnClick.
			final CtripDialogType dialogType = CtripDialogType.EXCUTE;

			String cancelText = res.getString(R.string.cancel);
			String proveText = res.getString(R.string.ok);

			String strTitle = res.getString(R.string.title_alert);

			CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
					dialogType, strDialogType);
			builder.setPostiveText(proveText).setDialogContext(strMessage)
					.setNegativeText(cancelText);
			builder.setDialogTitle(strTitle).setBackable(false)
			.setSpaceable(false);

			// The dialog is dropped silently unless the host is a CtripBaseActivityV2 with a
			// fragment manager; selectedLine is still set in that case.
			if (getActivity() != null
					&& getActivity() instanceof CtripBaseActivityV2) {
				if (getFragmentManager() != null) {
					DialogHelper2.showDialogFragment(getFragmentManager(), builder
							.creat(), LowPriceConcernedFragment.this,
							((CtripBaseActivityV2) getActivity()));
				}
			}
		}
	}

	/**
	 * Drops the first four characters and puts a hyphen after the next two, so "20150312" becomes
	 * "03-12"; a non-empty input needs at least six characters.
	 */
	final String formatDateString(String src){
		return StringUtil.emptyOrNull(src) ? "" : src.subSequence(4, 6)
				+ "-" + src.subSequence(6, src.length());
	}

	/**
	 * Each call starts a fresh cache bean and registers the loading layout on the request; the
	 * host activity is cast to CtripBaseActivityV2 without a check.
	 */
	final void loadFocusList(){
		focusCache = new MyLowPriceFocusCacheBean();
		SenderResultModel sendModel = MyLowPriceFocusSender.getInstance()
				.sendLowPriceFocusList(focusCache);
		BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
				sendModel);
		builder.setFlagC(false).setFlagE(true).setFlagF(true);
		CtripBussinessExchangeModel bussinessModel = builder.build();
		bussinessModel.addActivityEntry(loadingLayout);
		BusinessDialogHelper.sendBusiness(bussinessModel,
				LowPriceConcernedFragment.this,
				(CtripBaseActivityV2) getActivity());
	}

	/**
	 * Content comes from FlightDBUtils, not from focusCache, so it shows whatever the last request
	 * stored locally.
	 */
	final void refreshConcernedList(){
		attentionLines = FlightDBUtils
				.getAttentionAirLineList();
		// An empty list swaps the list and remarks for the error view with a no-routes text; the
		// title button is enabled in both branches, undoing the disable from onCreateView.
		if (attentionLines.size() == 0) {
			loadingLayout.showErrorView();
			loadingLayout.setErrorText(CtripBaseApplication.getInstance().getString(R.string.no_concerned));
			remarksView.setVisibility(View.GONE);
			expandableListView.setVisibility(View.GONE);
			titleView.setTitleButtonEnable(true);
		} else {
			titleView.setTitleButtonEnable(true);
			loadingLayout.hideLoading();
			expandableListView
					.setVisibility(View.VISIBLE);
			remarksView.setVisibility(View.VISIBLE);
			expandableListView.setDivider(null);
			// A new adapter is built on every refresh instead of notifying the old one.
			adapter = new ConcernedAdapter(LowPriceConcernedFragment.this);
			expandableListView.setAdapter(adapter);

			// One group per route index is expanded; since group clicks are consumed, they stay
			// open.
			for (int i = 0; i < attentionLines.size(); i++) {
				expandableListView.expandGroup(i);
			}
		}
	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent; the fragment manager attaches the returned view.
		View view = inflater.inflate(R.layout.fragment_myctrip_lowprice_layout,
				null);

		titleView = (CtripTitleView) view.findViewById(R.id.titleview);
		expandableListView = (ExpandableListView) view
				.findViewById(R.id.expandable_ListView);
		// List hidden and add button disabled until the first refresh decides what to show.
		expandableListView.setVisibility(View.GONE);
		remarksView = (TextView) view.findViewById(R.id.low_price_remarks_01);
		loadingLayout = (CtripLoadingLayout) view
				.findViewById(R.id.partlayout);
		loadingLayout.setCallBackListener(loadingCallback);
		loadingLayout.setRefreashClickListener(refreshClickListener);
		titleView.setTitleButtonEnable(false);
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
		}
	}


	public void reload(){
		loadFocusList();
	}
	/**
	 * Single-button notice tagged "low_price"; its button leads to reload through
	 * onSingleBtnClick. No activity is passed to the helper here, unlike the other dialogs.
	 */
	public void showReloadDialog(String message){
		if(CtripBaseApplication.getInstance().getResources() != null){

			CtripDialogExchangeModel model = new CtripDialogExchangeModelBuilder(
					CtripDialogType.SINGLE, "low_price")
			.setDialogTitle("").setBackable(true)
			.setSpaceable(true).setDialogContext(message)
			.creat();
			if(getFragmentManager() != null && getActivity() != null && getActivity() instanceof CtripBaseActivityV2){
				DialogHelper2.showDialogFragment(getFragmentManager(), model, this, null);
			}
		}
	}	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Listeners are attached here, after onCreateView has assigned the views.
		titleView.setOnTitleClickListener(titleClickListener);

		/*
		 * 去除GroupViewList body部分的点击事件
		 */
		expandableListView
				.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
					@Override
					public boolean onGroupClick(ExpandableListView parent,
														View v, int groupPosition, long id) {
						// Returning true consumes the click, so tapping a group header never
						// collapses it.
						return true;
					}
				});
		
		// First list request; this also ensures focusCache exists before any cancel.
		loadFocusList();

		if (getActivity() instanceof LowPriceListActivity) {
			// Page code depends on whether the host activity was opened from the flight flow.
			PageCode = ((LowPriceListActivity) getActivity()).isFromFlight() ? "flight_inland_lowlis" : "myctrip_flightlowsub";
		}
	}

	@Override
	public void onSingleBtnClick(String strDialogMark) {
		// The "low_price" notice's button re-requests the list; the limit notice needs no action.
		if ("low_price".equals(strDialogMark)) {

			reload();

		}
		if ("can_not add_more".equals(strDialogMark)) {
			
		}
	}

	@Override
	public void onPositiveBtnClick(String strDialogMark) {
		if (!StringUtil.emptyOrNull(strDialogMark)
				&& strDialogMark.equalsIgnoreCase("TAG_CANCLE_ORDER_DIALOG")) {
			// 取消关注订单
			if (selectedLine != null) {

				// The selected route's cities, dates, task id, rate and phone are copied into the
				// shared cache bean, which the cancel sender reads.
				CityModel arriveCity = new CityModel();
				arriveCity.cityCode = selectedLine.arriveCityCode;
				arriveCity.cityName = selectedLine.arriveCityName;
				focusCache.arriveCity = arriveCity;

				CityModel departCity = new CityModel();
				departCity.cityCode = selectedLine.departCityCode;
				departCity.cityName = selectedLine.departCityName;
				focusCache.departCity = departCity;

				focusCache.beginPushDate = selectedLine.beginPushDate;
				focusCache.taskId = selectedLine.taskId;
				focusCache.endPushDate = selectedLine.endPushDate;
				focusCache.discoundRate = selectedLine.discoundRate;
				focusCache.Mobilephone = selectedLine.mobilephone;
				SenderResultModel sendModel = MyLowPriceFocusSender
						.getInstance().sendCancelLowPriceFocus(focusCache);

				BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
						sendModel);
				// Shows a cancelling subtitle, using an empty string if resources are missing.
				builder.setFlagE(true).setFlagD(true).setFlagH(true)
						.setFlagC(false)
						.setSubtitle(getStringOrEmpty(R.string.myctrip_cancle_attentioning));

				CtripBussinessExchangeModel bussinessModel = builder.build();
				// Only sendListener is registered, so success and failure go to its handlers
				// rather than the loading layout.
				bussinessModel.addActivityEntry(sendListener);
				BusinessDialogHelper.sendBusiness(bussinessModel,
						LowPriceConcernedFragment.this,
						(CtripBaseActivityV2) getActivity());
			}
		}
	}

	@Override
	public void onNegtiveBtnClick(String strDialogMark) {
		if (!StringUtil.emptyOrNull(strDialogMark)
				&& strDialogMark.equalsIgnoreCase("TAG_CANCLE_ORDER_DIALOG")) {

		}
	}

	@Override
	public void onDestroyView() {
		// All low-price messages are marked read before the view is torn down.
		FlightDBUtils.updateLowPriceAllMsgIsRead();
		super.onDestroyView();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// When shown again and the host activity flags a change, the list is fetched again with a
		// visible loading subtitle.
		if (!hidden) {
			if (getActivity() instanceof LowPriceListActivity) {
				if (((LowPriceListActivity) getActivity()).isConcerned()) {
					focusCache = new MyLowPriceFocusCacheBean();
					SenderResultModel sendModel = MyLowPriceFocusSender
							.getInstance().sendLowPriceFocusList(focusCache);
					BussinessSendModelBuilder builder = new BussinessSendModelBuilder(
							sendModel);
					builder.setFlagC(false).setFlagE(true).setFlagF(true)
							.setFlagH(true).setFlagD(true).setSubtitle("加载中...");
					CtripBussinessExchangeModel bussinessModel = builder
							.build();
					bussinessModel.addActivityEntry(loadingLayout);
					BusinessDialogHelper.sendBusiness(bussinessModel,
							LowPriceConcernedFragment.this,
							(CtripBaseActivityV2) getActivity());
					((LowPriceListActivity) getActivity())
							.setConcerned(false);
				}
			}
		}
	}
}
