package ctrip.sender.train.help.json;

import org.json.JSONObject;

/**
 * json对象和java对象转换的接口
 *
 * @param <T> java数据类型
 */
public interface Converter<T> {
    /**
     * 将java对象转换为json对象
     * @param data java对象
     * @return json对象
     */
    JSONObject toJson(T data);

    /**
     * 将json对象转换为java对象
     * @param jsonObject json对象
     * @return java对象
     */
    T toObject(JSONObject jsonObject);
}
