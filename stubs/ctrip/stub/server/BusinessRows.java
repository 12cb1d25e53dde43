/*
 * Part of the business server STAND-IN (see BusinessServerStandIn): the rows it answers where a
 * job needs rows, read from the data file business-rows.json beside this class. The file maps a
 * service code to response fields: {"15005501": {"keywordList": [{"keyword": "$request.keyWord",
 * "count": 1}]}} (or "95100303/dataFor=9", "10401002/checkCode=&contactInfoModel.contactPhone=13911112222":
 * the rows for that service's requests whose fields, dotted paths, have those values). A list of objects becomes a list of the field's bean type, an object a bean, and
 * "$request.name" the request's field of that name; an array field takes a list, an enum field its
 * constant's name.
 */
package ctrip.stub.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;

public class BusinessRows {

    static final String ROWS = "business-rows.json";
    private static JSONObject rows;

    /**
     * Sets the response's fields from the rows of its service code, if the file has any. Rows keyed
     * "code/path=value" (e.g. the syncs of one service told apart by dataFor) are looked for first.
     */
    public static void fill(String serviceCode, Object request, Object response) throws Exception {
        JSONObject fields = null;
        for (Iterator<?> keys = load().keys(); fields == null && keys.hasNext(); ) {
            String key = (String) keys.next();
            if (key.startsWith(serviceCode + "/") && key.contains("=") && matches(request, key.substring(serviceCode.length() + 1))) {
                fields = load().optJSONObject(key);
            }
        }
        if (fields == null) {
            fields = load().optJSONObject(serviceCode);
        }
        if (fields != null) {
            setFields(fields, request, response);
        }
    }

    /** Whether the request's fields (dotted paths) have the values of "path=value&path=value". */
    private static boolean matches(Object request, String conditions) throws Exception {
        for (String condition : conditions.split("&")) {
            String[] pathAndValue = condition.split("=", -1);
            Object value = request;
            for (String name : pathAndValue[0].split("\\.")) {
                value = value.getClass().getField(name).get(value);
            }
            if (!pathAndValue[1].equals(String.valueOf(value))) {
                return false;
            }
        }
        return true;
    }

    private static void setFields(JSONObject fields, Object request, Object bean) throws Exception {
        Iterator<?> names = fields.keys();
        while (names.hasNext()) {
            String name = (String) names.next();
            Field field = bean.getClass().getField(name);
            field.set(bean, convert(fields.get(name), field.getType(), field.getGenericType(), request));
        }
    }

    private static Object convert(Object value, Class<?> type, Type genericType, Object request) throws Exception {
        if (value instanceof String && ((String) value).startsWith("$request.")) {
            return request.getClass().getField(((String) value).substring("$request.".length())).get(request);
        }
        if (value instanceof JSONArray && type.isArray()) {
            JSONArray array = (JSONArray) value;
            Object items = java.lang.reflect.Array.newInstance(type.getComponentType(), array.length());
            for (int i = 0; i < array.length(); i++) {
                java.lang.reflect.Array.set(items, i, convert(array.get(i), type.getComponentType(), type.getComponentType(), request));
            }
            return items;
        }
        if (value instanceof String && type.isEnum()) {
            return Enum.valueOf(type.asSubclass(Enum.class), (String) value);
        }
        if (value instanceof JSONArray) {
            Type elementType = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<Object>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i), (Class<?>) elementType, elementType, request));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            Object bean = type.newInstance();
            setFields((JSONObject) value, request, bean);
            return bean;
        }
        if (type == int.class || type == Integer.class) {
            return ((Number) value).intValue();
        }
        if (type == long.class || type == Long.class) {
            return ((Number) value).longValue();
        }
        if (type == double.class || type == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (type == String.class) {
            return String.valueOf(value);
        }
        return value;
    }

    private static synchronized JSONObject load() throws IOException {
        if (rows == null) {
            InputStream in = BusinessRows.class.getResourceAsStream(ROWS);
            if (in == null) {
                in = new FileInputStream(new File("stubs/ctrip/stub/server/" + ROWS));
            }
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                rows = new JSONObject(new String(out.toByteArray(), "UTF-8"));
            } catch (Exception e) {
                throw new IOException("can't read " + ROWS, e);
            } finally {
                in.close();
            }
        }
        return rows;
    }
}
