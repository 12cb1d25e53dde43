/*
 * Builds and holds reflective metadata for a serializable class: a no-argument constructor made
 * accessible, and FieldModel entries for its @SerializeField fields. computeSetters is the entry
 * point. It finds the constructor through getDefaultConstructor, scans the class's own declared
 * fields, drops duplicate names through add, and sorts the list. ClassModelCache calls
 * computeSetters once per class and stores the result; callers then read the constructor and
 * fields through the getters.
 */
package ctrip.business.handle;

import ctrip.business.handle.annotation.SerializeField;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ClassModel {

    private final Class<?> clazz;
    private Constructor<?> defaultConstructor;
    /**
     * Unique by name through add, and sorted once computeSetters finishes; getFieldList returns
     * this live list, not a copy.
     */
    private final List<FieldModel> fieldList;

    public ClassModel(Class<?> clazz) {
        fieldList = new ArrayList<FieldModel>();
        this.clazz = clazz;
    }

    public static ClassModel computeSetters(Class<?> clazz) {
        ClassModel classModel = new ClassModel(clazz);
        Constructor<?> constructor = getDefaultConstructor(clazz);

        // Interfaces report the abstract modifier, so for interfaces and abstract classes the
        // lookup returns null without an exception; only a concrete class with no zero-argument
        // constructor fails.
        if (constructor != null) {
            // Lets a private or package-private no-argument constructor be invoked later.
            constructor.setAccessible(true);
            classModel.setDefaultConstructor(constructor);
        } else if ((constructor == null)
                && (!clazz.isInterface())
                && (!Modifier.isAbstract(clazz.getModifiers()))) {
            throw new SerializeException("default constructor not found. " + clazz);
        }

        // getDeclaredFields returns only the fields declared on this class; superclass fields are
        // not scanned.
        Field[] declaredFields = clazz.getDeclaredFields();

        Field[] fields = declaredFields;
        int fieldCount = fields.length;
        for (int j = 0; j < fieldCount; j++) {
            Field field = fields[j];

            // Static fields are skipped even when annotated, so only annotated instance fields
            // become entries.
            if (!Modifier.isStatic(field.getModifiers())) {
                SerializeField serializeField = field
                        .getAnnotation(SerializeField.class);
                if (serializeField != null) {
                    String fieldName = field.getName();

                    StringBuilder sb = new StringBuilder();
                    sb.append(Character.toUpperCase(fieldName.charAt(0)))
                            .append(fieldName.substring(1));

                    classModel.add(new FieldModel(fieldName, null, null, field,
                            serializeField));
                }
            }
        }

        // Uses FieldModel's own ordering, so the final order does not depend on the order
        // reflection returned, which the JVM does not fix.
        Collections.sort(classModel.getFieldList());

        return classModel;
    }

    public static Constructor<?> getDefaultConstructor(Class<?> clazz) {
        Constructor<?> result = null;

        if (!Modifier.isAbstract(clazz.getModifiers())) {

            Constructor<?>[] declaredConstructors = clazz
                    .getDeclaredConstructors();
            Constructor<?>[] constructors = declaredConstructors;
            int constructorCount = constructors.length;
            for (int j = 0; j < constructorCount; j++) {
                Constructor<?> constructor = constructors[j];

                // Returns the first declared constructor with no parameters, whatever its
                // visibility; if there is none, result stays null.
                if (constructor.getParameterTypes().length == 0) {
                    return constructor;
                }
            }
        }
        return result;
    }

    /**
     * Linear scan by name: a duplicate name leaves the list unchanged and returns false; otherwise
     * the entry is appended and true is returned.
     */
    public boolean add(FieldModel fieldModel) {
        for (FieldModel existing : fieldList) {
            if (existing.getName().equals(fieldModel.getName())) {
                return false;
            }
        }
        fieldList.add(fieldModel);

        return true;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public Constructor<?> getDefaultConstructor() {
        return defaultConstructor;
    }

    public List<FieldModel> getFieldList() {
        return fieldList;
    }

    public void setDefaultConstructor(Constructor<?> defaultConstructor) {
        this.defaultConstructor = defaultConstructor;
    }

}
