/*
 * Caches one ClassModel per bean class, so the reflection in ClassModel.computeSetters runs once
 * per class, and later calls get the stored model from a ConcurrentHashMap.
 */
package ctrip.business.handle;

import ctrip.business.CtripBusinessBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ClassModelCache {
    // 初始化容量500
    private static final int initialCapacity = 500;
    private static Map<Class<?>, ClassModel> cache = new ConcurrentHashMap<Class<?>, ClassModel>(
            initialCapacity);

    public static ClassModel getClassModel(Class<?> clazz) {

        // Only direct subclasses pass; a class extending another subclass of CtripBusinessBean is
        // rejected.
        if (clazz.getSuperclass() != CtripBusinessBean.class) {
            throw new SerializeException(clazz.getName()
                    + " must extends CtripBusinessBean!");
        }

        ClassModel classModel = null;
        if (cache.containsKey(clazz)) {
            classModel = cache.get(clazz);
        } else {
            // Locks on the Class object and checks again, so two threads that both missed the
            // first check do not both compute the model.
            synchronized (clazz) {
                if (cache.containsKey(clazz)) {
                    classModel = cache.get(clazz);
                } else {
                    classModel = ClassModel.computeSetters(clazz);
                    cache.put(classModel.getClazz(), classModel);
                }
            }
        }
        return classModel;
    }
}
