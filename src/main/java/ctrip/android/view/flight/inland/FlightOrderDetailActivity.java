/*
 * Shows an inland flight order's details and handles its payment, building on
 * PayForOrderBaseActivity. The detail fragment is added once under its tag name and found
 * afterwards by its class name. The cache bean taken from mViewData at startup drives the back-key
 * decision. Back goes first to the payment page. Then, for orders that come from order editing, it
 * either asks for confirmation in an EXCUTE dialog whose positive button goes home, or goes home
 * at once when the order is already paid. Refresh requests arrive through activity results and new
 * intents, and a Handler parses payment result strings.
 */
package ctrip.android.view.flight.inland;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.DialogActionListener;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.view.R;
import ctrip.android.view.flight.common.fragment.FlightGiftInfoFragment;
import ctrip.android.view.flight.inland.fragment.FlightOrderDetailFragment;
import ctrip.android.view.flight.inland.fragment.FlightPassengerHelper;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.base.logical.component.commonview.pay.PayResultUtil;
import ctrip.base.logical.component.commonview.pay.alipay.PayResult;
import ctrip.base.logical.model.exchangeModel.CtripBussinessExchangeModel;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.enumclass.FlightRepayTypeEnum;
import ctrip.sender.flight.inland.bean.FlightOrderDetailCacheBean;

/**
 * 国内机票订单详情以及支付
 *
 */
public class FlightOrderDetailActivity extends PayForOrderBaseActivity implements DialogButtonListener3, DialogActionListener {
	/** 机票订单详情Fragment **/
	private FlightOrderDetailFragment detailFragment;
	private FlightOrderDetailCacheBean cacheBean;

	@Override
	protected String getActionPrefix() {
		// The same prefix is passed to PayResultUtil.reportResult in the handler below.
		return "FLN11";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initFragment();
	}

