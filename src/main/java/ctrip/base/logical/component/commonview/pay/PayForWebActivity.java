/*
 * Runs the native payment flow for an H5 page: it reads the page's from, rollback, success and
 * error URLs from the extras, shows the pay-type fragment, and when a result reaches its listener
 * appends order details as query parameters to the matching URL and finishes. The built URL is
 * handed to PaymentDialogHelper.dismissWithMessage before the activity closes. Leaving through the
 * pay-type fragment returns to the from URL instead.
 */
package ctrip.base.logical.component.commonview.pay;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.util.FragmentUtil;
import ctrip.android.unicom.R;
import ctrip.base.logical.component.commonview.pay.support.PaymentDialogHelper;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel.CtripDialogExchangeModelBuilder;
import ctrip.business.util.EnumUtil;
import ctrip.business.util.FileLogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.sender.pay.cachebean.PaymentCacheBean;
import ctrip.sender.pay.model.OrderSubmitPaymentModel;
import ctrip.sender.pay.sender.CtripPaymentSender;

public class PayForWebActivity extends PayForOrderBaseActivity {

	/**
	 * Taken from mViewData in onCreate; creditCardPayFailed reads its errorCode and errorMessage,
	 * and it stays null if the view data is not a PaymentCacheBean.
	 */
	PaymentCacheBean paymentCacheBean = null;
	/**
	 * Filled from extras in onCreate; a callback whose URL is empty does nothing, so the activity
	 * then stays open.
	 */
	String fromUrl = "";
	String rollbackUrl = "";
	String successUrl = "";
	String errorUrl = "";
	
	private static final String paymentFragmentTag = PayTypeFragment.class
			.getName();

	private String appendQuerySeparator(String url) {
		String returnUrl = "";
		if (!StringUtil.isEmpty(url)) {
			returnUrl = url.contains("?") ? "&" : "?";
		}
		return returnUrl;
	}
	
	final String buildSuccessUrl(String url, long finalOrderID,
			OrderSubmitPaymentModel model) {
		StringBuilder param = new StringBuilder();
		param.append(appendQuerySeparator(url));
		param.append("orderID=").append(finalOrderID);
		param.append("&");
		param.append("externalNo=").append(model.orderInfoModel.externalNOForGroup);
		param.append("&");
		param.append("billNo=").append(model.billNO);
		param.append("&");
		param.append("payType=").append(EnumUtil.serialzeEnumArrayToInt(CtripPaymentSender.buildPayETypeWithinOrderPaymentModel(model)));
		param.append("&");
		param.append("busType=").append(model.businessTypeEnum.getValue());
		param.append("&");
		param.append("price=").append(model.orderInfoModel.mainOrderAmount.getPriceValueForDisplay());
		return url + param.toString();
	}
	
	/**
	 * Carries the rollback parameters plus ErrorCode and ErrorMessage; the message is appended
	 * unencoded.
	 */
	final String buildErrorUrl(String url, long finalOrderID,
			OrderSubmitPaymentModel model, int errorCode, String errorMsg) {
		StringBuilder param = new StringBuilder();
		param.append(appendQuerySeparator(url));
		param.append("orderID=").append(finalOrderID);
		param.append("&");
		param.append("externalNo=").append(model.orderInfoModel.externalNOForGroup);
		param.append("&");
		param.append("billNo=").append(model.billNO);
		param.append("&");
		param.append("busType=").append(model.businessTypeEnum.getValue());
		param.append("&");
		param.append("price=").append(model.orderInfoModel.mainOrderAmount.getPriceValueForDisplay());
		param.append("&");
		param.append("billNo=").append(model.billNO);
		param.append("&");
		param.append("ErrorCode=").append(errorCode);
		param.append("&");
		param.append("ErrorMessage=").append(errorMsg);
		return url + param.toString();
	}
	
	/**
	 * Passes a non-empty target URL to dismissWithMessage, then dismisses the payment dialog; with
	 * loading it shows a non-cancelable progress dialog and after 1500 ms removes it and finishes
	 * with the window animation, otherwise it finishes at once.
	 */
	private void finishPayment(boolean hasLoading, final String targetUrl){
		if (!StringUtil.isEmpty(targetUrl)) {
			PaymentDialogHelper.dismissWithMessage(targetUrl);
		}
		PaymentDialogHelper.dismiss();
		
		if (hasLoading) {
			showPaymentProgress();
			Handler handler = new Handler();
	        handler.postDelayed(new Runnable() {
	          public void run() {
	        	  FragmentUtil.removeFragmentByTag(PayForWebActivity.this.getSupportFragmentManager(),
	      				PAYMENT_PROCESS_FRAGMENT_TAG);
	        	  PayForWebActivity.this.finishCurrentActivity();
	        	  PayForWebActivity.this.overridePendingTransition(R.anim.anim_window_in,
	        	  R.anim.anim_window_close_out);
	          }
	        }, 1500);
		} else {
			PayForWebActivity.this.finishCurrentActivity();
		}
	}
	
	/**
	 * Has no payType parameter; both fail and cancel use it.
	 */
	final String buildRollbackUrl(String url, long finalOrderID,
			OrderSubmitPaymentModel model) {
		StringBuilder param = new StringBuilder();
		param.append(appendQuerySeparator(url));
		param.append("orderID=").append(finalOrderID);
		param.append("&");
		param.append("externalNo=").append(model.orderInfoModel.externalNOForGroup);
		param.append("&");
		param.append("billNo=").append(model.billNO);
		param.append("&");
		param.append("busType=").append(model.businessTypeEnum.getValue());
		param.append("&");
		param.append("price=").append(model.orderInfoModel.mainOrderAmount.getPriceValueForDisplay());
		return url + param.toString();
	}
	
