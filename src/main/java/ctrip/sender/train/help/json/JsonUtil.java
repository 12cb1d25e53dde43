/*
 * Converts between JSON text or arrays and the train model objects by looking up a per-class
 * Converter in a static registry filled once when the class loads. Each public method first
 * resolves a converter through getConverter, then hands each JSON object or model to that
 * converter's toObject or toJson. The list-reading methods turn JSON errors into an empty list,
 * while toObject wraps them in a RuntimeException.
 */
package ctrip.sender.train.help.json;

import ctrip.business.train6.model.AgentRequestModel;
import ctrip.business.train6.model.RouteConfig;
import ctrip.business.train6.model.Train6SeatModel;
import ctrip.business.train6.model.Train6StationModel;
import ctrip.business.train6.model.Train6TrainModel;
import ctrip.business.train6.model.Train6WayStationModel;
import ctrip.sender.train.help.json.impl.AgentRequestModelConverter;
import ctrip.sender.train.help.json.impl.ResponseDataConverter;
import ctrip.sender.train.help.json.impl.Train6SeatModelConverter;
import ctrip.sender.train.help.json.impl.Train6StationModelConverter;
import ctrip.sender.train.help.json.impl.Train6TrainModelConverter;
import ctrip.sender.train.help.json.impl.Train6WayStationModelConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Keyed by exact model class; only this class's static block writes to it.
     */
    private static Map<Class<?>, Converter<?>> map = new HashMap<Class<?>, Converter<?>>(5);

    static {
        map.put(AgentRequestModel.class, new AgentRequestModelConverter());
        map.put(RouteConfig.class, new ResponseDataConverter());
        map.put(Train6WayStationModel.class, new Train6WayStationModelConverter());
        map.put(Train6TrainModel.class, new Train6TrainModelConverter());
        map.put(Train6SeatModel.class, new Train6SeatModelConverter());
        map.put(Train6StationModel.class, new Train6StationModelConverter());
    }

    /**
     * Walks from the given class up its superclass chain, so a subclass of a registered model uses
     * its parent's converter; interfaces are not searched, and a class with no registered ancestor
     * throws IllegalStateException.
     */
    private static Converter<?> getConverter(Class<?> cls) {
        String name = cls.getName();
        Class<?> t = cls;
        while (t != null) {
            if (map.containsKey(t)) {
                return map.get(t);
            }
            t = t.getSuperclass();
        }
        throw new IllegalStateException("Class[" + name + "] is not registed!");
    }

    public static <T> List<T> jsonArrayToList(JSONArray jsonArray, Class<T> cls) {
        List<T> l;
        // Resolved before the try block, so an unregistered class throws even when the array is
        // null.
        Converter<?> converter = getConverter(cls);
        try {
            if (null == jsonArray)
                throw new JSONException("jsonArray is null");
            l = new ArrayList<T>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); ++i) {
                l.add((T)converter.toObject(jsonArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            l = new ArrayList<T>();
        }
        return l;
    }

    public static <T> String toJsonString(T t) {
        Converter<T> converter = (Converter<T>) getConverter(t.getClass());
        return converter.toJson(t).toString();
    }

    public static <T> String toJsonString(List<T> list) {
        String strResult;
        // An empty list yields "[]" without needing a converter.
        if (list.size() == 0) {
            strResult = "[]";
        } else {
            // The first element's class picks the converter used for every element of the list.
            Converter<T> converter = (Converter<T>) getConverter(list.get(0).getClass());
            JSONArray jsonArray = new JSONArray();
            for (T t: list) {
                jsonArray.put(converter.toJson(t));
            }
            strResult = jsonArray.toString();
        }
        return strResult;
    }

    public static <T> List<T> toList(String jsonString, Class<T> cls) {
        List<T> l;
        try {
            JSONArray jsonArray = new JSONArray(jsonString);
            l = jsonArrayToList(jsonArray, cls);
        } catch (JSONException e) {
            e.printStackTrace();
            // Text that does not parse as a JSON array yields an empty list.
            l = new ArrayList<T>();
        }
        return l;
    }

    public static <T> T toObject(String json, Class<T> cls) {
        Converter<T> converter = (Converter<T>) getConverter(cls);
        try {
            JSONObject jsonObject = new JSONObject(json);
            return converter.toObject(jsonObject);
        } catch (JSONException e) {
            // Parse errors surface as an unchecked exception here, unlike the list methods.
            throw new RuntimeException(e);
        }
    }
}
