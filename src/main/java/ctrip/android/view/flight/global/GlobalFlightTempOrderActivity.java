/*
 * Hosts the GlobalFlightTempOrderFragment inside a pay-for-order activity and decides what the
 * back button does. On first creation it adds the fragment. Back presses and the back key look the
 * fragment up by its class name; while it is visible they let it handle the key, ask through an
 * exit dialog when hasUnfinishedOrder is set, or finish. Dialog buttons come back here by tag: a
 * positive click finishes, and a negative click on BACK3 tells the fragment the exit was
 * cancelled. onPause forwards the pause to the fragment.
 */
package ctrip.android.view.flight.global;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.activity.helper.DialogHelper2;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.fragment.helper.FragmentTransactionHelper;
import ctrip.android.fragment.dialog.DialogButtonListener3;
import ctrip.android.view.flight.global.fragment.GlobalFlightTempOrderFragment;
import ctrip.base.logical.component.commonview.pay.PayForOrderBaseActivity;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.foundation.util.StringUtil;

public class GlobalFlightTempOrderActivity extends
        PayForOrderBaseActivity implements DialogButtonListener3 {
    private boolean skipBackConfirm = false;
    /**
     * Set through setHasUnfinishedOrder; when true, leaving while the fragment is visible asks for
     * confirmation first.
     */
    private boolean hasUnfinishedOrder = false;

    public void setHasUnfinishedOrder(boolean hasUnfinishedOrder) {
        this.hasUnfinishedOrder = hasUnfinishedOrder;
    }

    /**
     * Builds an EXCUTE-type dialog whose button clicks return to this activity's
     * onPositiveBtnClick and onNegtiveBtnClick with universalTag, which selects the reaction.
     */
    private void showExitDialog(String title, String msg, String btnPositive,
                                String btnNegative, String universalTag,
                                boolean isNeedShowBackHint, boolean isBackable) {
        if (this == null || isFinishing()) {
            return;
        }
        if (this instanceof CtripBaseActivityV2) {
            CtripDialogExchangeModel model = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.EXCUTE, universalTag)
                    .setDialogTitle(title).setDialogContext(msg)
                    .setPostiveText(btnPositive).setNegativeText(btnNegative)
                    .setSpaceable(isNeedShowBackHint).setBackable(isBackable)
                    .creat();
            DialogHelper2.showDialog(getSupportFragmentManager(), model, null, this);
        }
    }

    @Override
    public void onPositiveBtnClick(String universalTag) {
        if (!StringUtil.emptyOrNull(universalTag)) {
            if ("DIALOG_TAG_ORDER_BACK1".equals(universalTag)) {
                finishCurrentActivity();
            } else if ("DIALOG_TAG_ORDER_BACK2".equals(universalTag)) {
                finishCurrentActivity();
            } else if ("DIALOG_TAG_ORDER_BACK3".equals(universalTag)) {
                finishCurrentActivity();
            }
        }
    }

    @Override
    public void onNegtiveBtnClick(String universalTag) {
        if (!StringUtil.emptyOrNull(universalTag)) {
            if ("DIALOG_TAG_ORDER_BACK3".equals(universalTag)) {
                FragmentManager fms = getSupportFragmentManager();
                if (fms != null) {
                    GlobalFlightTempOrderFragment orderFragment =
                            (GlobalFlightTempOrderFragment) fms.findFragmentByTag(GlobalFlightTempOrderFragment.class.getName());
                    if (orderFragment != null) {
                        orderFragment.onExitDialogCancelled();
                    }
                }
            }
        }
    }

    /**
     * Created anew on each onCreate but added only on a fresh start, since after recreation the
     * fragment manager restores the earlier one; getFragmentTag reads this new instance's tag.
     */
    GlobalFlightTempOrderFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = GlobalFlightTempOrderFragment.newInstance(this.savedInstanceState);
        if (savedInstanceState == null && getSupportFragmentManager() != null) {
            FragmentTransactionHelper.addFragment(getSupportFragmentManager(),
                    fragment, fragment.getTagName());
        }
    }

    @Override
    protected String getActionPrefix() {
        return "FLO11";
    }

    @Override
    protected String getFragmentTag() {
        return fragment.getTagName();
    }

    /**
     * skipBackConfirm bypasses the dialog; otherwise the dialog appears only when the fragment is
     * visible and hasUnfinishedOrder is set, and every other path falls through to the default
     * back handling.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fms = getSupportFragmentManager();
        if (fms != null) {
            GlobalFlightTempOrderFragment orderFragment =
                    (GlobalFlightTempOrderFragment) fms.findFragmentByTag(GlobalFlightTempOrderFragment.class.getName());
            if (orderFragment != null && orderFragment.isVisible()) {
                if (skipBackConfirm) {
                    super.onBackPressed();
                    return;
                }
                if (orderFragment.isVisible()) {
                    if (hasUnfinishedOrder) {
                        showExitDialog(
                                "",
                                "您的订单尚未填写完成，是否确定要离开当前页面？",
                                "离开", "取消", "DIALOG_TAG_ORDER_BACK1", true,
                                true);
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Unlike onBackPressed, this first offers the back key to the fragment through
     * shouldHandleBack and handleBack, and uses the BACK2 tag for its dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            FragmentManager fms = getSupportFragmentManager();
            if (fms != null) {
                GlobalFlightTempOrderFragment orderFragment =
                        (GlobalFlightTempOrderFragment) fms.findFragmentByTag(GlobalFlightTempOrderFragment.class.getName());
                if (orderFragment != null && orderFragment.isVisible()) {
                    // When skipBackConfirm is set, the key is consumed and nothing happens.
                    if (!skipBackConfirm) {
                        if (orderFragment.isVisible()) {
                            if (orderFragment.shouldHandleBack()) {
                                orderFragment.handleBack();
                            } else if (hasUnfinishedOrder) {
                                showExitDialog(
                                        "",
                                        "您的订单尚未填写完成，是否确定要离开当前页面？",
                                        "离开", "取消", "DIALOG_TAG_ORDER_BACK2",
                                        true, true);
                            } else {
                                finishCurrentActivity();
                            }
                        } else {
                            finishCurrentActivity();
                        }
                    }
                } else {
                    // With the fragment absent or hidden, the base class's pay-page back handling
                    // gets the first chance to consume the key.
                    if (onPayPageBackEvent()) {
                        return true;
                    }
                    return super.onKeyDown(keyCode, event);
                }
            }
            // Returning true marks the key as handled, including when the fragment manager is
            // null.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FragmentManager fms = getSupportFragmentManager();
        if (fms != null) {
            GlobalFlightTempOrderFragment orderFragment =
                    (GlobalFlightTempOrderFragment) fms.findFragmentByTag(GlobalFlightTempOrderFragment.class.getName());
            // Lets the fragment react to the host pausing; skipped when no fragment is found under
            // its class-name tag.
            if (orderFragment != null)
                orderFragment.onHostPause();
        }
    }
}
