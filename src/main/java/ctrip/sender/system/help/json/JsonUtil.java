/*
 * Turns registered model objects and lists into JSON text and back, choosing a Converter by class
 * from a fixed registry. Every public method gets its Converter through getConverter, so an
 * unregistered class fails with IllegalStateException. Reading a list turns JSON errors into an
 * empty list, while reading a single object rethrows them.
 */
package ctrip.sender.system.help.json;

import ctrip.business.basicModel.BasicItemSettingModel;
import ctrip.business.viewmodel.UserInfoViewModel;
import ctrip.sender.system.help.json.impl.UserInfoViewModelConverter;
import ctrip.viewcache.system.BasicItemSettingModelConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Filled once in the static block and only read afterwards; the keys are exact classes.
     */
    private static Map<Class<?>, Converter<?>> map;

    static {
        map = new HashMap<Class<?>, Converter<?>>(5);

        map.put(UserInfoViewModel.class, new UserInfoViewModelConverter());
        map.put(BasicItemSettingModel.class, new BasicItemSettingModelConverter());
    }

    /**
     * Walks from clazz up the superclass chain, so a subclass of a registered model uses its
     * parent's converter; interfaces are never searched. The name is saved first because clazz
     * ends up null when nothing matches.
     */
    private static Converter<?> getConverter(Class<?> clazz) {
        String className = clazz.getName();
        while (clazz != null) {
            if (map.containsKey(clazz)) {
                return map.get(clazz);
            }
            clazz = clazz.getSuperclass();
        }
        throw new IllegalStateException("Class["+className+"] is not registed!");
    }

    public static <T> List<T> jsonArrayToList(JSONArray jsonArray, Class<T> clazz) {
        List<T> list = null;
        try {
            Converter<?> converter = getConverter(clazz);
            // The converter lookup runs first, so an unregistered class throws
            // IllegalStateException even for a null array; a null array itself ends as an empty
            // list.
            if (jsonArray == null) {
                throw new JSONException("jsonArray is null");
            }
            list = new ArrayList<T>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add((T) converter.toObject(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // Any element that is not a JSON object discards the items already converted, and an
            // empty list is returned instead.
            e.printStackTrace();
            list = new ArrayList<T>();
        }
        return list;
    }

    public static <T> String toJsonString(T object) {
        return ((Converter<T>)getConverter(object.getClass())).toJson(object).toString();
    }

    public static <T> String toJsonString(List<T> list) {
        String jsonStr;
        if (list.size() == 0) {
            jsonStr = "[]";
        } else {
            JSONArray jsonArr = new JSONArray();
            // The first element's class picks the one converter used for every element, so every
            // element must suit that converter.
            Converter<T> converter = (Converter<T>)getConverter(list.get(0).getClass());
            for (T t : list) {
                jsonArr.put(converter.toJson(t));
            }
            jsonStr = jsonArr.toString();
        }
        return jsonStr;
    }

    public static <T> List<T> toList(String jsonArrStr, Class<T> clazz) {
        List<T> list;
        try {
            list = jsonArrayToList(new JSONArray(jsonArrStr), clazz);
        } catch (JSONException e) {
            // Malformed text yields an empty list, the same result as a bad element.
            e.printStackTrace();
            list = new ArrayList<T>();
        }
        return list;
    }

    public static <T> T toObject(String jsonStr, Class<T> clazz) {
        // The lookup happens before parsing, so an unregistered class fails even for valid JSON;
        // malformed text is wrapped in a RuntimeException.
        Converter<T> converter = (Converter<T>) getConverter(clazz);
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(jsonStr);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return converter.toObject(jsonObj);
    }
}
