/*
 * Base of the business beans: gives each one a real service code, a charset that defaults to GBK,
 * a shallow clone, and a clean method that resets fields by reflection. resetFields is also used
 * by ViewModel; it builds a fresh object of the target's runtime class and copies that object's
 * field values back onto the target.
 */
package ctrip.business;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 业务实体基类：所有请求、响应与其子模型的直接父类（二元包序列化只接受它的直接子类）。
 */
public class CtripBusinessBean implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 服务号（8位），请求与对应响应相同
     */
    protected String realServiceCode = "";

    /**
     * 序列化/反序列化所用的编码
     */
    private String charsetName = "GBK";

    public CtripBusinessBean() {
    }

    public String getRealServiceCode() {
        return realServiceCode;
    }

    public void setRealServiceCode(String realServiceCode) {
        this.realServiceCode = realServiceCode;
    }

    public String getCharsetName() {
        return charsetName;
    }

    public void setCharsetName(String charsetName) {
        this.charsetName = charsetName;
    }

    /**
     * 浅拷贝，子类覆盖时替换其集合与子对象。
     */
    @Override
    public CtripBusinessBean clone() throws CloneNotSupportedException {
        return (CtripBusinessBean) super.clone();
    }

    /**
     * 把本对象的字段恢复为新建对象时的值。
     */
    public void clean() {
        resetFields(this);
    }

    /**
     * 用同类新建对象的字段值覆盖target的非静态、非final字段（含父类中的字段）；无无参构造器时不变。
     */
    static void resetFields(Object target) {
        Class<?> clazz = target.getClass();
        Object fresh;
        try {
            // getDeclaredConstructor with setAccessible also reaches a private no-argument
            // constructor; if the fresh object cannot be built, the method returns and the target
            // is unchanged.
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            fresh = constructor.newInstance();
        } catch (Exception e) {
            return;
        }
        // The walk climbs from the runtime class through each superclass up to, but not including,
        // Object, so inherited fields such as realServiceCode and charsetName are reset too.
        for (Class<?> current = clazz; current != null && current != Object.class; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // Values are copied by reference, so a cleaned target shares any object fields
                    // with the fresh instance; a FlightTaxiInformationModel gets districtName back
                    // to the empty string and realServiceCode back to 12200101 from its
                    // constructor.
                    field.set(target, field.get(fresh));
                } catch (Exception e) {
                    // 无法访问的字段保持原值
                }
            }
        }
    }
}
