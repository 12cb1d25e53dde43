/*
 * Copies selected field values between objects by reflection. getModelMap reads named fields of
 * one object into a name-to-value map, and loadFromMap writes values from such a map into another
 * object's fields, renaming through a target-to-source name map. Both walk a ClassInfo's FieldInfo
 * list, skipping null entries and fields not asked for, and handle each field in its own try
 * block, so one failing field is logged while the rest still copy.
 */
package ctrip.viewcache.save.utils;

import android.util.Log;

import ctrip.business.CtripBusinessBean;
import ctrip.business.util.LogUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 实体类工具类
 * 
 */
public class BeanUtil {
	/** 实体类属性缓存 */
	private static Map<String, ClassInfo> mapClassInfo = new HashMap<String, ClassInfo>();

	/**
	 * 取指定实体类中的字段及对应的值
	 * 
	 * @param model
	 * @param needCopyFields
	 *            --需要取值的字段Set
	 * @return
	 */
	public static Map<String, Object> getModelMap(Object model, Set<String> needCopyFields) {
		// Returned empty if building the ClassInfo or reading fields throws, so callers never get
		// null from here.
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			map = getPropMap(new ClassInfo(model.getClass()), model, needCopyFields);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("BeanUtils:getModel", e.getMessage());
		}
		return map;
	}

	/**
	 * 取实体类对应的字段及其值，并放到map种
	 * 
	 * @param classInfo --要解析的类型描述信息
	 * @param model
	 * @return
	 */
	public static Map<String, Object> getPropMap(ClassInfo classInfo, Object model, Set<String> needCopyFields) {

		if (classInfo == null) {
			LogUtil.d("参数tableInfo为null");
			Log.e("BeanUtil", "参数tableInfo为null");
		}
		// 做一下缓存,解析类型描述信息
		if (!mapClassInfo.containsKey(classInfo.mModelType.getSimpleName())) {
			// The key is the simple name, so classes sharing a simple name in different packages
			// share one entry, and an existing entry is never replaced.
			mapClassInfo.put(classInfo.mModelType.getSimpleName(), classInfo);
		}
		return getPropMap(classInfo, model, false, needCopyFields);
	}

	private static Map<String, Object> getPropMap(ClassInfo classInfo, Object model, boolean bWithTrueFlag,
			Set<String> needCopyFields) {

		if (classInfo == null || classInfo.fieldInfoList == null)
			LogUtil.d("参数classInfo为null");
		if (model == null)
			LogUtil.d("参数model为null");
		if (needCopyFields == null)
			LogUtil.d("参数needCopyFields为null");

		Map<String, Object> map = new HashMap<String, Object>();
		FieldInfo fieldinfo;

		String colName;
		Class<?> classType;
		Object obj;

		// Own fields come first and superclass fields after, so for a name in both, the
		// superclass's non-null value is put last and wins.
		for (Iterator<FieldInfo> iterator = classInfo.fieldInfoList.iterator(); iterator.hasNext();) {
			//获取字段
			fieldinfo = iterator.next();

			if (fieldinfo == null)
				continue;

			// 得到字段的名称
			colName = fieldinfo.columnName;

			// Names must match field names exactly; for example, a set holding only "hotelName"
			// reads just that field.
			if (!needCopyFields.contains(colName))
				continue;

			// 得到字段的类类型
			classType = fieldinfo.fieldType;

			// 允许访问私有字段
			fieldinfo.field.setAccessible(true);

			try {
				// model属性的值
				obj = fieldinfo.field.get(model);
				// 如果为null则不记录
				if (obj == null)
					continue;

				// Every class whose superclass chain reaches Object takes this branch, including
				// wrappers, String, enums and beans, and the value itself is stored. For an
				// ArrayList field classType is the element type, so the list object is stored.
				// Primitive and interface types fall through to the typed branches.
				if (ReflectionUtils.isSubclassOf(classType, Object.class)) {
					map.put(colName, obj);
				} else if (classType.equals(Byte.class) || classType.equals(Byte.TYPE)) {
					map.put(colName, (Byte) obj);
				} else if (classType.equals(Short.class) || classType.equals(Short.TYPE)) {
					map.put(colName, (Short) obj);
				} else if (classType.equals(Integer.class) || classType.equals(Integer.TYPE)) {
					// For example, an int field holding 0 makes the flag false, yet with
					// bWithTrueFlag false, as the public overload passes, the 0 is still stored.
					setMapValue(bWithTrueFlag, !obj.equals(0), map, colName, (Integer) obj);
				} else if (classType.equals(Long.class) || classType.equals(Long.TYPE)) {
					setMapValue(bWithTrueFlag, !obj.equals(0), map, colName, (Long) obj);
				} else if (classType.equals(Float.class) || classType.equals(Float.TYPE)) {
					setMapValue(bWithTrueFlag, !obj.equals(0.0), map, colName, (Float) obj);
				} else if (classType.equals(Double.class) || classType.equals(Double.TYPE)) {
					setMapValue(bWithTrueFlag, !obj.equals(0.0), map, colName, (Double) obj);
				} else if (classType.equals(Boolean.class) || classType.equals(Boolean.TYPE)) {
					map.put(colName, (Boolean) obj);
				} else if (classType.equals(Character.class) || classType.equals(Character.TYPE)) {
					// A char becomes a one-character String, for example 'A' gives "A", which
					// loadFromMap turns back into a char with charAt(0).
					map.put(colName, obj.toString());
				} else if (classType.equals(String.class)) {
					map.put(colName, obj.toString());
				} else if (fieldinfo.isArrayList) {
					map.put(colName, ((ArrayList<?>) obj).clone());
				} else if (fieldinfo.isCtripBusinessBean) {
					map.put(colName, ((CtripBusinessBean) obj).clone());
				} else {
					Log.d("BeanUtils","the filed:" + fieldinfo.columnName + ",type:" + fieldinfo.classType.getSimpleName() + " don't set map");
				}
			} catch (Exception e) {
				LogUtil.e(e.getMessage(), e);
			}

		}
		return map;
	}

	/**
	 * 将map中的字段值赋给类对象
	 * 
	 * @param map --要拷贝的内容
	 * @param classInfo --要解析的类型描述信息
	 * @param model --要填充值的对象
	 * @param needCopyFields --目标字段名到源字段名的对应关系
	 */
	public static void loadFromMap(Map map, ClassInfo classInfo, Object model, Map<String, String> needCopyFields) {

		// check the map
		if (map == null || map.isEmpty() || classInfo == null)
			LogUtil.d("the tableInfo or map is null or empty");

		// check the model
		if (model == null)
			LogUtil.d("the model is null");

		if (needCopyFields == null)
			LogUtil.d("参数needCopyFields为null");

		FieldInfo fieldinfo;

		String colName;
		Class<?> classType;
		Object obj;

		for (Iterator<FieldInfo> iterator = classInfo.fieldInfoList.iterator(); iterator.hasNext();) {
			//获取字段
			fieldinfo = iterator.next();

			if (fieldinfo == null)
				continue;

			// 得到model目标字段的名称
			colName = fieldinfo.columnName;

			// Keys of needCopyFields are target field names and values are source keys in map; for
			// example, {"b": "a"} writes map's "a" value into field b.
			if (!needCopyFields.keySet().contains(colName))
				continue;

			// 得到字段的类类型
			classType = fieldinfo.fieldType;

			// 允许访问私有字段
			fieldinfo.field.setAccessible(true);
			try {

				//得到源字段名
				String src_key = needCopyFields.get(colName);

				// key值不存在时不做处理
				boolean hasNoKey = !map.containsKey(src_key);
				// A String value that StringUtil.isEmpty reports empty is skipped before any
				// conversion, so the target keeps its current value.
				if (map.get(src_key) instanceof String && StringUtil.isEmpty((String) map.get(src_key))) {
					//字符串是空时候不处理
					continue;
				}

				Object newMapObj = map.get(src_key);
				if (hasNoKey) {
					obj = null;
				} else if (map.get(src_key) == null) {
					obj = null;
				} else if (classType.equals(Byte.class) || classType.equals(Byte.TYPE)) {
					obj = Integer.parseInt((String) map.get(src_key));
				} else if (classType.equals(Short.class) || classType.equals(Short.TYPE)) {
					obj = Integer.parseInt((String) map.get(src_key));
				} else if (classType.equals(Integer.class) || classType.equals(Integer.TYPE)) {
					// Accepts a Double, truncated (3.9 becomes 3), a numeric String ("42" becomes
					// 42) or an Integer; any other type throws and is logged by the catch.
					if ((newMapObj instanceof Double)) {
						obj = ((Double) newMapObj).intValue();
					} else if ((newMapObj instanceof String)) {
						obj = Integer.parseInt((String) newMapObj);
					} else {
						obj = ((Integer) newMapObj).intValue();
					}
				} else if (classType.equals(Long.class) || classType.equals(Long.TYPE)) {
					// Any Number goes through longValue, so Integer 7 becomes 7L, and Strings are
					// parsed with Long.parseLong.
					if (newMapObj instanceof Number) {
						obj = ((Number) newMapObj).longValue();
					} else if (newMapObj instanceof String) {
						obj = Long.parseLong((String) map.get(src_key));
					} else {
						// Any other value type throws ClassCastException and is logged.
						obj = (Long) map.get(src_key);
					}
				} else if (classType.equals(Float.class) || classType.equals(Float.TYPE)) {
					obj = (Float) map.get(src_key);
				} else if (classType.equals(Double.class) || classType.equals(Double.TYPE)) {
					obj = (Double) map.get(src_key);
				} else if (classType.equals(Boolean.class) || classType.equals(Boolean.TYPE)) {
					// Only a value whose text is exactly "true" gives true, as with Boolean.TRUE
					// or "true"; "TRUE", "1" and anything else give false.
					obj = "true".equals("" + map.get(src_key));
				} else if (classType.equals(Character.class) || classType.equals(Character.TYPE)) {
					obj = ((String) map.get(src_key)).charAt(0);
				} else if (classType.equals(String.class)) {
					// Any value becomes its text, for example Integer 5 becomes "5".
					obj = "" + map.get(src_key);

				} else if (classType.equals(Byte[].class) || classType.equals(byte[].class)) {
					obj = map.get(src_key);
				} else {
					obj = map.get(src_key);
				}

				// A missing key, a null value or a null result never overwrites the target field.
				if (obj != null) {
					fieldinfo.field.set(model, obj);
				}

			} catch (Exception e) {
				LogUtil.e("loadFromMap is error", e);
			}

		}
	}

	/**
	 * bGreatZero为true时，只有bTrueFlag为true才放入map；否则直接放入map
	 */
	private static void setMapValue(boolean bGreatZero, boolean bTrueFlag, Map<String, Object> map, String name_key,
			Object value) {
		// For example, bGreatZero true with bTrueFlag false (a zero value) skips the put, while
		// bGreatZero false always puts.
		if (bGreatZero) {
			if (bTrueFlag)
				map.put(name_key, value);
		} else
			map.put(name_key, value);
	}
}
