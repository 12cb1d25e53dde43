/*
 * Part of the business server STAND-IN (see BusinessServerStandIn): the rows it answers where a
 * job needs rows, read from the data file business-rows.json beside this class. The file maps a
 * service code to response fields: {"15005501": {"keywordList": [{"keyword": "$request.keyWord",
 * "count": 1}]}} (or "95100303/dataFor=9", "10401002/checkCode=&contactInfoModel.contactPhone=13911112222":
 * the rows for that service's requests whose fields, dotted paths, have those values). A list of objects becomes a list of the field's bean type, an object a bean, and
 * "$request.a.b" the request's field at that dotted path (a number in a path picks an item of a
 * list, "size" counts it, and "digits" keeps a text's digits, a request's date in the rows' form;
 * "$request.a*$request.b" multiplies; "$request.a/100" divides, to two decimals (a price in yuan);
 * "BILL-{$request.a}" puts it inside a text); an array field takes a list, an enum
 * field its constant's name. A row may hold fields its bean lacks; they are left out, and a number
 * or flag whose value names nothing (an item of an empty list) keeps its default.
 *
 * Each stand-in keeps its own copy of the rows in memory, and a service changes it:
 * "$put": {"list": "90000201.passengerItemList", "id": "inforID", "row": "$request"} adds the row
 * (here the request's fields of the same names) to that service's list with a new id, or, where
 * the list holds a row of the row's id, sets the row's fields there (an edit); "$delete" (the same
 * form) takes the list's rows of the row's id out, and "$find" (the same form) only reads the list's
 * row of that id, "$find.a" in the answer; "$put" in the answer is then the row kept (a
 * text of an added row may hold its new id: "…?id={$put.smartTripID}"). An
 * object of the rows with "$from": "$request.a" starts from the fields of that value.
 * "$where": {"itemList": {"name": "$request.keyword"}} answers, of a list, the rows whose fields
 * (dotted paths) hold the request's value: a text contains it (a text ending in "*" begins it, as a
 * card number's bin), other values equal it; a request
 * value that is empty or 0 asks for nothing and takes every row. A path marked "~" ("~cityName")
 * asks the other way: the request's text contains the row's field. A path marked "@" names the
 * row's coordinates ({"latitude", "longitude"}; "@" alone the row's own) and takes the rows within
 * the request's "latitude|longitude|km" ("{$request.latitude}|{$request.longitude}|300").
 * "$answer.itemList.size" counts the rows answered. In a path, "f=v" picks a list's first item
 * whose field f is v ("$request.hotelQuerySettingList.itemType=8.itemValue"), and of a text a number
 * picks its part between "-"s (a product id's flight and day), "+1", "+2" the days after its
 * yyyyMMdd date. "$now" is the time the request came, in the rows' form (yyyyMMddHHmmss).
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
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BusinessRows {

    static final String ROWS = "business-rows.json";
    /** This stand-in's rows; adds, edits and deletes change them, so that the lists answer them. */
    private final JSONObject rows;

    BusinessRows() throws IOException {
        rows = load();
    }

    /**
     * Sets the response's fields from the rows of its service code, if the file has any. Rows keyed
     * "code/path=value" (e.g. the syncs of one service told apart by dataFor) are looked for first.
     */
    public synchronized void fill(String serviceCode, Object request, Object response) throws Exception {
        JSONObject fields = null;
        for (Iterator<?> keys = rows.keys(); fields == null && keys.hasNext(); ) {
            String key = (String) keys.next();
            if (key.startsWith(serviceCode + "/") && key.contains("=") && matches(request, key.substring(serviceCode.length() + 1))) {
                fields = rows.optJSONObject(key);
            }
        }
        if (fields == null) {
            fields = rows.optJSONObject(serviceCode);
        }
        if (fields != null) {
            Map<String, Object> values = new HashMap<String, Object>();
            values.put("$request", request);
            values.put("$now", new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(new java.util.Date()));
            if (fields.has("$find")) {
                values.put("$find", find(fields.getJSONObject("$find"), values));
            }
            if (fields.has("$delete")) {
                keep(fields.getJSONObject("$delete"), values, true);
            }
            if (fields.has("$put")) {
                values.put("$put", keep(fields.getJSONObject("$put"), values, false));
            }
            JSONObject answer = new JSONObject();
            JSONObject conditions = fields.optJSONObject("$where");
            for (Iterator<?> names = fields.keys(); names.hasNext(); ) {
                String name = (String) names.next();
                answer.put(name, conditions != null && conditions.has(name)
                        ? where(fields.getJSONArray(name), conditions.getJSONObject(name), values) : fields.get(name));
            }
            values.put("$answer", answer);
            setFields(answer, values, response);
        }
    }

    /** Puts the fields in place of the rows of the key (a test's own rows). */
    synchronized void put(String key, JSONObject fields) throws Exception {
        rows.put(key, fields);
    }

    /** Whether the request's fields (dotted paths) have the values of "path=value&path=value". */
    private static boolean matches(Object request, String conditions) throws Exception {
        for (String condition : conditions.split("&")) {
            String[] pathAndValue = condition.split("=", -1);
            if (!pathAndValue[1].equals(String.valueOf(read(request, pathAndValue[0])))) {
                return false;
            }
        }
        return true;
    }

    /** The value at the dotted path: a bean's field, a JSON row's field, a list's item ("2", "f=v") or "size", a text's part or later day. */
    private static Object read(Object value, String path) throws Exception {
        for (String name : path.split("\\.")) {
            if (value instanceof List || value instanceof JSONArray) {
                int size = value instanceof List ? ((List<?>) value).size() : ((JSONArray) value).length();
                int index = name.equals("size") ? -1 : name.contains("=") ? 0 : Integer.parseInt(name);
                for (String[] wanted = name.split("="); wanted.length == 2 && index < size
                        && !wanted[1].equals(String.valueOf(read(item(value, index), wanted[0]))); ) {
                    index++;
                }
                value = index < 0 ? (Object) size : index >= size ? null : item(value, index);
            } else if (value instanceof String) {
                value = part((String) value, name);
            } else if (value instanceof JSONObject) {
                value = ((JSONObject) value).opt(name);
            } else if (value != null) {
                value = value.getClass().getField(name).get(value);
            }
        }
        return value;
    }

    /** Of a text: "digits" its digits, "+1" the day after its yyyyMMdd date, a number its part between "-"s ("1" the second). */
    private static String part(String text, String name) {
        if (name.equals("digits")) {
            return text.replaceAll("\\D", "");
        }
        if (name.startsWith("+")) {
            return LocalDate.parse(text.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE)
                    .plusDays(Integer.parseInt(name.substring(1))).format(DateTimeFormatter.BASIC_ISO_DATE);
        }
        String[] parts = text.split("-");
        return name.matches("\\d+") && Integer.parseInt(name) < parts.length ? parts[Integer.parseInt(name)] : null;
    }

    private static Object item(Object list, int index) throws Exception {
        return list instanceof List ? ((List<?>) list).get(index) : ((JSONArray) list).get(index);
    }

    /** Whether the text names a value of this answer: "$request", "$request.a.b", "$put"… */
    private static boolean isValue(Map<String, Object> values, String text) {
        return text.startsWith("$") && values.containsKey(text.split("[.*]")[0]);
    }

    /** The text with each "{$request.a.b}" in it replaced by the value it names. */
    private static String fillIn(Map<String, Object> values, String text) throws Exception {
        StringBuilder filled = new StringBuilder();
        int start;
        int end = 0;
        while ((start = text.indexOf("{$", end)) >= 0 && text.indexOf('}', start) > 0) {
            filled.append(text, end, start);
            end = text.indexOf('}', start);
            String name = text.substring(start + 1, end++);
            filled.append(isValue(values, name) ? value(values, name) : "{" + name + "}");
        }
        return filled.append(text.substring(end)).toString();
    }

    /**
     * The value the text names; "$request.a*$request.b" is the product of the two, "$request.a/100"
     * the quotient to two decimals.
     */
    private static Object value(Map<String, Object> values, String text) throws Exception {
        if (text.contains("/")) {
            String[] dividendAndDivisor = text.split("/");
            return BigDecimal.valueOf(((Number) value(values, dividendAndDivisor[0].trim())).longValue())
                    .divide(new BigDecimal(dividendAndDivisor[1].trim()), 2, RoundingMode.HALF_UP);
        }
        if (text.contains("*")) {
            long product = 1;
            for (String factor : text.split("\\*")) {
                product *= ((Number) value(values, factor.trim())).longValue();
            }
            return product;
        }
        int dot = text.indexOf('.');
        Object root = values.get(dot < 0 ? text : text.substring(0, dot));
        return dot < 0 ? root : read(root, text.substring(dot + 1));
    }

    /**
     * Puts the operation's row into its list (an edit where the list holds a row of the row's id,
     * else an add with a new id where the row has none) or deletes the list's rows of its id;
     * returns the row kept.
     */
    private JSONObject keep(JSONObject operation, Map<String, Object> values, boolean delete) throws Exception {
        JSONArray kept = list(operation.getString("list"));
        String id = operation.getString("id");
        JSONObject row = (JSONObject) resolve(operation.get("row"), values);
        long highest = 0;
        for (int i = 0; i < kept.length(); i++) {
            JSONObject old = kept.getJSONObject(i);
            if (row.optLong(id) != 0 && old.optLong(id) == row.optLong(id)) {
                if (delete) {
                    kept.remove(i--);
                    continue;
                }
                for (Iterator<?> names = row.keys(); names.hasNext(); ) {
                    String name = (String) names.next();
                    old.put(name, row.get(name));
                }
                return old;
            }
            highest = Math.max(highest, old.optLong(id));
        }
        if (!delete) {
            if (row.optLong(id) == 0) {
                row.put(id, highest + 1);
                values.put("$put", row);
                row = (JSONObject) resolve(row, values);
            }
            kept.put(row);
        }
        return row;
    }

    /** The list's row of the operation's row's id, a dotted path ("$find", in the form of "$put"), else an empty row. */
    private JSONObject find(JSONObject operation, Map<String, Object> values) throws Exception {
        JSONArray kept = list(operation.getString("list"));
        String id = operation.getString("id");
        String wanted = String.valueOf(read(resolve(operation.get("row"), values), id));
        for (int i = 0; i < kept.length(); i++) {
            if (String.valueOf(read(kept.get(i), id)).equals(wanted)) {
                return kept.getJSONObject(i);
            }
        }
        return new JSONObject();
    }

    /** A list of the rows, "service.field". */
    private JSONArray list(String list) throws Exception {
        return rows.getJSONObject(list.substring(0, list.lastIndexOf('.'))).getJSONArray(list.substring(list.lastIndexOf('.') + 1));
    }

    /** The rows' value with the values it names filled in, as JSON (a row to keep). */
    private static Object resolve(Object template, Map<String, Object> values) throws Exception {
        if (template instanceof String && isValue(values, (String) template)) {
            return json(value(values, (String) template));
        }
        if (template instanceof JSONArray) {
            JSONArray items = new JSONArray();
            for (int i = 0; i < ((JSONArray) template).length(); i++) {
                items.put(resolve(((JSONArray) template).get(i), values));
            }
            return items;
        }
        if (!(template instanceof JSONObject)) {
            return template instanceof String ? fillIn(values, (String) template) : template;
        }
        JSONObject fields = (JSONObject) template;
        JSONObject row = fields.has("$from") ? (JSONObject) resolve(fields.get("$from"), values) : new JSONObject();
        for (Iterator<?> names = fields.keys(); names.hasNext(); ) {
            String name = (String) names.next();
            if (!name.equals("$from")) {
                row.put(name, resolve(fields.get(name), values));
            }
        }
        return row;
    }

    /** A request's value as JSON: a bean's fields, a list's items, an enum constant's name. */
    private static Object json(Object value) throws Exception {
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof List) {
            JSONArray items = new JSONArray();
            for (Object item : (List<?>) value) {
                items.put(json(item));
            }
            return items;
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        JSONObject fields = new JSONObject();
        for (Field field : value.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                fields.putOpt(field.getName(), json(field.get(value)));
            }
        }
        return fields;
    }

    /** The list's rows whose fields (dotted paths) hold the values "$where" asks for. */
    private static JSONArray where(JSONArray list, JSONObject conditions, Map<String, Object> values) throws Exception {
        JSONArray found = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            boolean match = true;
            for (Iterator<?> paths = conditions.keys(); match && paths.hasNext(); ) {
                String path = (String) paths.next();
                Object wanted = resolve(conditions.get(path), values);
                String own = path.replaceFirst("^[~@]", "");
                Object held = resolve(own.isEmpty() ? list.get(i) : read(list.get(i), own), values);
                String text = String.valueOf(wanted);
                match = wanted == null || text.isEmpty() || text.equals("0")
                        || (path.startsWith("~") ? held != null && text.contains(String.valueOf(held))
                        : path.startsWith("@") ? near((JSONObject) held, text.split("\\|"))
                        : held instanceof String ? (((String) held).endsWith("*") ? text.startsWith(((String) held).replace("*", ""))
                                : ((String) held).contains(text)) : text.equals(String.valueOf(held)));
            }
            if (match) {
                found.put(list.get(i));
            }
        }
        return found;
    }

    /** Whether the coordinates lie within "latitude|longitude|km" (a degree as 111 km); a point without them takes all. */
    private static boolean near(JSONObject at, String[] point) throws Exception {
        return point[0].isEmpty() || 111 * Math.hypot(at.getDouble("latitude") - Double.parseDouble(point[0]),
                at.getDouble("longitude") - Double.parseDouble(point[1])) <= Double.parseDouble(point[2]);
    }

    private static void setFields(JSONObject fields, Map<String, Object> values, Object bean) throws Exception {
        Iterator<?> names = fields.keys();
        while (names.hasNext()) {
            String name = (String) names.next();
            Field field;
            try {
                field = bean.getClass().getField(name);
            } catch (NoSuchFieldException e) {
                continue;
            }
            Object value = convert(fields.get(name), field.getType(), field.getGenericType(), values);
            if (value != null || !field.getType().isPrimitive()) {
                field.set(bean, value);
            }
        }
    }

    private static Object convert(Object value, Class<?> type, Type genericType, Map<String, Object> values) throws Exception {
        if (value instanceof String && isValue(values, (String) value)) {
            value = value(values, (String) value);
            if (!(value instanceof JSONObject || value instanceof JSONArray || value instanceof Number)) {
                return value;
            }
        }
        if (value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof String) {
            value = fillIn(values, (String) value);
        }
        if (value instanceof JSONArray && type.isArray()) {
            JSONArray array = (JSONArray) value;
            Object items = java.lang.reflect.Array.newInstance(type.getComponentType(), array.length());
            for (int i = 0; i < array.length(); i++) {
                java.lang.reflect.Array.set(items, i, convert(array.get(i), type.getComponentType(), type.getComponentType(), values));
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
                list.add(convert(array.get(i), (Class<?>) elementType, elementType, values));
            }
            return list;
        }
        if (value instanceof JSONObject) {
            Object bean = type.newInstance();
            setFields((JSONObject) value, values, bean);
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

    private static JSONObject load() throws IOException {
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
            return new JSONObject(new String(out.toByteArray(), "UTF-8"));
        } catch (Exception e) {
            throw new IOException("can't read " + ROWS, e);
        } finally {
            in.close();
        }
    }
}
