/*
 * Builds a push notification with a compact view (title, content, time and a large icon) and, on
 * Jelly Bean and later, a big product view with a main image and up to two clickable product
 * items. The constructor copies the notification data and prepares highlighted HTML for the big
 * view's title and content. buildNotification fills the RemoteViews, returning null when canShow
 * fails or the big view cannot be built. attachActions then hooks click broadcasts onto the big
 * view's items, so it relies on buildNotification having set bigContentView first.
 */
package ctrip.base.logical.component.commonview.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RemoteViews;

import ctrip.android.unicom.R;
import ctrip.android.view.receiver.NotificationReceiver;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

public class BasicNotification2 extends BaseNotification {
    /**
     * Source of the bitmap shown in the compact view's big icon slot; a failure to load it does
     * not stop the notification.
     */
    protected String iconUrl = ""; //大图标
    protected String titleHtml2 = ""; //主推文案富文本2
    protected String contentHtml2 = ""; //次推文案富文本2
    protected String productImageUrl = "";
    protected String productImageUrl0 = "";
    protected String productImageUrl1 = "";
    protected String productText0 = "";
    protected String productText1 = "";
    protected String clickUrl0 = "";
    protected String clickUrl1 = "";

    //construct
    public BasicNotification2(Context context, NotificationData data) {
        super(context, data);

        iconUrl = data.iconUrl;
        // The highlight part of the detail title is wrapped in a font tag, giving HTML for the
        // expanded view; when the result is empty, the big view falls back to the plain title
        // HTML.
        titleHtml2 = NotificationUtils.highlightText(data.detailTitle, data.detailTitleHighlight, "<font color=\"#80d9ff\">", "</font>");
        contentHtml2 = NotificationUtils.highlightText(data.detailContent, data.detailContentHighlight, "<font color=\"#ffffff\">", "</font>");
        productImageUrl = data.imageUrl;
        productImageUrl0 = data.imageUrl0;
        productImageUrl1 = data.imageUrl1;
        // Each item's URL is its click target and, together with its text, decides whether that
        // item shows at all.
        clickUrl0 = data.clickUrl0;
        clickUrl1 = data.clickUrl1;
        productText0 = data.text0;
        productText1 = data.text1;
    }

    @Override
    protected Notification buildNotification() {
        // When canShow fails nothing is built and null is returned, so callers get no notification
        // rather than a partial one.
        if (canShow()) {
            //call super
            Notification notification = super.buildNotification();

            //views
            String timeNow = DateUtil.formatCalendar(Calendar.getInstance(), Calendar.SECOND);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notification_basic);
            views.setTextViewText(R.id.notify_basic_title, Html.fromHtml(titleHtml));
            views.setTextViewText(R.id.notify_basic_content, Html.fromHtml(contentHtml));
            views.setTextViewText(R.id.notify_basic_time, timeNow);
            notification.contentView = views;

            //big icon
            Bitmap bitmap;
            // An icon that fails to load is only logged; the notification is still built with the
            // icon slot as the layout leaves it.
            try {
                bitmap = NotificationUtils.loadBitmap(iconUrl);
                notification.contentView.setImageViewBitmap(R.id.notify_basic_bigicon, bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //bigger than Jelly Bean
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                return notification;
            }

            // 长视图
            try {
                // Any exception in this block, for example a failing load of productImageUrl, is
                // swallowed and leads to a null return, so the whole notification is dropped, not
                // just the big view.
                RemoteViews bigViews = new RemoteViews(context.getPackageName(), R.layout.notification_product);

                // 主推文案2
                Spanned detailtitletemp;
                if (StringUtil.isEmpty(this.titleHtml2)) {
                    detailtitletemp = Html.fromHtml(titleHtml);
                } else {
                    detailtitletemp = Html.fromHtml(titleHtml2);
                }
                bigViews.setTextViewText(R.id.notify_product_title, detailtitletemp);

                //次推文案2
                Spanned detailcontenttemp;
                if (StringUtil.isEmpty(this.contentHtml2)) {
                    detailcontenttemp = Html.fromHtml(contentHtml);
                } else {
                    detailcontenttemp = Html.fromHtml(contentHtml2);
                }
                bigViews.setTextViewText(R.id.notify_product_content, detailcontenttemp);
                //setTextViewText
                bigViews.setTextViewText(R.id.notify_product_time, timeNow);
                //setImageViewBitmap
                bigViews.setImageViewBitmap(R.id.notify_product_img, NotificationUtils.loadBitmap(productImageUrl));

                // Item1 decides whether the menu shows. With text1 and clickUrl1 set but clickUrl0
                // empty, item1 shows alone, and item0 and the divider are made INVISIBLE so they
                // still keep their space. With text1 empty, the whole menu is hidden even if
                // item0's data is complete.
                if (!StringUtil.isEmpty(productText1) && !StringUtil.isEmpty(clickUrl1)) {
                    if (!StringUtil.isEmpty(this.productText0) && !StringUtil.isEmpty(clickUrl0)) {
                        bigViews.setImageViewBitmap(R.id.notify_product_img0, NotificationUtils.loadBitmap(productImageUrl0));
                        // Labels are cut to at most four characters, so "ABCDEFG" becomes "ABCD"
                        // while "Hi" stays as is.
                        bigViews.setTextViewText(R.id.notify_product_text0, this.productText0.length() > 4 ? this.productText0.substring(0, 4) : this.productText0);
                    } else {
                        bigViews.setViewVisibility(R.id.notify_product_item0, View.INVISIBLE); //隐藏item0
                        bigViews.setViewVisibility(R.id.notify_hualidefengexian, View.INVISIBLE); //隐藏花哩分割线
                    }

                    bigViews.setImageViewBitmap(R.id.notify_product_img1, NotificationUtils.loadBitmap(productImageUrl1));
                    bigViews.setTextViewText(R.id.notify_product_text1, productText1.length() > 4 ? productText1.substring(0, 4) : productText1);
                } else {
                    // no second item: hide the whole menu
                    bigViews.setViewVisibility(R.id.notify_product_menu, View.INVISIBLE);
                }

                //bigview
                notification.bigContentView = bigViews;
                return notification;
            } catch (Exception e1) {
            }

            // building the big view failed
            return null;
        }
        return null;
    }

