/*
 * Process-wide holder of city counts for many travel categories, each starting at -1 until
 * something sets it. getInstance() creates the holder on first use. clean() drops it, so the next
 * getInstance() returns a new object with every count back at -1.
 */
package ctrip.viewcache.system;

import ctrip.tourcache.TourActivityCache;

/**
 * <p>
 * Title: LoadCacheBean.java
 * </p>
 *
 *
 */
public class LoadCacheBean extends TourActivityCache {

    /**
     * Held statically; a caller that kept the old reference after clean() still sees its counts.
     */
    private static LoadCacheBean cacheBean = null;

    /**
     * 国内机票城市数目(初始化为-1)
     */
    public int flightCityCount = -1;
    /**
     * 标准城市数目(初始化为-1)
     */
    public int ctripCityCount = -1;
    /**
     * 目的地城市数目
     */
    public int destCityCount = -1;
    /**
     * 国内旅游城市数目
     */
    public int travelCityCount = -1;
    /**
     * 火车票-火车站城市数目
     */
    public int railCityCount = -1;
    /**
     * 国际机票城市数目
     */
    public int globalFlightCityCount = -1;
    /**
     * 国际酒店城市数目
     */
    public int overseasHotelCount = -1;
    /**
     * 度假套票城市数目
     */
    public int vacationTicketCount = -1;
    /**
     * 交通出行存款卡的城市条目
     */
    public int depositCardCount = -1;
    /**
     * 交通出行机场攻略的城市条目
     */
    public int airportStratergyCount = -1;
    /**
     * 自游吧的城市条目
     */
    public int selfGuidCount = -1;

    private LoadCacheBean() {
    }

    public static LoadCacheBean getInstance() {
        if (cacheBean == null)
            cacheBean = new LoadCacheBean();
        return cacheBean;
    }

    /**
     * Discards the shared reference instead of resetting fields, so the counts return to -1 only
     * through a new instance.
     */
    public void clean() {
        cacheBean = null;
    }

}
