/*
 * Hosts the international flight order detail screen as a payment-capable activity. It adds the
 * detail fragment on first creation and routes back-key presses, activity results and new intents
 * to the fragments it holds. Two flags read from the launch extras decide where back goes from the
 * detail page: from the order flow it returns home, from a temporary order it reopens the inquiry
 * screen, and otherwise the base key handling runs. Every fragment is found by its class name used
 * as the tag, so the tag given when adding a fragment must match these lookups.
 */
package ctrip.android.view.flight.global;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.activity.helper.ActivityFinishHelper;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.view.flight.common.fragment.FlightGiftInfoFragment;
import ctrip.android.view.flight.global.fragment.GlobalFlightOperationResultFragment;
import ctrip.android.view.flight.global.fragment.MyGlobalOrderDetailFragment;
import ctrip.android.view.flight.inland.FlightInquireActivity;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;

public class MyGlobalOrderDetailActivity extends PayForOrderBaseActivity
		implements DialogButtonListener3 {
	/**
	 * Set in onCreate from the "isFromOrder" extra; when true, back on the visible detail page
	 * calls goHome(0) instead of the default handling.
	 */
	public boolean fromOrder = false;// 是否通过下单页面过来
	/**
	 * Set from the "ISFROMTEMPORDER" extra and checked only when fromOrder is false.
	 */
	public boolean fromTempOrder = false; // 是否来自暂存单
	@Override
	protected String getFragmentTag() {
		// onActivityResult, onKeyDown and onNewIntent look the fragment up by this same class-name
		// tag.
		return MyGlobalOrderDetailFragment.class.getName();
	}

	@Override
	protected String getActionPrefix() {
		return "FLO11";
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result other than RESULT_OK is ignored for both handled request codes.
		if (RESULT_OK != resultCode) {
			return;
		}
		switch (requestCode) {
		// Request 100 returning OK closes this screen as well.
		case 100:
			finish();
			break;
		// Request 2013 returning OK makes the detail fragment fetch its order again.
		case 2013:
			FragmentManager fm = getSupportFragmentManager();
			if (fm != null) {
				MyGlobalOrderDetailFragment fragment = (MyGlobalOrderDetailFragment) fm
						.findFragmentByTag(MyGlobalOrderDetailFragment.class
								.getName());
				fragment.reloadOrderDetail();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment is built on every call but only added when there is no saved state, because
		// after a restore the fragment manager re-adds the previous one.
		MyGlobalOrderDetailFragment buyFragment = MyGlobalOrderDetailFragment
				.newInstance(this.savedInstanceState);
		// mExtraData comes from the base class; when it is null, both flags stay false.
		if (mExtraData != null) {
			this.fromOrder = mExtraData.getBoolean("isFromOrder");
			fromTempOrder = mExtraData.getBoolean("ISFROMTEMPORDER");
		}
		if (savedInstanceState == null && getSupportFragmentManager() != null) {
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(), buyFragment,
					buyFragment.getTagName());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			FragmentManager fm = getSupportFragmentManager();
			if (fromOrder) {
				GlobalFlightOperationResultFragment resultFragment = (GlobalFlightOperationResultFragment) fm
						.findFragmentByTag(GlobalFlightOperationResultFragment.class.getName());
				MyGlobalOrderDetailFragment detailFragment = (MyGlobalOrderDetailFragment) fm
						.findFragmentByTag(MyGlobalOrderDetailFragment.class.getName());
				// The payment page gets first chance to consume back, before any fragment
				// visibility is checked.
				if(onPayPageBackEvent()){
					return true;
				}
				// A visible result page means the operation has finished, so the related
				// activities and this one are closed together.
				if (resultFragment != null && resultFragment.isVisible()) {
					ActivityFinishHelper.finishActivities(MyGlobalOrderDetailActivity.this);
					finishCurrentActivity();
					return true;
				}
				if (detailFragment != null && detailFragment.isVisible()) {
					goHome(0);
					return true;
				}
			}
			else {
				if (fm != null){
					MyGlobalOrderDetailFragment detailFragment = (MyGlobalOrderDetailFragment) fm
							.findFragmentByTag(MyGlobalOrderDetailFragment.class.getName());
					GlobalFlightOperationResultFragment resultFragment = (GlobalFlightOperationResultFragment) fm
							.findFragmentByTag(GlobalFlightOperationResultFragment.class.getName());
					if(onPayPageBackEvent()){
						return true;
					}
					if (resultFragment != null && resultFragment.isVisible()){
						ActivityFinishHelper.finishActivities(MyGlobalOrderDetailActivity.this);
						finishCurrentActivity();
						return true;
					}
					if(detailFragment != null && detailFragment.isVisible()){
						// Entries from a temporary order go back to the inquiry screen; all other
						// entries use the base key handling.
						if(fromTempOrder){
							launchInquire();
							return true;
						}
						else {
							return super.onKeyDown(keyCode, event);
						}
					}
				}
			}
			// Reached only when no branch above consumed the key, for example when neither
			// fragment is visible; a visible gift-info fragment is then dismissed instead of
			// leaving the screen.
			Fragment callFragment = fm.findFragmentByTag(FlightGiftInfoFragment.class.getName());
			if (callFragment != null && callFragment.isVisible()){
				FlightGiftInfoFragment fragment = (FlightGiftInfoFragment)callFragment;
				fragment.dismissSelf();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPositiveBtnClick(String dialogTag) {
	}

	@Override
	public void onNegtiveBtnClick(String dialogTag) {
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (null != intent){
			// Defaults to false, so an intent without this extra sets the fragment's refresh flag
			// to false.
			boolean isNeedRefresh = intent.getBooleanExtra("KEY_ISNEED_REFRESH",
					false);
			Fragment mFragment = getSupportFragmentManager().findFragmentByTag(MyGlobalOrderDetailFragment.class.getName());
			if (mFragment != null && mFragment instanceof MyGlobalOrderDetailFragment) {
				((MyGlobalOrderDetailFragment) mFragment).setNeedRefresh(isNeedRefresh);
			}
		}
	}
	
	/**
	 * 启动查询页面
	 */
	private void launchInquire(){
		Intent intent = new Intent(MyGlobalOrderDetailActivity.this, FlightInquireActivity.class);
		// CLEAR_TOP together with SINGLE_TOP reuses an inquiry activity already in the task and
		// removes the screens above it, this one included, instead of stacking a new copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
}
