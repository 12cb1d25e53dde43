/*
 * Renders a notification with a single button. The collapsed view holds the title, the content or
 * subtitle and a button label, and on API 16 and later an expanded layout is chosen by whether a
 * subtitle exists. attachActions then wires the button in both views to a broadcast to
 * NotificationReceiver carrying the action URI, notifyId and pid. It shows only when title,
 * content and button text are all non-empty; otherwise create falls back to the basic layout.
 */
package ctrip.base.logical.component.commonview.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.RemoteViews;

import ctrip.android.unicom.R;
import ctrip.android.view.receiver.NotificationReceiver;
import ctrip.foundation.util.StringUtil;

public class ButtonNotification extends BaseNotification {
    private String buttonText = "";

    public ButtonNotification(Context context, NotificationData params) {
        super(context, params);
        buttonText = params.buttonTitle;
    }

    @Override
    protected Notification buildNotification() {
        Notification notification = null;
        if (!canShow())
            return notification;

        notification = super.buildNotification();

        Spanned title = Html.fromHtml(titleHtml);
        Spanned content = Html.fromHtml(contentHtml);
        // The label keeps at most two characters: "Book" becomes "Bo", while "OK" stays as it is.
        String btnText = buttonText.length() > 2 ? buttonText.substring(0, 2) : buttonText;

        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_button);
        notificationView.setTextViewText(R.id.notify_button_title, title);
        notificationView.setTextViewText(R.id.notify_button_content, StringUtil.isEmpty(params.subtitle) ? content : params.subtitle);
        notificationView.setTextViewText(R.id.notify_button, btnText);
        notification.contentView = notificationView;

        if (Build.VERSION.SDK_INT >= 16) { // android 4.1.x
            if (StringUtil.isEmpty(params.subtitle)) {
                notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_button_big);
            } else {
                notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_button_subt);
                notificationView.setTextViewText(R.id.notify_button_big_subt, params.subtitle);
            }
            notificationView.setTextViewText(R.id.notify_button_big_title, title);
            notificationView.setTextViewText(R.id.notify_button_big_content, content);
            notificationView.setTextViewText(R.id.notify_button_big, btnText);
            notification.bigContentView = notificationView;
        }

        return notification;
    }

    @Override
    protected Notification attachActions(Notification notification) {
        Intent intent = new Intent(context, NotificationReceiver.class); // 点击事件
        intent.setAction(NotificationReceiver.class.getName());
        // The button's action string becomes the intent's data URI, so the receiver reads it from
        // the intent data rather than from an extra.
        intent.setData(Uri.parse(actionUri));
        // NotificationTask assigns notifyId before calling create, so this carries that task's id.
        intent.putExtra("notifyId", notifyId);
        intent.putExtra("pid", params.pid);
        // FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent and replaces its extras;
        // the time-based request code usually keeps it apart from other notifications.
        PendingIntent btnIntent = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() % Integer.MAX_VALUE), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Relies on buildNotification having set contentView; if that returned null, this line
        // throws, and create catches the exception and falls back to the basic layout.
        notification.contentView.setOnClickPendingIntent(R.id.notify_button, btnIntent);
        // Uses the same API 16 guard as buildNotification, because bigContentView is only set
        // under it.
        if (Build.VERSION.SDK_INT >= 16) {
            notification.bigContentView.setOnClickPendingIntent(R.id.notify_button_big, btnIntent);
        }

        return notification;
    }

    @Override
    protected boolean canShow() {
        boolean canShow = super.canShow();
        if (canShow) {
            canShow = !(StringUtil.isEmpty(contentHtml) || StringUtil.isEmpty(buttonText));
        }
        return canShow;

    }
}
