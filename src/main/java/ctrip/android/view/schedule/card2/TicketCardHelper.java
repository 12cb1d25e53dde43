/*
 * Static helpers for a ticket schedule card, with no shared state. They supply a background bitmap
 * that falls back to the bundled image_ticket resource, build share and title text from the
 * order's ticketTripInfoModel.scenicSpotInfoModel, compare date strings by prefix, and read single
 * order fields. The text helpers read the nested models without null checks, so
 * ticketTripInfoModel and scenicSpotInfoModel must be set.
 */
package ctrip.android.view.schedule.card2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import ctrip.android.unicom.R;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

/**
 * 门票卡片辅助类，处理图片加载、分享文本构建等逻辑
 *
 */
public class TicketCardHelper {

    /**
     * 加载默认的门票背景图
     *
     * @return Bitmap 加载结果，可能为 null
     */
    private static Bitmap loadDefaultBitmap() {
        // A decode failure that throws an Error, such as OutOfMemoryError, triggers a System.gc
        // request and one retry. If the retry also fails, null is returned, so callers must handle
        // null.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(
                    CtripBaseApplication.getInstance().getResources(),
                    R.drawable.image_ticket);
        } catch (Error e) {
            System.gc();
            try {
                bitmap = BitmapFactory.decodeResource(
                        CtripBaseApplication.getInstance().getResources(),
                        R.drawable.image_ticket);
            } catch (Error retryError) {
                System.gc();
            }
        }
        return bitmap;
    }

    /**
     * 获取有效的背景图：如果传入的 bitmap 已回收或为 null，则加载默认图
     *
     * @param model      订单数据
     * @param bitmap     当前的 bitmap（可能已回收）
     * @return 有效的 Bitmap
     */
    public static Bitmap getBitmapOrDefault(TravelOrderInformationModel model,
                                            Bitmap bitmap) {
        // The caller's bitmap is returned only when it is non-null and not recycled; the fallback
        // can itself be null.
        if (bitmap == null || bitmap.isRecycled()) {
            return loadDefaultBitmap();
        }
        return bitmap;
    }

    /**
     * 构建分享文本
     *
     * @param model 门票订单数据
     * @return 分享文本字符串
     */
    public static String buildShareText(TravelOrderInformationModel model) {
        String productName = model.ticketTripInfoModel.scenicSpotInfoModel.productName;
        // Format code 9 is passed straight to DateUtil; the result leads the share text.
        String dateStr = DateUtil.formatDate(model.departDate, 9); // 格式化日期
        String address = model.ticketTripInfoModel.scenicSpotInfoModel.address;

        // The text is the date, fixed wording around the product name, an address segment added
        // only when the address is non-empty, a fixed closing character, then the localized share
        // tip formatted with shareURLForImport.
        String shareText = dateStr
                + "\u5230" + productName + "\u6e38\u73a9"
                + (StringUtil.isEmpty(address) ? "" : ",\u5730\u5740:" + address)
                + "\u3002"
                + CtripBaseApplication.getInstance().getResources()
                .getString(R.string.travel_schedule_share_tips, model.shareURLForImport);

        return shareText;
    }

    /**
     * 日期比较：判断两个日期是否是同一天（取前8位作比较）
     */
    public static boolean isSameDay(String date1, String date2) {
        // A null or empty argument returns false rather than comparing.
        if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2)) {
            return false;
        }
        // Only the first 8 characters are compared, so two strings that share that prefix count as
        // the same day even if everything after it differs.
        return date1.substring(0, 8).equals(date2.substring(0, 8));
    }

    /**
     * 获取产品标题文本
     */
    public static String buildProductTitle(TravelOrderInformationModel model) {
        String productName = model.ticketTripInfoModel.scenicSpotInfoModel.productName;
        // Uses the same fixed wording that surrounds the product name in buildShareText.
        return "\u5230" + productName + "\u6e38\u73a9";
    }

    /**
     * 获取景区名
     */
    public static String getProductName(TravelOrderInformationModel model) {
        return model.ticketTripInfoModel.scenicSpotInfoModel.productName;
    }

    /**
     * 获取景区地址
     */
    public static String getAddress(TravelOrderInformationModel model) {
        return model.ticketTripInfoModel.scenicSpotInfoModel.address;
    }

    /**
     * 获取分享H5链接
     */
    public static String getShareUrl(TravelOrderInformationModel model) {
        // Returns shareH5URL, a different field from the shareURLForImport used in buildShareText.
        return model.shareH5URL;
    }
}
