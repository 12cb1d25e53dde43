/*
 * Singleton that keeps the latest Context it was handed and runs every share, dialog and activity
 * start from it. WeChat, Weibo, copy and system sharing are handed to ShareDispatcher. SMS and
 * e-mail are built here as intents and started through start(). A second part keeps Weibo SSO
 * state: authorize creates the Weibo object once, makes a new SsoHandler each time, and on success
 * stores the token and sets authFlag. clearAuth drops that state again.
 */
package ctrip.base.logical.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.sso.SsoHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import ctrip.android.view.view.OnShareCancelListener;
import ctrip.android.view.view.ShareItemClickListener;
import ctrip.business.share.ShareModel;
import ctrip.business.share.util.ShareDispatcher;
import ctrip.business.share.util.ShareUtil;
import ctrip.foundation.util.DensityUtil;
import ctrip.viewcache.schedule.model.ScheduleShareViewModel;

/**
 * Knows which sharing apps the device has (WeChat, Weibo, SMS) and shares through them: the
 * channel picker, WeChat (through ShareDispatcher), Weibo, SMS, e-mail, the system chooser and the
 * clipboard; it also opens WeChat and reads the clipboard.
 */
public class PayAppInstallChecker {

    private static final String WEIBO_PACKAGE = "com.sina.weibo";
    /** The picker's channels, numbered as ShareItemClickListener reports them. */
    private static final String[] CHANNELS = { "微信好友", "微信朋友圈", "新浪微博", "短信", "邮件", "其他" };

    private static PayAppInstallChecker instance;

    private Context context;

    private PayAppInstallChecker(Context context) {
        this.context = context;
    }

    /** The one checker; it shows its dialogs and starts its screens from the latest caller's context. */
    public static synchronized PayAppInstallChecker getInstance(Context context) {
        if (instance == null) {
            instance = new PayAppInstallChecker(context);
        } else if (context != null) {
            instance.context = context;
        }
        return instance;
    }

    public boolean isWeixinInstalled() {
        // The answer comes from the WeChat API object that ShareDispatcher holds, not from a
        // package lookup as for Weibo.
        return ShareDispatcher.getInstance(context).getWxApi().isWXAppInstalled();
    }

    public boolean isWeiboInstalled() {
        return DensityUtil.isAppInstalled(context, WEIBO_PACKAGE);
    }

    public boolean canSendSms() {
        // This is true when some activity can handle an smsto: SENDTO intent, the same intent that
        // sendSms starts.
        return DensityUtil.isIntentAvailable(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")));
    }

    public void showShareDialog(ShareItemClickListener itemClickListener, String text) {
        showShareDialog(itemClickListener, null, text);
    }

    /** The channel picker for the text to share; a pick or a cancel is told to the listeners. */
    public void showShareDialog(final ShareItemClickListener itemClickListener, final OnShareCancelListener cancelListener,
            String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // which is the row's index in CHANNELS; with a null listener a pick only closes the
        // dialog.
        builder.setItems(CHANNELS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(which);
                }
            }
        });
        // Only a cancel, such as the Back key, reaches the cancel listener; picking an item
        // dismisses the dialog without calling it.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        builder.show();
    }

    public void shareToWeixin(ScheduleShareViewModel model, boolean toFriendCircle) {
        // The title, content, url and bitmap are taken from the schedule model, so a null model
        // throws NullPointerException here.
        ShareDispatcher.getInstance(context).shareToWeixin(new ShareModel(model.title, model.shareContent, model.url, model.bitmap),
                toFriendCircle);
    }

    public void shareToWeixin(Bitmap icon, String webPageUrl, String title, String description, boolean toFriendCircle) {
        ShareDispatcher.getInstance(context).shareToWeixin(new ShareModel(title, description, webPageUrl, icon), toFriendCircle);
    }

    public void openWeixin() {
        ShareDispatcher.getInstance(context).getWxApi().openWXApp();
    }

    public void shareToSina(int imageResId, String text) {
        shareToWeiboWithImage(imageResId, text);
    }

    /** Shares the text with the picture of the drawable, saved to the share folder first. */
    public void shareToWeiboWithImage(int imageResId, String text) {
        // The file name comes from the resource id (id 7 gives share_7.png), so repeated shares of
        // one drawable reuse and overwrite a single file.
        String imagePath = ShareUtil.getShareDir(context) + "share_" + imageResId + ".png";
        ShareUtil.ensureShareDir(context);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageResId);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(new File(imagePath));
            if (ShareUtil.isBitmapValid(bitmap)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            // When the file cannot be written, the share goes on with an empty image path.
            imagePath = "";
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        shareToWeiboWithImagePath(imagePath, text);
    }

    public void shareToWeiboWithImagePath(String imagePath, String text) {
        ShareDispatcher.getInstance(context).shareToSinaWeibo(new ShareModel("", text, "", imagePath));
    }

    public void sendSms(String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // sms_body is the extra that SMS apps commonly read for the message text.
        intent.putExtra("sms_body", text);
        start(intent);
    }

    public void sendEmail(String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // message/rfc822 limits the chooser to apps that handle e-mail.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(Intent.createChooser(intent, "请选择邮件发送系统"));
    }

    public void shareToOther(String text) {
        ShareDispatcher.getInstance(context).shareByOsMore("", text);
    }

    public void copyToClipboard(String text) {
        // The cast selects the ShareModel constructor that takes a Bitmap rather than an image
        // path string.
        ShareDispatcher.getInstance(context).shareByCopy(new ShareModel("", text, "", (Bitmap) null));
    }

    public String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The result is an empty string, never null, when there is no clipboard service, no clip,
        // an empty clip, or a first item without text, such as a URI-only item.
        if (clipboard == null || !clipboard.hasPrimaryClip() || clipboard.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
        return item.getText() == null ? "" : item.getText().toString();
    }

    private void start(Intent intent) {
        // Android requires a new task when an activity is started from a context that is not an
        // Activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    // ---- Weibo authorization of the share account (the profile's share switch) ----

    private Weibo weibo;
    private SsoHandler ssoHandler;
    private Oauth2AccessToken accessToken;
    /** True once an authorization has completed; reset before each new one. */
    private boolean authFlag;

    public void setAuthFlag(boolean authFlag) {
        this.authFlag = authFlag;
    }

    /** Asks the Weibo client to authorize this app; the answer goes to the listener. */
    public void authorize(final WeiboAuthListener listener) {
        if (weibo == null) {
            // The Weibo object is created once, with the app key, callback address and requested
            // scopes, and then reused for every authorization.
            weibo = Weibo.getInstance("YOUR_WEIBO_APP_KEY",
                    "https://accounts.example/Member/SinaLogin/SinaOAuthCallBack2.aspx",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        }
        // A context that is not an Activity is passed to SsoHandler as null.
        ssoHandler = new SsoHandler(context instanceof Activity ? (Activity) context : null, weibo);
        ssoHandler.authorize(new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                // The token and expiry come from the callback bundle as strings. authFlag is set
                // before the caller's listener runs, so it is already true there.
                accessToken = new Oauth2AccessToken(values.getString("access_token"), values.getString("expires_in"));
                authFlag = true;
                listener.onComplete(values);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onWeiboException(WeiboException e) {
                listener.onWeiboException(e);
            }
        }, null);
    }

    /** Forgets the Weibo authorization (the share account was unbound). */
    public void clearAuth() {
        // The Weibo object itself stays in place, so the next authorize reuses it.
        accessToken = null;
        authFlag = false;
        ssoHandler = null;
    }
}