    //attach actions
    @Override
    protected Notification attachActions(Notification notification) {
        //bigger than Jelly Bean
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // Older devices have no big view to attach clicks to, so the notification goes back
            // unchanged.
            return notification;
        }

        // big view ----------------------------
        if (!StringUtil.isEmpty(clickUrl0)) {
            Intent intent = new Intent(context, NotificationReceiver.class);
            intent.setAction(ctrip.android.view.receiver.NotificationReceiver.class.getName());
            intent.setData(Uri.parse(clickUrl0));
            intent.putExtra("notifyId", notifyId);
            intent.putExtra("pid", NotificationConfig.pid);
            // The request code is the current time in milliseconds modulo 0x7fffffff, which keeps
            // it in positive int range; for 4294967300 ms it is 6. FLAG_CANCEL_CURRENT cancels an
            // existing matching pending intent before the new one is made, so its extras are
            // fresh.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() % 0x7fffffff), intent, PendingIntent.FLAG_CANCEL_CURRENT);

            notification.bigContentView.setOnClickPendingIntent(R.id.notify_product_item0, pendingIntent);
            notification.bigContentView.setOnClickPendingIntent(R.id.notify_product_img0, pendingIntent);
            notification.bigContentView.setOnClickPendingIntent(R.id.notify_product_text0, pendingIntent);
        }
        // Same wiring as item0, but for item1 and clickUrl1; both blocks may run in one call.
        if (!StringUtil.isEmpty(clickUrl1)) {
            Intent intent = new Intent(context, NotificationReceiver.class);
            intent.setAction(ctrip.android.view.receiver.NotificationReceiver.class.getName());
            intent.setData(Uri.parse(clickUrl1));
            intent.putExtra("notifyId", notifyId);
            intent.putExtra("pid", NotificationConfig.pid);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() % 0x7fffffff), intent, PendingIntent.FLAG_CANCEL_CURRENT);

            notification.bigContentView.setOnClickPendingIntent(R.id.notify_product_item1, pendingIntent);
            notification.bigContentView.setOnClickPendingIntent(R.id.notify_product_img1, pendingIntent);
            notification.bigContentView.setOnClickPendingIntent(R.id.notify_product_text1, pendingIntent);
        }
        //---------------------------------------
        return notification;
    }

    //private validation
    @Override
    protected boolean canShow() {
        // Besides the superclass checks, a non-empty contentHtml is required, since the compact
        // content line always shows it.
        if (super.canShow()) {
            if (!StringUtil.isEmpty(contentHtml)) {
                return true;
            }
        }
        return false;
    }
}
