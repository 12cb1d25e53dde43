package ctrip.sender.destination.help.json;

import org.json.JSONObject;

/**
 * Two-way mapping between a model and one JSONObject; JsonUtil looks implementations up by model
 * class.
 */
public interface Converter<T> {

	/**
	 * 对象2json
	 * 
	 * @param model
	 *            对象实体
	 * @return json对象
	 */
	public JSONObject toJson(T model);

	/**
	 * json对象2对象
	 * 
	 * @param json
	 *            json对象
	 * @return 对象实体
	 */
	public T toObject(JSONObject json);

}
