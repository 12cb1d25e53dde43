/*
 * Renders the plain text notification. The collapsed view shows the title, the content (or the
 * subtitle) and the current time. On API 16 and later it also sets an expanded view whose layout
 * depends on whether a subtitle exists. It adds no click actions, shows only when both title and
 * content are non-empty, and is what BaseNotification falls back to.
 */
package ctrip.base.logical.component.commonview.notification;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.RemoteViews;

import ctrip.android.unicom.R;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

public class BasicNotification extends BaseNotification {
    public BasicNotification(Context context, NotificationData params) {
        super(context, params);
    }

    @Override
    protected Notification buildNotification() {
        Notification notification = null;
        // Returning null makes BaseNotification.create fall back, which for this class yields null
        // again, so nothing is posted.
        if (!canShow())
            return notification;

        notification = super.buildNotification();

        Spanned title = Html.fromHtml(titleHtml);
        String time = DateUtil.formatCalendar(Calendar.getInstance(), 13);

        RemoteViews notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_basic);
        notificationView.setTextViewText(R.id.notify_basic_title, title);
        // When a subtitle is present, the collapsed view shows it in place of the content.
        notificationView.setTextViewText(R.id.notify_basic_content, StringUtil.isEmpty(params.subtitle) ? Html.fromHtml(contentHtml) : params.subtitle);
        notificationView.setTextViewText(R.id.notify_basic_time, time);
        notification.contentView = notificationView;

        // bigContentView exists only from API 16, so older devices get just the collapsed view.
        if (Build.VERSION.SDK_INT >= 16) { // android 4.1.x
            if (StringUtil.isEmpty(params.subtitle)) {
                notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_basic_big);
            } else {
                // The subtitle layout gives the subtitle its own field and still shows the full
                // content below.
                notificationView = new RemoteViews(context.getPackageName(), R.layout.notification_basic_subt);
                notificationView.setTextViewText(R.id.notify_basic_big_subt, params.subtitle);
            }
            notificationView.setTextViewText(R.id.notify_basic_big_title, title);
            notificationView.setTextViewText(R.id.notify_basic_big_time, time);
            notificationView.setTextViewText(R.id.notify_basic_big_content, Html.fromHtml(contentHtml));
            notification.bigContentView = notificationView;
        }

        return notification;
    }

    @Override
    protected Notification attachActions(Notification notification) {
        return notification;
    }

    @Override
    protected boolean canShow() {
        boolean canShow = super.canShow();
        if (canShow) {
            canShow = !StringUtil.isEmpty(contentHtml);
        }
        return canShow;
    }
}