	/**
	 * 初始化
	 */
	public void initFragment() {
		if (null != mViewData) {
			// If mViewData is absent, the cache bean stays null; onKeyDown dereferences it, so a
			// back press needs it set.
			cacheBean = (FlightOrderDetailCacheBean) mViewData;
		}
		this.setContentView(R.layout.activity_frg_detail);
		detailFragment = new FlightOrderDetailFragment();
		detailFragment.setArguments(savedInstanceState);
		// The fragment is added only when its tag name is not yet in use, so a restored fragment
		// is kept; later lookups use the class name, which getFragmentTag also returns.
		if (getSupportFragmentManager() != null && getSupportFragmentManager().findFragmentByTag(detailFragment.getTagName()) == null) {
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(),
					detailFragment, detailFragment.getTagName());
		}
	}

	@Override
	protected String getFragmentTag() {
		return FlightOrderDetailFragment.class.getName();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			// The payment page gets the press first; when it consumes the press, nothing else
			// runs.
			if (onPayPageBackEvent()) {
				return true;
			}
			FlightRepayTypeEnum payTypeEnum = cacheBean.paymentViewModel.flightDetailPayType;
			if (cacheBean.isFromOrderEdit) {
				// onPositiveBtnClick matches the dialog tag click_tag_for_excute_1 and goes home;
				// the press is consumed whether or not the dialog is shown.
				if (payTypeEnum != FlightRepayTypeEnum.ALREADY_PAY) { // 还未支付，弹框确认
					showDialog(FlightPassengerHelper.getStringRes(R.string.return_home)
							, FlightPassengerHelper.getStringRes(R.string.return_home_content)
							, FlightPassengerHelper.getStringRes(R.string.return_now)
							, FlightPassengerHelper.getStringRes(R.string.cancel), true, true, "click_tag_for_excute_1");
				} else {
					goHome(0);
				}
				return true;
			} else {
				// 关闭弹出层
				Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(FlightGiftInfoFragment.class.getName());
				// instanceof also covers a null lookup; a visible gift info layer is dismissed and
				// the press consumed, otherwise the default handling runs.
				if (currentFragment instanceof FlightGiftInfoFragment && currentFragment.isVisible()) {
					((FlightGiftInfoFragment) currentFragment)
							.dismissSelf();
					return true;
				}
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are handled here before super is called, unlike in the list activities.
		if (resultCode == RESULT_OK) {
			if (requestCode == 100) {
				// Request 100 finishes this page and returns without calling
				// super.onActivityResult.
				finish();
				return;
			}
			if (requestCode == 101) {
				Fragment fragment = getSupportFragmentManager().findFragmentByTag(
						FlightOrderDetailFragment.class.getName());
				if (fragment instanceof FlightOrderDetailFragment) {
					((FlightOrderDetailFragment) fragment)
							.setRefreshAndOrderId(true, -1L);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			boolean isNeedRefresh = intent.getBooleanExtra(
					"KEY_ISNEED_REFRESH", false);
			long orderId = -1;
			// The nested model is read only when the direct flag is false; e.g. no direct flag but
			// a model whose extras hold KEY_ISNEED_REFRESH true and orderId 42 gives
			// setRefreshAndOrderId(true, 42), while a direct true flag keeps orderId at -1.
			if(!isNeedRefresh && intent.getExtras() != null) {
				Bundle bundle = intent.getExtras();
				if (bundle.getParcelable("CtripBussinessExchangeModel") != null){
					CtripBussinessExchangeModel.BussinessSendModelBuilder model = (CtripBussinessExchangeModel.BussinessSendModelBuilder) bundle
							.getParcelable("CtripBussinessExchangeModel");
					if(model != null) {
						CtripBussinessExchangeModel receivedModel = model.build();
						if(receivedModel != null && receivedModel.getExtras() != null) {
							isNeedRefresh = receivedModel.getExtras().getBoolean("KEY_ISNEED_REFRESH", false);
							orderId = receivedModel.getExtras().getLong("orderId", -1L);
						}
					}
				}
			}
			Fragment fragment = getSupportFragmentManager().findFragmentByTag(
					FlightOrderDetailFragment.class.getName());
			if (fragment instanceof FlightOrderDetailFragment) {
				((FlightOrderDetailFragment) fragment)
						.setRefreshAndOrderId(isNeedRefresh, orderId);
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			try {
				// Only what 1 is handled; a failed cast or parse is caught and printed, so a
				// malformed message is dropped.
				String resultInfo = (String) msg.obj;
				switch (msg.what) {
				case 1:
					try {
						int index = resultInfo.indexOf("resultStatus=");
						// The status is cut between the two markers; e.g.
						// "resultStatus={9000};memo=x" gives index 0, start 0+14 = 14 and end 18,
						// so resultStatus is 9000. If a marker is missing, substring throws and
						// the inner catch swallows it.
						String resultStatus = resultInfo.substring(index
								+ "resultStatus={".length(), resultInfo.indexOf("};memo="));
						// 状态值为1时不处理结果
						if (new PayResult(resultInfo).getSignStatus() != 1) {
							// 9000 is handled as success and 4000 as cancellation; every other
							// status goes to failure, and all three are reported under FLN11.
							if (resultStatus.equals("9000")) {
								alipayLocalSuccess(resultStatus);
							} else if(resultStatus.equals("4000")){
								alipayLocalCancel(resultStatus);
							}else {
								
								alipayLocalFail(resultStatus);
							}
							PayResultUtil.reportResult(resultStatus, "FLN11");
						}

					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	private void showDialog(String title, String context, String postiveText, String negativeText, boolean isNeedSpace, boolean backable, String clickTagForPositive) {
		CtripDialogType mCtripDialogType = CtripDialogType.EXCUTE;
		// The click tag is both the builder key and the dialog tag; this activity is passed as the
		// listener, and its callbacks below compare clickTag against these tags.
		CtripDialogExchangeModel mCtripDialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(mCtripDialogType, clickTagForPositive).setTag(clickTagForPositive).setDialogContext(context).setBackable(backable).setDialogTitle(title).setPostiveText(postiveText).setNegativeText(negativeText).setSpaceable(isNeedSpace).creat();
		DialogHelper2.showDialogFragment(getSupportFragmentManager(), mCtripDialogExchangeModel, null, this);
	}

	@Override
	public void onSingleBtnClick(String clickTag) {
		// Tags are compared ignoring case.
		if ("click_tag_1".equalsIgnoreCase(clickTag)) {
			goHome(0);
		}
	}

	@Override
	public void onPositiveBtnClick(String clickTag) {
		if ("click_tag_for_excute_1".equalsIgnoreCase(clickTag)) {
			goHome(0);
		}
	}

	@Override
	public void onNegtiveBtnClick(String clickTag) {

	}
}
