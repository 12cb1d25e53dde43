package ctrip.business.handle;

import ctrip.business.handle.annotation.SerializeField;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reflection metadata for one bean class: its no-argument constructor and its annotated fields,
 * sorted for serialization.
 */
public class ClassModel {

    private final Class<?> clazz;
    private Constructor<?> defaultConstructor;
    private final List<FieldModel> fieldList;

    public ClassModel(Class<?> clazz) {
        fieldList = new ArrayList<FieldModel>();
        this.clazz = clazz;
    }

    /**
     * Builds the model from declared fields only, so inherited fields are never included.
     */
    public static ClassModel computeSetters(Class<?> paramClass) {
        ClassModel classModel = new ClassModel(paramClass);
        Constructor<?> localConstructor = getDefaultConstructor(paramClass);

        // The constructor is made accessible so private no-argument constructors still work; only
        // interfaces and abstract classes may have none.
        if (localConstructor != null) {
            localConstructor.setAccessible(true);
            classModel.setDefaultConstructor(localConstructor);
        } else if ((localConstructor == null)
                && (!paramClass.isInterface())
                && (!Modifier.isAbstract(paramClass.getModifiers()))) {
            throw new SerializeException("default constructor not found. " + paramClass);
        }

        Field[] arrayOfField1 = paramClass.getDeclaredFields();

        Field[] arrayOfField2 = arrayOfField1;
        int arrayOfField2_length = arrayOfField2.length;
        for (int j = 0; j < arrayOfField2_length; j++) {
            Field localField = arrayOfField2[j];

            // Static fields are skipped, so a static field with SerializeField is never
            // serialized.
            if (!Modifier.isStatic(localField.getModifiers())) {
                SerializeField localSerializeField = localField
                        .getAnnotation(SerializeField.class);
                if (localSerializeField != null) {
                    String str = localField.getName();

                    // This capitalized name is built but never passed on.
                    StringBuilder sb = new StringBuilder();
                    sb.append(Character.toUpperCase(str.charAt(0)))
                            .append(str.substring(1));

                    classModel.add(new FieldModel(str, null, null, localField,
                            localSerializeField));
                }
            }
        }

        // Sorting relies on FieldModel's natural order, which fixes the field order on the wire.
        Collections.sort(classModel.getFieldList());

        return classModel;
    }

    /**
     * Returns the first declared constructor with no parameters, or null for abstract classes or
     * when there is none.
     */
    public static Constructor<?> getDefaultConstructor(Class<?> paramClass) {
        Constructor<?> result = null;

        if (!Modifier.isAbstract(paramClass.getModifiers())) {

            Constructor<?>[] arrayOfConstructor1 = paramClass
                    .getDeclaredConstructors();
            Constructor<?>[] arrayOfConstructor2 = arrayOfConstructor1;
            int arrayOfConstructor2_length = arrayOfConstructor2.length;
            for (int j = 0; j < arrayOfConstructor2_length; j++) {
                Constructor<?> localConstructor = arrayOfConstructor2[j];

                if (localConstructor.getParameterTypes().length == 0) {
                    return localConstructor;
                }
            }
        }
        return result;
    }

    /**
     * Names are unique: a second field with an existing name is rejected and false is returned.
     */
    public boolean add(FieldModel fieldModel) {
        for (FieldModel localFieldModel : fieldList) {
            if (localFieldModel.getName().equals(fieldModel.getName())) {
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
