/*
 * Reflection helpers that walk a class's superclass chain.
 */
package ctrip.business.orm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReflectUtil {

    public static List<Field> getAllFields(Class<?> type) {
        List<Field> allFields = new ArrayList<>(Arrays.asList(type.getDeclaredFields()));
        // Recursion stops at a direct subclass of Object, and fields come subclass first. For
        // Object or an interface, getSuperclass() is null and the call throws.
        if (!type.getSuperclass().equals(Object.class)) {
            allFields.addAll(getAllFields(type.getSuperclass()));
        }
        return allFields;
    }

    /**
     * The test is strict: a class is not its own subclass, and interfaces never match.
     */
    public static boolean isSubclassOf(Class<?> subClass, Class<?> superClass) {
        if (subClass.getSuperclass() != null) {
            if (subClass.getSuperclass().equals(superClass)) {
                return true;
            } else {
                return isSubclassOf(subClass.getSuperclass(), superClass);
            }
        }
        return false;
    }
}
