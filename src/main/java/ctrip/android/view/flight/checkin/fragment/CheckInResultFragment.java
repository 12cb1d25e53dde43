/*
 * Shows the result of a completed check-in (passenger, seat, flight and notes from the result
 * cache bean), along with an optional car service panel and sharing. onCreateView binds the views,
 * fills them from mViewData through bindData, and then asks the server whether car service is
 * offered. The answer reaches loadingCallback through the loading layout, which shows or hides the
 * panel. The title bar button opens a share chooser, and the chosen index picks the channel in
 * shareTo. Leaving by the confirm button or the logo sets RESULT_OK, and onDestroy sends a flight
 * tracking request if the checkbox is still ticked.
 */
package ctrip.android.view.flight.checkin.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.H5JumpUtil;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.android.fragment.CtripServiceFragment;
import ctrip.android.view.R;
import ctrip.android.view.flight.checkin.CheckInResultActivity;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.android.view.h5.url.H5UseCarURL;
import ctrip.android.view.view.IndexSelectListener;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.CtripTitleView;
import ctrip.base.logical.component.widget.TitleViewListener;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.model.exchangeModel.H5JumpModel;
import ctrip.base.logical.model.exchangeModel.H5JumpModel.H5JumpModelBuilder;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.WeChatHelper;
import ctrip.business.basicModel.BasicStringModel;
import ctrip.business.util.LogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.NetworkUtil2;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightCheckInResultCacheBean;
import ctrip.sender.flight.checkin.sender.FlightCheckInResultSender;

import java.util.ArrayList;

public class CheckInResultFragment extends CtripServiceFragment {

	private TextView passengerText;
	private TextView attentionText;
	private View confirmButton;
	private CheckBox focusCheckBox;
	private TextView flightInfoText;
	private CtripTitleView titleView;
	FlightCheckInResultCacheBean cacheBean;
	CtripLoadingLayout loadingLayout;

	View useCarView;

