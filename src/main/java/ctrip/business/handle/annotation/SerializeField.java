package ctrip.business.handle.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 二元包字段注解：字段按index顺序、以type决定的宽度写入报文。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SerializeField {
    /** 字段在报文中的顺序 */
    int index();

    /** 序列化类型 */
    SerializeType type();

    /** 是否必填 */
    boolean require() default false;

    /** 定长字段的长度 */
    int length() default 0;

    /** 服务端类型名 */
    String serverType() default "";

    /** 格式说明（枚举为 值=名称=说明 列表） */
    String format() default "";
}
