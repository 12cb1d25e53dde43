/*
 * Builds the share content for a train itinerary entry from a TravelOrderInformationModel: a
 * fallback image, the share sentence, a title with route, a description and the H5 link. Each text
 * method takes the departure and arrival names from trainInfoModel stations and falls back to the
 * city names when a station is empty. The share text and the description switch between a
 * departure-only form and a route form through ScheduleUtil.isOtherSource. All methods are static
 * and keep no state, so they can be called in any order.
 */
package ctrip.android.view.schedule.card2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import ctrip.android.unicom.R;
import ctrip.android.view.schedule.util.ScheduleDateUtil;
import ctrip.android.view.schedule.util.ScheduleUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.foundation.util.DateUtil;

/**
 * 火车行程分享辅助类
 */

public class ShareHelper {
    /**
     * Returns the passed bitmap when it is still usable; otherwise decodes the default train icon,
     * catching any Error such as an out-of-memory failure, and retries once after requesting
     * garbage collection.
     */
    public static Bitmap loadDefaultBitmap(TravelOrderInformationModel orderInformationModel, Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            try {
                bitmap = BitmapFactory.decodeResource(
                        CtripBaseApplication.getInstance().getResources(),
                        R.drawable.travel_schedule_train_default_icon);
            } catch (Error error) {
                // Ask the VM to reclaim memory before the single retry of the same decode.
                System.gc();
                try {
                    bitmap = BitmapFactory.decodeResource(
                            CtripBaseApplication.getInstance().getResources(),
                            R.drawable.travel_schedule_train_default_icon);
                } catch (Error error1) {
                    System.gc();
                    // Both decodes failed, so callers must accept a null result.
                    bitmap = null;
                }
            }
        }
        return bitmap;
    }

    /**
     * Appends parts in a fixed order, with localized day and download-tip strings taken from app
     * resources; the tip string is filled with shareURLForImport.
     */
    public static String getShareText(TravelOrderInformationModel orderInformationModel) {
        // 分享文案格式
        // 其他来源：名称+“,”+出发日期+出发时间+出发地+“出发。”+下载流程引导
        // 非其他来源：名称+（出发地-目的地）+出发日期+出发时间+“-”+到达时间（跨天时附加天数）+“。”+下载流程引导
        String shareText = "";
        if (ScheduleUtil.isOtherSource(orderInformationModel)) {
            shareText += orderInformationModel.itemName + ",";
            String departText = (TextUtils.isEmpty(orderInformationModel.trainInfoModel.departStation) ?
                    orderInformationModel.departCityName : orderInformationModel.trainInfoModel.departStation) + "出发。";
            shareText += DateUtil.formatDate(
                    orderInformationModel.departDate, 9) + ScheduleDateUtil.formatTime(orderInformationModel.departDate) +
                    departText +
                    CtripBaseApplication.getInstance().getResources().
                            getString(R.string.travel_schedule_share_tips, orderInformationModel.shareURLForImport);
        } else if (TextUtils.isEmpty(orderInformationModel.arriveDate)) {
            // In the route form the arrival date is required, so an empty arriveDate gives an
            // empty share text and not a partial one.
            return "";
        } else {
            shareText += orderInformationModel.itemName;

            String departCityName = TextUtils.isEmpty(orderInformationModel.trainInfoModel.departStation) ?
                    orderInformationModel.departCityName : orderInformationModel.trainInfoModel.departStation;
            String arriveCityName = TextUtils.isEmpty(orderInformationModel.trainInfoModel.arriveStation) ?
                    orderInformationModel.arriveCityName : orderInformationModel.trainInfoModel.arriveStation;
            // The parenthesised route is added only when both names are present; unlike
            // getItemNameWithRoute, it ends with a comma.
            if (!TextUtils.isEmpty(departCityName) && !TextUtils.isEmpty(arriveCityName)) {
                shareText += "(" + departCityName + "-" + arriveCityName + "),";
            } else {
                shareText += "";
            }

            String departDate = DateUtil.formatDate(orderInformationModel.departDate, 9) +
                    ScheduleDateUtil.formatTime(orderInformationModel.departDate);
            String arriveDate = ScheduleDateUtil.formatTime(orderInformationModel.arriveDate);
            // Day offset from departure to arrival: for a departure one evening and an arrival the
            // next morning, result is 1 and the arrival part becomes time + "+1" + the localized
            // day word.
            long result = ScheduleDateUtil.getDayDiff(
                    orderInformationModel.departDate, orderInformationModel.arriveDate);
            if (result > 0) {
                arriveDate += "+" + result + CtripBaseApplication.getInstance().getResources().
                        getString(R.string.travel_schedule_day);
            }

            shareText += departDate + "-";
            // A negative result is appended right after the arrival time with its own minus sign,
            // e.g. -1 gives time + "-1" + day word; zero leaves the bare time.
            shareText += result < 0 ? arriveDate + result + CtripBaseApplication.getInstance().getResources().
                    getString(R.string.travel_schedule_day) : arriveDate;
            shareText += "。";
            shareText += CtripBaseApplication.getInstance().getResources().
                    getString(R.string.travel_schedule_share_tips, orderInformationModel.shareURLForImport);
        }
        return shareText;
    }

    /**
     * Gives itemName followed by "(depart-arrive)" when both names are non-empty, else itemName
     * alone; e.g. itemName G1 with stations A and B gives G1(A-B).
     */
    public static String getItemNameWithRoute(TravelOrderInformationModel orderInformationModel) {
        String name = "";

        // 获取出发到达地名称
        String departCityName, arriveCityName;
        departCityName = TextUtils.isEmpty(orderInformationModel.trainInfoModel.departStation) ?
                orderInformationModel.departCityName : orderInformationModel.trainInfoModel.departStation;
        arriveCityName = TextUtils.isEmpty(orderInformationModel.trainInfoModel.arriveStation) ?
                orderInformationModel.arriveCityName : orderInformationModel.trainInfoModel.arriveStation;
        String routeName = "";
        if (!TextUtils.isEmpty(departCityName) && !TextUtils.isEmpty(arriveCityName)) {
            routeName = "(" + departCityName + "-" + arriveCityName + ")";
        }

        name = orderInformationModel.itemName + routeName;
        return name;
    }

    public static String getItemName(TravelOrderInformationModel orderInformationModel) {
        return orderInformationModel.itemName;
    }

    /**
     * Uses the same source test as getShareText, so the description matches the share sentence
     * form.
     */
    public static String getDescription(TravelOrderInformationModel orderInformationModel) {
        return ScheduleUtil.isOtherSource(orderInformationModel) ?
                getDepartText(orderInformationModel) : getRouteText(orderInformationModel);
    }

    /**
     * Date (DateUtil pattern 9), then time, then the departure place, then the localized "depart"
     * word, with no separators between them.
     */
    public static String getDepartText(TravelOrderInformationModel orderInformationModel) {
        StringBuilder sb = new StringBuilder();
        sb.append(DateUtil.formatDate(orderInformationModel.departDate, 9));
        sb.append(ScheduleDateUtil.formatTime(orderInformationModel.departDate));
        String departCityName = TextUtils.isEmpty(orderInformationModel.trainInfoModel.departStation) ?
                orderInformationModel.departCityName : orderInformationModel.trainInfoModel.departStation;
        sb.append(departCityName);
        sb.append(ScheduleUtil.getString2(R.string.travel_schedule_depart));
        return sb.toString();
    }

    /**
     * Builds "depart-arrive," followed by the departure date and time and the arrival time; names
     * are appended without an emptiness check, so the hyphen and comma always appear.
     */
    public static String getRouteText(TravelOrderInformationModel orderInformationModel) {
        StringBuilder sb = new StringBuilder();

        String departCityName = TextUtils.isEmpty(orderInformationModel.trainInfoModel.departStation) ?
                orderInformationModel.departCityName : orderInformationModel.trainInfoModel.departStation;
        sb.append(departCityName);

        sb.append("-");

        String arriveCityName = TextUtils.isEmpty(orderInformationModel.trainInfoModel.arriveStation) ?
                orderInformationModel.arriveCityName : orderInformationModel.trainInfoModel.arriveStation;
        sb.append(arriveCityName);

        sb.append(",");

        sb.append(DateUtil.formatDate(orderInformationModel.departDate, 9));
        sb.append(ScheduleDateUtil.formatTime(orderInformationModel.departDate));
        sb.append("-");
        // Only the arrival time is shown here, with no cross-day offset as in getShareText.
        sb.append(ScheduleDateUtil.formatTime(orderInformationModel.arriveDate));

        return sb.toString();
    }

    public static String getShareH5URL(TravelOrderInformationModel orderInformationModel) {
        return orderInformationModel.shareH5URL;
    }
}
