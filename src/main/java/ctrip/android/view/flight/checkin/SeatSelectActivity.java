/*
 * Shows a seat map for the flight segment held in a FlightSeatChooseCacheBean and hands seat
 * picking to a single-passenger or multi-passenger fragment. A reply delivered through
 * loadingCallback (the loading layout) or sendCallback (a request from requestSeatMap) is read
 * from the inherited mViewData. Result 0 adds the fragment and enables confirm; any other result
 * shows a dialog. Confirm, back and the title back button are forwarded to whichever fragment
 * fragmentMode names, found by its class-name tag. Dialog buttons come back through the
 * DialogButtonListener3 methods: positive may retry or dial, negative and single-button close the
 * screen.
 */
package ctrip.android.view.flight.checkin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import ctrip.android.activity.CtripServerActivity;
import ctrip.android.activity.callback.ActionCallback;
import ctrip.android.activity.callback.ServerInterface;
import ctrip.android.activity.helper.BusinessDialogHelper;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.helper.ErrorDialogHelper;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.view.R;
import ctrip.android.view.flight.checkin.fragment.MultiSeatSelectFragment;
import ctrip.android.view.flight.checkin.fragment.SingleSeatSelectFragment;
import ctrip.base.core.util.ClickUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.widget.loadinglayout.CtripLoadingLayout;
import ctrip.base.logical.component.widget.loadinglayout.LoadingCallback;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel.BussinessSendModelBuilder;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.base.logical.util.ServicePhoneUtil;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.sender.SenderResultModel;
import ctrip.sender.flight.checkin.bean.FlightSeatChooseCacheBean;
import ctrip.sender.flight.checkin.model.FlightSeatSequenceViewModel;
import ctrip.sender.flight.checkin.sender.FlightSeatChooseSender;

import java.util.ArrayList;

