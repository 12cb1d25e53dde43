/*
 * Converts one model type T to a JSONObject and back again.
 */
package ctrip.sender.system.help.json;

import org.json.JSONObject;

public interface Converter<T> {
    T toObject(JSONObject jsonObj);
    JSONObject toJson(T object);
}
