/*
 * Describes one reflected field for BeanUtil: the Field, its model class, its name used as the
 * copy key, and a type that selects a conversion branch. The constructor tests exact ArrayList,
 * HashSet and HashMap, then CtripBusinessBean subclasses, then simple names ending in Enum, in
 * that order, so at most one flag is set.
 */
package ctrip.viewcache.save.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class FieldInfo{
	public Field field;
	public Class<?> classType;
	public String columnName;
	/**
	 * For ArrayList fields this holds the element type, not ArrayList, and is null when that type
	 * can't be loaded.
	 */
	public Class<?> fieldType;//field属性类型
	public boolean isArrayList = false;//是否为ArrayList
	public boolean isHashSet = false;//是否为HashSet
	public boolean isHashMap = false;//是否为HashMap
	public boolean isCtripBusinessBean = false;//是否为CtripBusinessBean类型
	public boolean isEnum = false;
	/**
	 * 构造器
	 * @param field
	 * @param modelClass --字段所属的类
	 */
	public FieldInfo(Field field,Class<?> modelClass){
		this.field = field;
		this.classType = modelClass;
		this.columnName = field.getName();
		this.fieldType = field.getType();
		//过滤ArrayList,指定其底层字段获取类型
		if (fieldType.equals(ArrayList.class)) {
			isArrayList = true;
			// For example, ArrayList<PersonModel> gives PersonModel; List or an ArrayList subclass
			// is not flagged, since equals needs the exact class.
			this.fieldType = ReflectionUtils.getGenericType(field, modelClass);
		}else if (fieldType.equals(HashSet.class)) {
			isHashSet = true;
		}else if (fieldType.equals(HashMap.class)) {
			isHashMap = true;
		}else if (ReflectionUtils.isCtripBusinessBean(fieldType)) {
			isCtripBusinessBean = true;
		}else if (fieldType.getSimpleName().endsWith("Enum")) {
			// Matched by simple name only, so CountryEnum is flagged whether or not it is a Java
			// enum.
			isEnum = true;
		}
	}
	
	/**取1:M表对应存在的字段属性**/
	public String getListFieldName(){
		return columnName;
	}
	
	/**
	 * 重写字段类描述信息
	 */
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("columnName:").append(columnName).append(",")
		.append("fieldType:").append(fieldType.getSimpleName()).append(",")
		.append("is2One:").append(isCtripBusinessBean).append(",")
		.append("is2Many:").append(isArrayList).append(",")
		.append("isEnum:").append(isEnum);
		return buffer.toString();
	}
}