public class SeatSelectActivity extends CtripServerActivity implements
		View.OnClickListener, DialogButtonListener3, DialogActionListener {
	/**
	 * Tag for one-button error dialogs; onSingleBtnClick closes the screen for any tag, so this
	 * one needs no special routing.
	 */
	private final String failTag = "fetch_craft_map_fail";
	/**
	 * Tag that onPositiveBtnClick matches to resend the seat-map request.
	 */
	private final String retryTag = "seat_select_retry";
	/**
	 * Disabled in onCreate and enabled only when a reply has result 0 and the seat fragment has
	 * been added.
	 */
	View confirmButton;
	private LoadingCallback loadingCallback = new LoadingCallback() {
		@Override
		public void onFail(String tag, ResponseModel mReponseModel,
				boolean isFromCache) {
			// 网络问题
			CtripDialogExchangeModelBuilder dialogExchangeModelBuilder = null;
			// Code 90001 picks a two-button dialog whose tag "error dialog with call" makes the
			// positive button dial the service phone. Any other code shows the server's error text
			// with one button that closes the screen.
			if (mReponseModel.getErrorCode() == 90001) {
				dialogExchangeModelBuilder = new CtripDialogExchangeModelBuilder(
						CtripDialogType.EXCUTE, "error dialog with call");
				dialogExchangeModelBuilder
						.setBackable(false)
						.setSpaceable(false)
						.setPostiveText("拨打电话")
						.setNegativeText(
								CtripBaseApplication.getInstance()
										.getResources()
										.getString(
												R.string.key_dialog_iknow_text))
						.setDialogContext(
								CtripBaseApplication
										.getInstance()
										.getResources()
										.getString(
												R.string.key_errorinfo_with_call))
						.setDialogTitle(
								CtripBaseApplication
										.getInstance()
										.getResources()
										.getString(R.string.key_noconnection));
			} else {
				dialogExchangeModelBuilder = new CtripDialogExchangeModelBuilder(
						CtripDialogType.SINGLE, failTag);
				dialogExchangeModelBuilder.setBackable(false)
						.setSpaceable(false)
						.setDialogContext(mReponseModel.getErrorInfo());
				dialogExchangeModelBuilder.setSingleText(CtripBaseApplication
						.getInstance().getString(
								R.string.key_dialog_iknow_text));
			}
			// Passing this activity as listener routes every button press to onPositiveBtnClick,
			// onNegtiveBtnClick or onSingleBtnClick.
			DialogHelper2.showDialogFragment(getSupportFragmentManager(),
					dialogExchangeModelBuilder.creat(), null,
					SeatSelectActivity.this);
		}

		public void onStart(String tag, ResponseModel mViewModel) {

		}

		@Override
		public void onSuccess(String tag, ResponseModel mReponseModel,
				boolean isFromCache) {
			// The reply is read from the inherited mViewData, not from the response model
			// argument; result 0 means the seat map is usable.
			FlightSeatChooseCacheBean cacheBean = (FlightSeatChooseCacheBean) mViewData;
			if (cacheBean.result == 0) {
				initSeatFragment();
				confirmButton.setEnabled(true);
			} else {
				showSeatResultDialog(cacheBean);
			}
		}
	};

	/**
	 * Stores the bean so a later retry in requestSeatMap has the selected sequence to resend.
	 * Result 2 gives OK/Cancel: OK matches retryTag and resends, Cancel closes. Result 1 gives one
	 * button that closes. Any other nonzero value keeps the EXCUTE type from the constructor with
	 * no button texts set.
	 */
	final void showSeatResultDialog(FlightSeatChooseCacheBean cacheBean) {
		this.cacheBean = cacheBean;
		CtripDialogExchangeModelBuilder dialogExchangeModelBuilder = new CtripDialogExchangeModelBuilder(
				CtripDialogType.EXCUTE, retryTag);
		dialogExchangeModelBuilder.setBackable(false).setSpaceable(false)
				.setDialogContext(cacheBean.resultMsg);
		// 2: 可重试，1: 失败
		if (cacheBean.result == 2) {
			dialogExchangeModelBuilder
					.setDialogType(CtripDialogType.EXCUTE);
			dialogExchangeModelBuilder
					.setPostiveText(
							CtripBaseApplication.getInstance().getString(
									R.string.key_ok_text))
					.setNegativeText(
							CtripBaseApplication.getInstance().getString(
									R.string.key_cancel_text));
		} else if (cacheBean.result == 1) {
			dialogExchangeModelBuilder
					.setDialogType(CtripDialogType.SINGLE);
			dialogExchangeModelBuilder
					.setSingleText(
							CtripBaseApplication.getInstance().getString(
									R.string.key_dialog_iknow_text));
		}
		DialogHelper2.showDialogFragment(getSupportFragmentManager(),
				dialogExchangeModelBuilder.creat(), null, this);
	}

	/**
	 * Callback attached by requestSeatMap. Its error handling matches loadingCallback; only the
	 * nonzero-result branch differs.
	 */
	private ActionCallback sendCallback = new ActionCallback() {
		@Override
		public void onSuccess(String tag, ResponseModel mResponseModel,
				boolean isFromCache) {
			FlightSeatChooseCacheBean mCacheBean = (FlightSeatChooseCacheBean) mViewData;
			if (mCacheBean.result == 0) {
				initSeatFragment();
				confirmButton.setEnabled(true);
			} else {
				finish();
				showSeatResultDialog(mCacheBean);
			}
		}

		@Override
		public void onFail(String tag, ResponseModel mReponseModel,
				boolean isFromCache) {
			// 网络问题
			CtripDialogExchangeModelBuilder dialogExchangeModelBuilder = null;
			if (mReponseModel.getErrorCode() == 90001) {
				dialogExchangeModelBuilder = new CtripDialogExchangeModelBuilder(
						CtripDialogType.EXCUTE, "error dialog with call");
				dialogExchangeModelBuilder
						.setBackable(false)
						.setSpaceable(false)
						.setPostiveText("拨打电话")
						.setNegativeText(
								CtripBaseApplication.getInstance()
										.getResources()
										.getString(
												R.string.key_dialog_iknow_text))
						.setDialogContext(
								CtripBaseApplication
										.getInstance()
										.getResources()
										.getString(
												R.string.key_errorinfo_with_call))
						.setDialogTitle(
								CtripBaseApplication
										.getInstance()
										.getResources()
										.getString(R.string.key_noconnection));
			} else {
				dialogExchangeModelBuilder = new CtripDialogExchangeModelBuilder(
						CtripDialogType.SINGLE, failTag);
				dialogExchangeModelBuilder.setBackable(false)
						.setSpaceable(false)
						.setDialogContext(mReponseModel.getErrorInfo());
				dialogExchangeModelBuilder.setSingleText(CtripBaseApplication
						.getInstance().getString(
								R.string.key_dialog_iknow_text));
			}
			DialogHelper2.showDialogFragment(getSupportFragmentManager(),
					dialogExchangeModelBuilder.creat(), null,
					SeatSelectActivity.this);
		}
	};
	private CtripLoadingLayout loadingLayout;

	/**
	 * With departCityName "A", arriveCityName "B", airlineShortName "X", flightNo "123" and
	 * classGrade "Y", the labels read "A - B" and "X123 Y". A null selected sequence leaves both
	 * labels as the layout set them.
	 */
	private void showFlightInfo() {
		TextView cityName = (TextView) findViewById(R.id.seat_select_city_name);
		TextView flightInfo = (TextView) findViewById(R.id.seat_select_flight_info);
		FlightSeatSequenceViewModel selectedModel = cacheBean.selectedFlightSeatSequenceViewModel;
		if (selectedModel != null) {
			cityName.setText(selectedModel.departCityName + " - "
					+ selectedModel.arriveCityName);
			flightInfo.setText(selectedModel.airlineShortName
					+ selectedModel.flightNo + " " + selectedModel.classGrade);
		}
	}

	/**
	 * Mode 0 means no fragment has been added yet, so confirm does nothing. findFragmentByTag
	 * finds the fragment only if getTagName returned its class name when it was added.
	 */
	private void confirmSelection() {
		if (fragmentMode == 1) {
			Fragment frg = getSupportFragmentManager().findFragmentByTag(
					SingleSeatSelectFragment.class.getName());
			if (frg != null && frg instanceof SingleSeatSelectFragment) {
				((SingleSeatSelectFragment) frg).submitSelection();
			}
		} else if (fragmentMode == 2) {
			Fragment frg = getSupportFragmentManager().findFragmentByTag(
					MultiSeatSelectFragment.class.getName());
			if (frg != null && frg instanceof MultiSeatSelectFragment) {
				((MultiSeatSelectFragment) frg).submitSelection();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK && requestCode == 26505) {
			// 子页面返回成功时，关闭并回传结果
			setResult(Activity.RESULT_OK);
			finish();
		}
	}
	
	/**
	 * Sets result to -1 before sending so the cached 0 from an earlier reply cannot pass for
	 * success. Reads orderID and flightNo from the selected sequence, so that model must be
	 * non-null.
	 */
	private void requestSeatMap() {
		cacheBean.result = -1;
		long orderId = cacheBean.selectedFlightSeatSequenceViewModel.orderID;
		String flightNo = cacheBean.selectedFlightSeatSequenceViewModel.flightNo;
		SenderResultModel resultModel = FlightSeatChooseSender.getInstance()
				.sendFlightCraftMapSearch(cacheBean, orderId, flightNo);
		BussinessSendModelBuilder bussinessSendModelBuilder = new BussinessSendModelBuilder(
				resultModel);
		// sendCallback is registered so the reply comes back to this screen's success and failure
		// handling.
		bussinessSendModelBuilder.setFlagE(true).setFlagD(true)
				.addActivityEntry(sendCallback);
		BusinessDialogHelper.sendBusiness(bussinessSendModelBuilder.build(), null, this);
	}

	// 0: 未加载，1: 单人选座，2: 多人选座
	private int fragmentMode = 0;
	/**
	 * Set from mViewData in initSeatFragment or passed into showSeatResultDialog. requestSeatMap
	 * and showFlightInfo dereference it without a check, so it must be set before they run.
	 */
	private FlightSeatChooseCacheBean cacheBean;

	/**
	 * The title-bar back button passes false to exitSelection, while hardware back passes true.
	 * With no fragment yet, the screen simply closes.
	 */
	private void cancelSelection() {
		if (fragmentMode == 1) {
			Fragment frg = getSupportFragmentManager().findFragmentByTag(
					SingleSeatSelectFragment.class.getName());
			if (frg != null && frg instanceof SingleSeatSelectFragment) {
				((SingleSeatSelectFragment) frg).exitSelection(false);
			}
		} else if (fragmentMode == 2) {
			Fragment frg = getSupportFragmentManager().findFragmentByTag(
					MultiSeatSelectFragment.class.getName());
			if (frg != null && frg instanceof MultiSeatSelectFragment) {
				((MultiSeatSelectFragment) frg).exitSelection(false);
			}
		} else {
			finish();
		}
	}

	/**
	 * If mViewData is null, the previously stored cacheBean is kept. More than one unbooked
	 * passenger picks mode 2: with 3 passengers that is the multi fragment, and with 1 or 0 it is
	 * the single fragment. An empty list still takes mode 1.
	 */
	protected void initSeatFragment() {
		if (mViewData != null) {
			cacheBean = (FlightSeatChooseCacheBean) mViewData;
		}
		if (cacheBean.selectedFlightSeatSequenceViewModel.unBookedPassengerList
				.size() > 1) {
			fragmentMode = 2;
		} else {
			fragmentMode = 1;
		}
		// Header labels are filled before the fragment is added; both depend on the cacheBean just
		// assigned.
		showFlightInfo();
		if (fragmentMode == 1) {
			SingleSeatSelectFragment fragment = new SingleSeatSelectFragment();
			// The fragment gets the savedInstanceState bundle visible here as its arguments. It is
			// added with its getTagName tag, which the lookups elsewhere expect to equal the class
			// name.
			fragment.setArguments(savedInstanceState);
			FragmentTransactionHelper.addContentFragment(getSupportFragmentManager(), fragment,
					fragment.getTagName(),
					R.id.seat_select_frame_layout);
		} else {
			MultiSeatSelectFragment fragment = new MultiSeatSelectFragment();
			fragment.setArguments(savedInstanceState);
			FragmentTransactionHelper.addContentFragment(getSupportFragmentManager(), fragment,
					fragment.getTagName(),
					R.id.seat_select_frame_layout);
		}
	}

	@Override
	public void onBackPressed() {
		if (fragmentMode == 1) {
			Fragment frg = getSupportFragmentManager().findFragmentByTag(
					SingleSeatSelectFragment.class.getName());
			if (frg != null && frg instanceof SingleSeatSelectFragment) {
				((SingleSeatSelectFragment) frg).exitSelection(true);
			}
		} else if (fragmentMode == 2) {
			Fragment frg = getSupportFragmentManager().findFragmentByTag(
					MultiSeatSelectFragment.class.getName());
			if (frg != null && frg instanceof MultiSeatSelectFragment) {
				((MultiSeatSelectFragment) frg).exitSelection(true);
			}
		} else {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		// Taps that ClickUtil reports as a fast double click are dropped, so one press cannot
		// submit or cancel twice.
		if (ClickUtil.isFastDoubleClick()) {
			return;
		}
		switch (v.getId()) {
		case R.id.seat_select_confirm_button:
			CtripActionLogUtil.logCode("c_confirm");
			confirmSelection();
			break;
		case R.id.titlebackButton:
			CtripActionLogUtil.logCode("c_back");
			cancelSelection();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_seat_select);
		loadingLayout = (CtripLoadingLayout) findViewById(R.id.loading_layout);
		loadingLayout.setCallBackListener(loadingCallback);
		confirmButton = findViewById(R.id.seat_select_confirm_button);
		confirmButton.setOnClickListener(this);
		confirmButton.setEnabled(false);
		findViewById(R.id.titlebackButton).setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In modes 1 and 2, back goes to the fragment's exitSelection(true). In mode 0 nothing
		// happens here. Every back press returns false without calling super.onKeyDown.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (fragmentMode == 1) {
				Fragment frg = getSupportFragmentManager().findFragmentByTag(
						SingleSeatSelectFragment.class.getName());
				if (frg != null && frg instanceof SingleSeatSelectFragment) {
					((SingleSeatSelectFragment) frg).exitSelection(true);
				}
			} else if (fragmentMode == 2) {
				Fragment frg = getSupportFragmentManager().findFragmentByTag(
						MultiSeatSelectFragment.class.getName());
				if (frg != null && frg instanceof MultiSeatSelectFragment) {
					((MultiSeatSelectFragment) frg).exitSelection(true);
				}
			}
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Every negative button closes the screen, including Cancel on the retry dialog and the
	 * dismiss button of the call dialog.
	 */
	@Override
	public void onNegtiveBtnClick(String tag) {
		finish();
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// Dialog tags are compared with equals on the tag, so it must be non-null. The call dialog
		// dials and closes; retryTag resends; any other tag is ignored.
		if (tag.equals("error dialog with call")) {
			ErrorDialogHelper.callPhone(ServicePhoneUtil.getServicePhone(), true, this);
			finish();
		} else if (tag.equals(retryTag)) {
			requestSeatMap();
		}
	}

	@Override
	public void onSingleBtnClick(String tag) {
		finish();
	}

	/**
	 * Returns a new list holding only loadingLayout for every tag, making that layout, and through
	 * it loadingCallback, the one ServerInterface.
	 */
	@Override
	public ArrayList<ServerInterface> getServerInterfaces(String tag) {
		ArrayList<ServerInterface> list = new ArrayList<ServerInterface>();

		list.add(loadingLayout);

		return list;
	}
}
