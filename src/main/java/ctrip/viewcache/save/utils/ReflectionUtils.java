/*
 * Reflection helpers for ClassInfo and FieldInfo: collecting fields up the class chain, loading a
 * field's first type argument, and testing superclass ancestry.
 */
package ctrip.viewcache.save.utils;

import ctrip.business.CtripBusinessBean;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 反射操作工具类
 * 
 */
public class ReflectionUtils {
	/**
	 * Gives own declared fields, static and instance, then each superclass's; for C extends B
	 * extends Object, C's then B's, never Object's.
	 */
	public static List<Field> getFields(Class<?> classType) {  
		// 获取字段
		List<Field> result = new ArrayList<Field>(Arrays.asList(classType.getDeclaredFields()));  
		if (!classType.getSuperclass().equals(Object.class)) {
			// 递归获取父类字段，直到Object为止
			result.addAll(getFields(classType.getSuperclass()));
		}

		return result;  
	}
	
	public static Class<?> getGenericType(Field field, Class<?> classType) {
	    
	    Class<?> genericType = null;
        try {
            // Strips a leading "class " from the first type argument's text and loads it, so
            // ArrayList<String> gives String.class; a raw or nested generic type throws and null
            // is returned.
            genericType = Class.forName(((ParameterizedType)(field.getGenericType())).getActualTypeArguments()[0].toString().replaceAll("^class ", ""));
        }catch(Exception e){
            e.printStackTrace();
            System.err.println(e.getMessage());
        }
        return genericType;
	}
	
	public static boolean isCtripBusinessBean(Class<?> clazz) { 
        return isSubclassOf(clazz, CtripBusinessBean.class);
    }
	
	/**
	 * Walks only superclasses: the class itself, interfaces and primitives give false, while
	 * Integer reaches Object through Number and gives true for Object.
	 */
	public static boolean isSubclassOf(Class<?> clazz, Class<?> superClazz) {
		if (clazz.getSuperclass() != null) {
			if (clazz.getSuperclass().equals(superClazz)) {
				return true;
			} else {
				return isSubclassOf(clazz.getSuperclass(), superClazz);	
			}
		} else {
			return false;
		}
	}
}
