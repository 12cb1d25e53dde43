/*
 * Lets subclasses write conversions that may throw JSONException. The final toJson and toObject
 * wrap any such exception in RuntimeException, so Converter callers handle no checked exception.
 * toJson hands putData a fresh empty JSONObject to fill.
 */
package ctrip.sender.destination.help.json;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class SimpleConverter<T> implements Converter<T> {

	public abstract T newObject(JSONObject json) throws JSONException;

	public abstract void putData(JSONObject json, T model) throws JSONException;

	@Override
	public final JSONObject toJson(T model) {
		final JSONObject json = new JSONObject();
		try {
			putData(json, model);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return json;
	}

	@Override
	public final T toObject(JSONObject json) {
		try {
			return newObject(json);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

}
