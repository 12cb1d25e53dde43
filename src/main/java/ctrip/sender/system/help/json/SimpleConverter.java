/*
 * Lets converters be written as methods that may throw JSONException, while the final Converter
 * methods wrap that checked exception in a RuntimeException. toJson gives subclasses a new, empty
 * JSONObject to fill through putData, and toObject leaves building the object to newObject.
 */
package ctrip.sender.system.help.json;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SimpleConverter<T> implements Converter<T> {

    public abstract T newObject(JSONObject jsonObj) throws JSONException;

    public abstract void putData(JSONObject jsonObj, T object) throws JSONException;

    @Override
    public final JSONObject toJson(T object) {
        JSONObject jsonObj = new JSONObject();
        try {
            putData(jsonObj, object);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return jsonObj;
    }

    @Override
    public final T toObject(JSONObject jsonObj) {
        try {
            return newObject(jsonObj);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
