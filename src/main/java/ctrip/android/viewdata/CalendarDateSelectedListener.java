/*
 * The copy is chosen by the last '#'-separated part of the key alone. The page parts in front of
 * it play no part in the choice.
 */
package ctrip.android.viewdata;

import ctrip.business.util.LogUtil;
import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.save.utils.ViewDataActionUtils;

/**
 * Copies view data between two page caches for the page-path keys of PageTagConstant,
 * "fromPage#toPage#tag": the copy runs on the key's tag, through the ViewDataAction entries
 * (FromCache|ToCache|Tag) read from the save_*.xml raws.
 */
public class CalendarDateSelectedListener {

    public static void copyViewData(String key, TourActivityCache fromCache, TourActivityCache toCache) {
        String[] pages = key.split("#");
        // split drops trailing empty strings, so a key made only of '#' characters gives no parts
        // and nothing is copied.
        if (pages.length == 0) {
            LogUtil.e("CalendarDateSelectedListener:copyViewData, no tag in key [" + key + "]");
            return;
        }
        // For example, "a#b#tag" splits to [a, b, tag], and "tag" is passed on. A key without '#'
        // is used whole.
        String tag = pages[pages.length - 1];
        ViewDataActionUtils.getInstance().copyCacheBeanPropBySave(tag, fromCache, toCache);
    }
}
