/*
 * Base of the screen models: clean resets fields through CtripBusinessBean.resetFields, and
 * setViewModelFromServiceModel copies matching public fields from a business bean by reflection.
 * isValidate accepts every model at this level.
 */
package ctrip.business;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * 界面模型基类：由服务模型填充，供页面使用。
 */
public class ViewModel implements Cloneable, Serializable {
    private static final long serialVersionUID = 1L;

    public ViewModel() {
    }

    /**
     * 浅拷贝，子类覆盖时替换其集合与子对象。
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * 把本模型的字段恢复为新建对象时的值。
     */
    public void clean() {
        CtripBusinessBean.resetFields(this);
    }

    /**
     * 模型是否可用；基类没有约束，子类按自己的字段覆盖。
     */
    public boolean isValidate() {
        return true;
    }

    /**
     * 用服务模型中同名、类型相容的公有字段填充本模型。
     */
    public void setViewModelFromServiceModel(CtripBusinessBean serviceModel) {
        // A null service model leaves every field as it was.
        if (serviceModel == null) {
            return;
        }
        // getFields lists public fields only, including inherited ones, so private or protected
        // fields are never filled.
        for (Field viewField : getClass().getFields()) {
            int modifiers = viewField.getModifiers();
            if (Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            try {
                Field serviceField = serviceModel.getClass().getField(viewField.getName());
                if (Modifier.isStatic(serviceField.getModifiers())) {
                    continue;
                }
                Class<?> viewType = viewField.getType();
                Class<?> serviceType = serviceField.getType();
                // The view type must accept the service type. A String copies into a String or
                // Object field by reference, and an int copies into an int field. An int does not
                // copy into a long field, because a primitive type matches only itself here.
                if (viewType.isAssignableFrom(serviceType)) {
                    viewField.set(this, serviceField.get(serviceModel));
                }
            } catch (NoSuchFieldException e) {
                // 服务模型没有同名字段，保持原值
            } catch (IllegalAccessException e) {
                // 无法访问的字段保持原值
            }
        }
    }
}
