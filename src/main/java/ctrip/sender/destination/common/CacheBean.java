/*
 * Keeps per-token in-memory state in two static maps: one holds a cache of response beans keyed by
 * class name, the other holds named parameters. get(token) creates a token's cache on first use,
 * putResponse stores a bean under its runtime class name, and get(token, clazz) reads it back by
 * that same name. clean(token) drops both entries for the token.
 */
package ctrip.sender.destination.common;

import ctrip.business.CtripBusinessBean;

import java.util.HashMap;
import java.util.Map;

public class CacheBean
{
	private static Map<String, CacheBean> cacheBeanMap = new HashMap<String, CacheBean>();
	private static Map<String, Map<String, Object>> paramMap = new HashMap<String, Map<String, Object>>();
	
	Map<String, CtripBusinessBean> cacheBean = new HashMap<String, CtripBusinessBean>();
	
	public static void clean(String token)
	{
		cacheBeanMap.remove(token);
		paramMap.remove(token);
	}
	
	public static CacheBean get(String token)
	{
		CacheBean cacheBean =  cacheBeanMap.get(token);
		if (cacheBean == null)
		{
			cacheBean = new CacheBean();
			cacheBeanMap.put(token, cacheBean);
		}
		return cacheBean;
	}
	
	public static Object getParam(String token, String fieldName)
	{
		Map<String, Object> map = paramMap.get(token);
		return map == null ? null : map.get(fieldName);
	}
	
	public static <T> T get(String token, Class<T> clazz)
	{
		return get(token).getCacheByType(clazz);
	}
	
	public static void putParam(String token, String fieldName, Object value)
	{
		Map<String, Object> map = paramMap.get(token);
		if (map == null)
		{
			map = new HashMap<String, Object>();

		}
		map.put(fieldName, value);
		// Putting the map back registers one created just above; for an existing map it only
		// replaces the entry with itself.
		paramMap.put(token, map);
	}
	
	/**
	 * 按类名从缓存中取出对应的response
	 */
	@SuppressWarnings("unchecked")
	public <T> T getCacheByType(Class<T> clazz)
	{
		// Lookup uses clazz.getName(), so a bean is found only when its exact runtime class
		// matches; a subclass stored by putResponse sits under its own name.
		T responseBean =  (T)cacheBean.get(clazz.getName());
		return responseBean == null ?null : responseBean;
	}
	
	public void putResponse(CtripBusinessBean responseBean)
	{
		cacheBean.put(responseBean.getClass().getName(), responseBean);
	}

	
	
}
