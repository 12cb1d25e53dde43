/*
 * Reflection helpers that fill a page's cache bean from a link's query parameters and build the
 * argument array for the page's sender method. getCacheBean gets the bean (its singleton or a new
 * instance), walks each mapped dotted field path and sets the converted value. getSenderParams
 * lines up values with the declared parameter types, and parseParams and createCacheBean wrap
 * these for routes from the registry. Every conversion goes through convert, which turns text into
 * int, long, double or boolean by type name and leaves anything else as a String.
 */
package ctrip.android.common;

import android.net.Uri;

import ctrip.android.activity.jump.JumpModel;
import ctrip.android.activity.registry.ActivityEntry;
import ctrip.android.activity.registry.ActivityRegistry;
import ctrip.business.cache.CacheBean;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UriUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns a link's query parameters into what its page needs: the page's cache bean with the mapped
 * fields set, and the values for the sender method that fetches the page's data.
 */
public class UriParamParser {

	/**
	 * The cache bean named by cacheConfig (its getInstance() when it has one, else a new one), with
	 * each field of paramMap (a name, or a dotted path into its members such as
	 * departStationModel.cityModel.cityName) set from the link parameter it names. Null without a
	 * cache config or when the class can't be made.
	 */
	public static CacheBean getCacheBean(Uri uri, JumpModel.CacheConfig cacheConfig, String jumpCode) {
		if (cacheConfig == null || StringUtil.isEmpty(cacheConfig.className)) {
			return null;
		}
		try {
			Class<?> beanClass = Class.forName(cacheConfig.className);
			Object bean = null;
			try {
				// getMethod finds only public methods; a public static getInstance makes the
				// shared instance the target, so link values are written into it rather than a
				// copy.
				Method getInstance = beanClass.getMethod("getInstance");
				if (Modifier.isStatic(getInstance.getModifiers())) {
					bean = getInstance.invoke(null);
				}
			} catch (NoSuchMethodException e) {
				bean = null;
			}
			if (bean == null) {
				// Falls back to the no-argument constructor; a class without an accessible one
				// throws, and the whole call returns null.
				bean = beanClass.newInstance();
			}
			Map<String, String> queryParams = UriUtil.getQueryParams(uri);
			for (Map.Entry<String, String> entry : cacheConfig.paramMap.entrySet()) {
				// paramMap keys are field paths and its values are link parameter names; a
				// parameter absent from the link leaves its field as it was.
				String value = queryParams.get(entry.getValue());
				if (value == null) {
					continue;
				}
				try {
					Object owner = bean;
					// For example, departStationModel.cityModel.cityName walks departStationModel,
					// then cityModel, and sets cityName on that object.
					String[] names = entry.getKey().split("\\.");
					for (int i = 0; i < names.length - 1; i++) {
						Field member = findField(owner.getClass(), names[i]);
						member.setAccessible(true);
						// A missing field or a null member along the path throws; the catch below
						// logs it and moves on to the next mapping, keeping the fields already
						// set.
						owner = member.get(owner);
					}
					Field field = findField(owner.getClass(), names[names.length - 1]);
					if (field != null) {
						field.setAccessible(true);
						// Converts by the field's declared type: the value "12" becomes 12 in an
						// int field and stays "12" in a String field.
						field.set(owner, convert(value, field.getType().getName()));
					}
				} catch (Exception e) {
					LogUtil.d("UriParamParser " + jumpCode + " field " + entry.getKey(), e);
				}
			}
			// A class that is not a CacheBean fails this cast; the outer catch logs it and returns
			// null.
			return (CacheBean) bean;
		} catch (Exception e) {
			LogUtil.d("UriParamParser " + jumpCode, e);
			return null;
		}
	}

