/*
 * Payment-capable activity hosting the single transition fragment, which can sit alongside a
 * FlightOrderFragment. While the order fragment is visible, the back key closes an overlay layer
 * or the dispatch picker, or asks for confirmation before leaving the order. The dialog's positive
 * button then runs the same cancel steps as the direct path. Request 16385 re-runs the fragment's
 * login check before submit, and onPause lets the order fragment log its trace map.
 */
package ctrip.android.view.flight.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.dialog.DialogButtonClickListener;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.base.logical.component.commonview.dispatch.DispatchFragmentForDomestic;
import ctrip.android.view.flight.inland.fragment.FlightOrderFragment;
import ctrip.android.view.flight.inland.fragment.FlightPassengerHelper;
import ctrip.android.view.flight.inland.fragment.FlightSingleTransitionFragment;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

public class FlightSingleTransitionActivityV2 extends PayForOrderBaseActivity implements DialogButtonClickListener {

	private FlightSingleTransitionFragment transitionFragment;

	/**
	 * The dialog tag is the value onPositiveBtnClick compares against, and this activity is passed
	 * as the listener.
	 */
	private void showConfirmDialog(String title, String content,
								   String positiveButton, String negativeButton,
								   boolean spaceAble, boolean backOtherDialog, String dialogTag) {
		CtripDialogExchangeModel dialogModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
				CtripDialogType.EXCUTE, dialogTag)
				.setTag(dialogTag).setDialogContext(content)
				.setBackable(backOtherDialog).setDialogTitle(title).setPostiveText(positiveButton)
				.setNegativeText(negativeButton).setSpaceable(spaceAble).creat();
		DialogHelper2.showDialog(getSupportFragmentManager(),
				dialogModel, null, this);
	}

	protected String getActionPrefix() {
		return "FLN11";
	}

	protected String getFragmentTag() {
		return FlightOrderFragment.class.getName();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// On request 16385 with OK, the fragment found by its class name repeats
				// checkLoginBeforeSubmit; if no fragment is found, nothing happens.
				case 16385:
					FlightSingleTransitionFragment fragment = (FlightSingleTransitionFragment)getSupportFragmentManager().
							findFragmentByTag(FlightSingleTransitionFragment.class.getName());
					if (fragment != null) {
						fragment.checkLoginBeforeSubmit();
					}
					break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.PageCode = "flight_inland_middle";

		// A new instance is always built first so its tag name can be read. After a restore it is
		// replaced by the fragment the manager restored under that tag; otherwise it is added.
		transitionFragment = FlightSingleTransitionFragment.newInstance(this.savedInstanceState);

		if (savedInstanceState != null) {
			transitionFragment = (FlightSingleTransitionFragment) getSupportFragmentManager().findFragmentByTag(transitionFragment.getTagName());
		} else if (getSupportFragmentManager() != null) {
			FragmentTransactionHelper.addFragment(getSupportFragmentManager(),
					transitionFragment, transitionFragment.getTagName());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (transitionFragment != null && transitionFragment.isVisible()) {
				FlightOrderFragment orderFragment =
						(FlightOrderFragment) getSupportFragmentManager().
								findFragmentByTag(FlightOrderFragment.class.getName());


				DispatchFragmentForDomestic dispatchPicker = (DispatchFragmentForDomestic) getSupportFragmentManager()
						.findFragmentByTag(DispatchFragmentForDomestic.class.getName());

				// Back is handled in this order: layer, then dispatch picker, then confirmation
				// dialog. A real key event is non-null, so a key press reaching this point shows
				// the dialog. The direct cancel path runs only for a null event with no dispatch
				// showing.
				if (orderFragment != null && orderFragment.isVisible()) {
					if (orderFragment.isDispatchReady) {
						orderFragment.logBookingTrace();
					}

					if (transitionFragment.isLayerShowing()) {
						transitionFragment.hideLayer();
					} else if(dispatchPicker != null && dispatchPicker.isVisible()) {
						dispatchPicker.dismissSelf();
					} else if (event != null || orderFragment.isDispatchShowing()) {
						showConfirmDialog("", FlightPassengerHelper
								.getStringRes(2131559807), "", "", true,
								true, "click_tag_order_back");
					} else {
						transitionFragment.cancelOtherSession("flight_cancel_order_sesion", "");
						transitionFragment.onSingleTransitionShown();
					}
				} else {
					// With the order fragment absent or hidden, pending senders are cancelled and
					// the cache cleared before default back handling.
					transitionFragment.cancelSenders();
					transitionFragment.clearCache();
					return super.onKeyDown(keyCode, event);
				}
				return true;
			}

			// When the transition fragment is absent or hidden, the pay page gets the back press
			// before the default handling.
			if (onPayPageBackEvent())
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onNegtiveBtnClick(String tag) {

	}

	@Override
	protected void onPause() {

		super.onPause();
		// The order fragment is looked up through the transition fragment's own manager; without
		// either, nothing is logged.
		if(getSupportFragmentManager() != null
				&& getSupportFragmentManager().findFragmentByTag(FlightSingleTransitionFragment.class
				.getName()) != null)
		{
			FlightSingleTransitionFragment singleTransitionFragment = (FlightSingleTransitionFragment)
					getSupportFragmentManager().findFragmentByTag(FlightSingleTransitionFragment.class.getName());
			if (singleTransitionFragment.getFragmentManager() != null) {
				FlightOrderFragment orderFragment =
						(FlightOrderFragment) singleTransitionFragment.getFragmentManager().
								findFragmentByTag(FlightOrderFragment.class.getName());
				if (orderFragment != null) {
					orderFragment.logTraceMap();
				}
			}
		}
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		// Only the order-back confirmation reacts, and the tag comparison ignores case.
		if ("click_tag_order_back".equalsIgnoreCase(tag)) {
			transitionFragment.cancelOtherSession("flight_cancel_order_sesion", "");
			transitionFragment.onSingleTransitionShown();
		}
	}

}
