package ctrip.sender.train.help.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 简易的JsonObject和javaObject的转换器
 * 将Json对象转换为java对象
 * @param <T> java数据类型
 */

public abstract class SimpleConverter<T> implements Converter<T> {

    /**
     * 将java对象数据填充到json对象中
     * @param jsonObject json对象
     * @param obj java对象
     * @throws JSONException
     */
    public abstract void putData(JSONObject jsonObject, T obj) throws JSONException;

    /**
     * 创建一个java对象
     * @param jsonObject json对象
     * @return java对象
     * @throws JSONException
     */
    public abstract T newObject(JSONObject jsonObject) throws JSONException;

    /**
     * Final so that subclasses only supply putData; a checked JSONException raised while filling
     * the object is rethrown as a RuntimeException.
     */
    @Override
    public final JSONObject toJson(T t) {
        JSONObject result = new JSONObject();
        try {
            putData(result, t);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    /**
     * Final for the same reason as toJson: newObject is the extension point, and its JSONException
     * is wrapped unchecked.
     */
    @Override
    public final T toObject(JSONObject jsonObject) {
        try {
            return newObject(jsonObject);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