	/**
	 * The arguments for the sender method, in the order of params: the cache bean for a
	 * "cachebean" parameter, else the link parameter named in paramMapping for that position,
	 * converted to the parameter's type.
	 */
	public static Object[] getSenderParams(Uri uri, String jumpCode, CacheBean cacheBean, JumpModel.CacheConfig cacheConfig,
			ArrayList<String> params, HashMap<String, String> paramMapping) {
		if (params == null) {
			return null;
		}
		Map<String, String> queryParams = UriUtil.getQueryParams(uri);
		Object[] values = new Object[params.size()];
		for (int i = 0; i < params.size(); i++) {
			String type = params.get(i);
			if ("cachebean".equalsIgnoreCase(type)) {
				values[i] = cacheBean;
				continue;
			}
			// Positions are looked up as strings, so parameter 1 uses paramMapping.get("1").
			String key = paramMapping == null ? null : paramMapping.get(String.valueOf(i));
			String value = key == null ? null : queryParams.get(key);
			// A missing mapping or link value becomes the empty string before conversion; a
			// boolean parameter then gets false and a String parameter the empty string.
			values[i] = convert(value == null ? "" : value, type);
		}
		return values;
	}

	/**
	 * The cache bean of the page under the link's page code (its class from the page's route),
	 * with each field of paramMap set from the link parameter it names.
	 */
	public static CacheBean createCacheBean(Uri uri, HashMap<String, String> paramMap, String pageName) {
		ActivityEntry entry = ActivityRegistry.getInstance().getEntryByPath(pageName);
		// Null when the page code has no route; otherwise element 0 of parseParams is a bean built
		// fresh, because no bean is passed in.
		return entry == null ? null : (CacheBean) parseParams(uri, pageName, null, paramMap, null, entry.pageConfig.beanClassName)[0];
	}

	/**
	 * What a page opened by a link loads with: the cache bean (the given one, else one of
	 * beanClassName filled as paramMap says) and all the link's parameters, each link parameter
	 * of paramMap also under the name it maps to (e.g. c1 as cityId).
	 */
	public static Object[] parseParams(Uri uri, String pageName, CacheBean cacheBean, HashMap<String, String> paramMap,
			ArrayList<String> paramList, String beanClassName) {
		if (cacheBean == null) {
			// A temporary config wraps the loose arguments so getCacheBean can do the filling.
			JumpModel.CacheConfig cacheConfig = new JumpModel.CacheConfig();
			cacheConfig.className = beanClassName;
			if (paramMap != null) {
				cacheConfig.paramMap.putAll(paramMap);
			}
			cacheBean = getCacheBean(uri, cacheConfig, pageName);
		}
		HashMap<String, String> params = UriUtil.getQueryParams(uri);
		if (paramMap != null) {
			for (Map.Entry<String, String> entry : paramMap.entrySet()) {
				if (params.containsKey(entry.getValue())) {
					// Copies a link value under its mapped name: with paramMap {cityId: c1} and
					// the link ?c1=2, the map holds both c1=2 and cityId=2.
					params.put(entry.getKey(), params.get(entry.getValue()));
				}
			}
		}
		// Element 0 is the bean, which may be null; element 1 is the HashMap of parameters.
		return new Object[] { cacheBean, params };
	}

	private static Field findField(Class<?> beanClass, String name) {
		// Walks up the class hierarchy because getDeclaredField sees only a class's own fields, so
		// inherited private fields are found too; returns null when no class declares the name.
		for (Class<?> c = beanClass; c != null; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(name);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}

	private static Object convert(String value, String type) {
		if ("int".equals(type) || "java.lang.Integer".equals(type)) {
			// Both primitive and boxed type names match, since a field's type can be either.
			return StringUtil.toInt(value, 0);
		} else if ("long".equals(type) || "java.lang.Long".equals(type)) {
			return StringUtil.toLong(value);
		} else if ("double".equals(type) || "java.lang.Double".equals(type)) {
			return StringUtil.toDouble(value);
		} else if ("boolean".equals(type) || "java.lang.Boolean".equals(type)) {
			// Only "1" or "true" in any case count as true; anything else, including empty text,
			// is false.
			return "1".equals(value) || "true".equalsIgnoreCase(value);
		}
		// Any other type name, such as String, passes the text through unchanged.
		return value;
	}
}
