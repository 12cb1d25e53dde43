/*
 * Converts registered model types to and from JSON text through a Converter kept for each class in
 * a static map. Lookups walk up the superclass chain, so a subclass reuses its parent's converter,
 * and an unregistered class raises IllegalStateException. The list methods work on JSON arrays of
 * objects, and JSONException is rethrown as RuntimeException.
 */
package ctrip.sender.destination.help.json;

import ctrip.business.districtEx.model.DistrictDataSyncModelModel;
import ctrip.business.districtEx.model.DistrictTicketHotCityModel;
import ctrip.business.districtEx.model.PlayThemeItemModel;
import ctrip.business.viewmodel.CityModel;
import ctrip.sender.destination.help.json.impl.CityModelConverter;
import ctrip.sender.destination.help.json.impl.DistrictDataSyncModelConverter;
import ctrip.sender.destination.help.json.impl.DistrictTicketHotCityModelConverter;
import ctrip.sender.destination.help.json.impl.PlayThemeItemModelConverter;
import ctrip.viewcache.system.HttpServiceCodesModel;
import ctrip.viewcache.system.HttpServiceCodesModelConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	/**
	 * Filled once in the static block and only read afterwards; supporting a new model type means
	 * adding its converter there.
	 */
	private static Map<Class<?>, Converter<?>> map;

	static {
		map = new HashMap<Class<?>, Converter<?>>(5);
		map.put(CityModel.class, new CityModelConverter());
		map.put(DistrictTicketHotCityModel.class, new DistrictTicketHotCityModelConverter());
		map.put(PlayThemeItemModel.class, new PlayThemeItemModelConverter());
		map.put(DistrictDataSyncModelModel.class, new DistrictDataSyncModelConverter());
		map.put(HttpServiceCodesModel.class, new HttpServiceCodesModelConverter());
	}

	/**
	 * Example: for a subclass of CityModel the first check misses, t becomes CityModel, and
	 * CityModelConverter is returned. Only superclasses are walked, not interfaces, and the error
	 * message names the class originally asked for.
	 */
	private static Converter<?> getConverter(Class<?> t) {
		String className = t.getName();
		while (t != null) {
			if (map.containsKey(t)) {
				return map.get(t);
			}
			t = t.getSuperclass();
		}
		throw new IllegalStateException("Class[" + className + "] is not registed!");
	}

	/**
	 * 将实体转成json json 格式
	 * 
	 * @param o
	 *            实体对象
	 * @return json字符串
	 */
	@SuppressWarnings("unchecked")
	public static <T> String toJsonString(T o) {
		Converter<T> converter = (Converter<T>) getConverter(o.getClass());
		JSONObject json = converter.toJson(o);
		return json.toString();
	}

	/**
	 * Every element goes through the converter found for the first element's runtime class, so all
	 * elements must be usable by that converter. An empty list yields "[]" without any lookup.
	 */
	public static <T> String toJsonString(List<T> os) {
		String result = "[]";
		if (os.size() == 0) {
			return result;
		}
		JSONArray array = new JSONArray();
		@SuppressWarnings("unchecked")
		Converter<T> converter = (Converter<T>) getConverter(os.get(0).getClass());
		for (T t : os) {
			JSONObject json = converter.toJson(t);
			array.put(json);
		}
		result = array.toString();
		return result;
	}

	/**
	 * The converter is resolved before parsing, so an unregistered class fails even for "[]".
	 * Every array entry must be a JSON object; any other entry throws JSONException, which is
	 * rethrown wrapped.
	 */
	public static <T> List<T> toList(String jsonString, Class<T> t) {
		@SuppressWarnings("unchecked")
		Converter<T> converter = (Converter<T>) getConverter(t);
		try {
			JSONArray array = new JSONArray(jsonString);
			List<T> data = new ArrayList<T>(array.length());
			for (int i = 0; i < array.length(); i++) {
				JSONObject jsonObject = array.getJSONObject(i);
				T imtem = converter.toObject(jsonObject);
				data.add(imtem);
			}
			return data;
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	public static <T> T toObject(String jsonString, Class<T> t) {
		@SuppressWarnings("unchecked")
		Converter<T> converter = (Converter<T>) getConverter(t);
		JSONObject json;
		try {
			json = new JSONObject(jsonString);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return converter.toObject(json);
	}

}
