/*
 * Converts between model objects and column maps by reflection over the FieldInfo list of a
 * ClassInfo. Writing goes through modelToMapFiltered, which reads each field and boxes it by its
 * declared type, optionally dropping zero numbers and empty strings. Reading goes through
 * fillFields, which reads each column of the cursor's current row with the getter for the field
 * type and passes the value to a FieldValueSetter. The cursor methods never move the cursor, so
 * the caller must place it on a row first.
 */
package ctrip.business.orm;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * internal class.
 * db modle utility:
 * <p>1: modle to map</p>
 * <p>2: cursor to model</p>
 * <p>3: cursor to map</p>
 * <p>4: cursor to new model</p>
 * <p>5: model to non empty value map</p>
 * <p>6: model to full map</p>
 */
public class DbModelUtil {
	/**
	 * db model 转换为map 集合
	 * @param tableInfo 表信息
	 * @param dbModel db model
	 * @return db map 集合
	 * @throws SqliteException 参数有误
	 */
	public static Map<String, Object> modelToMap(ClassInfo tableInfo, Object dbModel) throws SqliteException {
		return modelToMapFiltered(tableInfo, dbModel, false);
	}

	/**
	 * When nonEmptyOnly is set, int, long, float and double fields equal to zero are left out, and
	 * so are empty strings. Byte, short, boolean, char and byte-array fields are always kept.
	 * Fields that are null, or whose type is not listed below, never get a key.
	 */
	private static Map<String, Object> modelToMapFiltered(ClassInfo tableInfo, Object dbModel, boolean nonEmptyOnly) throws SqliteException {
		if (null == tableInfo || null == tableInfo.fieldInfoList) {
			Log.d("DBModelUtil", "参数tableInfo为null");
			throw new SqliteException("参数tableInfo为null");
		}
		if (null == dbModel) {
			Log.d("DBModelUtil", "参数db model为null");
			throw new SqliteException("参数db model为null");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		for (FieldInfo info : tableInfo.fieldInfoList) {
			String columnName = info.columnName;
			Class<?> fieldType = info.fieldType;
			// Lets private fields be read. The flag is set on the Field held by FieldInfo, so it
			// stays set for later calls.
			info.field.setAccessible(true);
			try {
				Object value = info.field.get(dbModel);
				if (null != value) {
					if (fieldType.equals(Byte.class) || fieldType.equals(byte.class)) {
						map.put(columnName, (byte)value);
					} else if (fieldType.equals(Short.class) || fieldType.equals(short.class)) {
						map.put(columnName, (short)value);
					} else if (fieldType.equals(Integer.class) || fieldType.equals(int.class)) {
						// Each boxed value is compared with a zero of its own box type, which is
						// why longs use 0L. Example: an int field holding 0 is dropped when
						// nonEmptyOnly is set and stored as 0 otherwise.
						putIfAllowed(nonEmptyOnly, !value.equals(0),map, columnName, (int)value);
					} else if (fieldType.equals(Long.class) || fieldType.equals(long.class)) {
						putIfAllowed(nonEmptyOnly, !value.equals(0L),map, columnName, (long)value);
					} else if (fieldType.equals(Float.class) || fieldType.equals(float.class)) {
						putIfAllowed(nonEmptyOnly, !value.equals(0.0f),map, columnName, (float)value);
					} else if (fieldType.equals(Double.class) || fieldType.equals(double.class)) {
						putIfAllowed(nonEmptyOnly, !value.equals(0.0),map, columnName, (double)value);
					} else if (fieldType.equals(Boolean.class) || fieldType.equals(boolean.class)) {
						map.put(columnName, (boolean)value);
					} else if (fieldType.equals(Character.class) || fieldType.equals(char.class)) {
						// Stored as a one-character string, which fillFields reads back with
						// charAt(0).
						map.put(columnName, value.toString());
					} else if (fieldType.equals(String.class)) {
						if (nonEmptyOnly) {
							if (!TextUtils.isEmpty(value.toString())) {
								map.put(columnName, value.toString());
							}
						} else {
							map.put(columnName, value.toString());
						}
					} else if (fieldType.equals(Byte[].class) || fieldType.equals(byte[].class)) {
						// Byte[] is unboxed so the map holds only primitive byte arrays. A null
						// element makes the unboxing throw, and the catch below then drops the
						// column.
						map.put(columnName, value instanceof Byte[] ? toPrimitiveBytes((Byte[]) value) : (byte[])value);
					}
				}
			} catch (Exception e) {
				// A failure on one field is only logged: that column is missing from the map and
				// the loop continues with the next field.
				Log.e("DBModelUtil", e.getMessage());
			}
		}
		return map;
	}

	/**
	 * 数据游标集合转换为 map 集合
	 * @param tableInfo 表信息
	 * @param cursor 数据游标
	 * @return db map 集合
	 * @throws SqliteException 参数有误
	 */
	public static Map<String, Object> cursorToMap(Class<?> type, ClassInfo tableInfo, Cursor cursor) throws SqliteException {
		Map<String, Object> map = new HashMap<String, Object>();
		// Copies every column of the current row as a string, as fillMapFromCursor describes.
		fillMapFromCursor(cursor, tableInfo, map);
		return map;
	}

	/**
	 * 数据模型 转换为非空 map 键值对集合
	 * @param model 数据模型
	 * @return Map<String, Object>
	 * @throws SqliteException 参数有误
	 */
	public static Map<String, Object> modelToNonEmptyMap(Object model) throws SqliteException {
		if (null == model) {
			throw new SqliteException(" 参数modle为null");
		}
		ClassInfo tableInfo = null;
		// The first DbAccess whose getClassInfo knows the model's runtime class wins. If none
		// does, tableInfo stays null and modelToMapFiltered throws SqliteException.
		for (DbAccess dbAccess : DbManage.dbAccessors.values()) {
            tableInfo = dbAccess.getClassInfo(model.getClass());
            if (null != tableInfo) {
            	break;
            }
        }
		return modelToMapFiltered(tableInfo, model, true);
	}

	/**
	 * Columns missing from the cursor (index -1) and SQL NULLs are skipped, and the target field
	 * keeps its current value. A partial projection therefore fills only the selected fields.
	 */
	private static void fillFields(Cursor cursorResult, ClassInfo tableInfo, FieldValueSetter setter)
			throws SqliteException {
		for (FieldInfo info : tableInfo.fieldInfoList) {
			String columnName = info.columnName;
			Class<?> fieldType = info.fieldType;
			int index = cursorResult.getColumnIndex(columnName);
			if (index < 0) {
				continue;
			}
			info.field.setAccessible(true);
			Object obj = null;
			try {
				if (cursorResult.isNull(index)) {
					continue;
				} else if (fieldType.equals(Byte.class) || fieldType.equals(byte.class)) {
					obj = (byte)cursorResult.getInt(index);
				} else if (fieldType.equals(Short.class) || fieldType.equals(short.class)) {
					obj = (short)cursorResult.getInt(index);
				} else if (fieldType.equals(Integer.class) || fieldType.equals(int.class)) {
					obj = cursorResult.getInt(index);
				} else if (fieldType.equals(Long.class) || fieldType.equals(long.class)) {
					obj = cursorResult.getLong(index);
				} else if (fieldType.equals(Float.class) || fieldType.equals(float.class)) {
					obj = cursorResult.getFloat(index);
				} else if (fieldType.equals(Double.class) || fieldType.equals(double.class)) {
					obj = cursorResult.getDouble(index);
				} else if (fieldType.equals(Boolean.class) || fieldType.equals(boolean.class)) {
					// Any nonzero integer reads as true, matching the Boolean that the write path
					// stores.
					obj = cursorResult.getInt(index) == 0 ? false : true;
				} else if (fieldType.equals(Character.class) || fieldType.equals(char.class)) {
					// An empty string has no first character, so charAt throws and the catch turns
					// that into SqliteException.
					obj = cursorResult.getString(index).charAt(0);
				} else if (fieldType.equals(String.class)) {
					obj = cursorResult.getString(index);
				} else if (fieldType.equals(Byte[].class) || fieldType.equals(byte[].class)) {
					// getBlob returns byte[], so a Byte[] field needs it boxed element by element.
					obj = fieldType.equals(Byte[].class) ? toWrapperBytes(cursorResult.getBlob(index)) : cursorResult.getBlob(index);
				}
				// obj stays null for a field type not listed above, so such fields are never set.
				if (null != obj) {
					setter.setValue(info, obj);
				}
			} catch (Exception e) {
				// Unlike the write path, any read failure stops the whole fill, and fields already
				// set keep their new values.
				throw new SqliteException(e);
			}
		}
	}

	/**
	 * 数据游标集合转换为 db model
	 * @param cursorResult 数据游标
	 * @param tableInfo 表信息
	 * @param dbModel db model
	 * @param <T> DbModel类型
	 * @throws SqliteException
	 */
	public static <T> void cursorToModel(Cursor cursorResult, ClassInfo tableInfo, final T dbModel)
			throws SqliteException {
		if (null == cursorResult || null == tableInfo || null == tableInfo.fieldInfoList) {
			Log.d("DBModelUtil", "参数tableInfo或者sqlitedb为null");
			throw new SqliteException("参数tableInfo或者sqlitedb为null");
		}
		if (null == dbModel) {
			Log.d("DBModelUtil", "参数db model为null");
			throw new SqliteException("参数db model为null");
		}
		// The setter writes into the caller's object by reflection and relies on fillFields having
		// already made the field accessible.
		fillFields(cursorResult, tableInfo, new FieldValueSetter() {
			private final Object model = dbModel;

			@Override
			public void setValue(FieldInfo info, Object value) throws IllegalAccessException {
				info.field.set(model, value);
			}
		});
	}

	/**
	 * 数据游标中数据添加到map集合
	 * @param cursorResult 数据游标
	 * @param tableInfo 表信息
	 * @param map map 集合
	 * @throws SqliteException
	 */
	public static <T> void fillMapFromCursor(Cursor cursorResult, ClassInfo tableInfo, Map<String, Object> map)
			throws SqliteException {
		if (null == cursorResult) {
			Log.d("DBModelUtil", "参数sqlitedb为null");
			throw new SqliteException("参数sqlitedb为null");
		}
		if (null == map) {
			Log.d("DBModelUtil", "参数db model为null");
			throw new SqliteException("参数db model为null");
		}
		// Copies every column in the cursor, mapped or not, and reads each one as a string
		// whatever its stored type. A key already in map with the same name is overwritten.
		String[] columns = cursorResult.getColumnNames();
		for (String columnName : columns) {
			map.put(columnName, cursorResult.getString(cursorResult.getColumnIndex(columnName)));
		}
	}

	private static void putIfAllowed(boolean nonEmptyOnly, boolean condition, Map<String, Object> map, String columnName,
			Object value) {
		if (nonEmptyOnly) {
			if (condition) {
				map.put(columnName, value);
			}
		} else {
			map.put(columnName, value);
		}
	}

	private static byte[] toPrimitiveBytes(Byte[] source) {
		byte[] result = new byte[source.length];
		for (int i = 0; i < source.length; i++) {
			result[i] = source[i];
		}
		return result;
	}

	private static Byte[] toWrapperBytes(byte[] source) {
		Byte[] result = new Byte[source.length];
		for (int i = 0; i < source.length; i++) {
			result[i] = source[i];
		}
		return result;
	}

	/**
	 * 数据游标转换为 db model
	 * @param type 模型类型
	 * @param dClassInfo 表信息
	 * @param cursorResult 数据游标
	 * @return db model
	 * @throws SqliteException 操作失败
	 * @throws InstantiationException 实例化失败
	 * @throws IllegalAccessException 参数无法访问
	 */
	public static <T> T cursorToNewModel(Class<?> type, ClassInfo dClassInfo, Cursor cursorResult)
			throws SqliteException, IllegalAccessException, InstantiationException {
		// Needs a no-argument constructor that can be reached; its exceptions propagate unchanged.
		// The cast to T is unchecked, so a wrong type only fails where the result is used.
		Object obj = type.newInstance();
		cursorToModel(cursorResult, dClassInfo, obj);
		return (T)obj;
	}

	/**
	 * 数据模型转 完整 map 键值对集合
	 * @param model 数据模型
	 * @return Map<String, Object>
	 * @throws SqliteException 参数有误
	 */
	public static Map<String, Object> modelToFullMap(Object model) throws SqliteException {
		if (null == model) {
			throw new SqliteException(" 参数modle为null");
		}
		ClassInfo tableInfo = null;
		// Same lookup as in modelToNonEmptyMap, but here the result keeps zeros and empty strings.
		for (DbAccess dbAccess : DbManage.dbAccessors.values()) {
            tableInfo = dbAccess.getClassInfo(model.getClass());
            if (null != tableInfo) {
            	break;
            }
        }
		return modelToMapFiltered(tableInfo, model, false);
	}
}