	/**
	 * Success path with the progress delay; goBackWithFailure finishes immediately and is reached
	 * only when leaving the pay page.
	 */
	final void goBackWithSuccess(String successUrl) {
		finishPayment(true, successUrl);
	}
	
	final void goBackWithFailure(String failUrl) {
		finishPayment(false, failUrl);
	}

	@Override
	protected String getActionPrefix() {
		return null;
	}

	@Override
	protected String getFragmentTag() {
		return paymentFragmentTag;
	}

	private static final String PAYMENT_PROCESS_FRAGMENT_TAG = "TAG_PAYMENT_PROCESS";

	public void showPaymentProgress() {
		CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModelBuilder(
				CtripDialogType.PROGRESS, PAYMENT_PROCESS_FRAGMENT_TAG);
		builder.setBussinessCancleable(false);
		DialogHelper2.showDialog(getSupportFragmentManager(),
				builder.creat(), null, this);
	}
	
	/**
	 * Kept in a field because the base class holds the listener only through a WeakReference;
	 * without this strong reference it could be collected and every result dropped.
	 */
	private PayResultListener payCallback = new PayResultListener() {
		
		@Override
		public void thirdPaySuccess(long orderId,
				OrderSubmitPaymentModel paymentModel) {
			if(!StringUtil.isEmpty(successUrl)) {
				if (!FileLogUtil.isProduct()) {
					FileLogUtil.writePaymentLog("HYBRID_LOG_TAG | buildParamForSback：" + successUrl);
				}
				goBackWithSuccess(buildSuccessUrl(successUrl, orderId, paymentModel));
			}
		}
		
		@Override
		public void thirdPayFail(long orderId,
				OrderSubmitPaymentModel paymentModel) {
			if(!StringUtil.isEmpty(rollbackUrl)) {
				if (!FileLogUtil.isProduct()) {
					FileLogUtil.writePaymentLog("HYBRID_LOG_TAG | buildParamForRback：" + rollbackUrl);
				}
				// Failures and cancels both go to the rollback URL through the delayed success
				// path.
				goBackWithSuccess(buildRollbackUrl(rollbackUrl, orderId, paymentModel));
			}
		}
		
		@Override
		public void thirdPayCancel(long orderId,
				OrderSubmitPaymentModel paymentModel) {
			if(!StringUtil.isEmpty(rollbackUrl)) {
				if (!FileLogUtil.isProduct()) {
					FileLogUtil.writePaymentLog("HYBRID_LOG_TAG | buildParamForRback：" + rollbackUrl);
				}
				goBackWithSuccess(buildRollbackUrl(rollbackUrl, orderId, paymentModel));
			}
		}
		
		@Override
		public void creditCardPaySuccess(long orderId,
				OrderSubmitPaymentModel paymentModel) {
			if(!StringUtil.isEmpty(successUrl)) {
				if (!FileLogUtil.isProduct()) {
					FileLogUtil.writePaymentLog("HYBRID_LOG_TAG | buildParamForSback：" + successUrl);
				}
				goBackWithSuccess(buildSuccessUrl(successUrl, orderId, paymentModel));
			}
		}
		
		@Override
		public boolean creditCardPayFailed(long orderId,
				OrderSubmitPaymentModel paymentModel, int errorCode,
				String errorMessage) {
			// Reports only when an error URL exists and the cached error code is at least 100,
			// using the cached code and message rather than the arguments.
			if(!StringUtil.isEmpty(errorUrl) && paymentCacheBean.errorCode >= 100) {
				if (!FileLogUtil.isProduct()) { 
					FileLogUtil.writePaymentLog("HYBRID_LOG_TAG | buildParamForEback："+ errorUrl);
				}
				goBackWithSuccess(buildErrorUrl(errorUrl, orderId, paymentModel, paymentCacheBean.errorCode, paymentCacheBean.errorMessage));
			}
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// A missing key leaves its field null rather than the empty default.
		if(null != mExtraData){
			fromUrl = mExtraData.getString("TAG_H5_URL_FROM");
			rollbackUrl = mExtraData.getString("TAG_H5_URL_RBACK");
			successUrl = mExtraData.getString("TAG_H5_URL_SBACK");
			errorUrl = mExtraData.getString("TAG_H5_URL_EBACK");
		}
		
		setOnPayCallback(payCallback);
		
		if (mViewData != null && mViewData instanceof PaymentCacheBean) {
			paymentCacheBean = (PaymentCacheBean) mViewData;
		}
		
		// Leaving the pay-type fragment returns to the page the payment started from, without the
		// progress delay.
		iLeavePayPageListener = new DialogShower() {
			@Override
			public void show(FragmentManager fragmentManager, String tag) {
				goBackWithFailure(fromUrl);
			}
		};
		
		// The fragment is added only on a fresh start; after recreation the fragment manager
		// restores it, so adding it again would stack a duplicate.
		PayTypeFragment fragment = new PayTypeFragment();
		fragment.setArguments(savedInstanceState);
		if (savedInstanceState == null && getSupportFragmentManager() != null){
			FragmentUtil.addFragment(getSupportFragmentManager(), fragment,
					paymentFragmentTag);
		}
	}

	/**
	 * Back goes first to onPayPageBackEvent; the normal handling runs only when that does not
	 * consume it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (onPayPageBackEvent())
				return true;
			else
				return super.onKeyDown(keyCode, event);
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
