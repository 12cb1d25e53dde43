/*
 * Caches module configuration rows from the ctripUserInfo database and turns the comment module's
 * JSON content into image-tag group models. Two static caches are shared by all methods. verArray
 * holds the rows read by getNeedUpdateConfig, and commentsTagInfoModel holds the parsed tag
 * groups. updateConfigToDB and updateConfigTime drop verArray so the next read reloads it, and
 * updateConfigToDB also drops the tag groups when it stores module 1. getNeedUpdateConfig is the
 * only place verArray is filled; it lists the modules whose stored update time is older than
 * updateVersionRate. Database and parse errors are logged with LogUtil.d and become false, an
 * empty string or an empty list.
 */
package ctrip.viewcache.hotel.hotelCache;

import ctrip.business.hotel.model.HotelBasicItemSettingModel;
import ctrip.business.hotel.model.HotelModuleConfigSimpleGroupInformationModel;
import ctrip.business.hotel.model.HotelModuleVersionInformationModel;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.viewcache.util.HotelCommentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelModuleConfigManager {
    /**
     * Module id whose content is parsed into comment tag groups; it is also the single entry
     * getNeedUpdateConfig returns when no rows are stored.
     */
    private static int keyHotelCommentModuleId = 1;
    /**
     * Threshold for getNeedUpdateConfig: a row is listed once the difference from
     * DateUtil.compareCalendar exceeds this value. It is not final, so code in this package can
     * change it.
     */
    static long updateVersionRate = 3600000;

    /**
     * Keys used both in the parameter maps passed to DbManage statements and to read columns back
     * from result rows.
     */
    private static String keyUpdateTime = "updatetime";
    private static String keyModuleId = "moduleid";
    private static String keyVersion = "version";
    private static String keyContent = "content";

    /**
     * Rows from getHotelModuleConfig; null means not yet loaded or invalidated by an update.
     */
    private static List<HashMap> verArray = null;
    /**
     * Lazily parsed tag groups for module 1; null means the next getCommentsTagInfoModel call
     * parses again.
     */
    private static List<HotelModuleConfigSimpleGroupInformationModel> commentsTagInfoModel = null;

    /**
     * Parses only on the first call, then returns the same list until updateConfigToDB stores
     * module 1 content. A failed read gives "", which fails JSON parsing and yields an empty list,
     * and that empty list is cached as well.
     */
    public static List<HotelModuleConfigSimpleGroupInformationModel> getCommentsTagInfoModel() {
        if (commentsTagInfoModel == null) {
            commentsTagInfoModel = strToCommentsTagInfo(getConfigByModuleId(keyHotelCommentModuleId));
        }
        return commentsTagInfoModel;
    }

    public static boolean updateConfigToDB(String content, HotelModuleVersionInformationModel config) {
        // Empty content or a null config returns false before any cache is cleared.
        if (StringUtil.isEmpty(content) || config == null) return false;

        // Clearing verArray makes getNeedUpdateConfig reread the rows and see the new update time.
        if (verArray != null) {
            verArray = null;
        }

        // Only module 1 content feeds the tag cache, so storing other modules leaves it intact.
        if (config.moduleId == keyHotelCommentModuleId && commentsTagInfoModel != null) {
            commentsTagInfoModel = null;
        }

        // One map serves the lookup, insert and update statements; the module id is stored as a
        // string.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put(keyModuleId, String.valueOf(config.moduleId));
        param.put(keyVersion, config.dataVersion);
        param.put(keyUpdateTime, DateUtil.getCurrentTime());
        param.put(keyContent, content);

        try {
            // Upsert: select by id first, then insert when no row exists, otherwise update the
            // existing row.
            List<HashMap> result = DbManage.getAccessor(DBType.ctripUserInfo).selectForList("getHotelModuleConfigById",
                    HashMap.class, param);
            boolean isSuccess = false;

            if (result.size() == 0) {
                isSuccess = DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("insertHotelModuleConfig",
                        param);
            } else {
                isSuccess = DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("updateHotelModuleConfig",
                        param);
            }

            return isSuccess;

        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return false;
    }

    /**
     * Refreshes version and update time without touching the content, and leaves
     * commentsTagInfoModel as it is.
     */
    public static boolean updateConfigTime(HotelModuleVersionInformationModel config) {
        if (config == null) return false;

        if (verArray != null) {
            verArray = null;
        }

        Map<String, Object> param = new HashMap<String, Object>();
        param.put(keyModuleId, String.valueOf(config.moduleId));
        param.put(keyVersion, config.dataVersion);
        param.put(keyUpdateTime, DateUtil.getCurrentTime());

        try {
            boolean isSuccess = DbManage.getAccessor(DBType.ctripUserInfo).executeCommand("updateHotelModuleConfigTime",
                    param);

            return isSuccess;

        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return false;
    }

    /**
     * Returns the content column of the first matching row, or "" when there is no row or the
     * query throws.
     */
    private static String getConfigByModuleId(int moduleId) {
        String result = "";

        Map<String, Object> param = new HashMap<String, Object>();
        param.put(keyModuleId, String.valueOf(moduleId));

        try {
            List<HashMap> sr = DbManage.getAccessor(DBType.ctripUserInfo).selectForList("getHotelModuleConfigById",
                    HashMap.class, param);

            if (sr != null && sr.size() > 0) {
                HashMap map = sr.get(0);
                return (String) map.get(keyContent);
            }

        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return result;
    }

    /**
     * Returns the modules due for refresh, reading the rows from the database only when verArray
     * is null.
     */
    public static ArrayList<HotelModuleVersionInformationModel> getNeedUpdateConfig() {
        if (verArray == null) {
            try {
                verArray = DbManage.getAccessor(DBType.ctripUserInfo).selectForList("getHotelModuleConfig",
                        HashMap.class, null);
            } catch (Exception e) {
                LogUtil.d("Exception", e);
            }
        }

        ArrayList<HotelModuleVersionInformationModel> verList = new ArrayList<>();

        // With no stored rows or a failed query, a single model with moduleId 1 is returned and
        // its dataVersion is left at the model default.
        if (verArray == null || verArray.size() == 0) {
            HotelModuleVersionInformationModel vermodel = new HotelModuleVersionInformationModel();
            vermodel.moduleId = keyHotelCommentModuleId;
            verList.add(vermodel);
            return verList;
        }

        for (HashMap hashMap : verArray) {
            String updatetime = (String) hashMap.get(keyUpdateTime);

            // Example: with updateVersionRate 3600000, a row whose difference is 3600001 is listed
            // and one at exactly 3600000 is not.
            double delay = DateUtil.compareCalendar(DateUtil.getCurrentTime(), updatetime, 5);

            if (delay > updateVersionRate) {
                HotelModuleVersionInformationModel vermodel = new HotelModuleVersionInformationModel();
                // The module id is stored as a string, so it is parsed back to int here. A
                // non-numeric value throws NumberFormatException outside any try block.
                vermodel.moduleId = Integer.valueOf((String) hashMap.get(keyModuleId));
                vermodel.dataVersion = (String) hashMap.get(keyVersion);
                verList.add(vermodel);
            }
        }
        return verList;
    }


    /**
     * Expects JSON shaped as {"GroupInfoList":[{"GroupType":"1","GroupItems":[...]}]}. A type 1
     * group holds the full tag list and fills tagKeyMap from key to name. A type 2 group holds
     * subsets whose ItemValue is a '|'-separated list of keys resolved through that map. Any
     * exception stops parsing and returns the groups built so far.
     */
    private static List<HotelModuleConfigSimpleGroupInformationModel> strToCommentsTagInfo(String data) {
        List<HotelModuleConfigSimpleGroupInformationModel> tagInfoList = new ArrayList<>();

        try {
            JSONObject result = new JSONObject(data);

            if(!result.has("GroupInfoList")){
                return tagInfoList;
            }

            // tagKeyMap is filled only from type 1 groups, so a type 2 group resolves keys only
            // when a type 1 group comes earlier in the array.
            JSONArray groupdata = result.getJSONArray("GroupInfoList");
            Map<String, String> tagKeyMap = new HashMap<>();

            for (int i = 0; i < groupdata.length(); i++) {
                JSONObject groupInfo = groupdata.getJSONObject(i);

                if(!groupInfo.has("GroupItems")){
                    continue;
                }

                // A missing GroupType becomes 0, which matches no case, so that group is skipped.
                int groupKey = groupInfo.has("GroupType")?Integer.valueOf(groupInfo.getString("GroupType")):0;
                JSONArray subInfoArr = groupInfo.getJSONArray("GroupItems");

                switch(groupKey){
                    case 1:{
                        //Full
                        HotelModuleConfigSimpleGroupInformationModel tagModel = new HotelModuleConfigSimpleGroupInformationModel();
                        tagModel.groupType = HotelCommentUtil.ImageTagGroupType_Full;

                        for(int k = 0; k < subInfoArr.length(); k++){
                            JSONObject subInfo=subInfoArr.getJSONObject(k);
                            HotelBasicItemSettingModel tagGroupItem=new HotelBasicItemSettingModel();
                            // getString throws when ItemKey or ItemName is missing, which aborts
                            // the whole parse.
                            tagGroupItem.itemKey=subInfo.getString("ItemKey");
                            tagGroupItem.itemName=subInfo.getString("ItemName");
                            tagModel.groupItemsList.add(tagGroupItem);

                            tagKeyMap.put(tagGroupItem.itemKey,tagGroupItem.itemName);
                        }

                        tagInfoList.add(tagModel);
                        break;
                    }

                    case 2:{
                        //Simple
                        if(tagKeyMap.size()>0){

                            for (int k = 0; k < subInfoArr.length(); k++) {
                                JSONObject subInfo=subInfoArr.getJSONObject(k);

                                if(!subInfo.has("ItemKey")){
                                    continue;
                                }

                                // The subset's ItemKey picks its group type: 0 default, 1 hotel, 2
                                // inn. Any other value leaves groupType at the model default.
                                int groupGroupKey=Integer.valueOf(subInfo.getString("ItemKey"));
                                String groupGroupValue=subInfo.getString("ItemValue");

                                // Example: ItemValue "3|7|9" with only 3 and 9 in tagKeyMap yields
                                // items 3 and 9, and key 7 is dropped.
                                String[] tagKeyArr=groupGroupValue.split("\\|");
                                HotelModuleConfigSimpleGroupInformationModel simpleTagModel=new HotelModuleConfigSimpleGroupInformationModel();

                                for (String tagKey:tagKeyArr) {
                                    String tagName=tagKeyMap.get(tagKey);

                                    if(!StringUtil.isEmpty(tagName)){
                                        HotelBasicItemSettingModel tagGroupItem= new HotelBasicItemSettingModel();
                                        tagGroupItem.itemKey=tagKey;
                                        tagGroupItem.itemName=tagName;
                                        simpleTagModel.groupItemsList.add(tagGroupItem);
                                    }

                                    // The group type is set again for each tag key, always to the
                                    // same value, and it is set even when no key resolves.
                                    switch (groupGroupKey){
                                        case 0:{
                                            simpleTagModel.groupType=HotelCommentUtil.ImageTagGroupType_Default;
                                            break;
                                        }
                                        case 1:{
                                            simpleTagModel.groupType=HotelCommentUtil.ImageTagGroupType_Hotel;
                                            break;
                                        }
                                        case 2:{
                                            simpleTagModel.groupType=HotelCommentUtil.ImageTagGroupType_Inn;
                                            break;
                                        }
                                    }
                                }

                                // A subset is added even when none of its keys resolved, which
                                // leaves it with an empty item list.
                                tagInfoList.add(simpleTagModel);
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        }
        return  tagInfoList;
    }
}
