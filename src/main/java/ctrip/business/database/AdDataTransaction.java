/*
 * Rewrites the stored ad data inside one database transaction. First all ad URL rows are deleted.
 * Then each banner ad model adds one row per image, and each launcher model updates or inserts a
 * single row. Every write goes through executeWithDatabase on the handle passed to run, so the
 * delete and the inserts commit or fail together with the caller's transaction. The launcher
 * existence check is a plain selectForList rather than a call on that handle.
 */
package ctrip.business.database;

import android.database.sqlite.SQLiteDatabase;

import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.orm.TransactionBody;
import ctrip.business.other.model.AdDataModel;
import ctrip.business.other.model.AdURLModel;

import java.util.ArrayList;
import java.util.HashMap;

final class AdDataTransaction implements TransactionBody {

    /**
     * Raw list of AdDataModel; each element is cast when it is read, so an element of another type
     * throws ClassCastException and ends the run.
     */
    final ArrayList list;

    AdDataTransaction(final ArrayList list) {
        this.list = list;
    }

    @Override
    public void run(SQLiteDatabase db) throws SqliteException {
        // Runs once, before the loop, so the banner rows are rebuilt from list rather than
        // appended to the old ones.
        DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "deleteAdUrlData", null);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Only moduleType 1 and 2 are handled; a model with any other type writes nothing.
            if (((AdDataModel) list.get(i)).moduleType == 1) {// 广告图片列表
                ArrayList<AdURLModel> adURLs = ((AdDataModel) list.get(i)).adURLsList;
                for (int ii = 0; ii < adURLs.size(); ii++) {
                    HashMap<String, Object> urlRow = new HashMap<String, Object>();
                    AdURLModel item = adURLs.get(ii);
                    urlRow.put("moduleType", 1);
                    // url_Index is the image's position within this ad's list, as text; for
                    // example, the second image of an ad gets "1".
                    urlRow.put("url_Index", ii + "");
                    urlRow.put("ad_URL", item.imageURL);
                    urlRow.put("action_URL", item.actionURL);
                    DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "insertAdUrlData", urlRow);
                }
            } else if (((AdDataModel) list.get(i)).moduleType == 2) {// 启动View
                AdDataModel adData = (AdDataModel) list.get(i);
                // A launcher ad with a null or empty URL list is skipped entirely, so no row is
                // written for it.
                if ((adData.adURLsList != null) && (adData.adURLsList.size() > 0)) {
                    // 启动图只保存第一张图片
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("moduleType", adData.moduleType);
                    // Launcher rows use the ad's own id as url_Index, not a position.
                    params.put("url_Index", adData.adDataID);
                    params.put("ad_URL", adData.adURLsList.get(0).imageURL);
                    params.put("action_URL", "");// 启动页无跳转地址，填充空字符串
                    params.put("start_Time", adData.adStartTime);
                    params.put("end_Time", adData.adEndTime);

                    // This local list shadows the field only for the rest of this block; on the
                    // next pass the list.get(i) at the top of the loop reads the field again.
                    ArrayList<HashMap<String, String>> list = (ArrayList<HashMap<String, String>>) DbManage.getAccessor(DBType.ctripBusiness)
                            .selectForList("getLancherData", HashMap.class, params);
                    // Any row found for these parameters leads to an update; none leads to an
                    // insert.
                    if (list != null && list.size() > 0) {
                        DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "updateLancherData", params);
                    } else {
                        DbManage.getAccessor(DBType.ctripBusiness).executeWithDatabase(db, "insertLancherData", params);
                    }
                }
            }
        }
    }

}
