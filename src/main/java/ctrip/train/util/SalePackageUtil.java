/*
 * isSelectable passes a sale package only when it carries no error text, the departure lies at
 * least daysLimits whole days after today, and the current clock time falls inside the package's
 * start and end times. toMinutes turns those times into minutes from midnight.
 */
package ctrip.train.util;

import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.train.viewmodels.TrainSalePackageInfoViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 火车票套餐是否可选：出发日期须满足提前预订天数，当前时间须在预订时段内，且套餐没有错误信息
 */
public class SalePackageUtil {

    /**
     * @param departDate 出发日期，yyyyMMdd
     */
    public static boolean isSelectable(String departDate, TrainSalePackageInfoViewModel salePackage) {
        // Any error text makes the package unselectable, before dates and times are looked at.
        if (salePackage == null || !StringUtil.isEmpty(salePackage.errMsg)) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        // A missing or short departure date skips the advance-days rule; only the time window then
        // applies.
        if (!StringUtil.isEmpty(departDate) && departDate.length() >= 8) {
            try {
                Date depart = new SimpleDateFormat("yyyyMMdd").parse(departDate.substring(0, 8));
                // Formatting and parsing today again drops the time of day, so both dates sit at
                // midnight and the difference is in whole days.
                Date today = new SimpleDateFormat("yyyyMMdd").parse(new SimpleDateFormat("yyyyMMdd").format(now.getTime()));
                long days = (depart.getTime() - today.getTime()) / (24L * 60 * 60 * 1000);
                // Departure two days after today gives days = 2, so a daysLimits of 3 refuses the
                // package.
                if (days < salePackage.daysLimits) {
                    return false;
                }
            } catch (Exception e) {
                // An unparseable departure date refuses the package instead of skipping the rule.
                return false;
            }
        }
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = toMinutes(salePackage.startTime, 0);
        // With no times given, the window is 0 to 1440 minutes, the whole day.
        int end = toMinutes(salePackage.endTime, 24 * 60);
        // Both ends are inclusive.
        return minutes >= start && minutes <= end;
    }

    /**
     * 时段写作 HH:mm 或 HHmm；为空时取默认值
     */
    private static int toMinutes(String time, int defaultMinutes) {
        if (StringUtil.isEmpty(time)) {
            return defaultMinutes;
        }
        String digits = time.replace(":", "");
        try {
            if (digits.length() == 4) {
                // "09:30" becomes "0930", then 9 × 60 + 30 = 570.
                return Integer.parseInt(digits.substring(0, 2)) * 60 + Integer.parseInt(digits.substring(2));
            }
            // Any other length is read as a plain count of minutes.
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return defaultMinutes;
        }
    }
}
