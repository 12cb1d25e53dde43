/*
 * Captures one persisted field with its column name, which equals the field's own name, and its
 * declared type.
 */
package ctrip.business.orm;

import java.lang.reflect.Field;

/**
 * One persisted field of a model: the field, its column name (the field's name) and its type.
 */
public class FieldInfo {
	public Field field;
	public String columnName;
	public Class<?> fieldType;

	public FieldInfo(Field field) {
		this.field = field;
		this.columnName = field.getName();
		this.fieldType = field.getType();
	}
}
