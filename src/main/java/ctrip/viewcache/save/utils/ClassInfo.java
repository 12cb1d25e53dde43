/*
 * Describes a class for BeanUtil by building one FieldInfo for each field
 * ReflectionUtils.getFields returns, own fields first and superclass fields after, and keeps the
 * class in mModelType.
 */
package ctrip.viewcache.save.utils;

import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ClassInfo{
	private static final String TAG = "TableInfo";
	/**
	 * Element 0 is always null after construction, so every reader must skip null entries, as both
	 * BeanUtil loops do.
	 */
	public List<FieldInfo> fieldInfoList = null;
	public Class<?> mModelType = null;
	/**
	 * 构造器
	 * 
	 * @param classObj
	 */
	public ClassInfo(Class<?> classObj) {
		if (classObj == null ) {
			Log.e("ClassInfo", "the class type is null!");
		}

		mModelType = classObj;

		if (fieldInfoList == null) {
			//初始化数据
			fieldInfoList = new ArrayList<FieldInfo>();
			//解析所要取值的字段
			for (Field field : ReflectionUtils.getFields(classObj)) {
				//添加字段
				FieldInfo fieldInfo = new FieldInfo(field, classObj);
				fieldInfoList.add(fieldInfo);
			}
			
			// 在列表首位插入一个null元素
			fieldInfoList.add(0,null);
		}
	}
}
