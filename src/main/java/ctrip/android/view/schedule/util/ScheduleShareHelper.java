/*
 * Sends a schedule item's share text to the channel the user picks and logs that choice. share()
 * opens the platform share dialog with ShareItemClickListener and ShareCancelListener attached. A
 * channel tap logs the action and calls dispatchShare, which picks WeChat, Weibo with image, SMS,
 * email or clipboard by channel number. The WeChat and SMS paths show an alert through the dialog
 * factory when WeChat is missing or SMS cannot be sent. Both listeners read lastShareType as the
 * business type for logging.
 */
package ctrip.android.view.schedule.util;

import android.app.Activity;
import android.content.Intent;

import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.view.view.CtripBaseDialogFragment;
import ctrip.android.unicom.R;
import ctrip.android.view.schedule.DialogProvider;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.base.logical.util.CtripActionLogUtil;
import ctrip.base.logical.util.PayAppInstallChecker;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.schedule.model.ScheduleShareViewModel;

/**
 * Share actions for schedule items (WeChat, Weibo, SMS, email,
 * copy-to-clipboard).
 */
public class ScheduleShareHelper {

    /**
     * Context for the install checks and for starting the email chooser.
     */
    final Activity activity;
    final DialogProvider dialogFactory;
    /**
     * Business type that both listeners pass to logShareAction; it starts at -1.
     */
    int lastShareType = -1;

    public ScheduleShareHelper(Activity activity, DialogProvider dialogFactory) {
        this.activity = activity;
        this.dialogFactory = dialogFactory;
    }

    private Activity getActivity() {
        return activity;
    }

    private CtripBaseDialogFragment createDialog(CtripDialogExchangeModel model) {
        return dialogFactory.createDialog(model);
    }

    /**
     * Builds an action code from a business prefix plus a channel suffix; for example, business 3
     * with channel 1 gives c_trip_hotel_share_wxfriend. Types 1 to 8 map to flight, hotel, train
     * or car, and any other type leaves the prefix empty. Channels 0 to 5 and 100 (cancel) each
     * log one code; any other channel logs nothing.
     */
    public static void logShareAction(int businessType, int shareChannel) {
        String prefix = "";
        switch (businessType) {
            case 1:
            case 2:
                prefix = "c_trip_flight";
                break;
            case 3:
            case 4:
                prefix = "c_trip_hotel";
                break;
            case 5:
                prefix = "c_trip_train";
                break;
            case 6:
            case 7:
            case 8:
                prefix = "c_trip_car";
                break;
        }

        switch (shareChannel) {
            case 0:
                CtripActionLogUtil.logCode(prefix + "_share_wx");
                break;
            case 1:
                CtripActionLogUtil.logCode(prefix + "_share_wxfriend");
                break;
            case 2:
                CtripActionLogUtil.logCode(prefix + "_share_sina");
                break;
            case 3:
                CtripActionLogUtil.logCode(prefix + "_share_message");
                break;
            case 4:
                CtripActionLogUtil.logCode(prefix + "_share_email");
                break;
            case 5:
                CtripActionLogUtil.logCode(prefix + "_share_copy");
                break;
            case 100:
                CtripActionLogUtil.logCode(prefix + "_share_cancel");
                break;
        }
    }

    /**
     * 统一分发分享动作
     */
    void dispatchShare(int mode, ScheduleShareViewModel shareModel) {
        // Empty share text skips every channel, and an unknown mode does nothing. Modes use the
        // same numbers as the channels in logShareAction.
        if (!StringUtil.isEmpty(shareModel.shareContent)) {
            switch (mode) {
                case 0:
                case 1:
                    // The mode is passed on; shareToWeChat turns mode 1 into the true flag and
                    // mode 0 into false.
                    shareToWeChat(mode, shareModel);
                    break;
                case 2:
                    shareWithImage(shareModel);
                    break;
                case 3:
                    shareBySms(shareModel);
                    break;
                case 4:
                    shareByEmail(shareModel);
                    break;
                case 5:
                    copyShareContent(shareModel);
                    break;
            }
        }
    }

    private String getShareTag() {
        // Alert dialogs from this helper use the factory's own tag.
        return dialogFactory.getTag();
    }

    private void shareToWeChat(int shareType, ScheduleShareViewModel model) {
        PayAppInstallChecker checker = PayAppInstallChecker.getInstance(getActivity());
        // Without WeChat, an alert dialog is built and nothing is shared.
        if (!checker.isWeixinInstalled()) {
            CtripDialogExchangeModel exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.SINGLE, getShareTag())
                    .setDialogTitle(CtripBaseApplication.getInstance().getString(R.string.title_alert))
                    .setDialogContext(CtripBaseApplication.getInstance().getString(R.string.weixin_uninstall))
                    .setSingleText(CtripBaseApplication.getInstance().getString(R.string.yes_i_konw)).creat();
            createDialog(exchangeModel);
        } else {
            checker.shareToWeixin(model, shareType == 1);
        }
    }

    private void shareToWeibo(ScheduleShareViewModel model) {
        PayAppInstallChecker.getInstance(activity).showShareDialog(new ShareItemClickListener(this, model), new ShareCancelListener(this), model.shareContent);
    }

    private void shareBySms(ScheduleShareViewModel model) {
        PayAppInstallChecker checker = PayAppInstallChecker.getInstance(activity);
        // When SMS cannot be sent, an alert is shown instead of sending.
        if (PayAppInstallChecker.getInstance(activity).canSendSms()) {
            checker.sendSms(model.shareContent);
        } else {
            CtripDialogExchangeModel exchangeModel = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(
                    CtripDialogType.SINGLE, getShareTag())
                    .setDialogTitle(CtripBaseApplication.getInstance().getString(R.string.title_alert))
                    .setDialogContext(CtripBaseApplication.getInstance().getString(R.string.sms_uninstall))
                    .setSingleText(CtripBaseApplication.getInstance().getString(R.string.yes_i_konw)).creat();
            createDialog(exchangeModel);
        }
    }

    private void shareByEmail(ScheduleShareViewModel model) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("message/rfc822");
        // The subject comes from emailShareContent and the body from shareContent; the
        // message/rfc822 type targets mail handlers in the chooser.
        intent.putExtra("android.intent.extra.SUBJECT", model.emailShareContent);
        intent.putExtra("android.intent.extra.TEXT", model.shareContent);
        activity.startActivity(Intent.createChooser(intent, "请选择邮件发送系统"));
    }

    private void shareWithImage(ScheduleShareViewModel model) {
        PayAppInstallChecker checker = PayAppInstallChecker.getInstance(getActivity());
        // With Weibo installed, the launcher icon is sent as the image; otherwise an empty image
        // path is passed along with the text.
        if (checker.isWeiboInstalled()) {
            checker.shareToWeiboWithImage(R.drawable.ic_launcher, model.shareContent);
        } else {
            checker.shareToWeiboWithImagePath("", model.shareContent);
        }
    }

    private void copyShareContent(ScheduleShareViewModel model) {
        PayAppInstallChecker.getInstance(getActivity()).copyToClipboard(model.shareContent);
    }

    /**
     * Opens the share dialog rather than sharing directly; the channel call happens in
     * dispatchShare after a tap.
     */
    public void share(ScheduleShareViewModel model) {
        shareToWeibo(model);
    }
}