	/**
	 * Confirm finishes the host activity with RESULT_OK, the loading layout's retry buttons repeat
	 * the car service query, and the car panel opens the car H5 page.
	 */
	private OnClickListener clickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.flight_checkinresult_button:
				CtripActionLogUtil.logCode("c_checkin_info");
				getActivity().setResult(Activity.RESULT_OK);
				getActivity().finish();
				break;
			case R.id.btn_refresh:
			case R.id.flight_refreash:
				requestUseCar();
				break;
			case R.id.flight_usecar:
				CtripActionLogUtil.logCode("c_car");
				openUseCarPage();
				break;
			default:
					break;
			}
		}
	};
	
	/**
	 * Fills the four values, in order, into the share message template; a null argument appears as
	 * the text null.
	 */
	final String buildShareText(String passengerSname, String flightNo, String seatNum, String downloadUrl) {
		return String.format("亲爱的小伙伴，%s在示例旅行客户端轻松完成值机啦~航班号%s，座位号%s。下载客户端%s", 
				passengerSname, 
				flightNo,
				seatNum,
				downloadUrl);
	}
	
	/**
	 * Returns early when application resources are missing. The index comes from the share
	 * chooser: 0 and 1 both call shareToWeChat and differ only in its flag, 2 posts to Weibo with
	 * an empty first argument, 3 uses SMS, 4 shares with a subject, and 5 uses another app. Any
	 * other value does nothing.
	 */
	private void shareTo(int viewId) {
		if(CtripBaseApplication.getInstance().getResources()==null){
			return;
		}
		String shareText = buildShareText(cacheBean.passengerName,
											cacheBean.currentAirlineModel.flightNo,
											cacheBean.seatNumberForShow, "http://m.travel.example/market/down.html");
		switch (viewId) {
		case 0:
			WeChatHelper.getInstance(this.getActivity()).shareToWeChat(shareText, false);
			break;
		case 2:
			WeChatHelper.getInstance(this.getActivity()).shareToWeibo("", shareText);
			break;
		case 1:
			WeChatHelper.getInstance(this.getActivity()).shareToWeChat(shareText, true);
			break;
		case 3:
			// Without an SMS-capable app, a single-button dialog tagged no_sms_app is shown
			// instead of sharing.
			if(WeChatHelper.getInstance(this.getActivity()).canSendSms()){
				WeChatHelper.getInstance(this.getActivity()).shareBySms(shareText);
			}else {
				CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.SINGLE, "no_sms_app");
				builder.setDialogTitle(CtripBaseApplication.getInstance().getString(2131562943))
						.setDialogContext(CtripBaseApplication.getInstance().getString(R.string.hoteldetail_nosms))
						.setSingleText(CtripBaseApplication.getInstance().getString(R.string.cancel));
				showDialogFragment(builder.creat());
			}
			break;
		case 4:
			WeChatHelper.getInstance(this.getActivity()).shareWithSubject("值机成功", shareText);
			break;
		case 5:
			WeChatHelper.getInstance(this.getActivity()).shareByOther(shareText);
			break;

		default:
			break;
		}

	}

	/**
	 * Index 2, the Weibo channel in shareTo, is checked for a network first. Without one, a
	 * confirm dialog is shown and shareTo is not called here, and that dialog cannot be dismissed
	 * with the back key.
	 */
	IndexSelectListener shareListener = new IndexSelectListener() {
		
		@Override
		public void onSelected(int viewId) {
			// 网络状态通知
			Resources resource = CtripBaseApplication.getInstance().getResources();
			if(resource == null) {
				return;
			}
			if (viewId == 2 && !NetworkUtil2.isNetworkAvailable()) {
				CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "SINA_SHARE_NO_NETWORK");
				builder.setDialogTitle(resource.getString(2131558805));
				builder.setDialogContext(resource.getString(R.string.flight_sina_share_no_network));
				builder.setPostiveText(resource.getString(R.string.continue_share));
				builder.setNegativeText(resource.getString(R.string.cancel));
				builder.setSpaceable(false);
				builder.setBackable(false);
				DialogHelper2.showDialog(getFragmentManager(), builder.creat(), CheckInResultFragment.this,
						mCtripBaseActivityV2);
			} else {
				shareTo(viewId);
			}
		}
	};

	/**
	 * The logo behaves like the confirm button, while a title click only logs.
	 */
	private TitleViewListener titleClickListener = new TitleViewListener() {

		@Override
		public void onTitleClick(View v) {
			LogUtil.e("onTitleClick");
		}

		@Override
		public void onLogoClick(View v) {
			LogUtil.e("onLogoClick");
			getActivity().setResult(Activity.RESULT_OK);
			getActivity().finish();
		}

		@Override
		public void onButtonClick(View v) {
			LogUtil.e("onButtonClick跳转到分享页面");
			// The chooser receives the same share text that shareTo builds, and shareListener
			// handles the picked index.
			WeChatHelper.getInstance(getActivity()).showShareDialog(shareListener,
					buildShareText(cacheBean.passengerName,
							cacheBean.currentAirlineModel.flightNo,
							cacheBean.seatNumberForShow, "http://m.travel.example/market/down.html"));

		}
	};

	public CheckInResultFragment() {
	}

	/**
	 * Stores the bundle as the fragment's arguments; the empty constructor remains for plain
	 * creation.
	 */
	public static CheckInResultFragment newInstance(Bundle bundle) {
		CheckInResultFragment fragment = new CheckInResultFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private void bindData() {
		// Missing or wrong-typed view data leaves every view at its layout default and cacheBean
		// unset.
		if (mViewData == null || !(mViewData instanceof FlightCheckInResultCacheBean))
			return;

		cacheBean = (FlightCheckInResultCacheBean) mViewData;

		// Passenger name and seat are joined by three spaces.
		passengerText
				.setText(cacheBean.passengerName + "   " + cacheBean.seatNumberForShow);
		attentionText.setText(cacheBean.ctripAttention);
		// The class grade is appended after a slash only when present. For example, short name A,
		// flight 100 and grade B give A100/B, and without a grade the text is just A100.
		if (StringUtil.isEmpty(cacheBean.currentAirlineModel.classGradeName)) {
			flightInfoText.setText(cacheBean.currentAirlineModel.airlineShortName
					+ cacheBean.currentAirlineModel.flightNo);
		} else {
			flightInfoText.setText(cacheBean.currentAirlineModel.airlineShortName
					+ cacheBean.currentAirlineModel.flightNo + "/"
					+ cacheBean.currentAirlineModel.classGradeName);
		}
		// Flight tracking starts ticked, and onDestroy reads this box.
		focusCheckBox.setChecked(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		PageCode = "flight_checkin_result";
		View view = inflater.inflate(R.layout.flight_checkin_ok_activity, null);
		flightInfoText = (TextView) view
				.findViewById(R.id.flight_checkin_format_flightinfo);
		titleView = (CtripTitleView) view.findViewById(R.id.flight_checkin_titleview);
		passengerText = (TextView) view.findViewById(R.id.flight_checkinresult_info);
		focusCheckBox = (CheckBox) view.findViewById(R.id.flight_checkinresult_check);
		confirmButton = view.findViewById(R.id.flight_checkinresult_button);
		loadingLayout = (CtripLoadingLayout) view
				.findViewById(R.id.flight_checkinserive_loading);
		useCarView = view.findViewById(R.id.flight_usecar);
		attentionText = (TextView) view.findViewById(R.id.flight_chekinresult_tips);
		// Listeners are attached before bindData, and requestUseCar runs after bindData because it
		// reads cacheBean and its current airline model.
		loadingLayout.setCallBackListener(loadingCallback);
		loadingLayout.setRefreashClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		useCarView.setOnClickListener(clickListener);
		titleView.setOnTitleClickListener(titleClickListener);
		bindData();
		requestUseCar();
		return view;
	}

	@Override
	public void onDestroy() {
		// The checkbox state is saved into the bean, and when ticked the tracking request is sent
		// before super.onDestroy. sendFocusFlight skips it if the activity is already gone.
		cacheBean.isFoucusFlight = focusCheckBox.isChecked();
		if (cacheBean.isFoucusFlight) {
			sendFocusFlight();
		}
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * Handles the car service query started by requestUseCar.
	 */
	private LoadingCallback loadingCallback = new LoadingCallback() {
		@Override
		public void onFail(String tag, ResponseModel responseModel,
				boolean isFromCache) {
			LogUtil.e("用车失败");
			loadingLayout.showErrorView();
			// The error dialog appears only when the host is a FlightInquireActivity that reports
			// itself active. Other hosts get just the error view and the hidden panel.
			if (getActivity() != null
					&& getActivity() instanceof FlightInquireActivity) {
				if (((FlightInquireActivity) getActivity()).isActive()) {
					DialogHelper2.showErrorDialog(responseModel, CheckInResultFragment.this,
							null, false);
				}
			}
			useCarView.setVisibility(View.GONE);
		}

		@Override
		public void onSuccess(String tag, ResponseModel responseModel,
				boolean isFromCache) {
			LogUtil.e("用车成功" + cacheBean.isShowUseCar);
			// Only the first two entries of useCarTextList are used, as the panel title and body.
			// Null entries keep the layout's text, and an empty list shows the panel with its
			// default text.
			if (cacheBean.isShowUseCar) {
				useCarView.setVisibility(View.VISIBLE);
				ArrayList<BasicStringModel> useCarList = cacheBean.useCarTextList;
				for (int i = 0; i < useCarList.size(); i++) {
					BasicStringModel model = useCarList.get(i);
					if (i == 0) {
						if (model != null) {
							((TextView) useCarView
									.findViewById(R.id.flight_useCarTitle))
									.setText(model.content);
						}
					} else if (i == 1) {
						if (model != null) {
							((TextView) useCarView
									.findViewById(R.id.flight_useCarContent))
									.setText(model.content);
						}
					}
				}
			} else {
				useCarView.setVisibility(View.GONE);
			}
		}

		@Override
		public void onCancel(String tag, ResponseModel responseModel) {
			LogUtil.e("用车取消");
			// A cancelled query hides the panel, as a failure does.
			useCarView.setVisibility(View.GONE);
		}
	};

	/**
	 * Runs in the background with no progress display and no cancel option. It binds loadingLayout
	 * so the outcome comes back through loadingCallback, and it passes cacheBean as the bean the
	 * response fills.
	 */
	final void requestUseCar() {
		if(this.getActivity() == null ) {
			return;
		}
		SenderResultModel resultModel = FlightCheckInResultSender.getInstance().hasEnableUseCarSever(
				cacheBean, cacheBean.currentAirlineModel.orderId, cacheBean.currentAirlineModel);
		CtripBussinessExchangeModel modelBuilder = new BussinessSendModelBuilder(resultModel)
				.setShowProcess(false)
				.setJumpFirst(false)
				.setCancelable(false)
				.setBackable(true)
				.setJumpActivityTag(ActivityRegistry.sharedInstance().getTag(CheckInResultActivity.class))
				.setCacheBean(cacheBean)
				.setRequestInBackground(true)
				.setLoadingLayout(loadingLayout).create();
		BusinessDialogHelper.sendRequest(modelBuilder, null, (CtripBaseActivityV2) this.getActivity());
	}

	final void openUseCarPage() {
		H5JumpModelBuilder h5JumpBuilder = new H5JumpModelBuilder();
		// These fields select the car page variant opened from flight check-in, and the bean gives
		// the page its flight data.
		h5JumpBuilder.type = "car";
		h5JumpBuilder.modelType = 4;
		h5JumpBuilder.mCarPageType = H5UseCarURL.eH5CarType.H5CarType_FromFlightCheckIn;
		h5JumpBuilder.mCarActionType = H5UseCarURL.eH5CarURLType.H5CarURLType_Flight;
		h5JumpBuilder.cacheBean = cacheBean;
		H5JumpModel  h5JumpModel = h5JumpBuilder.creator();
		H5JumpUtil.openH5Page(this.getActivity(), h5JumpModel);
	}

	// 生成航班跟踪
	private void sendFocusFlight() {
		if(this.getActivity() == null ) {
			return;
		}
		// Sent with no callback and default options, so its result is not handled on this screen.
		SenderResultModel senderResultModel = FlightCheckInResultSender
				.getInstance().senderFlightVarAttendAdd(cacheBean, cacheBean.currentAirlineModel);
		CtripBussinessExchangeModel exchangeModel = new BussinessSendModelBuilder(
				senderResultModel).create();
		BusinessDialogHelper.sendRequest(exchangeModel, null, (CtripBaseActivityV2) this.getActivity());
	}
}
