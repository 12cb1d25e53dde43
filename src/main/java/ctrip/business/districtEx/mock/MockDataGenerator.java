/*
 * Builds a populated instance of a class by reflection: gen creates it with the no-argument
 * constructor, and fillBean walks its declared fields. Fields of a basic type get a value from the
 * injected GenStrategy. List or ArrayList fields get a new list of LIST_SIZE freshly built and
 * filled elements. Any other type is instantiated and filled recursively. For
 * ActivityCommentItemModel this yields messageId 10, userName "1" and a replyList of three filled
 * reply items.
 */
package ctrip.business.districtEx.mock;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MockDataGenerator {

    private static final int LIST_SIZE = 3;

    // 定义基本类型
    private static final Set<Class<?>> FINAL_TYPE = new HashSet<Class<?>>();

    static {
        FINAL_TYPE.add(Boolean.class);
        FINAL_TYPE.add(boolean.class);
        FINAL_TYPE.add(Character.class);
        FINAL_TYPE.add(char.class);
        FINAL_TYPE.add(Byte.class);
        FINAL_TYPE.add(byte.class);
        FINAL_TYPE.add(Short.class);
        FINAL_TYPE.add(short.class);
        FINAL_TYPE.add(Integer.class);
        FINAL_TYPE.add(int.class);
        FINAL_TYPE.add(Long.class);
        FINAL_TYPE.add(long.class);
        FINAL_TYPE.add(Float.class);
        FINAL_TYPE.add(float.class);
        FINAL_TYPE.add(Double.class);
        FINAL_TYPE.add(double.class);
        FINAL_TYPE.add(String.class);
        FINAL_TYPE.add(byte[].class);
    }

    private GenStrategy genStrategy;

    public MockDataGenerator(GenStrategy gen) {
        genStrategy = gen;
    }

    private void doFillFieldWithFinal(Field field, Object obj)
            throws IllegalArgumentException, IllegalAccessException {
        field.set(obj, genStrategy.create(field, obj));
    }

    /**
     * 填充类
     */
    private void fillBean(Object obj) throws IllegalArgumentException, IllegalAccessException,
            InstantiationException {
        Class<?> clazz = obj.getClass();
        // Only fields declared by the object's own class are visited, so inherited fields keep
        // whatever the constructor set.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            fillField(field, obj);
        }
    }

    /**
     * 填充字段
     */
    private void fillField(Field field, Object obj) throws IllegalArgumentException,
            IllegalAccessException, InstantiationException {
        Class<?> type = field.getType();
        if (isFinalType(type)) {
            doFillFieldWithFinal(field, obj);
        } else if (type.equals(ArrayList.class) || type.equals(List.class)) {
            // 得到泛型里的class类型对象
            ParameterizedType pt = (ParameterizedType) field.getGenericType();
            // Takes the first type argument, e.g. ActivityCommentReplyItemModel from
            // ArrayList<ActivityCommentReplyItemModel>; the cast needs it to be a plain class.
            Class<?> actualTypeArgument = (Class<?>) pt.getActualTypeArguments()[0];
            List<Object> list = new ArrayList<Object>();
            for (int i = 0; i < LIST_SIZE; i++) {
                Object val = actualTypeArgument.newInstance();
                fillBean(val);
                list.add(val);
            }
            field.set(obj, list);
        } else {
            // Any type that is neither basic nor a list needs a no-argument constructor; its own
            // fields are filled before it is set on the parent.
            Object val = type.newInstance();
            fillBean(val);
            field.set(obj, val);
        }
    }

    /**
     * 判断是否是可直接赋值的基本类型
     */
    private boolean isFinalType(Class<?> clazz) {
        return clazz.isPrimitive() || FINAL_TYPE.contains(clazz);
    }

    /**
     * 不支持循环依赖的类
     */
    public <T> T gen(Class<T> clazz) {
        T obj = null;
        try {
            // Checked reflection failures are rethrown unchecked, so a caller such as Mocker stops
            // at the first class that fails.
            obj = clazz.newInstance();
            fillBean(obj);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return obj;
    }
}
