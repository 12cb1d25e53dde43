/*
 * Builds an update notification: a compact view with title, content, a short label and an image,
 * plus on Jelly Bean and later a big view whose layout depends on whether
 * NotificationConfig.updateSubtitle is set. buildNotification returns null when canShow fails or
 * the image cannot be loaded. attachActions sends every tap on the image or area to one broadcast
 * carrying actionUri.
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

public class UpdateNotification extends BaseNotification {
    private String imageUrl = "";
    private String shortText = "";

    //construct
    public UpdateNotification(Context context, NotificationData data) {
        super(context, data);
        // shortText must be non-empty for canShow to pass, and buildNotification reads its length
        // only after that check.
        shortText = data.shortText;
        imageUrl = data.imageUrl;
    }

    @Override
    protected Notification buildNotification() {
        if (!canShow()) return null;

        //call super
        Notification notification = super.buildNotification();
        Spanned title = Html.fromHtml(titleHtml);
        Spanned content = Html.fromHtml(contentHtml);

        //views
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_update);
        views.setTextViewText(R.id.notify_update_title, title);
        // A non-empty global updateSubtitle replaces the content line of the compact view; the big
        // view still shows the content.
        views.setTextViewText(R.id.notify_update_content, StringUtil.isEmpty(NotificationConfig.updateSubtitle) ? content : NotificationConfig.updateSubtitle);
        // The label is cut to its first four characters, so "Update now" shows as "Upda".
        views.setTextViewText(R.id.notify_update_text, shortText.length() > 4 ? shortText.substring(0, 4) : shortText);

        // Unlike the icon in the basic notification, a failing image here aborts the whole
        // notification with null.
        try {
            views.setImageViewBitmap(R.id.notify_update, NotificationUtils.loadBitmap(imageUrl));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        notification.contentView = views;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            //big
            RemoteViews bigViews = null;

            // Without a subtitle the plain big layout is used; with one, a layout holding extra
            // subtitle and label fields is chosen and filled.
            if (StringUtil.isEmpty(NotificationConfig.updateSubtitle)) {
                bigViews = new RemoteViews(context.getPackageName(), R.layout.notification_update_big);
            } else {
                bigViews = new RemoteViews(context.getPackageName(), R.layout.notification_update_subt);
                bigViews.setTextViewText(R.id.notify_update_big_subt, NotificationConfig.updateSubtitle);
                bigViews.setTextViewText(R.id.notify_update_big_text, shortText.length() > 4 ? shortText.substring(0, 4) : shortText);
            }
            bigViews.setTextViewText(R.id.notify_update_big_title, title);
            bigViews.setTextViewText(R.id.notify_update_big_content, content);
            try {
                bigViews.setImageViewBitmap(R.id.notify_update_big, NotificationUtils.loadBitmap(imageUrl));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

            notification.bigContentView = bigViews;
        }
        return notification;
    }

    //attach actions
    @Override
    protected Notification attachActions(Notification notification) {
        // A single pending intent is shared by the compact and big views, so every tapped region
        // delivers the same actionUri, notifyId and pid.
        Intent intent = new Intent(context, NotificationReceiver.class);
        intent.setAction(NotificationReceiver.class.getName());
        intent.setData(Uri.parse(actionUri));
        intent.putExtra("notifyId", notifyId);
        intent.putExtra("pid", NotificationConfig.pid);
        // The request code is the time in milliseconds modulo 0x7fffffff, so it fits a positive
        // int; FLAG_CANCEL_CURRENT replaces any matching pending intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() % 0x7fffffff), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        //normal view
        notification.contentView.setOnClickPendingIntent(R.id.notify_update_area, pendingIntent);
        notification.contentView.setOnClickPendingIntent(R.id.notify_update, pendingIntent);

        //bigger than Jelly Bean
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            return notification;
        }

        // big view ----------------------------
        notification.bigContentView.setOnClickPendingIntent(R.id.notify_update_big, pendingIntent);
        //---------------------------------------
        return notification;
    }

    //private validation
    @Override
    protected boolean canShow() {
        if (super.canShow()) {
            // Both the content and the short label are required, since the compact view shows
            // both.
            if (!StringUtil.isEmpty(contentHtml) && !StringUtil.isEmpty(shortText)) {
                return true;
            }
        }
        return false;
    }
}
