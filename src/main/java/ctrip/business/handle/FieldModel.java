/*
 * Describes one member of the binary message format for the reflection-based serializer: either a
 * real field with its accessors, type and annotation settings, or only a class, as used for the
 * top-level bean and for collection elements. Parsers read the annotation model to choose width
 * and format, and move values through the Field itself via get and set rather than through the
 * getter or setter. Models compare by annotation index, so a sorted list follows the message
 * order. The element class of a generic field comes from its first declared type argument.
 */
package ctrip.business.handle;

import ctrip.business.handle.annotation.SerializeField;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 字段元模型：一个带{@link SerializeField}注解的字段，按注解index排序。
 */
public class FieldModel implements Comparable<FieldModel> {

    private String name;
    private Method getter;
    private Method setter;
    private Field field;
    private Class<?> fieldClass;
    private FieldAnnotationModel fieldAnnotation;

    /**
     * 只有类型没有字段的元模型（顶层对象、集合元素），无注解。
     */
    public FieldModel(Class<?> fieldClass) {
        this.fieldClass = fieldClass;
        // A null class leaves the name empty instead of failing.
        this.name = fieldClass == null ? "" : fieldClass.getSimpleName();
    }

    public FieldModel(String name, Method getter, Method setter, Field field, SerializeField serializeField) {
        this.name = name;
        this.getter = getter;
        this.setter = setter;
        this.field = field;
        // The field type is taken from the Field, so a model built without a Field has a null
        // field class.
        if (field != null) {
            this.fieldClass = field.getType();
        }
        if (serializeField != null) {
            this.fieldAnnotation = new FieldAnnotationModel(serializeField);
        }
    }

    public String getName() {
        return name;
    }

    public Method getGetter() {
        return getter;
    }

    public Method getSetter() {
        return setter;
    }

    public Field getField() {
        return field;
    }

    public Class<?> getFieldClass() {
        return fieldClass;
    }

    /**
     * 集合字段的元素类型（ArrayList&lt;X&gt;的X）；非泛型字段返回null。
     */
    public Class<?> getFieldParmClass() {
        if (field == null) {
            return null;
        }
        Type genericType = field.getGenericType();
        // Only the first type argument counts: ArrayList<String> gives String, List<Map<String,
        // Integer>> gives Map, and a wildcard or type variable such as List<T> gives null.
        if (genericType instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) genericType).getActualTypeArguments();
            if (args.length > 0) {
                Type arg = args[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
                if (arg instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) arg).getRawType();
                }
            }
        }
        return null;
    }

    public FieldAnnotationModel getFieldAnnotation() {
        return fieldAnnotation;
    }

    public void setAccessible(boolean flag) {
        if (field != null) {
            field.setAccessible(flag);
        }
    }

    public Object get(Object obj) throws IllegalAccessException {
        return field.get(obj);
    }

    public void set(Object obj, Object value) throws IllegalAccessException {
        field.set(obj, value);
    }

    private int getIndex() {
        // Models without an annotation sort as index 0.
        return fieldAnnotation == null ? 0 : fieldAnnotation.index;
    }

    @Override
    public int compareTo(FieldModel another) {
        int thisIndex = getIndex();
        int anotherIndex = another.getIndex();
        // Compares explicitly rather than subtracting, which could overflow for indexes far apart,
        // such as Integer.MIN_VALUE and 1.
        return thisIndex < anotherIndex ? -1 : (thisIndex == anotherIndex ? 0 : 1);
    }

    @Override
    public String toString() {
        return name;
    }
}
