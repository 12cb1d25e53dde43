/*
 * Holds home-screen data in one lazily created shared instance: ad lists from the database and
 * from responses, notices, order items and the last user summary refresh time. clean resets the
 * order items, notices and refresh time but keeps all four ad lists.
 */
package ctrip.viewcache.home;

import ctrip.business.other.model.AdURLModel;
import ctrip.business.system.model.CustomerOrderItemModel;
import ctrip.business.viewmodel.PublicNoticeModel;
import ctrip.tourcache.TourActivityCache;

import java.util.ArrayList;

public class HomeCacheBean extends TourActivityCache {
    private static HomeCacheBean cacheBean = null;
    public ArrayList<AdURLModel> adBottomListFromDataBase = new ArrayList<>();
    public ArrayList<AdURLModel> adBottomListFromResponse = new ArrayList<>();
    public ArrayList<AdURLModel> adListFromDataBase = new ArrayList<>();
    public ArrayList<AdURLModel> adListFromResponse = new ArrayList<>();
    public Long lastUserSummaryRefreshTime = Long.valueOf(0);
    public ArrayList<PublicNoticeModel> noticeArrayList = new ArrayList<>();
    public ArrayList<CustomerOrderItemModel> orderItemList = new ArrayList<>();

    private HomeCacheBean() {
    }

    /**
     * The first call creates the instance, and each later call returns that same object.
     */
    public static HomeCacheBean getInstance() {
        if (cacheBean == null) {
            cacheBean = new HomeCacheBean();
        }
        return cacheBean;
    }

    public void clean() {
        // Assigns new lists instead of clearing the old ones, so any list a caller already holds
        // keeps its contents.
        this.orderItemList = new ArrayList<>();
        this.lastUserSummaryRefreshTime = Long.valueOf(0);
        this.noticeArrayList = new ArrayList<>();
    }
}
