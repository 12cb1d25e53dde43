/*
 * Hosts a transition fragment for a flight order and adds order-specific back-key handling on top
 * of the payment base activity. While the transition fragment is visible, back is resolved in this
 * order: the popup is hidden, then a visible dispatch picker is dismissed, then the page exits
 * directly or asks for confirmation. The confirmation dialog uses the tag click_tag_order_back.
 * Confirming it runs the same cancel-session and goBack pair as the direct exit. A login result
 * refreshes the transition fragment, and pausing the activity forwards the pause to the order
 * fragment.
 */
package ctrip.android.view.flight.inland;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.base.logical.component.commonview.dispatch.DispatchFragmentForDomestic;
import ctrip.android.view.flight.inland.fragment.FlightBackTransitionFragment;
import ctrip.android.view.flight.inland.fragment.FlightOrderFragment;
import ctrip.android.view.flight.inland.fragment.FlightPassengerHelper;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;

public class FlightBackTransitionActivityV2 extends PayForOrderBaseActivity implements
        DialogButtonListener3 {
    private FlightBackTransitionFragment transitionFragment;

    /**
     * isCanceledwhenTouchOutSide is passed to setBackable and isDialogContentLeft is passed to
     * setSpaceable. This activity is given as the listener, so the button clicks come back to
     * onPositiveBtnClick and onNegtiveBtnClick with the tag.
     */
    private void showExitDialog(String dialogtitle, String dialogContent, String acceptTxt, String cancelTxt, boolean isDialogContentLeft, boolean isCanceledwhenTouchOutSide, String tag)
    {
        CtripDialogExchangeModel ctripDialogExchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE,tag).
                setTag(tag).setDialogContext(dialogContent).setBackable(isCanceledwhenTouchOutSide).setDialogTitle(dialogtitle).setPostiveText(acceptTxt).
                setNegativeText(cancelTxt).setSpaceable(isDialogContentLeft).creat();
        DialogHelper2.showDialog(getSupportFragmentManager(), ctripDialogExchangeModel, null, this);
    }

    protected String getActionPrefix() {
        return "FLN11";
    }

    /**
     * The order fragment's class name is also the tag used to look it up in onKeyDown and onPause.
     */
    protected String getFragmentTag() {
        return FlightOrderFragment.class.getName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode) {
            switch ((requestCode)) {
                // Only this request code is handled. It makes the transition fragment reload its
                // data after a successful login.
                case 16385:
                    FlightBackTransitionFragment backTransitionFragment = (FlightBackTransitionFragment) getSupportFragmentManager().findFragmentByTag(FlightBackTransitionFragment.class.getName());
                    if (backTransitionFragment != null) {
                        backTransitionFragment.refreshData();
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageCode = "flight_inland_backtransition";

        // The instance is built from the inherited savedInstanceState field. On a restore it is
        // replaced by whatever fragment the manager restored under the same tag, which is null if
        // none was found.
        transitionFragment = FlightBackTransitionFragment.newInstance(this.savedInstanceState);
        if (savedInstanceState != null) {
            transitionFragment = (FlightBackTransitionFragment) getSupportFragmentManager().findFragmentByTag(transitionFragment.getTagName());
        } else if (null != getSupportFragmentManager()) {
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(), transitionFragment, transitionFragment.getTagName());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode) {

            if (transitionFragment != null && transitionFragment.isVisible()) {
                // This is called on every back press while the fragment is visible, before the
                // popup or picker checks that may consume the key.
                transitionFragment.onBackKeyPressed();// 主动触发返回事件
                FlightOrderFragment flightOrderFragment = (FlightOrderFragment) (getSupportFragmentManager().findFragmentByTag(FlightOrderFragment.class.getName()));
                final DispatchFragmentForDomestic dispatchPicker = (DispatchFragmentForDomestic) (getSupportFragmentManager().findFragmentByTag(DispatchFragmentForDomestic.class.getName()));
                // If the order fragment is missing or hidden, control falls through to the
                // superclass call at the end of the method.
                if (flightOrderFragment != null && flightOrderFragment.isVisible()) {
                    flightOrderFragment.onBackKey();

                    if (transitionFragment.isPopupShowing())
                    {
                        transitionFragment.hidePopup();
                        return true;
                    }
                    else if (dispatchPicker != null && dispatchPicker.isVisible()) {
                        dispatchPicker.dismissSelf();
                        return true;
                    }

                    else  if(event==null&&!flightOrderFragment.needBackAlert()){
                        transitionFragment.cancelOtherSession("flight_cancel_order_sesion", "");
                        transitionFragment.goBack();
                        return true;
                    }

                    else {
                        //否则弹框
                        showExitDialog("", FlightPassengerHelper.getStringRes(2131559807), "", "", true, true, "click_tag_order_back");
                        return true;
                    }
                }
            } else {
                // 支付页返回事件未处理时交给系统处理
                return onPayPageBackEvent() || super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancelling the exit dialog takes no action here, so the user stays on the order page.
     */
    @Override
    public void onNegtiveBtnClick(String tag) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getSupportFragmentManager() != null) {
            FlightBackTransitionFragment transFragment = (FlightBackTransitionFragment) getSupportFragmentManager().findFragmentByTag(FlightBackTransitionFragment.class.getName());
            if (transFragment != null && transFragment.getFragmentManager() != null) {
                // The order fragment is found through the fragment manager that the transition
                // fragment belongs to, not through the activity's own manager.
                FlightOrderFragment orderFragment = (FlightOrderFragment) transFragment.getFragmentManager().findFragmentByTag(FlightOrderFragment.class.getName());
                if (orderFragment != null) {
                    orderFragment.onPagePause();
                }
            }
        }
    }

    @Override
    public void onPositiveBtnClick(String tag) {
        // The tag is compared without regard to case. Other dialog tags do nothing.
        if( "click_tag_order_back".equalsIgnoreCase(tag))
             {
                 transitionFragment.cancelOtherSession("flight_cancel_order_sesion", "");
                 transitionFragment.goBack();
             }
    }
}
