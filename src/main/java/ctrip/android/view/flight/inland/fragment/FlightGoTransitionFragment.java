/*
 * Shows the outbound leg of a round-trip flight search with its fare policies, and sends the
 * chosen fare on to the return-flight search. onCreate takes the shared FlightDetailGoCacheBean
 * from the view data, and onCreateView then builds views that read that bean, so the bean must be
 * set first. A default fare list is shown until the more-space row swaps in the full list. Tapping
 * a row opens a detail dialog; booking from that dialog or from a row button sets selectedIndex
 * and calls jumpToReturnList. Dialogs are customer dialogs keyed by tag, and getCustomerView
 * builds their content when they ask for it.
 */
package ctrip.android.view.flight.inland.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.widget.AutoExpandListView;
import ctrip.android.view.flight.common.widget.FlightSegmentCard;
import ctrip.android.view.flight.common.widget.PlaneTypeListener;
import ctrip.android.view.flight.inland.FlightListActivity;
import ctrip.android.view.flight.inland.FlightListActivityForReturn;
import ctrip.android.view.flight.passenger.FlightPolicyAdapter;
import ctrip.android.view.flight.passenger.PolicySelectListener;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.core.util.ToastUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.flight.model.FlightComfortInformationModel;
import ctrip.business.viewmodel.BasicActivityInfoViewModel;
import ctrip.business.viewmodel.FlightOperationCodeEnum;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.common.model.FlightPackageViewModel;
import ctrip.sender.flight.inland.bean.FlightDetailGoCacheBean;
import ctrip.sender.flight.inland.bean.FlightListReturnCacheBean;
import ctrip.sender.flight.inland.model.FlightDetailViewModel;
import ctrip.sender.flight.inland.model.FlightPolicyInfoViewModel;
import ctrip.sender.flight.inland.model.FlightSegmentDetailViewModel;
import ctrip.sender.flight.inland.sender.FlightDetailGoSender;
import ctrip.viewcache.PageTagConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlightGoTransitionFragment extends CtripServiceFragment implements
		android.view.View.OnClickListener,
		DialogButtonListener, DialogButtonListener3, DialogActionListener {

	/**
	 * Shared page data taken from mViewData in onCreate; the title bar, segment card, fare lists,
	 * logging and the return search all read it.
	 */
	FlightDetailGoCacheBean cacheBean;
	private FlightDetailViewModel viewModel;
	private FlightSegmentCard segmentCard;
	private CtripLoadingLayout loadingLayout;
	private ScrollView scrollView;
	private AutoExpandListView listView;
	private RelativeLayout spaceLayout;
	/**
	 * Built with this fragment as its click listener, so the book buttons inside rows arrive in
	 * onClick.
	 */
	FlightPolicyAdapter adapter;
	/**
	 * Tags of the two customer dialogs; the same strings are used to match them in getCustomerView
	 * and to dismiss them.
	 */
	String tagPlane = "tag_plane";
	String tagSpace = "tag_space";
	/**
	 * Row whose detail dialog is open; it becomes selectedIndex only when booking from that
	 * dialog.
	 */
	int clickedIndex = -1;
	/**
	 * Index into policyList of the fare to book; -1 until a fare is chosen.
	 */
	int selectedIndex = -1;
	/**
	 * Points at either the default or the full list held by viewModel, so clickedIndex and
	 * selectedIndex index whichever list is current.
	 */
	private List<FlightPolicyInfoViewModel> policyList = new ArrayList<>();

	public static FlightGoTransitionFragment newInstance(Bundle arguments) {
		FlightGoTransitionFragment fragment = new FlightGoTransitionFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * Registered on loadingLayout in initViews; a successful request redraws the page from the
	 * refreshed cache bean.
	 */
	private LoadingCallback loadingCallback = new LoadingCallback() {

		@Override
		public void onRequestSuccess(String downloadTag,
				ResponseModel responseModel, boolean callbacked) {
			reloadData();
		}

		@Override
		public void onRequestStart(String downloadTag,
				ResponseModel responseModel) {

		}

		@Override
		public void onRequestFailed(String downloadTag,
				ResponseModel responseModel, boolean callbacked) {
			// For this operation code the error dialog gets a tag that onSingleBtnClick turns into
			// a refreshing return to the flight list.
			if (FlightOperationCodeEnum.returnFirstTripAndRefresh
					.equals(cacheBean.flightOrderViewModel.operationCode)) {
				DialogHelper2.showErrorDialog(responseModel, FlightGoTransitionFragment.this, (CtripBaseActivityV2) getActivity(), true,
						"click_tag_for_return_fristtrip_refresh");
			} else {
				DialogHelper2.showErrorDialog(responseModel, FlightGoTransitionFragment.this, (CtripBaseActivityV2) getActivity(), true);
			}
		}
	};

	/**
	 * The fare list stays empty here; reloadData fills it after a successful request, or
	 * showAllPolicies does.
	 */
	private void initViews(View view) {
		segmentCard = (FlightSegmentCard) view
				.findViewById(R.id.flight_go_transfer_card);
		loadingLayout = (CtripLoadingLayout) view
				.findViewById(R.id.flight_go_transfer_loading);
		loadingLayout.setCallBackListener(loadingCallback);
		loadingLayout.setDailClickListener(this);
		loadingLayout.setRefreashClickListener(this);
		scrollView = (ScrollView) view
				.findViewById(R.id.flight_go_transfer_scroll_view);
		listView = (AutoExpandListView) view
				.findViewById(R.id.flight_detailgo_secondtrip_listview);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Rapid repeat taps are ignored so only one detail dialog opens.
				if (!ClickUtil.isFastDoubleClick()) {
					CtripActionLogUtil.logCode("c_refund");
					clickedIndex = position;
					showSpaceTagDialog();
				}
			}
		});
		spaceLayout = (RelativeLayout) view
				.findViewById(R.id.flight_go_transfer_more_space);
		spaceLayout.setOnClickListener(this);
		// Hidden until showDefaultPolicies finds fewer default fares than total fares.
		spaceLayout.setVisibility(View.GONE);
		adapter = new FlightPolicyAdapter(getActivity(), this);
		listView.setAdapter(adapter);
		initTitleBar(view);
		setupSegmentCard();
	}

	/**
	 * The dialog holds no content of its own; it asks getCustomerView for a view under the same
	 * tag.
	 */
	private void showCustomerDialog(String tag) {
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.CUSTOMER, tag);
		builder.setTag(tag).setBackable(true).setSpaceable(
				true);
		CtripDialogExchangeModel model = builder.creat();
		DialogHelper2.showDialogFragment(
				getFragmentManager(), model, this,
				(CtripBaseActivityV2) getActivity());
	}

	final void showSingleDialog(String dialogTitle, String dialogContent,
			String leftBtn, boolean outTouchBack, boolean outSpaceBack,
			String tag) {
		// A null tag becomes an empty string; onSingleBtnClick later receives this tag.
		if (tag == null) {
			tag = "";
		}
		CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.SINGLE, tag);
		builder.setTag(tag);
		builder.setDialogContext(dialogContent);
		builder.setBackable(outSpaceBack);
		builder.setDialogTitle(dialogTitle);
		builder.setSingleText(leftBtn);
		builder.setSpaceable(outTouchBack);
		CtripDialogExchangeModel model = builder.creat();
		DialogHelper2.showDialogFragment(
				getFragmentManager(), model, this, null);
	}

	/**
	 * CLEAR_TOP with SINGLE_TOP brings an existing flight list to the front, closing activities
	 * above it, and passes the refresh flag.
	 */
	private void openFlightList(boolean isneedRefresh) {
		Intent i = new Intent(getActivity(), FlightListActivity.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		i.putExtra("KEY_ISNEED_REFRESH", isneedRefresh);
		startActivity(i);
	}

	/**
	 * The city pair in the title is passed through StringUtil.truncate with a limit of 11.
	 */
	private void initTitleBar(View view) {
		view.findViewById(R.id.title_back_layout).setOnClickListener(this);
		((TextView) view.findViewById(R.id.title_text))
				.setText(StringUtil.truncate(cacheBean.departCity.cityName + "-"
						+ cacheBean.arriveCity.cityName, 11, ""));
		((ImageView) view.findViewById(R.id.title_home)).setOnClickListener(this);
		((ImageView) view.findViewById(R.id.title_service)).setOnClickListener(this);
	}

	private void dismissDialog(String tag) {
		FragmentTransactionHelper.removeFragment(
				getFragmentManager(), tag);
	}

	private void setupSegmentCard() {
		viewModel = cacheBean.flightDetailGoViewModel;
		// With no segments the card gets no data and no listeners.
		if (viewModel.flightSegmentList.size() != 0) {
			segmentCard.setData(viewModel, 1, true, cacheBean.cartridViewModel.isComfort);
			segmentCard.setOnShowPlaneTypeListener(new PlaneTypeListener() {

				@Override
				public void onPlaneTypeClick(View view) {
					CtripActionLogUtil.logCode("c_plane_type");
					showPlaneTagDialog();
				}

				@Override
				public void onComfortLoaded(
						ArrayList<FlightComfortInformationModel> comfortInfoList) {
					// Kept in a field because getCustomerView reads it once the comfort dialog
					// asks for its content.
					comfortView = FlightPassengerHelper.buildComfortLayout(
							comfortInfoList);
					if (comfortView != null) {
						showCustomerDialog(FlightGoTransitionFragment.TAG_COMFORT_INFO);
					}
				}
			});
		}
	}

	private void showAllPolicies() {
		policyList = viewModel.totalPolicyInfoList;
		// indexOf gives -1 when the selected model is not in the full list.
		selectedIndex = policyList.indexOf(viewModel.selectedPolicyModel);
		adapter.setSelectedIndex(selectedIndex);
		adapter.setPolicyList((ArrayList<FlightPolicyInfoViewModel>) policyList);

	}

	private void showDefaultPolicies() {
		policyList = viewModel.defaultPolicyInfoList;
		// The more-space row appears only when the full list has fares that the default list
		// lacks.
		if (viewModel.defaultPolicyInfoList.size() != viewModel.totalPolicyInfoList
				.size()) {
			spaceLayout.setVisibility(View.VISIBLE);
		} else {
			spaceLayout.setVisibility(View.GONE);
		}
		adapter.setTourActivityModel(cacheBean
				.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText, false, false));
		adapter.setPolicyList((ArrayList<FlightPolicyInfoViewModel>) policyList);
		adapter.setOnPolicySelectListener(new PolicySelectListener() {

			@Override
			public void onPolicySelected(FlightPolicyInfoViewModel selectedModel) {

				// Remembers the chosen travel package on the cache bean whenever a row's package
				// selection changes.
				if (cacheBean != null) {
					cacheBean.saveLastSelectTravelPkg(selectedModel);
				}
			}
		});
	}

	final void showPlaneTagDialog() {
		showCustomerDialog(tagPlane);
	}

	final void showSpaceTagDialog() {
		showCustomerDialog(tagSpace);
	}

	/**
	 * Reads the row at clickedIndex, so a row click must set it before the dialog opens.
	 */
	private View createPolicyDetailView() {
		Context context = CtripBaseApplication.getInstance()
				.getApplicationContext();
		final FlightPolicyInfoViewModel model = policyList.get(clickedIndex);
		BasicActivityInfoViewModel aModel = cacheBean
				.getTourActivityModel(BasicActivityInfoViewModel.ActivityType.DescriptionText, false, false);
		FlightPolicyCardView didalogView = new FlightPolicyCardView(context,
				model, aModel);
		didalogView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		didalogView.setScrollClick(new View.OnTouchListener() {
			private float startY = 0f;

			// a tap (not a scroll) closes the dialog
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					startY = event.getY();
					break;
				case MotionEvent.ACTION_UP:
					if (Math.abs(event.getY() - startY) < DensityUtil
							.dipToPixel(10.f)) {
						dismissDialog(tagSpace);
						CtripActionLogUtil.logCode("c_close_refund");
					}
					break;
				}
				// Returning false leaves the touch to the view, so scrolling still works.
				return false;
			}
		});
		didalogView.setOnOrderClick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CtripActionLogUtil.logCode("c_book_refund");
				logChoiceTrace();
				selectedIndex = clickedIndex;
				// A multiple-package fare needs at least one package marked isSelectBuy; otherwise
				// a single-button dialog opens whose tag makes onSingleBtnClick close the detail
				// dialog.
				if (model.tagInfoModel.isMultiplePackage) {
					boolean checked = false;
					for (FlightPackageViewModel packageModel : model.flightCartridgeModel) {
						if (packageModel.isSelectBuy) {
							checked = true;
							break;
						}
					}
					if (!checked) {
						FlightGoTransitionFragment.this.showSingleDialog("",
								"至少选择一项旅行套餐选项。", "知道了", false, false,
								"click_tag_multiple_error");
						return;
					}
				}
				// The dialog is closed and the row marked selected before the return search
				// starts.
				FlightGoTransitionFragment.this.dismissDialog(tagSpace);
				adapter.setSelectedIndex(selectedIndex);
				adapter.notifyDataSetChanged();
				jumpToReturnList();
			}

		});
		return didalogView;
	}

	/**
	 * Sends a synthetic back-key press to the activity, so the title back button goes through the
	 * activity's own back handling.
	 */
	private void dispatchBackKey() {
		KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK);
		getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, keyEvent);
	}

	/**
	 * Same package check as the detail dialog, but it shows a toast because no dialog is open
	 * here.
	 */
	private void bookSelectedPolicy() {
		FlightPolicyInfoViewModel model = policyList.get(selectedIndex);
		logChoiceTrace();
		if (model.tagInfoModel.isMultiplePackage) {
			boolean checked = false;
			for (FlightPackageViewModel packageModel : model.flightCartridgeModel) {
				if (packageModel.isSelectBuy) {
					checked = true;
					break;
				}
			}
			if (!checked) {
				ToastUtil.show("至少选择一项旅行套餐选项。");
				return;
			}
		}
		adapter.setSelectedIndex(selectedIndex);
		adapter.notifyDataSetChanged();
		jumpToReturnList();

	}

	/**
	 * Takes the latest view model from the cache bean, then rebuilds the card and shows the
	 * default fares.
	 */
	protected void reloadData() {
		viewModel = cacheBean.flightDetailGoViewModel;
		setupSegmentCard();
		showDefaultPolicies();
	}

	public void logMiddleTrace() {
		// Every exception is caught, so missing data only skips the trace and never breaks the
		// click that called it.
		try {
			HashMap<String, Object> map = new HashMap<>();
			map.put(
					"departcity", cacheBean.departCity.cityCode);
			map.put("arrivecity",
					cacheBean.arriveCity.cityCode);
			map.put("arrivetime", DateUtil.formatDate(
					cacheBean.selectedInforItemModel.arriveTime, 2));
			map.put("airline",
					cacheBean.selectedInforItemModel.airlineCode);
			map.put("ariport",
					cacheBean.selectedInforItemModel.departAirportCode);
			map.put("arrangement",
					cacheBean.flightDetailGoViewModel.flightSortType
							.toString());
			String flightNo = cacheBean.flightDetailGoViewModel.flightSegmentList.get(
					0).flightNo;
			// The first two characters are dropped: "AB1234" gives "1234"; numbers of two or fewer
			// characters are kept whole.
			map.put("airlinernumber", flightNo.length() > 2 ? flightNo
					.substring(2) : flightNo);
			CtripActionLogUtil.logTrace("o_flt_middle",
					map);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Called before the package check, so the choice is logged even when booking is then refused.
	 */
	public void logChoiceTrace() {
		try {
			FlightPolicyInfoViewModel model = policyList.get(selectedIndex);
			HashMap<String, Object> map = new HashMap<>();
			map.put(
					"departcity", cacheBean.departCity.cityCode);
			map.put("arrivecity",
					cacheBean.arriveCity.cityCode);
			map.put("arrivetime", DateUtil.formatDate(
					cacheBean.selectedInforItemModel.arriveTime, 2));
			map.put("airline",
					cacheBean.selectedInforItemModel.airlineCode);
			map.put("ariport",
					cacheBean.selectedInforItemModel.departAirportCode);
			map.put("arrangement",
					cacheBean.flightDetailGoViewModel.flightSortType.toString());
			String flightNo = cacheBean.flightDetailGoViewModel.flightSegmentList.get(
					0).flightNo;
			map.put("airlinernumber", flightNo.length() > 2 ? flightNo.substring(2) : flightNo);
			map.put("choiceclasslevel", model.flightGradeModel.classGradeForDisplay);
			// Logged as 1-based: selectedIndex 0 is sent as 1.
			map.put("choiceclassnumber", selectedIndex + 1);
			// A multiple package takes precedence over a travel package; fares that are neither
			// log an empty string.
			map.put("choiceproductcategories", model.tagInfoModel.isMultiplePackage ? "优选套餐"
					: model.tagInfoModel.isTravelPackage ? "旅行套餐" :
							"");
			CtripActionLogUtil.logTrace("o_flt_middle", map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stores the chosen fare on the outbound view model, fills a new return cache bean and sends
	 * the return-trip search with it.
	 */
	protected void jumpToReturnList() {
		cacheBean.flightDetailGoViewModel.selectedPolicyModel = policyList
				.get(selectedIndex);
		FlightListReturnCacheBean cacheBeanReturn = new FlightListReturnCacheBean();
		cacheBean.saveViewData(
				PageTagConstant.flightDetailGo_flightListReturn_flightDetailGoToListReturn,
				cacheBeanReturn);
		// Addition runs before the string join, so selectedIndex 2 gives "3".
		cacheBeanReturn.flightDetailGoViewModel.classIndex = 1
				+ selectedIndex + "";
		SenderResultModel result = FlightDetailGoSender
				.getInstance().sendFlightSearchReturnTrip(
						cacheBeanReturn,
						cacheBean.departCity.cityCode,
						cacheBean.arriveCity.cityCode,
						cacheBean.departDate,
						cacheBean.returnDate,
						viewModel);
		CtripBussinessExchangeModel.BussinessSendModelBuilder sendModelBuilder = new CtripBussinessExchangeModel.BussinessSendModelBuilder(
				result);
		// On success the helper opens FlightListActivityForReturn with the new cache bean; a
		// loading view shows meanwhile and can be cancelled.
		sendModelBuilder.setJumpActivity(ActivityRegistry.getInstance().getActivityTag(
				FlightListActivityForReturn.class)).setShowLoading(true)
				.setCacheBean(cacheBeanReturn)
				.setCancelable(true);
		CtripBussinessExchangeModel model = sendModelBuilder.build();
		BusinessDialogHelper.sendServiceAndJump(
				model, this, (CtripBaseActivityV2) getActivity());
		// Scrolls to the top so the page starts from the top if the user comes back to it.
		scrollView.scrollTo(0, 0);

	}

	/**
	 * Builds the content for whichever customer dialog asks, chosen by its tag; unknown tags get
	 * null.
	 */
	@Override
	public View getCustomerView(String tag) {
		View view = null;
		if (tagPlane.endsWith(tag)) {
			FlightSegmentDetailViewModel segmentModel = viewModel.flightSegmentList.get(0);
			FlightCraftView craftView = new FlightCraftView(
					getActivity(), segmentModel.flightCraftInfoModel);
			craftView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
			craftView.setGravity(Gravity.CENTER);
			if (craftView != null) {
				craftView.setOnClickeOutSpaceListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (!ClickUtil.isFastDoubleClick()) {
							dismissDialog(tagPlane);
						}
					}
				});
			}
			view = craftView;
		} else if (tagSpace.endsWith(tag)) {
			view = createPolicyDetailView();
		} else if (TAG_COMFORT_INFO.equals(tag)) {
			FlightOutSpaceLayout outSpaceLayout = new FlightOutSpaceLayout(
					getActivity());
			view = outSpaceLayout;
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			outSpaceLayout.setLayoutParams(layoutParams);
			outSpaceLayout.setGravity(Gravity.CENTER_VERTICAL);
			outSpaceLayout.setContent(comfortView, true);
			outSpaceLayout.setOnClickeOutSpaceListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (!ClickUtil.isFastDoubleClick()) {
						dismissDialog(TAG_COMFORT_INFO);
					}
				}
			});
		}

		return view;
	}

	static final String TAG_COMFORT_INFO = "tag_comfort_info";

	/**
	 * Service requests from this fragment report their progress to the loading layout.
	 */
	@Override
	public ArrayList<ServerInterface> getServerInterfaces(String tag) {
		ArrayList<ServerInterface> arrayList = new ArrayList<ServerInterface>();
		arrayList.add(loadingLayout);
		return arrayList;
	}

	ViewGroup comfortView;

	@Override
	public void onClick(View v) {
		// Rapid repeat clicks are dropped before any branch runs.
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_dail:
		case R.id.title_service:
			logMiddleTrace();
			ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
			break;
		case R.id.title_back_layout:
			CtripActionLogUtil.logCode("c_back");
			dispatchBackKey();
			break;
		case R.id.title_home:
			CtripActionLogUtil.logCode("c_back_home");
			logMiddleTrace();
			goHome(0);
			break;
		case R.id.flight_go_transfer_more_space:
			CtripActionLogUtil.logCode("c_more_space");
			// After the full list is shown, the row is hidden so it cannot be used twice.
			showAllPolicies();
			spaceLayout.setVisibility(View.GONE);
			break;
		// These view ids carry the row's index as an Integer tag, which becomes selectedIndex
		// before booking.
		case 2131363543:
		case 2131363570:
		case 2131363576:
			CtripActionLogUtil.logCode("c_book");
			selectedIndex = (Integer) v.getTag();
			bookSelectedPolicy();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without view data cacheBean stays null.
		if (mViewData != null) {
			cacheBean = (FlightDetailGoCacheBean) mViewData;
		}
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		// Closes the whole activity, not just a dialog.
		getActivity().finish();
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// Offers the service phone call, then closes the activity.
		ErrorDialogHelper.showCallDialog(ServicePhoneUtil.getServicePhone(), true, (CtripBaseActivityV2) getActivity());
		getActivity().finish();
	}

	@Override
	public void onSingleBtnClick(String tag) {
		// Tags are matched without regard to case, except "error dialog", which must match
		// exactly.
		if (tag.equalsIgnoreCase("click_tag_for_return_fristtrip_refresh")) {
			openFlightList(true);
		} else if (tag.equalsIgnoreCase("click_tag_multiple_error")) {
			dismissDialog(tagSpace);
		} else if ("error dialog".equals(tag)) {
			getActivity().finish();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the container passed in is not used as the root.
		View view = inflater.inflate(R.layout.activity_go_transition, null);
		initViews(view);
		return view;
	}

}
