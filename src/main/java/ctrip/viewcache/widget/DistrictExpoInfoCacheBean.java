/*
 * Holds exhibition info for districts in one shared instance: a map from district id to the
 * server's list, the list for the currently chosen district, and the chosen exhibition's URL.
 */
package ctrip.viewcache.widget;

import ctrip.tourcache.TourActivityCache;
import ctrip.viewcache.hotel.viewmodel.DistrictExpoInfoViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class DistrictExpoInfoCacheBean extends TourActivityCache {

    @Override
    public void saveViewData(String activityLocalSign, TourActivityCache savedata) {
        super.saveViewData(activityLocalSign, savedata);
    }

    private DistrictExpoInfoCacheBean() {
        cacheExpoInfoMap = new HashMap<>();
        selectedExpoInfoList = new ArrayList<>();
        selectedExpoInfoURL = "";
    }

    /**
     * Creates the instance on the first call; since cacheBean is public, setting it to null makes
     * the next call start over with empty fields.
     */
    public static DistrictExpoInfoCacheBean getInstance() {
        if (cacheBean == null) {
            cacheBean = new DistrictExpoInfoCacheBean();
        }
        return cacheBean;
    }

    public static DistrictExpoInfoCacheBean cacheBean = null;

    /**
     * 缓存服务端返回展会信息：key-districtId，value-服务端返回展会信息
     */
    public HashMap<String, ArrayList<DistrictExpoInfoViewModel>> cacheExpoInfoMap
            = new HashMap<>();

    /**
     * 当前选中的目的地，对应选择的展会信息
     */
    public ArrayList<DistrictExpoInfoViewModel> selectedExpoInfoList
            = new ArrayList<>();

    /**
     * 当前选中展会，跳转URL
     */
    public String selectedExpoInfoURL = "";

}
