/*
 * Stores the current user's schedule list and discovery POI click counts in the user-info
 * database, using named statements through DbAccess. Schedules become JSON by reflection: each
 * value is wrapped as {"isa", "value", "type"} by isSimpleType, serializeValue and
 * createJsonWrapper, and objectToJson recurses over public fields in the same way. getSchedules
 * reverses this: deserializeList resolves each "type" with Class.forName, and deserializeObject
 * and deserializeField rebuild fields, coercing JSON numbers and mapping enum numbers back through
 * IEnum.getValue. saveSchedules clears the old schedule rows, inserts indexed new ones and then
 * records an update time, which getScheduleUpdatedTime reads back.
 */
package ctrip.business.database;

import ctrip.business.basic.model.TravelOrderInformationModel;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.business.enumclass.IEnum;
import ctrip.business.orm.DbAccess;
import ctrip.business.orm.DbManage;
import ctrip.business.orm.DbManage.DBType;
import ctrip.business.orm.SqliteException;
import ctrip.business.viewmodel.DiscoveryDBModel;
import ctrip.foundation.util.DateUtil;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCacheManager {

    /**
     * Key for the schedule rows: one row per list element, each holding that element's JSON
     * wrapper together with its position.
     */
    private static String SCHEDULE_LIST_KEY = "schedule_list";
    /**
     * Key for the single timestamp row written only after every schedule insert has succeeded.
     */
    private static String SCHEDULE_UPDATED_KEY = "schedule_list_updated";
    private static String DISCOVERY_POI_COUNT_QUERY = "getDiscoveryPoiCount";

    /**
     * Every query in this class goes to the user-info accessor; some methods call DbManage for the
     * same database directly.
     */
    private static DbAccess getDatabase() {
        return DbManage.getAccessor(DBType.ctripUserInfo);
    }

    /**
     * 判断对象是否基础对象
     */
    public static Boolean isSimpleType(Object obj) {
        // Matching is on the text of Class.toString, so an Integer gives "class java.lang.Integer"
        // and counts as simple. Autoboxing makes int field values arrive here as Integer. Lists,
        // enums and any other class are treated as non-simple. obj must not be null, because
        // getClass is called on it.
        List<String> simplelist = new ArrayList<>(Arrays.asList(
                "class java.lang.Integer",
                "class java.lang.String",
                "class java.lang.Float",
                "class java.lang.Double",
                "class java.long.Float",
                "class java.lang.Boolean",
                "class java.lang.Long"
        ));
        System.out.println(obj.getClass().toString());
        return simplelist.contains(obj.getClass().toString());
    }

    /**
     * Simple values are returned unchanged. An ArrayList becomes a JSON array of wrappers, an enum
     * becomes {"value": getValue()}, and any other object becomes a map of its public fields. If
     * the enum has no public getValue, or that method throws, the stack trace is printed and the
     * enum falls through to objectToJson.
     */
    public static Object serializeValue(Object value,String valueClass,Boolean isSimple) throws IllegalAccessException, JSONException {
        if (!isSimple) {
            // The test is on the class string, so only ArrayList takes this path. Other List
            // classes, such as LinkedList, are serialized through their fields by objectToJson.
            if(valueClass.contains("class java.util.ArrayList")){
                value = listToJsonArray((List)value);
            }else{
                if(value.getClass().isEnum()){
                    Method method = null;
                    try {
                        // This number is what deserializeField later matches against
                        // IEnum.getValue to find the enum constant again.
                        method = value.getClass().getMethod("getValue");
                        JSONObject json = new JSONObject();
                        json.put("value",method.invoke(value));
                        value = json;
                        return value;
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }

                }
                value = objectToJson(value);
            }
        }
        return value;
    }

    /**
     * The key argument never appears in the output; the caller stores the wrapper under it. A
     * String "abc" gives {"isa":true,"value":"abc"}. A non-simple value also gets "type", its
     * Class.toString text, which readers need in order to rebuild it.
     */
    public static Object createJsonWrapper(String key,Object value,Boolean isSimple,String valueClass) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("isa", isSimple);
        json.put("value", value);
        if (!isSimple) {
            json.put("type", valueClass);
        }
        return json;
    }

    /**
     * For an enum class, the stored "value" number is returned as is, not as an enum constant. Any
     * other clazz needs an accessible no-arg constructor. Each declared field whose name appears
     * in the JSON is filled from its own wrapper, and all other fields keep their constructor
     * defaults.
     */
    public static Object deserializeObject(JSONObject jsonObject, Class<?> clazz) throws
            ClassNotFoundException, IllegalAccessException, InstantiationException, JSONException {
        Object owner;
        if(clazz.isEnum()){
            owner = jsonObject.get("value");
        }else{
            owner = clazz.newInstance();
            for (Field field : clazz.getDeclaredFields()) {
                String key = field.getName();
                if (jsonObject.has(key)) {
                    // Each field entry is itself a wrapper built by createJsonWrapper, so an entry
                    // that is not an object throws JSONException.
                    JSONObject json = jsonObject.getJSONObject(key);
                    deserializeField(json, owner, field);
                }
            }
        }
        return owner;
    }

    /**
     * This user id is passed as the userId parameter of every per-user query in this class.
     */
    public static String getCurrentUserId(){
        return BusinessController.getAttribute(CacheKeyEnum.user_id);
    }

    /**
     * Returns null if the query throws; otherwise it returns the rows matching both the current
     * user and the given smart trip id.
     */
    public static ArrayList<DiscoveryDBModel> getDiscoveryPoiCounts(long stId){
        String userId = getCurrentUserId();
        HashMap<String, Object> param = new HashMap<>();
        param.put("userId",userId);
        param.put("smartTripId",stId);
        ArrayList<DiscoveryDBModel> models = null;
        try {
            models = getDatabase().query(DISCOVERY_POI_COUNT_QUERY,DiscoveryDBModel.class,param);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
        return models;
    }

    /**
     * The clazz argument is not consulted: each element's class comes from its own "type". Simple
     * wrappers are added as raw JSON values. A type such as "class a.b.Order" splits into two
     * parts and resolves a.b.Order. Any other shape drops the element silently, so the result can
     * be shorter than the array.
     */
    public static ArrayList<?> deserializeList(JSONArray array,Class<?> clazz) throws ClassNotFoundException, IllegalAccessException, InstantiationException, JSONException {
        ArrayList<Object> arrayList = new ArrayList<>();
        for (int i=0;i<array.length();i++){
            JSONObject jsonWrapObj = array.getJSONObject(i);
            if(jsonWrapObj.has("isa") && jsonWrapObj.getBoolean("isa")){
                Object value = jsonWrapObj.get("value");
                arrayList.add(value);
            }else{
                //自定义对象类型
                //没有判断类型
                String type = (String)jsonWrapObj.get("type");
                String[] types = type.split(" ");
                if(types.length == 2 && types[0].contains("class") ){
                    String typeClsName = types[1];
                    Class typeCls = Class.forName(typeClsName);
                    JSONObject jsonRealObj = jsonWrapObj.getJSONObject("value");
                    Object obj = deserializeObject(jsonRealObj,typeCls);
                    arrayList.add(obj);
                }
            }
        }
        return arrayList;
    }

    /**
     * isNew chooses between the insert statement and the update statement; both take the same four
     * parameters. The caller must know whether the row already exists. A failure is only printed.
     */
    public static void saveDiscoveryPoiCount(DiscoveryDBModel model,boolean isNew){
        if(isNew){
            Map<String,Object> param = new HashMap<>();
            param.put("userId",model.userId);
            param.put("smartTripId",model.smartTripId);
            param.put("poiType",model.poiType);
            param.put("clickedCount",model.clickedCount);
            try {
                getDatabase().exec("insertDiscoveryPoiCount",param);
            } catch (SqliteException e) {
                e.printStackTrace();
            }
        }else{

            Map<String,Object> param = new HashMap<>();
            param.put("userId",model.userId);
            param.put("smartTripId",model.smartTripId);
            param.put("clickedCount",model.clickedCount);
            param.put("poiType",model.poiType);
            try {
                getDatabase().exec("updateDiscoveryPoiCount",param);
            } catch (SqliteException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 反序列化jsonToObject
     */
    public static void deserializeField(JSONObject fieldJson,Object owner,Field field) throws ClassNotFoundException, IllegalAccessException, InstantiationException, JSONException {
        // A wrapper missing "isa" or "value" leaves the field untouched. For simple values, a
        // matching class is assigned directly. An int field accepts Double by truncation (3.9
        // becomes 3) or Integer by unboxing. A float field accepts Double, Integer or Float. Any
        // other mismatch is assigned as is, and field.set throws IllegalArgumentException if the
        // types are incompatible. An int field given a Long is left unchanged.
        if(fieldJson.has("isa") && fieldJson.has("value")){
            Boolean isa = fieldJson.getBoolean("isa");
            Object value = fieldJson.get("value");
            if(isa){
                //基本类型
                Class varClass = field.getType(); // 变量的类型
                // A String field given a JSON string matches here. Primitive fields never match,
                // because getType returns int.class and similar, never the boxed class.
                if(varClass == value.getClass()){
                    field.set(owner,value);
                }else {
                    Class valueClass = value.getClass();
                    //类型不等，尝试强制转化
                    if (varClass == int.class) {
                        if(valueClass == Double.class){
                            field.set(owner, ((Double)value).intValue());
                        }
                        if (valueClass == Integer.class) {
                            field.set(owner,value);
                        }
                    } else if (varClass == float.class) {
                        if(valueClass == Double.class || valueClass == Integer.class){
                            field.set(owner, ((Number)value).floatValue());
                        }
                        if (valueClass == Float.class) {
                            field.set(owner,value);
                        }
                    } else {
                        //没有处理
                        field.set(owner, value);
                    }
                }
            }else{
                //非基础对象
                String type = (String)fieldJson.get("type");
                // The type must have the shape "class <name>" that Class.toString produces. An
                // interface yields "interface ...", which fails the check below and only prints a
                // message.
                String[] types = type.split(" ");
                if(types.length != 2){
                    System.out.println(String.format("error type not is format[class java.lang.double]: currentType: %s", type));
                }else if(!types[0].contains("class")){
                    System.out.println(String.format("error not is class type :%s", type));
                } else{
                    String typeClsName = types[1];
                    // ClassNotFoundException propagates if the stored class name no longer
                    // resolves.
                    Class typeCls = Class.forName(typeClsName);
                    if(type.contains("class java.util.ArrayList")){
                        ArrayList arrayList = deserializeList(fieldJson.getJSONArray("value"),typeCls);
                        field.set(owner,arrayList);
                    }else if(typeCls.isEnum()){

                        // The enum wrapper's value is the {"value": n} object that serializeValue
                        // produced.
                        JSONObject json = (JSONObject)value;
                        //enum类型
                        Integer enumValuekey = json.getInt("value");
                        try {
                            //利用反射 获得枚举类型所有的枚举元素
                            Class<?> enumType = field.getType();

                            // values() is taken from the field's declared type, and each constant
                            // must implement IEnum or the cast throws. If two constants share a
                            // getValue number, the later one wins in the map. A number with no
                            // constant sets the field to null.
                            Method method = enumType.getDeclaredMethod("values");
                            method.setAccessible(true);
                            Object[] list = (Object[])method.invoke(null);
                            Map<Integer,Object> enumMap = new HashMap<>();
                            for(Object ele : list){
                                enumMap.put(((IEnum)ele).getValue(),ele);//获取值
                            }
                            field.set(owner, enumMap.get(enumValuekey));
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        }


                    } else{
                        // Nested objects are rebuilt recursively, using the class named in their
                        // own wrapper.
                        Object obj = deserializeObject(fieldJson.getJSONObject("value"), typeCls);
                        if(obj != null) {
                            field.set(owner,obj);
                        }
                    }

                }
            }
        }
    }

    /**
     * A null userId returns false without touching the database. Otherwise the result of
     * "clearTreeExcept" with that user id is returned, and any exception gives false.
     */
    public static boolean clearUserTree(String userId){
        boolean isSuccess = false;
        if(userId != null){
            HashMap<String, Object> param = new HashMap<String, Object>();
            param.put("userId",userId);
            try {
                isSuccess = DbManage.getAccessor(DBType.ctripUserInfo).exec("clearTreeExcept",param);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isSuccess;
    }

    /**
     * True when at least one row exists for this key and user. A query failure counts as absent,
     * which leads saveTreeKeyValue to insert.
     */
    private static boolean hasTreeKey(String key,String userId){
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("key",key);
        param.put("userId",userId);
        ArrayList<HashMap<String, Object>> models = null;
        try {
            models = getDatabase().query("getTreeKeyValue",HashMap.class,param);
        } catch (SqliteException e) {
            e.printStackTrace();
            return false;
        }
        return models.size() > 0;
    }

    /**
     * Works as an upsert: it first checks whether the key exists, then runs the update or the
     * insert statement. The check and the write are separate database calls.
     */
    private static boolean saveTreeKeyValue(String key,String value,String userId){
        boolean isSuccess;
        boolean hasKey = hasTreeKey(key, userId);
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("userId",userId);
        param.put("key",key);
        param.put("val",value);
        String sqlKey = "insertTreeKeyValue";
        if(hasKey){
            //如果有，去更新
            sqlKey = "updateTreeKeyValue";
        }
        try {
            isSuccess = getDatabase().exec(sqlKey, param);
        } catch (SqliteException e) {
            e.printStackTrace();
            isSuccess = false;
        }
        return isSuccess;
    }


    /**
     * Single quotes are replaced by the placeholder before storage, and getTreeValues restores
     * them, so "it's" is stored as "it##quote##s". The index records each row's position in the
     * list.
     */
    private static boolean insertIndexedTreeKeyValue(String key,String value,String userId,Integer index){
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("userId", userId); //当前用户登录的id

        param.put("key", key);
        //单引号替换为占位符后保存
        String parsedValue = value.replaceAll("'","##quote##");
        param.put("val",parsedValue);
        param.put("index", index); //记录顺序
        boolean isSuccess = false;
        try {
            isSuccess = getDatabase().exec("insertTreeKeyValuei", param);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
        return isSuccess;
    }

    /**
     * The whole list is serialized first. If that fails, the stored rows are left as they were.
     * Otherwise all cached schedules are deleted and each wrapper is inserted with its index. The
     * method returns false on the first failed insert, and earlier rows stay stored.
     */
    public static boolean saveSchedules(List<?> schedules){

        String userId = getCurrentUserId();

        JSONArray jsonArray = null;
        try {
            jsonArray = listToJsonArray(schedules);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        boolean isSuccess = false;
        if (jsonArray == null) {
            return false;
        }
        try {

            //先删除之前的
            cleanScheduleCache();
            // If listToJsonArray failed, false was returned above and the old cache is kept.
            for (int i = 0; i < jsonArray.length(); i++) {
                // Element i of the list is stored with index i, so the list is saved as indices 0
                // to n-1.
                isSuccess = insertIndexedTreeKeyValue(SCHEDULE_LIST_KEY,jsonArray.get(i).toString(),userId,i);
                if(!isSuccess){
                    return false;
                }
            }
            // isSuccess is true only if the loop ran at least once and every insert succeeded. An
            // empty list therefore clears the cache, writes no timestamp and returns false. The
            // result of saving the timestamp is ignored.
            if(isSuccess){
                //保存更新的时间
                String updatedTime = DateUtil.getCurrentTime();
                saveTreeKeyValue(SCHEDULE_UPDATED_KEY,updatedTime,userId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            isSuccess = false;
        }


        return isSuccess;
    }

    /**
     * Returns null when no timestamp row exists for the current user.
     */
    public static String getScheduleUpdatedTime(){
        String userId = getCurrentUserId();
        String  updatedTime = getLatestTreeValue(SCHEDULE_UPDATED_KEY,userId);
        return updatedTime;
    }

    /**
     * Returns null if the query failed or returned no rows. When userId is non-empty, it also
     * returns null if any row belongs to another user. userId must not be null, because its length
     * is read. Values come back in the order the query returns them, with quote placeholders
     * restored.
     */
    private static ArrayList<String> getTreeValues(String key,String userId){
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("key",key);
        param.put("userId",userId);
        ArrayList<HashMap<String, Object>> models = null;
        try {
            models = getDatabase().query("getTreeKeyValue",HashMap.class,param);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
        if(models != null){
            ArrayList<String> resultValues = new ArrayList<>();
            for (HashMap<String, Object> hashMap : models) {
                if(userId.length() > 0){
                    if(!userId.equals(hashMap.get("userId"))){
                        return null;
                    }
                }
                String value = (String)hashMap.get("val");
                resultValues.add(value.replaceAll("##quote##", "'"));
            }
            if(resultValues.size() == 0){
                return null;
            }
            return resultValues;
        }
        return null;
    }


    /**
     * Elements must not be null. Each element is wrapped independently, so a list can mix simple
     * values and objects.
     */
    public static JSONArray listToJsonArray(List<?> list) throws IllegalAccessException, JSONException {
        JSONArray array = new JSONArray();
        for(Object value : list) {
            Boolean isSimpleType = isSimpleType(value);
            String valueClass = value.getClass().toString();
            // Every element goes through serializeValue, so simple values are stored as they are
            // and complex ones as field maps, lists or enum values.
            Object value_ = serializeValue(value, valueClass, isSimpleType);
            Object json = createJsonWrapper("", value_, isSimpleType, valueClass);
            array.put(json);
        }
        return array;
    }

    /**
     * Only public, non-static fields declared on the runtime class itself are written; inherited
     * fields are not. Null fields are omitted, so on reading they keep their constructor defaults.
     * Nested values recurse through serializeValue.
     */
    public static JSONObject objectToJson(Object owner) throws IllegalAccessException, JSONException {
        JSONObject jsonObject = new JSONObject();
        for(Field f: owner.getClass().getDeclaredFields()){
            int modifiers = f.getModifiers();
            if(!Modifier.isPublic(modifiers) || Modifier.isStatic(modifiers)){ //只序列化公有变量
                continue;
            }
            Object value = f.get(owner);
            if(value == null){
                continue;
            }
            String key = f.getName();
            Boolean isSimpleType = isSimpleType(value);
            String valueClass = value.getClass().toString();
            Object value_ = serializeValue(value, valueClass, isSimpleType);
            if(value_ != null){
                Object json = createJsonWrapper(key, value_, isSimpleType, valueClass);
                jsonObject.put(key,json);
            }
        }
        return jsonObject;
    }

    /**
     * Returns the "val" of the last row the query yields, where getTreeValues returns all of them.
     * Rows are not checked against userId, and quote placeholders are not restored.
     */
    private static String getLatestTreeValue(String key, String userId) {
        HashMap<String, Object> param = new HashMap<String, Object>();
        param.put("key",key);
        param.put("userId",userId);
        ArrayList<HashMap<String, Object>> models = null;
        try {
            models = getDatabase().query("getTreeKeyValue",HashMap.class,param);
        } catch (SqliteException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> foundModel = null;
        for (HashMap<String, Object> hashMap : models) {
            foundModel = hashMap;
        }
        if(foundModel != null){
            String value = (String)foundModel.get("val");
            return value;
        }
        return null;
    }

    /**
     * Neither statement is given a user id parameter.
     */
    public static void clearAllCaches(){
        cleanScheduleCache();
        cleanDiscoveryPoiCount();
    }

    public static void cleanScheduleCache(){
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).exec("cleanScheduleCache",null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cleanDiscoveryPoiCount(){
        try {
            DbManage.getAccessor(DBType.ctripUserInfo).exec("cleanDiscoveryPoiCount",null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Never returns null: when nothing is stored, the result is an empty list. Each stored string
     * is wrapped in a one-element array so that deserializeList can rebuild it. The first
     * exception stops the loop, and the models built up to that point are returned.
     */
    public static ArrayList<TravelOrderInformationModel> getSchedules(){

        String userId = getCurrentUserId();

        ArrayList<String> result = getTreeValues(SCHEDULE_LIST_KEY, userId);
        ArrayList<TravelOrderInformationModel> orderInformationModels;
        if(result == null || result.size() == 0){
            orderInformationModels = new ArrayList<>();
        }else{
            orderInformationModels = new ArrayList<>();
            try {
                for (String json : result){
                    //json String 转格式
                    JSONObject valueJsonObject = new JSONObject(json);
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(valueJsonObject);

                    ArrayList<?> realModels = deserializeList(jsonArray,TravelOrderInformationModel.class);
                    if(realModels.size() != 0){
                        TravelOrderInformationModel model = (TravelOrderInformationModel)realModels.get(0);
                        if(model != null){
                            orderInformationModels.add(model);
                        }
                    }
                }
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orderInformationModels;

    }
}
