/*
 * Builds the button-style notification through the superclass and, when the data carries an image,
 * loads it as the large icon. If loading throws, the stack trace is printed and the button-style
 * notification is returned unchanged.
 */
package ctrip.base.logical.component.commonview.notification;

import android.app.Notification;
import android.content.Context;

import ctrip.foundation.util.StringUtil;

/**
 * 横幅型：按钮型布局，加上横幅图片作为大图标。图片取不到时和按钮型一样显示。
 */
public class BannerNotification extends ButtonNotification {
    private String bannerImage = "";

    public BannerNotification(Context context, NotificationData params) {
        super(context, params);
        bannerImage = params.image;
    }

    @Override
    protected Notification buildNotification() {
        Notification notification = super.buildNotification();
        // The superclass may return null. A null notification or an empty image both skip the icon
        // step.
        if (notification != null && !StringUtil.isEmpty(bannerImage)) {
            try {
                notification.largeIcon = NotificationUtils.loadBitmap(bannerImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return notification;
    }
}
